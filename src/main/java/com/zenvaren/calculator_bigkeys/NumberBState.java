/*
 * Handles the second operand: an operator or = first stores it in b and calculates, so 2 + 3 × 4
 * is worked left to right as (2 + 3) × 4 = 20.
 */
package com.zenvaren.calculator_bigkeys;

/**
 * 2つ目の数を入力中の状態です。
 */
public class NumberBState implements State {

	public void onInputNumber(Context context, Number inputNum) {
		context.addDisplayNumber(inputNum);
	}

	public void onInputOperation(Context context, Operation operation) {
		// 左から順に計算する
		context.saveDisplayNumberToB();
		// After an error the state stays ErrorState, so the new operator is not applied.
		if (!ResultState.calculate(context)) return;
		context.setOp(operation);
		context.saveDisplayNumberToA();
		context.changeState(new OperationState());
	}

	public void onInputEquale(Context context) {
		context.saveDisplayNumberToB();
		ResultState.calculate(context);
	}

	public void onInputClear(Context context) {
		// 入力中の数だけ消して演算は残す
		context.clearDisplay();
	}

	public void onInputAllClear(Context context) {
		NumberAState.allClear(context);
	}
}
