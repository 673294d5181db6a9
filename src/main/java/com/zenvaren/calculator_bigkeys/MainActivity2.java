/*
 * Shows the simple calculator and routes each key to a Calc. Operators and = go through Calc, and
 * the activity itself appends the operator sign and "=" to the log; any other key is read as a
 * digit from its view tag. lastInput and lastInputBtn carry the previous key between clicks and
 * decide whether = is a repeat and whether the number is already logged. Rounding comes from the
 * saved settings at creation. The type dialog can switch back to MainActivity, saving the new type
 * while keeping the other three fields.
 */
package com.zenvaren.calculator_bigkeys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * シンプル電卓の画面。MainActivity と同じ Calc で計算する
 */
public class MainActivity2 extends Activity {

	//設定
	Integer select_type = 1;
	/**
	 * Replaced by the saved fields when the file reads; otherwise these defaults are what
	 * setDentaku writes back.
	 */
	String[] setting = {"1", "0", "0", "0"};	// type, theme, round, decimal

	//計算処理クラス
	Calc calc = new Calc();

	//履歴
	String lastInput = "";
	/**
	 * Id of the previous key; it is read before being overwritten to tell onButtonOp that an
	 * operator came right before.
	 */
	Integer lastInputBtn = 0;

	TextView txtLog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Android requires requestWindowFeature before setContentView, and the custom title layout
		// can only be set after it.
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.dentaku_simple);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title_with_button);

		txtLog = (TextView) findViewById(R.id.txtLog);
		LinearLayout dispMain = (LinearLayout) findViewById(R.id.dispMain);
		calc.setDisp((TextView) findViewById(R.id.display), txtLog,
				(TextView) findViewById(R.id.txtGt), (TextView) findViewById(R.id.txtK), this);
		calc.setButtonHistry(this, dispMain);

		// 設定ファイル type<>theme<>round<>decimal の端数・小数点設定
		try {
			// Fields 2 and 3 are round and decimal, so 1<>0<>1<>2 gives CUT with 2 digits. A
			// missing or malformed file leaves Calc at F.
			setting = new String(MyClass.file2data(this, MySetting.SETTEING)).split("<>");
			calc.setSelecter(Integer.valueOf(setting[2]), Integer.valueOf(setting[3]));
		} catch (Exception e) {
		}

		//電卓タイプ選択
		Button btnContext = (Button) findViewById(R.id.btnContext);
		btnContext.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setDentaku();
			}
		});
	}

	/**
	 * ボタンを押したときの処理
	 */
	public void onClickButton(View v) {
		// Computed before lastInputBtn is replaced, because it describes the key pressed before
		// this one.
		boolean btn_flg = (lastInputBtn == R.id.plus || lastInputBtn == R.id.minus
				|| lastInputBtn == R.id.divide || lastInputBtn == R.id.times);
		lastInputBtn = v.getId();

		switch (v.getId()) {
			case R.id.divide:
				onOp(Operation.DIVIDE, "÷", btn_flg);
				return;
			case R.id.times:
				onOp(Operation.TIMES, "×", btn_flg);
				return;
			case R.id.minus:
				onOp(Operation.MINUS, "-", btn_flg);
				return;
			case R.id.plus:
				onOp(Operation.PLUS, "+", btn_flg);
				return;
			case R.id.equal:
				// 直前も = なら繰り返し
				boolean first = !lastInput.equals("=");
				// A repeat passes false, so nothing is logged or saved and no second "=" is
				// appended, but Calc still repeats the operation.
				calc.onButtonEquale(first);
				if (first) {
					txtLog.setText(txtLog.getText() + "=");
				}
				lastInput = "=";
				return;
			case R.id.c_ac:
				calc.onButtonClear_AllClear();
				return;
			case R.id.backspace:
				calc.onButtonBackSpace();
				return;
		}

		//数字: = の後なら履歴をリセットする
		if (lastInput.equals("=")) {
			txtLog.setText("");
		}
		// Clearing lastInput makes the next = a first one again.
		lastInput = "";
		// The tag must be a Number constant name; Enum valueOf throws IllegalArgumentException for
		// any other text.
		calc.onButtonNumber(Number.valueOf(((Button) v).getTag().toString()));
	}

	// 演算子: 計算して履歴に書く
	private void onOp(Operation op, String txt, boolean btn_flg) {
		calc.onButtonOp(op, true, btn_flg);
		txtLog.setText(txtLog.getText() + txt);
		lastInput = txt;
	}

	private void setDentaku() {
		String txtTitle;
		String btnCancel;
		String btnSetting;
		String theme1;
		String theme2;
		// Only the ja_JP and ja locales get Japanese texts; every other locale gets English.
		switch (Locale.getDefault().toString()) {
			case "ja_JP":
			case "ja":
				txtTitle = MyLanguage.LANG_SETTING_THEME;
				btnCancel = MyLanguage.LANG_CANCEL;
				btnSetting = MyLanguage.LANG_SETTING;
				theme1 = MyLanguage.LANG_THEME1;
				theme2 = MyLanguage.LANG_THEME2;
				break;
			default:
				txtTitle = MyLanguage.LANG_EN_SETTING_THEME;
				btnCancel = MyLanguage.LANG_EN_CANCEL;
				btnSetting = MyLanguage.LANG_EN_SETTING;
				theme1 = MyLanguage.LANG_EN_THEME1;
				theme2 = MyLanguage.LANG_EN_THEME2;
				break;
		}

		new AlertDialog.Builder(this)
				.setTitle(txtTitle)
				.setSingleChoiceItems(new String[]{theme1, theme2}, select_type, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						select_type = which;
					}
				})
				.setPositiveButton(btnSetting, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Item 1 is the screen already open, so only item 0 does anything.
						if (select_type != 0) return;
						//設定保存して多機能電卓に戻る
						try {
							// Only the type field changes; theme, round and decimal are written
							// back as read, e.g. 1<>2<>3<>1 becomes 0<>2<>3<>1.
							String bs = "0<>" + setting[1] + "<>" + setting[2] + "<>" + setting[3];
							MyClass.data2file(MainActivity2.this, bs.getBytes(), MySetting.SETTEING);
						} catch (Exception e) {
						}
						Intent intent = new Intent(MainActivity2.this, MainActivity.class);
						// CLEAR_TOP returns to an existing MainActivity below this screen instead
						// of stacking a new one, and finish() closes this screen.
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						finish();
					}
				})
				.setNegativeButton(btnCancel, null)
				.show();
	}
}
