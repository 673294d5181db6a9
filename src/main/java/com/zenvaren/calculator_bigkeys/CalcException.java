/*
 * Checked exception that Context.doOperation declares for failed calculations.
 */
package com.zenvaren.calculator_bigkeys;

/**
 * 計算に関する処理で発生しうる例外を扱います。
 */
public class CalcException extends Exception {

	private static final long serialVersionUID = 1L;
}
