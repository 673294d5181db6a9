/*
 * Checks the multi-function screen's drawing and settings: defaults and saved settings at launch,
 * theme changes, pressed key images, both hide-ads purchase paths, Japanese texts, and release of
 * resources through the lifecycle. image() identifies a key picture by the drawable resource its
 * bitmap was created from, read through Robolectric's bitmap shadow, so tests compare resource ids
 * rather than pixels.
 */
package com.zenvaren.calculator_bigkeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.zenvaren.calculator_bigkeys.util.IabHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Locale;

/**
 * Launch, colour theme, key press look, hide ads, language and lifecycle.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@After
	public void unpaid() {
		// One test sets the paid flag, so it is reset after each test to keep the next launch
		// unpaid.
		IabHelper.setPaid(false);
	}

	static MainActivity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** The resource the view's current bitmap was decoded from. */
	static int image(Activity a, int id) {
		Bitmap b = ((BitmapDrawable) ((ImageView) a.findViewById(id)).getDrawable()).getBitmap();
		return shadowOf(b).getCreatedFromResId();
	}

	static View ad(Activity a) {
		// The first child is the ad view, or some other view under a Japanese locale.
		return ((ViewGroup) a.findViewById(R.id.adView)).getChildAt(0);
	}

	@Test
	public void launchWritesDefaultsAndShowsKeys() throws Exception {
		MainActivity a = launch();
		// With no settings file, launch writes all four fields as 0.
		assertEquals("0<>0<>0<>0", new String(MyClass.file2data(a, "setting.txt")));
		assertEquals(R.drawable.blue_back, image(a, R.id.bkImg));
		assertEquals(R.drawable.c_blue_7, image(a, R.id.seven));
		assertEquals(R.drawable.c_blue_shift, image(a, R.id.backspace));
		int height = a.getWindowManager().getDefaultDisplay().getHeight();
		// The display area takes 19% of the screen height, e.g. 1000 px gives 190.
		assertEquals((int) (height * 0.19), a.dispArea.getLayoutParams().height);
		assertNotNull(a.findViewById(R.id.btnContext));
		assertTrue(ad(a) instanceof AdView);
	}

	@Test
	public void launchReadsSettings() throws Exception {
		// Theme 2 gives white keys and dark gray text, and round 1 with decimal 2 cuts 10 ÷ 3 to
		// 3.33.
		MyClass.data2file(RuntimeEnvironment.getApplication(), "0<>2<>1<>2".getBytes(), "setting.txt");
		MainActivity a = launch();
		assertEquals(R.drawable.c_white_7, image(a, R.id.seven));
		assertEquals(Color.DKGRAY, ((TextView) a.findViewById(R.id.display)).getCurrentTextColor());
		Screen.press(a, R.id.one, R.id.zero, R.id.divide, R.id.three, R.id.equal);
		assertEquals("3.33", Screen.text(a, R.id.display));
	}

	@Test
	public void colourThemeSavedAndRedrawn() throws Exception {
		MainActivity a = launch();
		// Menu row 3 is the colour theme, and the chosen item is saved as the second field.
		Screen.choose(a, 3, 1);
		assertEquals("0<>1<>0<>0", new String(MyClass.file2data(a, "setting.txt")));
		assertEquals(R.drawable.black_back, image(a, R.id.bkImg));
		assertEquals(R.drawable.c_black_kakeru, image(a, R.id.times));
		assertEquals(Color.WHITE, ((TextView) a.findViewById(R.id.display)).getCurrentTextColor());
		Screen.choose(a, 3, 2);
		assertEquals(R.drawable.c_white_kakeru, image(a, R.id.times));
		assertEquals(Color.DKGRAY, ((TextView) a.findViewById(R.id.txtLog)).getCurrentTextColor());
	}

	@Test
	public void keyShowsPressedImageWhileDown() {
		MainActivity a = launch();
		View seven = a.findViewById(R.id.seven);
		// A key shows its _ov picture only while held down.
		seven.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(R.drawable.c_blue_7_ov, image(a, R.id.seven));
		seven.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
		assertEquals(R.drawable.c_blue_7, image(a, R.id.seven));
	}

	@Test
	public void hideAdsUnpaidFailsAndAdsStay() {
		MainActivity a = launch();
		// Item -1 only opens menu row 4, hide ads, without picking from a choice dialog.
		Screen.choose(a, 4, -1);
		boolean logged = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("IAB")) {
			logged |= item.type == Log.ERROR && item.msg.contains("Error purchasing");
		}
		assertTrue(logged);
		assertTrue(ad(a) instanceof AdView);
		// The test expects a result with RC_REQUEST to be handled by the helper, as its last IAB
		// log line shows.
		a.onActivityResult(MySetting.RC_REQUEST, Activity.RESULT_CANCELED, null);
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("IAB");
		assertEquals("onActivityResult handled by IABUtil.", logs.get(logs.size() - 1).msg);
	}

	@Test
	public void hideAdsPaidThanksAndRemovesAds() {
		MainActivity a = launch();
		// Paid is set before the purchase flow runs, so the flow succeeds.
		IabHelper.setPaid(true);
		Screen.choose(a, 4, -1);
		assertEquals("Thank you for the purchase of Hide Ads.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(a.findViewById(R.id.adView));
		a.findViewById(R.id.btnContext).performClick();
		ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.txtList);
		// After the purchase row 4 text is empty, and a new launch also has no ad view.
		assertEquals("", menu.getAdapter().getItem(4));
		assertNull(launch().findViewById(R.id.adView));
	}

	@Test
	public void japaneseLocaleDialogsAndAd() {
		Locale locale = Locale.getDefault();
		try {
			// Locale.setDefault is global to the JVM, so the old locale is restored in finally to
			// keep other tests unaffected.
			Locale.setDefault(Locale.JAPAN);
			MainActivity a = launch();
			// Under the Japanese locale the ad container holds some view other than an AdView.
			assertFalse(ad(a) instanceof AdView);
			a.findViewById(R.id.btnContext).performClick();
			assertEquals("各種設定", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
			Screen.press(a, R.id.dispMain);
			assertEquals("計算履歴", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void lifecyclePausesResumesAndReleases() {
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity a = c.get();
		AdView adView = (AdView) ad(a);
		// Pause disables the ad view and resume enables it again.
		c.pause();
		assertFalse(adView.isEnabled());
		c.resume();
		assertTrue(adView.isEnabled());
		Bitmap key = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.seven)).getDrawable()).getBitmap();
		// Destroy is expected to clear the ad view text, drop mHelper and recycle the key bitmaps.
		c.pause().stop().destroy();
		assertEquals("", adView.getText().toString());
		assertNull(a.mHelper);
		assertTrue(key.isRecycled());
	}
}
