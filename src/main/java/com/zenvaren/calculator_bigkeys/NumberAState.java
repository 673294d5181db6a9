/*
 * Handles the first operand: digits extend it, an operator stores it in a and waits for the
 * second, and = just shows it as the result.
 */
package com.zenvaren.calculator_bigkeys;

/**
 * 1つ目の数を入力中の状態です。
 */
public class NumberAState implements State {

	public void onInputNumber(Context context, Number inputNum) {
		context.addDisplayNumber(inputNum);
	}

	public void onInputOperation(Context context, Operation operation) {
		// ADD2 は演算子で判断するので先に設定する
		context.setOp(operation);
		context.saveDisplayNumberToA();
		context.changeState(new OperationState());
	}

	public void onInputEquale(Context context) {
		// 演算子がなければ入力した数をそのまま結果とする
		context.saveDisplayNumberToA();
		// Shown through showDisplay, so the selector rounding applies and the next digit starts a
		// new number.
		context.showDisplay(context.getA());
	}

	public void onInputClear(Context context) {
		context.clearDisplay();
	}

	public void onInputAllClear(Context context) {
		allClear(context);
	}

	/**
	 * すべてクリアーして1つ目の数の入力に戻る
	 */
	static void allClear(Context context) {
		context.clearA();
		context.clearB();
		context.setOp(null);
		context.clearDisplay();
		context.changeState(new NumberAState());
	}
}
