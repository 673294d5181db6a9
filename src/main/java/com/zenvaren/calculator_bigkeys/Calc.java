/*
 * Runs the calculator as a state machine. Number, operator, = and clear keys go to the current
 * State, which calls back through the Context methods below to fill operand a or b from the
 * display, run doOperation and choose the next state. disp holds the number as typed and is what
 * value() parses. showDisplay(double) rewrites disp from a result using the rounding selector and
 * sets freshFlg, so the next digit starts a new number. The log view, grand total, memory and
 * history file are updated around those calls, and setDisp must run before any key because the
 * handlers write to the views it stores.
 */
package com.zenvaren.calculator_bigkeys;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * 電卓の計算処理クラス。キー入力を状態オブジェクトに渡し、表示・履歴・メモリー・GTを扱う
 */
public class Calc implements Context {

	// ラウンドセレクター: F, CUT, UP, 5/4
	static final RoundingMode[] ROUND_MODE = {null, RoundingMode.DOWN, RoundingMode.UP, RoundingMode.HALF_UP};
	// 小数点セレクターの ADD2 の位置
	static final int ADD2 = 6;

	/**
	 * Number, operator, = and clear keys go to this state, and the State classes replace it
	 * through changeState. While it is an ErrorState, backspace, sign, =, memory and recall return
	 * early.
	 */
	private State state = new NumberAState();
	/**
	 * a and b are the left and right operands of doOperation; the states fill them from value() of
	 * the display or copy a into b.
	 */
	private double a = 0;
	private double b = 0;
	/**
	 * Null until the first operator and again after all clear; doOperation switches on it, so it
	 * must be set before a calculation.
	 */
	private Operation op = null;

	// 表示中の数 (カンマなし)
	private String disp = "0";
	// true: 結果などを表示中で、次の数字から入力し直す
	private boolean freshFlg = false;
	// true: 履歴にまだ書いていない数が入力された
	private boolean inputFlg = false;
	// true: 直前に C/AC が押された
	private boolean clearFlg = false;
	// 定数計算中
	private boolean constFlg = false;

	/**
	 * Only M+, M− and MC change memory, and all clear leaves it alone. gt gains the result of each
	 * = that does not end in error, repeats included, and is zeroed by all clear.
	 */
	private double memory = 0;
	private double gt = 0;

	/**
	 * rund indexes ROUND_MODE and must be 0 to 3; 0 (F) skips rounding, so its null entry is never
	 * read. decimal is the scale for setScale, except that ADD2 means two digits plus the
	 * hundredths entry rule.
	 */
	private int rund = 0;
	private int decimal = 0;

	private TextView txtDisp;
	private TextView txtLog;
	private TextView txtGt;
	private TextView txtK;
	private Activity activity;
	private MyClass myClass = new MyClass();

	/**
	 * Stores the views the handlers write to and shows the current disp, so it has to run before
	 * the first key.
	 */
	public void setDisp(TextView disp, TextView log, TextView gt, TextView k, Activity activity) {
		this.txtDisp = disp;
		this.txtLog = log;
		this.txtGt = gt;
		this.txtK = k;
		this.activity = activity;
		showDisplay();
	}

	public void setButtonHistry(Activity activity, LinearLayout btn) {
		new OperationOther(activity, btn);
	}

	/**
	 * Sets up the history view and clicks it at once.
	 */
	public void onButtonHistory(Activity activity, LinearLayout btn) {
		setButtonHistry(activity, btn);
		btn.performClick();
	}

	/**
	 * Takes effect at the next value() call and the next shown result.
	 */
	public void setSelecter(Integer rund, Integer decimal) {
		this.rund = rund;
		this.decimal = decimal;
	}

	//////////////////////////////////////////////////
	// キー入力
	//////////////////////////////////////////////////

	public void onButtonNumber(Number n) {
		clearFlg = false;
		state.onInputNumber(this, n);
	}

	/**
	 * @param logFlg 入力した数を履歴に書く
	 * @param btn_flg 直前のキーが演算子 (数はもう履歴にある)
	 */
	public void onButtonOp(Operation op, boolean logFlg, boolean btn_flg) {
		clearFlg = false;
		if (logFlg && !btn_flg) {
			addLog();
		}
		state.onInputOperation(this, op);
	}

	/**
	 * @param flg false は = の繰り返しで、履歴ファイルに書かない
	 */
	public void onButtonEquale(boolean flg) {
		clearFlg = false;
		// In error the key does nothing: no log, no grand total and no history entry.
		if (state instanceof ErrorState) return;
		if (flg) {
			// Only the first = writes the second operand to the log; a repeated = has no new
			// number to log.
			addLog();
		}
		equale();
		// Checked again because equale can itself end in error, e.g. 9 ÷ 0 =. setError changes
		// only the shown text while disp still holds the divisor, so gt and the history are left
		// unchanged.
		if (state instanceof ErrorState) return;
		// value() reads the just-shown result with freshFlg set, so the ADD2 rule never shrinks
		// it.
		gt += value();
		if (flg) {
			// MainActivity2 appends "=" to the log only after this returns, so the entry is built
			// here from the log, "=" and the shown result, e.g. 12+3=15.
			saveHistory(txtLog.getText() + "=" + txtDisp.getText());
		}
	}

