/*
 * Holds display labels as string constants in two sets, Japanese and English, with matching names;
 * the English names are prefixed LANG_EN_. OperationOther picks a set by the default locale.
 */
package com.zenvaren.calculator_bigkeys;

public class MyLanguage {

	/**
	 * Japanese labels, used when the locale string is "ja_JP" or "ja".
	 */
	static final String LANG_SETTING = "設定";
	static final String LANG_CLOSE = "閉じる";
	static final String LANG_CANCEL = "キャンセル";
	static final String LANG_SETTING_TITLE = "各種設定";
	static final String LANG_SETTING_DECIMAL = "小数点セレクター";
	static final String LANG_SETTING_FRACTIONS = "ラウンドセレクター";
	static final String LANG_SETTING_THEME = "電卓タイプ選択";
	/**
	 * Number suffixes pair labels across the two sets, so LANG_THEME2 and LANG_EN_THEME2 name the
	 * same choice.
	 */
	static final String LANG_THEME1 = "多機能";
	static final String LANG_THEME2 = "シンプル";
	static final String LANG_SETTING_HISTORY = "計算履歴";
	static final String LANG_SETTING_HISTORY_DEL = "履歴削除";
	static final String LANG_SETTING_HIDE_AD = "広告非表示";
	static final String LANG_HIDE_AD_THANKS = "広告非表示のご購入ありがとうございました";
	static final String LANG_SETTING_COLOR_THEME = "カラーテーマ設定";
	static final String LANG_COLOR_THEME1 = "ブルー";
	static final String LANG_COLOR_THEME2 = "ブラック";
	static final String LANG_COLOR_THEME3 = "ホワイト";
	
	/**
	 * English labels, the fallback for every other locale; each Japanese constant has one
	 * counterpart here with the same suffix.
	 */
	static final String LANG_EN_SETTING = "Setting";
	static final String LANG_EN_CLOSE = "Close";
	static final String LANG_EN_CANCEL = "Cansel";
	static final String LANG_EN_SETTING_TITLE = "Setting";
	static final String LANG_EN_SETTING_DECIMAL = "Number of digits";
	static final String LANG_EN_SETTING_FRACTIONS = "Fractions";
	static final String LANG_EN_SETTING_THEME = "Theme";
	static final String LANG_EN_THEME1 = "Multi-function";
	static final String LANG_EN_THEME2 = "Simple";
	static final String LANG_EN_SETTING_HISTORY = "Calculation History";
	static final String LANG_EN_SETTING_HISTORY_DEL = "History Delete";
	static final String LANG_EN_SETTING_HIDE_AD = "Hide Ads";
	static final String LANG_EN_HIDE_AD_THANKS = "Thank you for the purchase of Hide Ads.";
	static final String LANG_EN_SETTING_COLOR_THEME = "Color theme";
	static final String LANG_EN_COLOR_THEME1 = "Blue";
	static final String LANG_EN_COLOR_THEME2 = "Black";
	static final String LANG_EN_COLOR_THEME3 = "White";

	
}
