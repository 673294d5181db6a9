/*
 * Lists the digit, point and 00 keys with the text each appends to disp; MainActivity2 maps view
 * tags to these constant names.
 */
package com.zenvaren.calculator_bigkeys;

/**
 * 電卓に入力できる数字です。COMMA は小数点、DOUBLE_ZERO は 00 キーです。
 */
public enum Number {
	ZERO("0"), ONE("1"), TWO("2"), THREE("3"), FOUR("4"),
	FIVE("5"), SIX("6"), SEVEN("7"), EIGHT("8"), NINE("9"),
	COMMA("."), DOUBLE_ZERO("00");

	/**
	 * 表示に追加される文字
	 */
	final String str;

	Number(String str) {
		this.str = str;
	}
}
