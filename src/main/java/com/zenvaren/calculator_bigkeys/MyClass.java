/*
 * Reads and writes whole files in app-private storage as byte arrays, and turns doubles into plain
 * decimal text, with optional comma grouping. The file helpers close their streams and rethrow any
 * failure. StrComma expects text shaped like convDoubleToString output: an optional minus, digits
 * and one dot.
 */
package com.zenvaren.calculator_bigkeys;

import android.app.AlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class MyClass {
	AlertDialog dialogSet;

	// /////////////////////////////////////////////////////////////////////////////
	// ファイルからデータの読み出し
	// /////////////////////////////////////////////////////////////////////////////
	public static byte[] file2data(android.content.Context context, String fileName)
			throws Exception {
		byte[] result = null;
		byte[] tmp = new byte[1024];
		InputStream in = null;
		ByteArrayOutputStream bo = null;
		try {
			in = context.openFileInput(fileName);
			bo = new ByteArrayOutputStream();
			int readSize;
			// Copies in 1024-byte chunks until read returns -1 at end of stream; a zero-length
			// read also stops the loop.
			while (true) {
				readSize = in.read(tmp);
				if (readSize <= 0) {
					break;
				}
				bo.write(tmp, 0, readSize);
			}
			bo.close();
			in.close();
			result = bo.toByteArray();
		} catch (Exception e) {
			try {
				if (in != null) {
					in.close();
				}
				if (bo != null) {
					bo.close();
				}
			} catch (Exception e2) {
			}
			throw e;
		}
		return result;
	}

	// /////////////////////////////////////////////////////////////////////////////
	// ファイルにデータの書き込み
	// /////////////////////////////////////////////////////////////////////////////
	public static void data2file(android.content.Context context, byte[] data, String fileName)
			throws Exception {
		OutputStream out = null;
		try {
			// MODE_PRIVATE replaces any earlier contents, so an empty array truncates the file.
			out = context.openFileOutput(fileName, android.content.Context.MODE_PRIVATE);
			out.write(data, 0, data.length);
			out.close();
		} catch (Exception e) {
			try {
				if (out != null) {
					out.close();
				}
			} catch (Exception e2) {
			}
			throw e;
		}
	}

	/**
	 * Only the E notation that Double.toString uses below 1e-3 and from 1e7 up is rewritten, by
	 * shifting the dot. Example: 1.2345E7 gives integer "1", fraction "2345" and exponent 7. The
	 * fraction is three digits short, so zeros pad it to "12345000".
	 */
	public static String convDoubleToString(double arg) {
		String result;
		String cnvArg = Double.toString(arg);
		int ePos = cnvArg.indexOf('E');
		if (ePos == -1) {
			result = cnvArg;
		} else {
			// 指数があれば、取り出し
			int exponent = Integer.parseInt(cnvArg.substring(ePos + 1));
			// 指数を除く
			String target = cnvArg.substring(0, ePos);
			// 符号は外しておき、最後に戻す
			String sign = "";
			if (target.charAt(0) == '-') {
				sign = "-";
				target = target.substring(1);
			}
			// 整数と整数以外を取り出し
			int dotPos = target.indexOf('.');
			String integerPart;
			String otherPart;
			if (dotPos == -1) {
				integerPart = target;
				otherPart = "";
			} else {
				integerPart = target.substring(0, dotPos);
				otherPart = target.substring(dotPos + 1);
			}
			// 指数に合わせて小数点を移動
			if (exponent > 0) {
				StringBuffer sb = new StringBuffer(integerPart);
				if (otherPart.length() < exponent) {
					sb.append(otherPart);
					for (int i = 0; i < exponent - otherPart.length(); i++) {
						sb.append('0');
					}
					otherPart = "";
				} else {
					sb.append(otherPart.substring(0, exponent));
					otherPart = otherPart.substring(exponent);
				}
				integerPart = sb.toString();
			} else {
				// With a negative exponent, 1.5E-4 gives integer "1", which is shorter than 4. So
				// "1" and three zeros are put in front of "5", making fraction "00015" and an
				// empty integer part that later shows as "0".
				StringBuffer sb = new StringBuffer(otherPart);
				if (integerPart.length() < -exponent) {
					sb.insert(0, integerPart);
					for (int i = 0; i < -exponent - integerPart.length(); i++) {
						sb.insert(0, '0');
					}
					integerPart = "";
				} else {
					sb.insert(0, integerPart.substring(integerPart.length()
							+ exponent));
					integerPart = integerPart.substring(0,
							integerPart.length() + exponent);
				}
				otherPart = sb.toString();
			}
			// 整数部分の先頭の0を除く
			int firstIndex = 0;
			while (true) {
				if (firstIndex >= integerPart.length()
						|| integerPart.charAt(firstIndex) != '0') {
					break;
				}
				firstIndex++;
			}
			integerPart = integerPart.substring(firstIndex);
			// 整数以外の末尾の0を除く
			int lastIndex = otherPart.length() - 1;
			while (true) {
				if (lastIndex < 0 || otherPart.charAt(lastIndex) != '0') {
					break;
				}
				lastIndex--;
			}
			otherPart = otherPart.substring(0, lastIndex + 1);

			if (integerPart.length() == 0) {
				integerPart = "0";
			}
			result = sign + integerPart;

			// A dot is added only if fraction digits remain, so 1.0E7 prints "10000000", while
			// 123.0 takes the plain path and keeps ".0".
			if (otherPart.length() != 0) {
				result += "." + otherPart;
			}

		}
		return result;
	}

	/**
	 * Walks the integer digits from right to left, adding a comma after each third digit when more
	 * characters remain and the next one is not a minus. Example "-123456.7": a comma goes before
	 * "456" but none before "123" since '-' follows, giving "-123,456.7".
	 */
	public String StrComma(String num) {
		String[] strNum;
		String strIntNum = "";
		String num3 = ""; // 作業用

		strNum = num.split("\\."); // 正規表現とするので\\.とする
		for (int i = 1; i <= strNum[0].length(); i++) {
			num3 = strNum[0].charAt(strNum[0].length() - i) + "";
			strIntNum = num3 + strIntNum;
			// 次の文字が符号ならカンマを入れない
			if (i % 3 == 0 && strNum[0].length() > i
					&& strNum[0].charAt(strNum[0].length() - i - 1) != '-') {
				strIntNum = "," + strIntNum; // 挿入する
			}

		}
		if (strNum.length > 1)
			strIntNum += "." + strNum[1];
		return strIntNum;
	}


}
