package jp.co.imobile.sdkads.android;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the i-mobile ad SDK (not served here): showAd places a plain view in the given
 * layout; registering and starting a spot do nothing.
 */
public class ImobileSdkAd {

	public static void registerSpotInline(Activity activity, String mediaId, String spotId1, String spotId2) {
	}

	public static void start(String spotId) {
	}

	public static void showAd(Activity activity, String spotId, ViewGroup layout, boolean sizeAdjust) {
		TextView ad = new TextView(activity);
		ad.setText("i-mobile Ad");
		ad.setGravity(Gravity.CENTER);
		ad.setBackgroundColor(Color.LTGRAY);
		ad.setTextColor(Color.BLACK);
		layout.addView(ad);
	}
}
