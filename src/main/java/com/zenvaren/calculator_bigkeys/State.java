/*
 * Declares how the calculator reacts to number, operator, equals, clear and all-clear input, each
 * given the Context to act on.
 */
package com.zenvaren.calculator_bigkeys;

/**
 * 電卓の「状態」を表すインターフェースです。
 */
public interface State {
    void onInputNumber(Context context, Number inputNum);
    void onInputOperation(Context context, Operation operation);
    void onInputEquale(Context context);
    void onInputClear(Context context);
    void onInputAllClear(Context context);
}
