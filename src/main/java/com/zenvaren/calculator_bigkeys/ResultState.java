/*
 * Holds a shown result: a digit starts a new first operand, and a repeated = applies the same op
 * and b to the shown number, so 2 + 3 = = gives 8.
 */
package com.zenvaren.calculator_bigkeys;

/**
 * = で結果を表示している状態です。演算子とすべてクリアーは1つ目の数の入力中と同じです。
 */
public class ResultState extends NumberAState {

	public void onInputNumber(Context context, Number inputNum) {
		context.clearDisplay();
		context.addDisplayNumber(inputNum);
		context.changeState(new NumberAState());
	}

	public void onInputEquale(Context context) {
		// = の繰り返し: 表示中の数に同じ演算を行う
		context.saveDisplayNumberToA();
		calculate(context);
	}

	public void onInputClear(Context context) {
		context.clearDisplay();
		context.changeState(new NumberAState());
	}

	/**
	 * A と B を演算して結果を表示する。0 で割るとエラーで false
	 */
	static boolean calculate(Context context) {
		try {
			context.showDisplay(context.doOperation());
			// Every successful calculation, from any state, lands here.
			context.changeState(new ResultState());
			return true;
		} catch (CalcException e) {
			context.setError();
			return false;
		}
	}
}