	public void onButtonAllClear() {
		clearFlg = false;
		constFlg = false;
		inputFlg = false;
		// gt and the indicators are reset here, and the State resets a, b, op and the display.
		gt = 0;
		state.onInputAllClear(this);
		txtLog.setText("");
		txtK.setText("");
		txtGt.setText("");
	}

	/**
	 * 1回目は入力中の数をクリアー、続けて押すとすべてクリアー
	 */
	public void onButtonClear_AllClear() {
		// In error a single press goes straight to all clear. Otherwise clearFlg lasts only until
		// the next number, operator, =, backspace, sign, memory or GT key, each of which resets
		// it.
		if (clearFlg || state instanceof ErrorState) {
			onButtonAllClear();
		} else {
			state.onInputClear(this);
			clearFlg = true;
		}
	}

	public void onButtonBackSpace() {
		clearFlg = false;
		// A shown result (freshFlg) cannot be edited, and in error disp is not what is on screen.
		if (freshFlg || state instanceof ErrorState) return;
		disp = disp.substring(0, disp.length() - 1);
		// Removing the last character of "5" or "-5" leaves "" or "-". Double.parseDouble in
		// value() rejects both, so each falls back to "0".
		if (disp.equals("") || disp.equals("-")) {
			disp = "0";
		}
		showDisplay();
	}

	public void changeSign() {
		clearFlg = false;
		// Zero is not negated, so "-0" cannot appear. The sign is toggled as a text prefix and
		// freshFlg is kept, so a negated result is still replaced by the next digit.
		if (state instanceof ErrorState || value() == 0) return;
		disp = disp.startsWith("-") ? disp.substring(1) : "-" + disp;
		showDisplay();
	}

	public void onButtonMc() {
		clearFlg = false;
		memory = 0;
	}

	public void onButtonMr() {
		recall(memory);
	}

	public void onButtonMm() {
		memory(-1);
	}

	public void onButtonMp() {
		memory(1);
	}

	public void onButtonGt() {
		recall(gt);
	}

	/**
	 * 同じ演算子が2回続いたら定数計算: 今の A を定数 K として B に置く
	 */
	public void onConstantCal(String txt) {
		copyAtoB();
		constFlg = true;
		txtK.setText("K");
	}

	public void onConstantCal_off() {
		constFlg = false;
		txtK.setText("");
	}

	// 演算中なら先に = を行い、表示中の数をメモリーに加える
	private void memory(int sign) {
		clearFlg = false;
		if (state instanceof ErrorState) return;
		// The typed number goes into the log first, as = would do.
		addLog();
		// An open calculation is finished first, so 2 + 3 M+ adds 5. Right after = it is not
		// finished, because ResultState would repeat the operation and 2 + 3 = M+ would add 8.
		if (!(state instanceof ResultState)) {
			equale();
		}
		if (state instanceof ErrorState) return;
		memory += sign * value();
	}

	// メモリーやGTを入力した数として表示する
	private void recall(double arg) {
		clearFlg = false;
		if (state instanceof ErrorState) return;
		// After an operator the recalled number becomes the second operand; after = it starts a
		// new first one, as a typed digit would.
		if (state instanceof OperationState) {
			changeState(new NumberBState());
		} else if (state instanceof ResultState) {
			changeState(new NumberAState());
		}
		// Shown like a result, rounded by the selector and with freshFlg set, so a following digit
		// replaces it; inputFlg puts it in the log at the next operator or =.
		showDisplay(arg);
		inputFlg = true;
	}

	// 定数計算中は 表示中の数 op K
	private void equale() {
		// In constant mode the state is forced to ResultState, whose = stores the shown number in
		// a and keeps K in b. With K = 3 for ×, 5 = gives 15 and then 6 = gives 18.
		if (constFlg) {
			changeState(new ResultState());
		}
		state.onInputEquale(this);
	}

	// 入力した数を履歴に書く
	private void addLog() {
		// inputFlg stops a number from being logged twice when both an operator and = follow the
		// same entry.
		if (inputFlg) {
			txtLog.setText(txtLog.getText().toString() + txtDisp.getText());
			inputFlg = false;
		}
	}

	// 履歴ファイルの先頭に追加する
	private void saveHistory(String entry) {
		try {
			String data = "";
			try {
				// A missing or unreadable file counts as an empty history.
				data = new String(MyClass.file2data(activity, MySetting.HISTORY));
			} catch (Exception e) {
			}
			if (!data.equals("")) {
				// The newest entry comes first, joined by "<>": after 12+3=15 and then 2×4=8 the
				// file holds 2×4=8<>12+3=15.
				entry += "<>" + data;
			}
			MyClass.data2file(activity, entry.getBytes(), MySetting.HISTORY);
		} catch (Exception e) {
		}
	}

