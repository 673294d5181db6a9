package com.zenvaren.calculator_bigkeys;

/**
 *電卓の「状態」をラップするインターフェースます
 */
public interface Context {

	/**
	 *状態オブジェクトを変更する
	 */
	void changeState(State newState);

	/**
	 *演算を行う
	 */
	double doOperation() throws CalcException;

	/**
	 * 静的な保存場所Aに画面表示中の数を保存する
	 */
	void saveDisplayNumberToA();

	/**
	 * 静的な保存場所Bに画面表示中の数を保存する
	 */
	void saveDisplayNumberToB();

	/**
	 * 静的な保存場所AとBの数値をコピーする。 本メソッドでコピーされるのはあくまで数値のみで Operation部分は対象外です
	 */
	void copyAtoB();

	/**
	 * 静的な保存場所Aの数値をクリアーする。 クリアー後のAの値については未定義です
	 */
	void clearA();

	/**
	 * 静的な保存場所Bの数値をクリアーする。 クリアー後のBの値については未定義です
	 */
	void clearB();

	/**
	 * 画面表示をクリアーする
	 */
	void clearDisplay();

	/**
	 * 静的な保存場所Aの値を取得する
	 */
	double getA();

	/**
	 * Operationを設定する
	 */
	void setOp(Operation op);

	/**
	 * Operationを取得する
	 */
	Operation getOp();

	/**
	 * エラー表示を行う
	 */
	void setError();

	/**
	 * エラー表示を解除する
	 */
	void clearError();

	/**
	 * 画面表示を行う
	 */
	void showDisplay();

	/**
	 * 画面表示を行う
	 */
	void showDisplay(double arg);

	/**
	 * 電卓に数を入力する。
	 */
	void addDisplayNumber(Number n);

	/**
	 * 表示中の数の符号を反転する。
	 */
	void changeSign();

}
