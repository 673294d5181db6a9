package com.zenvaren.calculator_bigkeys;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

/**
 * Presses keys and works the settings dialogs the way a user does.
 */
final class Screen {

	static void press(Activity a, int... ids) {
		for (int id : ids) {
			a.findViewById(id).performClick();
		}
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Settings button, menu row, then item of the choice dialog and its Setting button. */
	static void choose(Activity a, int row, int item) {
		a.findViewById(R.id.btnContext).performClick();
		ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.txtList);
		menu.performItemClick(null, row, row);
		idle();
		if (item >= 0) {
			pick(item);
		}
	}

	/** Item of the latest choice dialog, then its positive button. */
	static void pick(int item) {
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		d.getListView().performItemClick(null, item, item);
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
