package com.zenvaren.calculator_bigkeys.util;

/**
 * Stand-in for the billing helper's purchase: the SKU bought and its developer payload.
 */
public class Purchase {

	String mSku;
	String mDeveloperPayload;

	public Purchase(String sku, String developerPayload) {
		mSku = sku;
		mDeveloperPayload = developerPayload;
	}

	public String getSku() {
		return mSku;
	}

	public String getDeveloperPayload() {
		return mDeveloperPayload;
	}

	public String toString() {
		return "Purchase: " + mSku;
	}
}
