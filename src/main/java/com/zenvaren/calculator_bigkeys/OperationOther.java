/*
 * Turns a given layout into a button that opens the calculation history in a full-screen dialog.
 * Each click reads the history file, splits it on "<>" into list rows, and picks Japanese or
 * English labels from MyLanguage by the default locale. The dialog's delete button overwrites the
 * file with empty content. Read and write failures are swallowed, so a missing file just shows an
 * empty list.
 */
package com.zenvaren.calculator_bigkeys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.Locale;

/**
 * 関数電卓に関わるオプション機能の処理部分
 * 
 */
public class OperationOther {

	private LinearLayout btn;
	private Activity activity;

	public OperationOther(Activity activity, LinearLayout btn) {
		this.activity = activity;
		this.btn = btn;
		// The listener is attached here, so constructing the object is all it takes to enable the
		// history button.
		showHistoty();
	}

	// 履歴表示処理
	public void showHistoty() {
		btn.setOnClickListener(new View.OnClickListener() {

			// Screen height is read once, when the listener is created, and is used as the list's
			// height on every click.
			WindowManager wm = (WindowManager) activity
					.getSystemService(android.content.Context.WINDOW_SERVICE);
			Display disp = wm.getDefaultDisplay();
			int height = disp.getHeight();

			@Override
			public void onClick(View v) {
				// ListVIew作成
				View layout_view = activity.getLayoutInflater().inflate(
						R.layout.layout_history, null);
				ListView txtHistoty = (ListView) layout_view
						.findViewById(R.id.txtHistoty);

				ViewGroup.MarginLayoutParams lParams = (ViewGroup.MarginLayoutParams) txtHistoty
						.getLayoutParams();
				lParams.height = this.height;

				txtHistoty.setLayoutParams(lParams);
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(
						activity, android.R.layout.simple_list_item_1);
				try {
					MyClass hFile = new MyClass();
					String data = new String(hFile.file2data(activity,
							MySetting.HISTORY));
					// An empty file yields one blank row, because splitting "" returns a single
					// empty string.
					String[] dataStr = data.split("<>");
					for (int i = 0; i < dataStr.length; i++) {
						adapter.add(dataStr[i]);
					}

				} catch (Exception e) {
				}
				txtHistoty.setAdapter(adapter);

				// リソース文字列取得
				String selectLocale = Locale.getDefault().toString();
				String setTitle;
				String btnDel;
				String btnClose;

				// Only "ja_JP" and "ja" select Japanese; every other locale string falls back to
				// English.
				switch (selectLocale) {
				case "ja_JP":
				case "ja":
					setTitle = MyLanguage.LANG_SETTING_HISTORY;
					btnDel = MyLanguage.LANG_SETTING_HISTORY_DEL;
					btnClose = MyLanguage.LANG_CLOSE;
					break;
				default:
					setTitle = MyLanguage.LANG_EN_SETTING_HISTORY;
					btnDel = MyLanguage.LANG_EN_SETTING_HISTORY_DEL;
					btnClose = MyLanguage.LANG_EN_CLOSE;
					break;
				}
				AlertDialog dailog = new AlertDialog.Builder(activity)
						.setTitle(setTitle).setView(layout_view)
						.setPositiveButton(btnDel, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								try {
									String content = "";
									MyClass hFile = new MyClass();
									// Writing zero bytes empties the history file, so the next
									// opening reads an empty file.
									hFile.data2file(activity, content.getBytes(),MySetting.HISTORY);
								} catch (Exception e) {
								}
							}
						})
						.setNegativeButton(btnClose, null).show();
				dailog.getWindow().setGravity(Gravity.TOP);
				dailog.getWindow().setLayout(MySetting.MP, MySetting.MP);
			}

		});
	}
}
