/*
 * Collects app-wide constants: private file names, layout size shorthands, advertising and billing
 * identifiers, and the platform line separator.
 */
package com.zenvaren.calculator_bigkeys;

import android.view.ViewGroup;

public class MySetting {

	//////////////////////////////////////////////////
	// システム基本設定
	//////////////////////////////////////////////////

	/* 設定ファイル設定 */
	static final String SETTEING = "setting.txt"; // 設定ファイル
	/**
	 * OperationOther reads this file as entries split on "<>" and clears it by writing empty
	 * bytes.
	 */
	static final String HISTORY = "history.txt"; // 履歴ファイル

	/* ViewSize */
	static final int WC = ViewGroup.LayoutParams.WRAP_CONTENT;
	/**
	 * OperationOther passes MP for both dialog width and height to fill the screen.
	 */
	static final int MP = ViewGroup.LayoutParams.MATCH_PARENT;
	/**
	 * FILL_PARENT is the older name for the same value as MATCH_PARENT.
	 */
	static final int FP = ViewGroup.LayoutParams.FILL_PARENT;

	//////////////////////////////////////
	// 広告関過連
	/////////////////////////////////////
	// ADMOB
	static final String ADMOB_AD_UNIT = "ADMOB_AD_UNIT_ID_PLACEHOLDER";
	//スパイス
	static final String BANNER_PUBLISHER_ID = "BANNER_PUBLISHER_ID_PLACEHOLDER";
	static final String BANNER_MEDIA_ID = "BANNER_MEDIA_ID_PLACEHOLDER";
	static final String BANNER_SPOT_ID = "BANNER_SPOT_ID_PLACEHOLDER";

	//////////////////////////////////////
	// 課金関係
	/////////////////////////////////////
	// 公開キー設定
	static final String base64EncodedPublicKey = "BASE64_ENCODED_PUBLIC_KEY_PLACEHOLDER";
	static final int RC_REQUEST = 10001; // 任意のリクエストコード
	// ItemSKU
	static final String SKU_PREMIUM = "premium"; 

	//////////////////////////////////////
	// 共通処理関係
	/////////////////////////////////////

	/* 改行の変数 */
	static final String BR = System.getProperty("line.separator");


}
