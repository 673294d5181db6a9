/*
 * Checks how the saved type field switches between the two screens, and that the simple screen
 * computes, logs and rounds through the same Calc. Settings are written and read directly in
 * setting.txt as type<>theme<>round<>decimal. started() reads, from the Robolectric shadow, the
 * activity a screen launched.
 */
package com.zenvaren.calculator_bigkeys;

import static com.zenvaren.calculator_bigkeys.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Simple calculator and switching calculator type.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {

	static void saveSetting(String setting) throws Exception {
		MyClass.data2file(RuntimeEnvironment.getApplication(), setting.getBytes(), "setting.txt");
	}

	static String setting() throws Exception {
		return new String(MyClass.file2data(RuntimeEnvironment.getApplication(), "setting.txt"));
	}

	static String started(Activity a) {
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void choosingSimpleSavesTypeAndStartsIt() throws Exception {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Menu row 0 is the type choice, and item 1 selects the simple screen.
		Screen.choose(a, 0, 1);
		assertEquals("1<>0<>0<>0", setting());
		assertEquals(MainActivity2.class.getName(), started(a));
		// 戻ってキーに触れても、解放した画像は描かない
		ImageView key = a.findViewById(seven);
		key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertNull(((BitmapDrawable) key.getDrawable()).getBitmap());
		// 戻って Multi-function を選ぶと、この画面のままキー画像を描き直す
		Screen.choose(a, 0, 0);
		assertEquals("0<>0<>0<>0", setting());
		assertNull(shadowOf(a).getNextStartedActivity());
		assertEquals(R.drawable.c_blue_7, MainActivityTest.image(a, seven));
	}

	@Test
	public void launchWithTypeOneStartsSimple() throws Exception {
		saveSetting("1<>0<>0<>0");
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		// A saved type of 1 makes the multi-function screen start the simple one at launch.
		assertEquals(MainActivity2.class.getName(), started(a));
	}

	@Test
	public void simpleComputesWithLogHistoryAndSavedRounding() throws Exception {
		MainActivity2 s = Robolectric.buildActivity(MainActivity2.class).setup().get();
		Screen.press(s, one, two, plus, three, equal);
		assertEquals("15", Screen.text(s, display));
		// MainActivity2 adds the operator and = to the log, and the first = also becomes the
		// newest history item.
		assertEquals("12+3=", Screen.text(s, txtLog));
		Screen.press(s, dispMain);
		ListView list = ShadowDialog.getLatestDialog().findViewById(txtHistoty);
		assertEquals("12+3=15", list.getAdapter().getItem(0));

		// Round 1 (CUT) with two digits, read by onCreate from fields 2 and 3.
		saveSetting("1<>0<>1<>2");
		s = Robolectric.buildActivity(MainActivity2.class).setup().get();
		Screen.press(s, one, zero, divide, three, equal);
		assertEquals("3.33", Screen.text(s, display));
	}

	@Test
	public void choosingMultiFunctionSavesTypeAndReturns() throws Exception {
		// Non-default theme, round and decimal show that only the type field is rewritten.
		saveSetting("1<>2<>3<>1");
		MainActivity2 s = Robolectric.buildActivity(MainActivity2.class).setup().get();
		s.findViewById(btnContext).performClick();
		// Item 0 is the multi-function type, the only choice setDentaku acts on.
		Screen.pick(0);
		assertEquals("0<>2<>3<>1", setting());
		Intent intent = shadowOf(s).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		// The test expects the returning intent to carry CLEAR_TOP and the simple screen to be
		// finishing.
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(s.isFinishing());
	}
}
