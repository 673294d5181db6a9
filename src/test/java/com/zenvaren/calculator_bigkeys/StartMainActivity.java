/*
 * Asks the package manager for the app's launch intent and instantiates the activity class it
 * names. It then runs that activity through its lifecycle, draws its decor view into a bitmap,
 * writes the bitmap as a PNG and prints the display's text.
 */
package com.zenvaren.calculator_bigkeys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric as the launcher does (README: the start command), prints what
 * the screen shows and saves it to target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMainActivity {

	@Test
	public void start() throws Exception {
		// Returns null when the package declares no launcher activity, which would fail on the
		// next line.
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.zenvaren.calculator_bigkeys");
		Class<? extends Activity> main = Class.forName(launcher.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity a = Robolectric.buildActivity(main, launcher).setup().visible().get();
		View screen = a.getWindow().getDecorView();
		// createBitmap throws if either dimension is zero, so the activity must already be laid
		// out here.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// PNG is lossless, so the quality argument is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Started " + main.getName() + ", display shows " + Screen.text(a, R.id.display)
				+ "; screen saved to target/screen.png");
	}
}
