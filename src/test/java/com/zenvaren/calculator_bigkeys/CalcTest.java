/*
 * Drives the multi-function screen through its own key views and checks the shown text, log,
 * markers, saved files and history dialog. Each test starts a fresh MainActivity, and press()
 * clicks the keys in the given order, so each sequence takes the same path through Calc and its
 * states as a user's taps. The later tests set the selectors directly on a.calc to check rounding
 * without the dialogs.
 */
package com.zenvaren.calculator_bigkeys;

import static com.zenvaren.calculator_bigkeys.R.id.*;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Entry, arithmetic, constant, clear, error, memory, grand total, rounding and history through
 * MainActivity's own keys, then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class CalcTest {

	MainActivity a;

	@Before
	public void launch() {
		a = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	void press(int... ids) {
		Screen.press(a, ids);
	}

	String disp() {
		return Screen.text(a, display);
	}

	@Test
	public void enterNumbers() {
		press(one, two, three, four, five, six, seven);
		assertEquals("1,234,567", disp());
		press(backspace);
		assertEquals("123,456", disp());
		// The second point is ignored, and 0 then 00 stays "0" because a lone 0 is replaced rather
		// than extended.
		press(allclear, comma, comma);
		assertEquals("0.", disp());
		press(allclear, zero, doublezero);
		assertEquals("0", disp());
		press(five, sign);
		assertEquals("-5", disp());
	}

	@Test
	public void arithmeticLeftToRight() {
		// At × the pending 2 + 3 is calculated, so the result is 5 × 4 = 20, while the log records
		// the keys as typed.
		press(two, plus, three, times, four, equal);
		assertEquals("20", disp());
		assertEquals("2+3×4=", Screen.text(a, txtLog));
		press(one, two, comma, five, plus, three, equal);
		assertEquals("15.5", disp());
		// The second operator replaces the first, so this is 9 − 4.
		press(nine, plus, minus, four, equal);
		assertEquals("5", disp());
		// 5 + = uses 5 as both operands.
		press(five, plus, equal);
		assertEquals("10", disp());
		press(zero, minus, comma, zero, zero, zero, one, five, equal);
		assertEquals("-0.00015", disp());
	}

	@Test
	public void repeatAndConstant() {
		press(two, plus, three, equal);
		assertEquals("5", disp());
		// A repeated = adds the same 3 to the shown 5.
		press(equal);
		assertEquals("8", disp());
		// The doubled × takes 3 as the constant K, so 5 = gives 15 and then 6 = gives 18.
		press(three, times, times, five, equal);
		assertEquals("K", Screen.text(a, txtK));
		assertEquals("15", disp());
		press(six, equal);
		assertEquals("18", disp());
		press(plus);
		assertEquals("", Screen.text(a, txtK));
	}

	@Test
	public void constantSubtractsK() {
		// With − doubled, K is 2 and stays the number subtracted: 10 − 2 = 8, then 4 − 2 = 2.
		press(two, minus, minus, one, zero, equal);
		assertEquals("8", disp());
		press(four, equal);
		assertEquals("2", disp());
	}

	@Test
	public void clearKeys() {
		// C clears only the entry 5, so the pending 2 + then takes 3.
		press(two, plus, five, c_ac, three, equal);
		assertEquals("5", disp());
		// Two C presses clear everything, so = just shows the 1.
		press(seven, plus, four, c_ac, c_ac, one, equal);
		assertEquals("1", disp());
		press(gt, allclear);
		assertEquals("0", disp());
		assertEquals("", Screen.text(a, txtLog));
		assertEquals("", Screen.text(a, txtGt));
		press(gt);
		assertEquals("0", disp());
	}

	@Test
	public void divideByZeroLocksUntilClear() {
		press(nine, divide, zero, equal);
		assertEquals("Error", disp());
		// Digits, operators, memory, sign, backspace and = all leave Error on screen.
		press(five, plus, m_plus, mr, sign, backspace, equal);
		assertEquals("Error", disp());
		// One C is enough in error and fully restores calculation, as 6 × 2 = 12 shows.
		press(c_ac);
		assertEquals("0", disp());
		press(six, times, two, equal);
		assertEquals("12", disp());
		// An operator that finishes a division by zero also gives Error.
		press(one, divide, zero, plus);
		assertEquals("Error", disp());
	}

	@Test
	public void memory() {
		// Each M+ adds the entry, 5 + 3 = 8; then M− gives 8 − 2 = 6.
		press(five, m_plus, three, m_plus, mr);
		assertEquals("8", disp());
		assertEquals("MEMORY", Screen.text(a, txtMemory));
		press(two, m_minus, mr);
		assertEquals("6", disp());
		// M+ finishes the open 2 + 3 before adding, so memory becomes 6 + 5 = 11.
		press(allclear, two, plus, three, m_plus);
		assertEquals("5", disp());
		assertEquals("2+3=", Screen.text(a, txtLog));
		press(mr);
		assertEquals("11", disp());
		press(mc, mr);
		assertEquals("0", disp());
		assertEquals("", Screen.text(a, txtMemory));
	}

	@Test
	public void grandTotal() {
		// GT sums the results of both = presses: 5 + 20 = 25.
		press(two, plus, three, equal, four, times, five, equal, gt);
		assertEquals("25", disp());
		assertEquals("GT", Screen.text(a, txtGt));
	}

	@Test
	public void roundingSavedAndApplied() throws Exception {
		Screen.choose(a, 1, 1);	// Fractions: CUT
		Screen.choose(a, 2, 2);	// Number of digits: 2
		assertEquals("0<>0<>1<>2", new String(MyClass.file2data(a, "setting.txt")));
		// 10 ÷ 3 is cut to two digits.
		press(one, zero, divide, three, equal);
		assertEquals("3.33", disp());
	}

	@Test
	public void roundingModesAndDigits() {
		a.calc.setSelecter(2, 2);	// UP
		press(one, zero, divide, three, equal);
		assertEquals("3.34", disp());
		a.calc.setSelecter(3, 0);	// 5/4
		press(one, zero, divide, four, equal);
		assertEquals("3", disp());
		a.calc.setSelecter(1, 3);	// CUT, exactly three decimals
		press(one, two, plus, three, equal);
		assertEquals("15.000", disp());
		a.calc.setSelecter(0, 2);	// F ignores digits
		press(one, zero, divide, four, equal);
		assertEquals("2.5", disp());
	}

	@Test
	public void add2CountsPlainEntriesAsHundredths() {
		a.calc.setSelecter(1, 6);
		// ADD2 reads the typed 123 and 456 as 1.23 and 4.56 for + and −. It keeps 1.5 because of
		// its point, and 3 × 4 stays whole but is shown with two digits.
		press(one, two, three, plus, four, five, six, equal);
		assertEquals("5.79", disp());
		press(one, comma, five, plus, two, equal);
		assertEquals("1.52", disp());
		press(three, times, four, equal);
		assertEquals("12.00", disp());
	}

	@Test
	public void historyListsFirstEqualsNewestFirst() throws Exception {
		// The repeated = writes nothing, so only two entries are saved, newest first.
		press(one, two, plus, three, equal, equal, two, times, four, equal);
		assertEquals("2×4=8<>12+3=15", new String(MyClass.file2data(a, "history.txt")));
		press(dispMain);
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		ListView list = d.findViewById(txtHistoty);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("2×4=8", list.getAdapter().getItem(0));
		// The test expects the positive button of the history dialog to empty the file.
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Screen.idle();
		assertEquals(0, MyClass.file2data(a, "history.txt").length);
	}
}
