package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdSize: only the banner size (height in dp) the app uses.
 */
public final class AdSize {

	public static final AdSize BANNER = new AdSize(50);

	final int height;

	private AdSize(int height) {
		this.height = height;
	}
}
