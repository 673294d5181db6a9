/*
 * Absorbs every key after a calculation error except the clears, which reset the display and
 * operands and return to NumberAState.
 */
package com.zenvaren.calculator_bigkeys;

/**
 * エラー表示中の状態です。クリアー以外の入力は受け付けません。
 */
public class ErrorState implements State {

	public void onInputNumber(Context context, Number inputNum) {
	}

	public void onInputOperation(Context context, Operation operation) {
	}

	public void onInputEquale(Context context) {
	}

	public void onInputClear(Context context) {
		onInputAllClear(context);
	}

	public void onInputAllClear(Context context) {
		context.clearError();
		NumberAState.allClear(context);
	}
}