	// 表示中の数の値。ADD2 では小数点なしで入力した数を + - で 1/100 とする
	private double value() {
		double v = Double.parseDouble(disp);
		// Example with CUT and ADD2: typing 123 then + gives 1.23. 1.5 + stays 1.5 because it has
		// a point, and 3 × stays 3 because the operation is not + or −.
		if (rund != 0 && decimal == ADD2 && !freshFlg && disp.indexOf('.') < 0
				&& (op == Operation.PLUS || op == Operation.MINUS)) {
			v /= 100;
		}
		return v;
	}

	//////////////////////////////////////////////////
	// Context
	//////////////////////////////////////////////////

	public void changeState(State newState) {
		state = newState;
	}

	/**
	 * Operands go through BigDecimal.valueOf, which takes the shortest decimal text of each
	 * double, so 0.1 + 0.2 gives 0.3 rather than the binary sum 0.30000000000000004.
	 */
	public double doOperation() throws CalcException {
		BigDecimal x = BigDecimal.valueOf(a);
		BigDecimal y = BigDecimal.valueOf(b);
		double result;
		switch (op) {
			case PLUS:
				result = x.add(y).doubleValue();
				break;
			case MINUS:
				result = x.subtract(y).doubleValue();
				break;
			case TIMES:
				result = x.multiply(y).doubleValue();
				break;
			// The default case covers DIVIDE. A zero divisor is checked first because
			// BigDecimal.divide by zero throws ArithmeticException, which calculate does not
			// catch. DECIMAL64 keeps 16 significant digits, so 10 ÷ 3 is 3.333333333333333 before
			// display rounding.
			default:
				if (b == 0) throw new CalcException();
				result = x.divide(y, MathContext.DECIMAL64).doubleValue();
				break;
		}
		// doubleValue() turns a result beyond the double range into Infinity, which is reported as
		// an error like a zero divisor.
		if (Double.isInfinite(result)) throw new CalcException();
		return result;
	}

	public void saveDisplayNumberToA() {
		a = value();
	}

	public void saveDisplayNumberToB() {
		b = value();
	}

	public void copyAtoB() {
		b = a;
	}

	public void clearA() {
		a = 0;
	}

	public void clearB() {
		b = 0;
	}

	/**
	 * Resets only the entry, not a, b or op, which is why C in the middle of 2 + 5 keeps the
	 * addition.
	 */
	public void clearDisplay() {
		disp = "0";
		freshFlg = false;
		showDisplay();
	}

	public double getA() {
		return a;
	}

	public void setOp(Operation op) {
		this.op = op;
	}

	public Operation getOp() {
		return op;
	}

	/**
	 * Only the TextView shows "Error" while disp keeps its value, which is why the handlers test
	 * for ErrorState instead of reading disp.
	 */
	public void setError() {
		txtDisp.setText("Error");
		changeState(new ErrorState());
	}

	public void clearError() {
		clearDisplay();
	}

	/**
	 * disp ends with '.' right after the point key, as in "0.", and the point is then appended to
	 * the grouped text.
	 */
	public void showDisplay() {
		String str = myClass.StrComma(disp);
		if (disp.endsWith(".")) {
			str += ".";
		}
		txtDisp.setText(str);
	}

	/**
	 * 計算結果を表示する。F 以外は設定の桁数で丸める
	 */
	public void showDisplay(double arg) {
		// F rounding: a text ending in ".0" is cut, so a whole result shows without a point.
		if (rund == 0) {
			disp = MyClass.convDoubleToString(arg);
			if (disp.endsWith(".0")) {
				disp = disp.substring(0, disp.length() - 2);
			}
		} else {
			// 10 ÷ 3 with CUT and 2 digits gives 3.33, and UP gives 3.34. 5/4 with 0 digits turns
			// 2.5 into 3. setScale also pads, so 15 with 3 digits shows 15.000.
			int digits = (decimal == ADD2) ? 2 : decimal;
			disp = BigDecimal.valueOf(arg).setScale(digits, ROUND_MODE[rund]).toPlainString();
		}
		freshFlg = true;
		showDisplay();
	}

	public void addDisplayNumber(Number n) {
		if (freshFlg) {
			disp = "0";
			freshFlg = false;
		}
		// A second point is ignored, and a point typed on "0" gives "0.".
		if (n == Number.COMMA) {
			if (disp.indexOf('.') < 0) {
				disp += n.str;
			}
		} else if (disp.equals("0")) {
			disp = (n == Number.DOUBLE_ZERO) ? "0" : n.str;
		} else {
			disp += n.str;
		}
		inputFlg = true;
		showDisplay();
	}
}
