/*
 * The four operations; DIVIDE is the default case in doOperation.
 */
package com.zenvaren.calculator_bigkeys;

/**
 * 四則演算の種類です。
 */
public enum Operation {
	PLUS, MINUS, TIMES, DIVIDE
}
