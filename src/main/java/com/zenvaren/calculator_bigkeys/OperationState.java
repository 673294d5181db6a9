/*
 * Waits after an operator: the next digit starts b on a cleared display, another operator replaces
 * op, and = uses a as both operands.
 */
package com.zenvaren.calculator_bigkeys;

/**
 * 演算子が押された直後の状態です。
 */
public class OperationState implements State {

	public void onInputNumber(Context context, Number inputNum) {
		// Clearing first stops the digit from being appended to the first operand, which is still
		// shown.
		context.clearDisplay();
		context.addDisplayNumber(inputNum);
		context.changeState(new NumberBState());
	}

	public void onInputOperation(Context context, Operation operation) {
		// 続けて押された演算子で置き換える
		context.setOp(operation);
	}

	public void onInputEquale(Context context) {
		// 5 + = は 5 + 5
		context.copyAtoB();
		ResultState.calculate(context);
	}

	public void onInputClear(Context context) {
		context.clearDisplay();
	}

	public void onInputAllClear(Context context) {
		NumberAState.allClear(context);
	}
}
