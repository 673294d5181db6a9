/*
 * Runs the standard calculator screen. It loads the four saved settings and sizes the display text
 * for the screen. It also themes 26 image views (a background and 25 keys), sends key presses to a
 * Calc object, keeps a text history line, and manages ads together with a one-time purchase that
 * hides them. onCreate reads the settings file, gives the text views to calc, and starts billing
 * setup; a setup failure or a non-premium inventory result leads to AdSetting, while a premium
 * result leads to unAdSetting. Touches swap each key between the normal and pressed bitmaps held
 * in imgBit and imgBit2, and onClickButton drives calc and the history fields lastInput,
 * lastInputOP, mLog and mLog2. Each settings dialog changes one field, rewrites all four values to
 * the file and reapplies them.
 */
package com.zenvaren.calculator_bigkeys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zenvaren.calculator_bigkeys.util.IabHelper;
import com.zenvaren.calculator_bigkeys.util.IabResult;
import com.zenvaren.calculator_bigkeys.util.Inventory;
import com.zenvaren.calculator_bigkeys.util.Purchase;

import java.util.Locale;

import jp.co.imobile.sdkads.android.ImobileSdkAd;

public class MainActivity extends Activity {
	
//広告
	AdView AdMobView;
//画面サイズ
	double width;
	//アプリ内課金で使用するヘルパー
	IabHelper mHelper;
	/**
	 * Set true only when billing setup succeeds. The Hide Ads menu row starts a purchase only
	 * while this is true, so after a failed setup that row does nothing.
	 */
	boolean IABflg = false;

	// [一度限りの課金]アイテム
	static final String SKU_PREMIUM = "premium";
	// 購入完了
	boolean mIsPremium = false;

	//コンテキストダイアログ
	String[] itemSetting = new String[5];
	/**
	 * Kept so the item click handler in setting() can cancel the menu before it opens the chosen
	 * sub-dialog. It is reassigned each time the menu opens.
	 */
	AlertDialog	dialogSet;

//設定
	//変数定義 設定
	Integer setting = 0;
	/**
	 * Raw text of the settings file: four integers joined by "<>" in the order type, theme,
	 * rounding, decimal. For example, "0<>2<>3<>6".
	 */
	String setting_txt = "";
	/**
	 * 0 keeps this standard screen. Any other value makes onCreate start MainActivity2, and
	 * setThema skips theming when the value is 1.
	 */
	Integer select_type = 0;
	/**
	 * Color theme index. 1 picks the btnC2 image sets, 2 picks the btnC3 sets, and any other value
	 * picks the btnC sets.
	 */
	Integer select_thema = 0;
	/**
	 * Position in the rounding choices F, CUT, UP, 5/4 (0 to 3). It is passed to calc.setSelecter
	 * unchanged.
	 */
	Integer selecter_rund = 0;
	/**
	 * Position in the decimal choices 0 to 5 and ADD2 (0 to 6). It is passed to calc.setSelecter
	 * unchanged.
	 */
	Integer selecter_decimal = 0;

	//計算処理クラス
	Calc calc = new Calc();
	/**
	 * Created in onCreate before the settings are read. Every settings save goes through its
	 * data2file.
	 */
	MyClass myClass;

	//履歴
	String mLog = "";	//メモリー用履歴としても使用
	/**
	 * Becomes mLog plus the new symbol when an operator or "=" follows an operator or "=". When
	 * the first operator of a line is logged, it equals mLog.
	 */
	String mLog2 = "";	//直前のボタン処理が=以外の場合に出力する履歴
	/**
	 * Last symbol written to the history. It is "" at start and after a digit follows "=", an
	 * operator symbol, or "=" (also stored for M+ and M-). setInputLog2 branches on this value.
	 */
	String lastInput = "";

	/**
	 * Last symbol passed to setInputLog2, cleared by each digit. Pressing the same arithmetic
	 * operator twice with no digit between turns on constant calculation.
	 */
	String lastInputOP = "";
	
	/**
	 * View id of the previous button press, saved at the end of every onClickButton call. When it
	 * holds an operator id, the third argument of calc.onButtonOp is true.
	 */
	Integer lastInputBtn = 0;

	//ID　画像
	private Integer IdArr[] = new Integer[26];
	/**
	 * All image arrays share IdArr's index: 0 is the background view and 1 to 25 are the keys.
	 * btnCArr, btnC2Arr and btnC3Arr hold the normal images of the three sets, the ArrB arrays
	 * hold pressed images, and index 0 of every ArrB array is never assigned.
	 */
	private Integer btnCArr[] = new Integer[26];
	private Integer btnC2Arr[] = new Integer[26];
	private Integer btnC3Arr[] = new Integer[26];
	private Integer btnCArrB[] = new Integer[26];
	private Integer btnC2ArrB[] = new Integer[26];
	private Integer btnC3ArrB[] = new Integer[26];
	/**
	 * Filled from IdArr in onCreate, and each view gets a KeyTouchListener.
	 */
	private ImageView imgView[] = new ImageView[26];
	/**
	 * Decoded normal bitmaps for keys 1 to 25. Index 0 stays null because setImg does not keep the
	 * background bitmap, so unSetImg never recycles it.
	 */
	private Bitmap[] imgBit = new Bitmap[26];
	/**
	 * Decoded pressed bitmaps for keys 1 to 25, shown while a key is held down.
	 */
	private Bitmap[] imgBit2 = new Bitmap[26];

	/**
	 * Parent view from which unAdSetting removes the ad container.
	 */
	LinearLayout mainLayout;
	LinearLayout layout;
	/**
	 * Its height is set in onCreate to 19% of the screen height, and all display text sizes derive
	 * from that height.
	 */
	LinearLayout dispArea;
	RelativeLayout Area1;
	LinearLayout dispMain;
	LinearLayout dispAC;
	LinearLayout dentaku;

	//数字画像
	ImageView btn_gt;
	//テキスト
	TextView txtLog;
	TextView txtDisp;
	TextView txtMemory;
	TextView txtGt;
	TextView txtK;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

	    // The custom title feature must be requested before setContentView or the platform throws.
	    // The title layout is attached later with setFeatureInt.
	    this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.dentaku_standard);
	    WindowManager wm = (WindowManager)getSystemService(WINDOW_SERVICE);
	    Display disp = wm.getDefaultDisplay();
	    // Display.getWidth and getHeight give pixel sizes. width is kept in a field, but only
	    // onCreate's font and margin branches read it.
	    width = disp.getWidth();
	    double height = disp.getHeight();
	    Log.d("onCreate","width="+width);
	    Log.d("onCreate","height="+height);

	    myClass = new MyClass();

	    // Any exception in this block sends control to the catch. Fields parsed before the failure
	    // keep their new values and are written back along with the rest, which are still 0.
	    try {		//ファイルが存在しなかったら処理されない。
		    byte[] bs = myClass.file2data(this,MySetting.SETTEING);
		    setting_txt = new String(bs);
		    // Fields are split on "<>" in a fixed order. For example, "0<>1<>3<>2" gives type 0,
		    // theme 1, rounding 3 and decimal 2.
		    String arr[] = setting_txt.split("<>");
		    select_type = Integer.valueOf(arr[0]);
		    select_thema = Integer.valueOf(arr[1]);
		    selecter_rund = Integer.valueOf(arr[2]);
		    selecter_decimal = Integer.valueOf(arr[3]);
	    } catch (Exception e) {
			//なければ標準値を設定
		    try {
			    String bs = select_type.toString()+"<>";
			    bs += select_thema.toString()+"<>";
			    bs += selecter_rund.toString()+"<>";
			    bs += selecter_decimal.toString();
			    // Writes the current values so the next launch can read them. A write failure is
			    // ignored, and the next launch takes the catch path again.
			    myClass.data2file(this,bs.getBytes(),MySetting.SETTEING);
		    } catch (Exception e2) {
		    }
	    }

		//設定に合わせて画面遷移
	    if (select_type != 0) {
		    Log.d("onCreate", "Go MainActivity2");
		    Intent intent = new Intent(getActivity(), MainActivity2.class);
		    getActivity().startActivity(intent);
	    }

	    Log.d("onCreate","now MainActivity");

	    getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title_with_button);

	    mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
	    Area1 = (RelativeLayout) findViewById(R.id.Area1);
	    layout = (LinearLayout) findViewById(R.id.layout);
	    dispArea = (LinearLayout) findViewById(R.id.dispArea);
	    //表示エリアの高さを画面の高さの19%に設定

	    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.dispArea.getLayoutParams();
	    // For a screen 1920 pixels high this is (int)364.8 = 364. Every text size below is a
	    // fraction of this value.
	    int dispArea_height = (int)(height * 0.19);
	    params.height = dispArea_height;
	    this.dispArea.setLayoutParams(params);
	    Log.d("onCreate","dispArea_height="+dispArea_height);

	    dispMain = (LinearLayout) findViewById(R.id.dispMain);
	    dispArea = (LinearLayout) findViewById(R.id.dispArea);

	    txtLog = (TextView) findViewById(R.id.txtLog);
	    txtDisp = (TextView) findViewById(R.id.display);

	    txtMemory = (TextView) findViewById(R.id.txtMemory);
	    txtGt = (TextView) findViewById(R.id.txtGt);
	    txtK = (TextView) findViewById(R.id.txtK);

	    //画面幅で文字サイズと余白を変える
	    if (width >= 1080) {
	        // setTextSize(float) takes sp units. At width 1080 and height 1920 the main display
	        // gets (int)(364/6.6) = 55, and the other four labels get 364/16 = 22 by integer
	        // division.
	        txtDisp.setTextSize((int)(dispArea_height / 6.6));
		    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) txtDisp.getLayoutParams();
		    lp.topMargin = 0;
		    lp.rightMargin = 30;    //右側に余白加える
		    txtDisp.setLayoutParams(lp);
	        txtMemory.setTextSize(dispArea_height / 16);
	        lp = (ViewGroup.MarginLayoutParams) txtMemory.getLayoutParams();
	        lp.topMargin = 10;
		    lp.leftMargin = 10;
	        txtMemory.setLayoutParams(lp);
	        txtGt.setTextSize(dispArea_height / 16);
	        lp = (ViewGroup.MarginLayoutParams) txtGt.getLayoutParams();
		    lp.topMargin = 10;
		    lp.leftMargin = 10;
	        txtGt.setLayoutParams(lp);
	        txtK.setTextSize(dispArea_height / 16);
		    lp = (ViewGroup.MarginLayoutParams) txtK.getLayoutParams();
		    lp.topMargin = 10;
		    lp.leftMargin = 10;
	        txtK.setLayoutParams(lp);
	        txtLog.setTextSize(dispArea_height / 16);
		    lp = (ViewGroup.MarginLayoutParams) txtLog.getLayoutParams();
		    lp.topMargin = 20;
		    lp.leftMargin = 30;
		    lp.rightMargin = 30;
		    txtLog.setLayoutParams(lp);
	    } else if (width >= 800) {
		    // For widths from 800 to 1079 the main text takes a larger share of the area. For
		    // example, height 1280 gives an area of 243, so the main size is (int)(243/3.8) = 63
		    // and the labels get 243/12 = 20.
		    txtDisp.setTextSize((int) (dispArea_height / 3.8));
		    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) txtDisp.getLayoutParams();
		    lp.topMargin = 0;
		    lp.rightMargin = 25;    //右側に余白加える
		    txtDisp.setLayoutParams(lp);
		    txtMemory.setTextSize(dispArea_height / 12);
		    lp = (ViewGroup.MarginLayoutParams) txtMemory.getLayoutParams();
		    lp.topMargin = 10;
		    lp.leftMargin = 10;
		    txtMemory.setLayoutParams(lp);
		    txtGt.setTextSize(dispArea_height / 12);
		    lp = (ViewGroup.MarginLayoutParams) txtGt.getLayoutParams();
		    lp.topMargin = 10;
		    lp.leftMargin = 10;
		    txtGt.setLayoutParams(lp);
		    txtK.setTextSize(dispArea_height / 12);
		    lp = (ViewGroup.MarginLayoutParams) txtK.getLayoutParams();
		    lp.topMargin = 10;
		    lp.leftMargin = 10;
		    txtK.setLayoutParams(lp);
		    txtLog.setTextSize(dispArea_height / 12);
		    lp = (ViewGroup.MarginLayoutParams) txtLog.getLayoutParams();
		    lp.topMargin = 5;
		    lp.leftMargin = 25;
		    lp.rightMargin = 25;
		    txtLog.setLayoutParams(lp);
	    } else if (width >= 700) {
		    // For widths from 700 to 799 with height 1280, an area of 243 gives a main size of
		    // (int)(243/6.4) = 37 and labels of 243/17 = 14.
		    txtDisp.setTextSize((int) (dispArea_height / 6.4));
		    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) txtDisp.getLayoutParams();
		    lp.topMargin = 0;
		    txtDisp.setLayoutParams(lp);
		    txtMemory.setTextSize(dispArea_height / 17);
		    lp = (ViewGroup.MarginLayoutParams) txtMemory.getLayoutParams();
		    lp.topMargin = 5;
		    lp.leftMargin = 10;
		    txtMemory.setLayoutParams(lp);
		    txtGt.setTextSize(dispArea_height / 17);
		    lp = (ViewGroup.MarginLayoutParams) txtGt.getLayoutParams();
		    lp.topMargin = 5;
		    lp.leftMargin = 10;
		    txtGt.setLayoutParams(lp);
		    txtK.setTextSize(dispArea_height / 17);
		    lp = (ViewGroup.MarginLayoutParams) txtK.getLayoutParams();
		    lp.topMargin = 5;
		    lp.leftMargin = 10;
		    txtK.setLayoutParams(lp);
		    txtLog.setTextSize(dispArea_height / 17);
		    lp = (ViewGroup.MarginLayoutParams) txtLog.getLayoutParams();
		    lp.topMargin = 10;
		    lp.leftMargin = 10;
		    txtLog.setLayoutParams(lp);
	    } else {
		    // Below 700 wide, for example 480 by 800, the area is 152, the main size is 152/5 = 30
		    // and the labels get 152/12 = 12.
		    txtDisp.setTextSize(dispArea_height / 5);
		    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) txtDisp.getLayoutParams();
		    lp.topMargin = 0;
		    lp.leftMargin = 3;
		    lp.rightMargin = 5;    //右側に余白加える
		    txtDisp.setLayoutParams(lp);
		    txtMemory.setTextSize(dispArea_height / 12);
		    lp = (ViewGroup.MarginLayoutParams) txtMemory.getLayoutParams();
		    lp.topMargin = 0;
		    lp.leftMargin = 5;
		    txtMemory.setLayoutParams(lp);
		    txtGt.setTextSize(dispArea_height / 12);
		    lp = (ViewGroup.MarginLayoutParams) txtGt.getLayoutParams();
		    lp.topMargin = 0;
		    lp.leftMargin = 5;
		    txtGt.setLayoutParams(lp);
		    txtK.setTextSize(dispArea_height / 12);
		    lp = (ViewGroup.MarginLayoutParams) txtK.getLayoutParams();
		    lp.topMargin = 0;
		    lp.leftMargin = 5;
		    txtK.setLayoutParams(lp);
		    txtLog.setTextSize(dispArea_height / 12);
		    lp = (ViewGroup.MarginLayoutParams) txtLog.getLayoutParams();
		    lp.topMargin = 10;
		    lp.rightMargin = 10;
		    txtLog.setLayoutParams(lp);
	    }


        //ID　画像
	    baseID();

	    for (int j = 0; j < IdArr.length; j++) {
		    // Every id in IdArr must exist in dentaku_standard, because the view found here is
		    // used with no null check.
		    imgView[j] = (ImageView) findViewById(IdArr[j]);
		    imgView[j].setOnTouchListener(new KeyTouchListener());

	    }

	    for (int j = 0; j < IdArr.length; j++) {
		    // Starts every bitmap slot empty, so the first unSetImg call in setThema has nothing
		    // to recycle.
		    bitmapIni(j);
	    }


        //画像表示
        setStandard();


	    //コンテキストメニュー
	    Button btnContext = (Button) findViewById(R.id.btnContext);
	    btnContext.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
			    setting();

		    }
	    });

	    // Gives calc the four text views and this activity before any other calc call below.
	    calc.setDisp(txtDisp,txtLog,txtGt,txtK,this);

	    setGt();

	    //端数・小数点設定
	    calc.setSelecter(selecter_rund,selecter_decimal);


	    //以下アプリ内決済 -----------------------------------------
	    /**
	    *アプリ内課金で使用する
	    *Base64エンコードされた公開鍵。
	    *Google Playコンソールから取得して下さい。
	    */
	    String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";


	    /**
	    * 公開鍵を渡してヘルパーを生成。
	    */
	    mHelper = new IabHelper(this, base64EncodedPublicKey);

	    mHelper.enableDebugLogging(true);


	    //課金のための準備処理
	    mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
		    public void onIabSetupFinished(IabResult result) {
			    if (!result.isSuccess()) {
				    // 問題発生、初期化失敗しました

				    Log.d("IAB", "セットアップ失敗: " + result);
				    AdSetting();
			    } else {
				    // 購入に使用するサービスへのバインドに成功したら実行
				    if (mHelper == null) return;
				    Log.d("IAB", "セットアップ成功。");
				    // Recorded so the Hide Ads menu row may launch a purchase.
				    IABflg = true;
				    Log.d("IAB","Setup successful. Querying inventory.");
				    mHelper.queryInventoryAsync(mGotInventoryListener);
			    }
		    }
	    });


    }

	/**
	 * 一時停止時の処理
	 */
	@Override
	public void onPause() {
		// AdMobView is set only by AdSetting's non-Japanese branch, so it is null when no banner
		// of that kind was created.
		if (AdMobView != null) {
			AdMobView.pause();
		}
		super.onPause();
	}

	/**
	 * 再開時の処理
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (AdMobView != null) {
			AdMobView.resume();
		}
	}

	/**
	 * 破棄時の処理
	 */
	@Override
	public void onDestroy() {
		if (AdMobView != null) {
			AdMobView.destroy();
		}


		// 課金の解除
		if (mHelper != null) mHelper.dispose();
		// Clearing the field makes the inventory, purchase and activity-result handlers return
		// early if they run after destroy.
		mHelper = null;

		//ImageViewリサイクル処理
		for (int j = 0; j < IdArr.length; j++) {
			// Recycles the decoded key bitmaps. The background bitmap is not held here, so it is
			// left to the garbage collector.
			unSetImg(j);
		}

		super.onDestroy();
	}

    public void setGt(){

	    // Only forwards this activity and dispMain to calc; calc decides what is shown there.
	    calc.setButtonHistry(this,dispMain);

    }

    /*
     * 数字ボタン入力時の履歴処理
     */
    public void setInputLog(){

        //=の後なら履歴をリセットする。
        if (lastInput.equals("=")) {
	        // A digit after "=" starts a new history line, so the previous expression text is
	        // removed.
	        txtLog.setText("");
            lastInput = "";
	    }
	    // Cleared on every digit, so an operator pressed after a number is never read as a
	    // repeated operator.
	    lastInputOP = "";

    }

    /*
     * 演算子などの入力時の履歴処理
     */
    public void setInputLog2(String txt){

		boolean flg = false;

		//定数計算
	    if (txt.equals("+") || txt.equals("-") || txt.equals("×") || txt.equals("÷")) {
		    Log.d("setInputLog2","lastInputOP="+lastInputOP+" txt="+txt);
		    // Example: for 5, +, + the second + finds lastInputOP "+" and turns constant mode on
		    // with "+". For 5, +, 3, + it stays off, because the digit cleared lastInputOP. A
		    // different operator switches it off.
		    if (lastInputOP.equals(txt)) {
			    Log.d("setInputLog2","ok");
			    calc.onConstantCal(txt);
			    flg = true;
		    }else {
			    calc.onConstantCal_off();
		    }
	    }

	    // When constant mode handled the key, the repeated operator is not written to the log.
	    if (!flg) {
            if (lastInput.equals("")) {
                // Memory keys close the line with "=" instead of their own label and set lastInput
                // to "=", so a following digit starts a new line.
                if (txt.equals("M+") || txt.equals("M-")) {
                    mLog = (txtLog.getText().toString() + "=");
                    lastInput = "=";
                    txtLog.setText((txtLog.getText().toString() + "="));
                } else {
                    // mLog and mLog2 both become the log with the operator added, which makes this
                    // the snapshot del_InputLog restores.
                    mLog = (txtLog.getText().toString() + txt);
                    mLog2 = mLog;
                    lastInput = txt;
                    txtLog.setText(txtLog.getText().toString() + txt);
                }
            } else if (lastInput.equals("=")) {
                // A repeated "=" does not append to the visible log; only mLog grows by one "=".
                if (lastInput.equals(txt)) {
                    mLog = (txtLog.getText().toString() + txt);
                    mLog2 = mLog;
                    lastInput = txt;
                }else{
                    if (txt.equals("M+") || txt.equals("M-")) {
                        mLog = (txtLog.getText().toString() + "=");
                        lastInput = "=";
                        txtLog.setText(txtLog.getText().toString() + "=");
                    } else {
                        // mLog keeps its earlier value here; only mLog2 and the visible log take
                        // the new symbol.
                        mLog2 = mLog + txt;
                        lastInput = txt;
                        txtLog.setText(txtLog.getText().toString() + txt);
                    }
                }
            } else {
                if (txt.equals("M+") || txt.equals("M-")) {
                    mLog = (txtLog.getText().toString() + "=");
                    lastInput = "=";
                    txtLog.setText(txtLog.getText().toString() + "=");
                } else {
                    mLog2 = mLog + txt;
                    lastInput = txt;
                    txtLog.setText(txtLog.getText().toString() + txt);
                }
            }
        }
	    // Stored even when constant mode handled the key, so a third press of the same operator
	    // calls onConstantCal again.
	    lastInputOP = txt;
    }

    /*
	 * 履歴を戻す とりけすボタン用
     */
    public void del_InputLog(){

		// Shows mLog, the snapshot left by the last setInputLog2 branch that set it.
		txtLog.setText(mLog);
    }

	/*
	 * 履歴を全消去 All0
     */
	public void alldel_InputLog(){
		// Clears only the two snapshots; the txtLog text is not changed here.
		mLog = "";
		mLog2 = "";
	}

    /**
     * ボタンを押したときの処理
     * @param v ボタンのビュー
     */
    public void onClickButton(View v) {

	    // True when the previous press was one of the four operators, meaning this press directly
	    // follows an operator.
	    boolean btn_flg = false;
	    Log.d("onClickButton","lastInputBtn="+lastInputBtn+" v.getId()="+v.getId());
	    if (lastInputBtn == R.id.plus ||lastInputBtn == R.id.minus ||lastInputBtn == R.id.divide ||lastInputBtn == R.id.times){
		    btn_flg = true;
	    }
	    Log.d("onClickButton","btn_flg="+btn_flg);

        // Digits, 00 and the decimal key go through setInputLog. "=", the operators and M+/M- go
        // through setInputLog2. All other keys leave the history fields alone.
        switch (v.getId()) {
		    case R.id.allclear:// AC
			    calc.onButtonAllClear();
			    alldel_InputLog();
			    txtGt.setText("");
			    break;
            case R.id.dispMain:
                calc.onButtonHistory(this, dispMain);
                break;
            case R.id.seven:// 7
                calc.onButtonNumber(Number.SEVEN);
                setInputLog();
                break;
            case R.id.eight:// 8
                calc.onButtonNumber(Number.EIGHT);
                setInputLog();
                break;
            case R.id.nine:// 9
                calc.onButtonNumber(Number.NINE);
                setInputLog();
                break;
            case R.id.four:// 4
                calc.onButtonNumber(Number.FOUR);
                setInputLog();
                break;
            case R.id.five:// 5
                calc.onButtonNumber(Number.FIVE);
                setInputLog();
                break;
            case R.id.six:// 6
                calc.onButtonNumber(Number.SIX);
                setInputLog();
                break;
            case R.id.one:// 1
                calc.onButtonNumber(Number.ONE);
                setInputLog();
                break;
            case R.id.two:// 2
                calc.onButtonNumber(Number.TWO);
                setInputLog();
                break;
            case R.id.three:// 3
                calc.onButtonNumber(Number.THREE);
                setInputLog();
                break;
            case R.id.zero:// 0
                calc.onButtonNumber(Number.ZERO);
	            setInputLog();
                break;
            case R.id.comma:// .
                calc.onButtonNumber(Number.COMMA);
		        setInputLog();
	            break;
            case R.id.equal:// =
			    // The second "=" in a row calls onButtonEquale(false), and the first calls it with
			    // true. lastInput must be read here, before setInputLog2 sets it to "=".
			    if (lastInput.equals("=")) {
				    calc.onButtonEquale(false);
			    }else{
				    calc.onButtonEquale(true);
			    }
                setInputLog2("=");
                break;
            case R.id.divide:// ÷
                calc.onButtonOp(Operation.DIVIDE,true,btn_flg);
		        setInputLog2("÷");
                break;
            case R.id.times:// ×
                calc.onButtonOp(Operation.TIMES,true,btn_flg);
		        setInputLog2("×");
                break;
            case R.id.minus:// -
                calc.onButtonOp(Operation.MINUS,true,btn_flg);
		        setInputLog2("-");
                break;
            case R.id.plus:// +
			    calc.onButtonOp(Operation.PLUS,true,btn_flg);
		        setInputLog2("+");
                break;
	        case R.id.mc:// MC
		        // MC clears the MEMORY label, while M- and M+ set it.
		        txtMemory.setText("");
		        calc.onButtonMc();
		        break;
	        case R.id.mr:// MR
		        calc.onButtonMr();
		        break;
            case R.id.m_minus:// M -
                txtMemory.setText("MEMORY");
                calc.onButtonMm();
		        setInputLog2("M-");
                break;
            case R.id.m_plus:// M +
                txtMemory.setText("MEMORY");
                calc.onButtonMp();
		        setInputLog2("M+");
                break;
            case R.id.gt:// GT
	            // Sets the GT label, which only AC clears.
	            txtGt.setText("GT");
               	calc.onButtonGt();
                break;
            case R.id.sign:// ±
                calc.changeSign();
                break;
            case R.id.backspace:// btn_back
                calc.onButtonBackSpace();
                break;
            case R.id.c_ac:// ac_c
            	calc.onButtonClear_AllClear();
                break;
            case R.id.doublezero:// 00
                calc.onButtonNumber(Number.DOUBLE_ZERO);
		        setInputLog();
                break;
            default:
                break;
        }
	    // Saved for every id, including ids that reach the default case, so the operator check at
	    // the top always sees the immediately previous press.
	    lastInputBtn = v.getId();
    }//onClickButton

    //Activityインスタンス
    public Activity getActivity(){
        // Used inside anonymous listeners, where this would refer to the listener.
        return this;
    }


	/**
	 * Builds the settings menu: five locale-dependent rows in a ListView inside an AlertDialog. A
	 * tap closes the menu and opens the sub-dialog for that row's position.
	 */
	private void setting() {
			String txtTitle;
			String btnClose;
		String locale = Locale.getDefault().toString();
		// Locale.toString() gives forms such as "ja_JP". Only "ja_JP" and "ja" get Japanese text,
		// so a Japanese locale with any other form falls through to English.
		switch (locale) {
			case "ja_JP":
			case "ja":
				txtTitle = MyLanguage.LANG_SETTING_TITLE;
				btnClose = MyLanguage.LANG_CLOSE;
				itemSetting[0] = MyLanguage.LANG_SETTING_THEME;
				itemSetting[1] = MyLanguage.LANG_SETTING_FRACTIONS;
				itemSetting[2] = MyLanguage.LANG_SETTING_DECIMAL;
				itemSetting[3] = MyLanguage.LANG_SETTING_COLOR_THEME;
				itemSetting[4] = MyLanguage.LANG_SETTING_HIDE_AD;
				break;
			default:
				txtTitle = MyLanguage.LANG_EN_SETTING_TITLE;
				btnClose = MyLanguage.LANG_EN_CLOSE;
				itemSetting[0] = MyLanguage.LANG_EN_SETTING_THEME;
				itemSetting[1] = MyLanguage.LANG_EN_SETTING_FRACTIONS;
				itemSetting[2] = MyLanguage.LANG_EN_SETTING_DECIMAL;
				itemSetting[3] = MyLanguage.LANG_EN_SETTING_COLOR_THEME;
				itemSetting[4] = MyLanguage.LANG_EN_SETTING_HIDE_AD;
				break;
		}

		if (mIsPremium) {
			// For a premium user the Hide Ads row stays in the list as an empty row, so positions
			// 0 to 3 keep their meaning. Tapping that row does nothing because of the mIsPremium
			// check below.
			itemSetting[4] = "";
		}

		//リスト項目
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.layout_setting, null);
		ListView listView = (ListView)view.findViewById(R.id.txtList);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1);
		for(int i = 0; i < itemSetting.length; i++) {
			adapter.add(itemSetting[i]);
		}

	    listView.setAdapter(adapter);


	    // show() returns the dialog, which is stored so the item click handler can cancel it.
	    dialogSet = new AlertDialog.Builder(this)
				.setTitle(txtTitle)
			    .setView(view) //<-setViewでリストビューを指定
			    .setNegativeButton(btnClose, null)
			    .show();

		/**
		 * クリックイベントの設定
		 */
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
				ListView listView = (ListView) parent;
				String item = (String) listView.getItemAtPosition(pos);
				Log.d("setting", "item=" + item + " pos=" + pos);

				// The menu is cancelled first so only the sub-dialog is on screen. Each
				// sub-dialog's cancel button reopens this menu through setting().
				dialogSet.cancel();
				switch (pos) {
					case 0:
						setDentaku();
						break;
					case 1:
						setRound();
						break;
					case 2:
						setDecimal();
						break;
					case 3:
						setColorThema();
						break;
					case 4:
						// Both checks must pass: setup succeeded and no premium purchase is known.
						// The purchase result comes back through onActivityResult with request
						// code 10001.
						if (IABflg) {
							if (!mIsPremium) {
								Log.d("IAB","Upgrade button clicked; launching purchase flow for upgrade.");
								String payload = "";
								mHelper.launchPurchaseFlow(getActivity(), SKU_PREMIUM, 10001,
										mPurchaseFinishedListener, payload);
							}
						}
						break;
					default:
						break;
				}
			}
		});
	}

	/**
	 * Type dialog. A tap stores the position in select_type at once, and the setting button saves
	 * all four values and changes screens as needed.
	 */
	private void setDentaku() {
		String txtTitle;
		String btnCancel;
		String btnSetting;
		String theme1;
		String theme2;
		String locale = Locale.getDefault().toString();
		switch (locale) {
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

		final String[] items = {theme1,theme2};

		// The type when the dialog opened, compared after saving to detect a move to type 1.
		final Integer select_type_org = select_type;
		new AlertDialog.Builder(getActivity())
				.setTitle(txtTitle)
			.setSingleChoiceItems(items, select_type, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						select_type = which;
					}
				})
				.setPositiveButton(btnSetting, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						//設定保存
						try {
							String bs = select_type.toString()+"<>";
							bs += select_thema.toString()+"<>";
							bs += selecter_rund.toString()+"<>";
							bs += selecter_decimal.toString();
							myClass.data2file(getActivity(), bs.getBytes(), MySetting.SETTEING);
						} catch (Exception e) {
						}

						// Only a change to type 1 leaves this screen: the text views are cleared
						// and the key bitmaps recycled before MainActivity2 starts. Choosing type
						// 0 reapplies the theme, and keeping type 1 does nothing.
						if (select_type_org != select_type && select_type == 1){
                            Log.d("setDentaku", "Go MainActivity2");
							txtDisp.setText("");
							txtMemory.setText("");
							txtGt.setText("");
							txtK.setText("");
							txtLog.setText("");

								//ImageViewリサイクル処理
								for (int j = 0; j < IdArr.length; j++) {
									unSetImg(j);
								}

								Intent intent = new Intent(getActivity(), MainActivity2.class);
                                getActivity().startActivity(intent);
                        } else if (select_type == 0) {
                            setStandard();
                        }
					}
				})
				.setNegativeButton(btnCancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						setting();
					}
				})
				.show();

	}

	/**
	 * Rounding dialog. It saves all four values, then hands the chosen rounding position and the
	 * current decimal position to calc.setSelecter.
	 */
	private void setRound() {
			String txtTitle;
			String btnCancel;
			String btnSetting;
		String locale = Locale.getDefault().toString();
		switch (locale) {
			case "ja_JP":
			case "ja":
				txtTitle = MyLanguage.LANG_SETTING_FRACTIONS;
				btnCancel = MyLanguage.LANG_CANCEL;
				btnSetting = MyLanguage.LANG_SETTING;
				break;
			default:
				txtTitle = MyLanguage.LANG_EN_SETTING_FRACTIONS;
				btnCancel = MyLanguage.LANG_EN_CANCEL;
				btnSetting = MyLanguage.LANG_EN_SETTING;
				break;
		}

			// The position in this array is the stored value: F is 0, CUT is 1, UP is 2 and 5/4 is
			// 3.
			final String[] items = {"F","CUT","UP","5/4"};

			new AlertDialog.Builder(getActivity())
					.setTitle(txtTitle)
					.setSingleChoiceItems(items, selecter_rund, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							selecter_rund = which;
						}
					})
					.setPositiveButton(btnSetting, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							//設定保存
							try {
								String bs = select_type.toString()+"<>";
								bs += select_thema.toString()+"<>";
								bs += selecter_rund.toString()+"<>";
								bs += selecter_decimal.toString();
								myClass.data2file(getActivity(), bs.getBytes(), MySetting.SETTEING);
							} catch (Exception e) {
							}
							calc.setSelecter(selecter_rund,selecter_decimal);
						}
					})
					.setNegativeButton(btnCancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							setting();
						}
					})
					.show();

	}

	/**
	 * Decimal dialog, following the same save-then-apply steps as the rounding dialog.
	 */
	private void setDecimal() {
			String txtTitle;
			String btnCancel;
			String btnSetting;

		String locale = Locale.getDefault().toString();
		switch (locale) {
			case "ja_JP":
			case "ja":
				txtTitle = MyLanguage.LANG_SETTING_DECIMAL;
				btnCancel = MyLanguage.LANG_CANCEL;
				btnSetting = MyLanguage.LANG_SETTING;
				break;
			default:
				txtTitle = MyLanguage.LANG_EN_SETTING_DECIMAL;
				btnCancel = MyLanguage.LANG_EN_CANCEL;
				btnSetting = MyLanguage.LANG_EN_SETTING;
				break;
		}

			// ADD2 is position 6; the stored value is the position, not the label.
			final String[] items = {"0","1","2","3","4","5","ADD2"};

			new AlertDialog.Builder(getActivity())
					.setTitle(txtTitle)
					.setSingleChoiceItems(items, selecter_decimal, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							selecter_decimal = which;
						}
					})
					.setPositiveButton(btnSetting, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							//設定保存
							try {
								String bs = select_type.toString()+"<>";
								bs += select_thema.toString()+"<>";
								bs += selecter_rund.toString()+"<>";
								bs += selecter_decimal.toString();
								myClass.data2file(getActivity(), bs.getBytes(), MySetting.SETTEING);
							} catch (Exception e) {
							}
							calc.setSelecter(selecter_rund,selecter_decimal);
						}
					})
					.setNegativeButton(btnCancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							setting();
						}
					})
					.show();
	}

	/**
	 * Theme dialog. Saving calls setThema, which recycles the key images and decodes them again
	 * from the chosen set.
	 */
	private void setColorThema() {
			String txtTitle;
			String btnCancel;
			String btnSetting;
			String color1;
			String color2;
			String color3;

		String locale = Locale.getDefault().toString();
		switch (locale) {
			case "ja_JP":
			case "ja":
				txtTitle = MyLanguage.LANG_SETTING_COLOR_THEME;
				btnCancel = MyLanguage.LANG_CANCEL;
				btnSetting = MyLanguage.LANG_SETTING;
				color1 = MyLanguage.LANG_COLOR_THEME1;
				color2 = MyLanguage.LANG_COLOR_THEME2;
				color3 = MyLanguage.LANG_COLOR_THEME3;
				break;
			default:
				txtTitle = MyLanguage.LANG_EN_SETTING_COLOR_THEME;
				btnCancel = MyLanguage.LANG_EN_CANCEL;
				btnSetting = MyLanguage.LANG_EN_SETTING;
				color1 = MyLanguage.LANG_EN_COLOR_THEME1;
				color2 = MyLanguage.LANG_EN_COLOR_THEME2;
				color3 = MyLanguage.LANG_EN_COLOR_THEME3;
				break;
		}

			final String[] items = {color1,color2,color3};

			new AlertDialog.Builder(getActivity())
					.setTitle(txtTitle)
					.setSingleChoiceItems(items, select_thema, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							select_thema = which;
						}
					})
					.setPositiveButton(btnSetting, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							//設定保存
							try {
								String bs = select_type.toString()+"<>";
								bs += select_thema.toString()+"<>";
								bs += selecter_rund.toString()+"<>";
								bs += selecter_decimal.toString();
								myClass.data2file(getActivity(), bs.getBytes(), MySetting.SETTEING);
							} catch (Exception e) {
							}

							setThema();
						}
					})
					.setNegativeButton(btnCancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							setting();
						}
					})
					.show();

	}

	private void setStandard() {

		setThema();

	}

	/**
	 * Recycles every held bitmap first. Then, unless the type is 1, it sets the text colors and
	 * decodes the image set for select_thema.
	 */
	private void setThema() {

		for (int i = 0; i < IdArr.length; i++) {
			unSetImg(i);
		}

		// With type 1 the views keep no images, because the loop above has already set them to
		// null.
		if (select_type != 1) {
			//標準画面背景設定、文字色の設定

			switch (select_thema) {
				case 1:     //ブラック
					txtDisp.setTextColor(Color.WHITE);
					txtMemory.setTextColor(Color.WHITE);
					txtK.setTextColor(Color.WHITE);
					txtLog.setTextColor(Color.WHITE);


					// Normal images start at index 0 to include the background, and pressed images
					// start at 1 because the background has none.
					for (int j = 0; j < IdArr.length; j++) {
						setImg(j, btnC2Arr[j]);
					}
					for (int j = 1; j < IdArr.length; j++) {
						setBackImg(j, btnC2ArrB[j]);
					}

					break;
				case 2:     //ホワイト
					txtDisp.setTextColor(Color.DKGRAY);
					txtMemory.setTextColor(Color.DKGRAY);
					txtK.setTextColor(Color.DKGRAY);
					txtLog.setTextColor(Color.DKGRAY);


					for (int j = 0; j < IdArr.length; j++) {
						setImg(j, btnC3Arr[j]);
					}
					for (int j = 1; j < IdArr.length; j++) {
						setBackImg(j, btnC3ArrB[j]);
					}

					break;
				default:    //ブルー
					txtDisp.setTextColor(Color.WHITE);
					txtMemory.setTextColor(Color.WHITE);
					txtK.setTextColor(Color.WHITE);
					txtLog.setTextColor(Color.WHITE);


					for (int j = 0; j < IdArr.length; j++) {
						setImg(j, btnCArr[j]);
					}
					for (int j = 1; j < IdArr.length; j++) {
						setBackImg(j, btnCArrB[j]);
					}
					break;
			}

		}

	}

    /**
     * Fills the id and resource tables, so one index ties a view id to its normal and pressed
     * image in each of the three sets.
     */
    private void baseID() {
        IdArr[0] = (R.id.bkImg);
	    btnCArr[0] = (R.drawable.blue_back);
	    btnC2Arr[0] = (R.drawable.black_back);
	    btnC3Arr[0] = (R.drawable.white_back);

        IdArr[1] = (R.id.zero);
	    btnCArr[1] = (R.drawable.c_blue_0);
		btnC2Arr[1] = (R.drawable.c_black_0);
	    btnC3Arr[1] = (R.drawable.c_white_0);
        IdArr[2] = (R.id.one);
	    btnCArr[2] = (R.drawable.c_blue_1);
	    btnC2Arr[2] = (R.drawable.c_black_1);
	    btnC3Arr[2] = (R.drawable.c_white_1);
        IdArr[3] = (R.id.two);
	    btnCArr[3] = (R.drawable.c_blue_2);
	    btnC2Arr[3] = (R.drawable.c_black_2);
	    btnC3Arr[3] = (R.drawable.c_white_2);
        IdArr[4] = (R.id.three);
	    btnCArr[4] = (R.drawable.c_blue_3);
	    btnC2Arr[4] = (R.drawable.c_black_3);
	    btnC3Arr[4] = (R.drawable.c_white_3);
        IdArr[5] = (R.id.four);
	    btnCArr[5] = (R.drawable.c_blue_4);
	    btnC2Arr[5] = (R.drawable.c_black_4);
	    btnC3Arr[5] = (R.drawable.c_white_4);
        IdArr[6] = (R.id.five);
	    btnCArr[6] = (R.drawable.c_blue_5);
	    btnC2Arr[6] = (R.drawable.c_black_5);
	    btnC3Arr[6] = (R.drawable.c_white_5);
        IdArr[7] = (R.id.six);
	    btnCArr[7] = (R.drawable.c_blue_6);
	    btnC2Arr[7] = (R.drawable.c_black_6);
	    btnC3Arr[7] = (R.drawable.c_white_6);
        IdArr[8] = (R.id.seven);
	    btnCArr[8] = (R.drawable.c_blue_7);
		btnC2Arr[8] = (R.drawable.c_black_7);
	    btnC3Arr[8] = (R.drawable.c_white_7);
        IdArr[9] = (R.id.eight);
	    btnCArr[9] = (R.drawable.c_blue_8);
	    btnC2Arr[9] = (R.drawable.c_black_8);
	    btnC3Arr[9] = (R.drawable.c_white_8);
        IdArr[10] = (R.id.nine);
	    btnCArr[10] = (R.drawable.c_blue_9);
	    btnC2Arr[10] = (R.drawable.c_black_9);
	    btnC3Arr[10] = (R.drawable.c_white_9);
        IdArr[11] = (R.id.comma);
	    btnCArr[11] = (R.drawable.c_blue_dot);
	    btnC2Arr[11] = (R.drawable.c_black_dot);
	    btnC3Arr[11] = (R.drawable.c_white_dot);
        IdArr[12] = (R.id.equal);
	    btnCArr[12] = (R.drawable.c_blue_equal);
	    btnC2Arr[12] = (R.drawable.c_black_equal);
	    btnC3Arr[12] = (R.drawable.c_white_equal);
        IdArr[13] = (R.id.divide);
	    btnCArr[13] = (R.drawable.c_blue_waru);
	    btnC2Arr[13] = (R.drawable.c_black_waru);
	    btnC3Arr[13] = (R.drawable.c_white_waru);
        IdArr[14] = (R.id.times);
	    btnCArr[14] = (R.drawable.c_blue_kakeru);
	    btnC2Arr[14] = (R.drawable.c_black_kakeru);
	    btnC3Arr[14] = (R.drawable.c_white_kakeru);
        IdArr[15] = (R.id.minus);
	    btnCArr[15] = (R.drawable.c_blue_minus);
	    btnC2Arr[15] = (R.drawable.c_black_minus);
	    btnC3Arr[15] = (R.drawable.c_white_minus);
        IdArr[16] = (R.id.plus);
	    btnCArr[16] = (R.drawable.c_blue_plus);
	    btnC2Arr[16] = (R.drawable.c_black_plus);
	    btnC3Arr[16] = (R.drawable.c_white_plus);
        IdArr[17] = (R.id.c_ac);
	    btnCArr[17] = (R.drawable.c_blue_ac_c);
	    btnC2Arr[17] = (R.drawable.c_black_ac_c);
	    btnC3Arr[17] = (R.drawable.c_white_ac_c);
        IdArr[18] = (R.id.mc);
	    btnCArr[18] = (R.drawable.c_blue_mc);
	    btnC2Arr[18] = (R.drawable.c_black_mc);
	    btnC3Arr[18] = (R.drawable.c_white_mc);
        IdArr[19] = (R.id.mr);
	    btnCArr[19] = (R.drawable.c_blue_mr);
	    btnC2Arr[19] = (R.drawable.c_black_mr);
	    btnC3Arr[19] = (R.drawable.c_white_mr);
        IdArr[20] = (R.id.m_minus);
	    btnCArr[20] = (R.drawable.c_blue_m_minus);
	    btnC2Arr[20] = (R.drawable.c_black_m_minus);
	    btnC3Arr[20] = (R.drawable.c_white_m_minus);
        IdArr[21] = (R.id.m_plus);
	    btnCArr[21] = (R.drawable.c_blue_m_plus);
	    btnC2Arr[21] = (R.drawable.c_black_m_plus);
	    btnC3Arr[21] = (R.drawable.c_white_m_plus);
        IdArr[22] = (R.id.gt);
	    btnCArr[22] = (R.drawable.c_blue_gt);
	    btnC2Arr[22] = (R.drawable.c_black_gt);
	    btnC3Arr[22] = (R.drawable.c_white_gt);
        IdArr[23] = (R.id.sign);
	    btnCArr[23] = (R.drawable.c_blue_plus_minus);
	    btnC2Arr[23] = (R.drawable.c_black_plus_minus);
	    btnC3Arr[23] = (R.drawable.c_white_plus_minus);
        IdArr[24] = (R.id.backspace);
	    btnCArr[24] = (R.drawable.c_blue_shift);
	    btnC2Arr[24] = (R.drawable.c_black_shift);
	    btnC3Arr[24] = (R.drawable.c_white_shift);
        IdArr[25] = (R.id.doublezero);
        btnCArr[25] = (R.drawable.c_blue_00);
	    btnC2Arr[25] = (R.drawable.c_black_00);
	    btnC3Arr[25] = (R.drawable.c_white_00);

        btnCArrB[1] = (R.drawable.c_blue_0_ov);
	    btnC2ArrB[1] = (R.drawable.c_black_0_ov);
	    btnC3ArrB[1] = (R.drawable.c_white_0_ov);
        btnCArrB[2] = (R.drawable.c_blue_1_ov);
	    btnC2ArrB[2] = (R.drawable.c_black_1_ov);
	    btnC3ArrB[2] = (R.drawable.c_white_1_ov);
        btnCArrB[3] = (R.drawable.c_blue_2_ov);
	    btnC2ArrB[3] = (R.drawable.c_black_2_ov);
	    btnC3ArrB[3] = (R.drawable.c_white_2_ov);
        btnCArrB[4] = (R.drawable.c_blue_3_ov);
	    btnC2ArrB[4] = (R.drawable.c_black_3_ov);
	    btnC3ArrB[4] = (R.drawable.c_white_3_ov);
        btnCArrB[5] = (R.drawable.c_blue_4_ov);
	    btnC2ArrB[5] = (R.drawable.c_black_4_ov);
	    btnC3ArrB[5] = (R.drawable.c_white_4_ov);
        btnCArrB[6] = (R.drawable.c_blue_5_ov);
	    btnC2ArrB[6] = (R.drawable.c_black_5_ov);
	    btnC3ArrB[6] = (R.drawable.c_white_5_ov);
        btnCArrB[7] = (R.drawable.c_blue_6_ov);
	    btnC2ArrB[7] = (R.drawable.c_black_6_ov);
	    btnC3ArrB[7] = (R.drawable.c_white_6_ov);
	    btnCArrB[8] = (R.drawable.c_blue_7_ov);
	    btnC2ArrB[8] = (R.drawable.c_black_7_ov);
	    btnC3ArrB[8] = (R.drawable.c_white_7_ov);
        btnCArrB[9] = (R.drawable.c_blue_8_ov);
	    btnC2ArrB[9] = (R.drawable.c_black_8_ov);
	    btnC3ArrB[9] = (R.drawable.c_white_8_ov);
        btnCArrB[10] = (R.drawable.c_blue_9_ov);
	    btnC2ArrB[10] = (R.drawable.c_black_9_ov);
	    btnC3ArrB[10] = (R.drawable.c_white_9_ov);
        btnCArrB[11] = (R.drawable.c_blue_dot_ov);
	    btnC2ArrB[11] = (R.drawable.c_black_dot_ov);
	    btnC3ArrB[11] = (R.drawable.c_white_dot_ov);
        btnCArrB[12] = (R.drawable.c_blue_equal_ov);
	    btnC2ArrB[12] = (R.drawable.c_black_equal_ov);
	    btnC3ArrB[12] = (R.drawable.c_white_equal_ov);
        btnCArrB[13] = (R.drawable.c_blue_waru_ov);
	    btnC2ArrB[13] = (R.drawable.c_black_waru_ov);
	    btnC3ArrB[13] = (R.drawable.c_white_waru_ov);
        btnCArrB[14] = (R.drawable.c_blue_kakeru_ov);
	    btnC2ArrB[14] = (R.drawable.c_black_kakeru_ov);
	    btnC3ArrB[14] = (R.drawable.c_white_kakeru_ov);
        btnCArrB[15] = (R.drawable.c_blue_minus_ov);
	    btnC2ArrB[15] = (R.drawable.c_black_minus_ov);
	    btnC3ArrB[15] = (R.drawable.c_white_minus_ov);
        btnCArrB[16] = (R.drawable.c_blue_plus_ov);
	    btnC2ArrB[16] = (R.drawable.c_black_plus_ov);
	    btnC3ArrB[16] = (R.drawable.c_white_plus_ov);
        btnCArrB[17] = (R.drawable.c_blue_ac_c_ov);
	    btnC2ArrB[17] = (R.drawable.c_black_ac_c_ov);
	    btnC3ArrB[17] = (R.drawable.c_white_ac_c_ov);
        btnCArrB[18] = (R.drawable.c_blue_mc_ov);
	    btnC2ArrB[18] = (R.drawable.c_black_mc_ov);
	    btnC3ArrB[18] = (R.drawable.c_white_mc_ov);
        btnCArrB[19] = (R.drawable.c_blue_mr_ov);
	    btnC2ArrB[19] = (R.drawable.c_black_mr_ov);
	    btnC3ArrB[19] = (R.drawable.c_white_mr_ov);
        btnCArrB[20] = (R.drawable.c_blue_m_minus_ov);
	    btnC2ArrB[20] = (R.drawable.c_black_m_minus_ov);
	    btnC3ArrB[20] = (R.drawable.c_white_m_minus_ov);
        btnCArrB[21] = (R.drawable.c_blue_m_plus_ov);
	    btnC2ArrB[21] = (R.drawable.c_black_m_plus_ov);
	    btnC3ArrB[21] = (R.drawable.c_white_m_plus_ov);
        btnCArrB[22] = (R.drawable.c_blue_gt_ov);
	    btnC2ArrB[22] = (R.drawable.c_black_gt_ov);
	    btnC3ArrB[22] = (R.drawable.c_white_gt_ov);
        btnCArrB[23] = (R.drawable.c_blue_plus_minus_ov);
	    btnC2ArrB[23] = (R.drawable.c_black_plus_minus_ov);
	    btnC3ArrB[23] = (R.drawable.c_white_plus_minus_ov);
        btnCArrB[24] = (R.drawable.c_blue_shift_ov);
        btnC2ArrB[24] = (R.drawable.c_black_shift_ov);
	    btnC3ArrB[24] = (R.drawable.c_white_shift_ov);
        btnCArrB[25] = (R.drawable.c_blue_00_ov);
	    btnC2ArrB[25] = (R.drawable.c_black_00_ov);
	    btnC3ArrB[25] = (R.drawable.c_white_00_ov);

    }

    /**
     * Only drops the references; unSetImg recycles the bitmaps before calling this.
     */
    private void bitmapIni(int num) {
        imgBit[num] = null;
	    imgBit2[num] = null;
    }

	/**
	 * The view is cleared before its bitmaps are recycled, so it is never left drawing a recycled
	 * bitmap. The array entries are then cleared too, so a later touch sets no recycled bitmap.
	 */
	private void unSetImg(int num) {
		// The view is cleared first so it never draws a recycled bitmap.
		imgView[num].setImageBitmap(null);
		if (imgBit[num] != null) {
			imgBit[num].recycle();
		}
		if (imgBit2[num] != null) {
			imgBit2[num].recycle();
		}
		bitmapIni(num);
	}

	// 押下中は押下画像、離したら通常画像に切り替える
	class KeyTouchListener implements View.OnTouchListener {

		public boolean onTouch(View view, MotionEvent event) {
			int i;

			boolean flg = false;
			// Starts at 1, so touches on the background view change nothing.
			for (i = 1; i < imgView.length; i++) {      //0はトップ画像
				if (view.getId()==imgView[i].getId()) {
					flg = true;
					break;
				}
			}

			if (flg) {
				// A press shows the pressed bitmap and a release shows the normal one. Other
				// actions leave the image as it is.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					imgView[i].setImageBitmap(imgBit2[i]);
				}else if (event.getAction() == MotionEvent.ACTION_UP) {
					imgView[i].setImageBitmap(imgBit[i]);
				}
			}

			// Returning false leaves the event unconsumed, so the key's own click handling still
			// receives it.
			return false;
		}
	}

	private void setImg(int num, int r_img) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        Resources r = getResources();
        options.inJustDecodeBounds = false;
        // A sample size of 2 keeps every second pixel in each direction. For example, a 300 by 200
        // source decodes to 150 by 100, a quarter of the memory.
        options.inSampleSize = 2;
        options.inPurgeable = true;
        Bitmap bmp1 = BitmapFactory.decodeResource(r, r_img, options);

        if (num != 0) {       //トップ画像はリサイクル対象に保持しない
            imgBit[num] = bmp1;
        }

	    //画像の放出
	    imgView[num].setImageBitmap(null);
	    imgView[num].setImageBitmap(bmp1);

	}

	private void setBackImg(int num, int r_img) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        Resources r = getResources();
        options.inJustDecodeBounds = false;
        options.inSampleSize = 2;
        options.inPurgeable = true;

        // Only decoded and stored here; KeyTouchListener shows it when the key is pressed.
        imgBit2[num] = BitmapFactory.decodeResource(r, r_img, options);
	}


	/**
	 * 広告表示
	 */
	private void AdSetting() {
	    // Japanese locales get an ImobileSdkAd inline spot in the adView container, skipped if any
	    // id is empty. Other locales get a banner AdView added to the same container and loaded.
	    // Called after a setup failure or a non-premium inventory result.
	    String locale = Locale.getDefault().toString();
	    switch (locale) {
		    case "ja_JP":
		    case "ja":
			    String media_id = "YOUR_MEDIA_ID";
			    String spot_id1 = "YOUR_SPOT_ID_1";
			    String spot_id2 = "YOUR_SPOT_ID_2";
			    if (media_id.equals("") || spot_id1.equals("") || spot_id2.equals("")) break;

			    ImobileSdkAd.registerSpotInline(this, media_id, spot_id1, spot_id2);
			    ImobileSdkAd.start(spot_id2);

			    ViewGroup mLayout = (ViewGroup) findViewById(R.id.adView);
			    ImobileSdkAd.showAd(this, spot_id2, mLayout,false);
			    break;
		    default:
			    // Kept in the field so onPause, onResume and onDestroy can forward lifecycle calls
			    // to it.
			    AdMobView = new AdView(this);
			    AdMobView.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
			    AdMobView.setAdSize(AdSize.BANNER);
			    LinearLayout adLayout = (LinearLayout) findViewById(R.id.adView);
			    adLayout.addView(AdMobView);
			    AdRequest adRequest = new AdRequest.Builder().build();
			    AdMobView.loadAd(adRequest);
			    break;
	    }

	}

	private void unAdSetting(){

		// Removes the whole adView container from mainLayout, which also drops any ad view inside
		// it.
		ViewGroup mLayout = (ViewGroup) findViewById(R.id.adView);
		mainLayout.removeView(mLayout);

	}

	// [一度限りの購入]ボタンを押した時の処理
	public void onUpgradeAppButtonClicked(View arg0) {
		// Launches the same purchase as the Hide Ads menu row, with the same item and request code
		// 10001.
		Log.d("IAB","Upgrade button clicked; launching purchase flow for upgrade.");
		String payload = "";
		//「premium」というアイテムが「一度限りの商品」。
		mHelper.launchPurchaseFlow(this, SKU_PREMIUM, 10001,
				mPurchaseFinishedListener, payload);
	}

	// 購入済みアイテムの問い合わせ結果を受け取るリスナー
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		// Runs once after setup succeeds. The flag it sets chooses between adding and removing
		// ads, and blanks the Hide Ads row in later menus.
		public void onQueryInventoryFinished(IabResult result,
		                                     Inventory inventory) {
			Log.d("IAB","Query inventory finished.");

			// セットアップ前に破棄された場合
			if (mHelper == null) return;

			// 問い合わせに失敗した場合
			if (result.isFailure()) {
				// On failure no ads are set up here, and mIsPremium stays false.
				complain("Failed to query inventory: " + result);
				return;
			}

			Log.d("IAB","Query inventory was successful.");

			// 購入された際の商品情報を取得
			Purchase premiumPurchase = inventory.getPurchase(SKU_PREMIUM);
			// アイテムが存在しているか否かをセット
			mIsPremium = (premiumPurchase != null && verifyDeveloperPayload(premiumPurchase));
			Log.d("IAB","User is " + (mIsPremium ? "PREMIUM" : "NOT PREMIUM"));
			if (!mIsPremium) {
				AdSetting();
			}else{
				unAdSetting();
			}
			Log.d("IAB","Initial inventory query finished; enabling main UI.");
		}
	};

	// 購入後の処理
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		// For a successful premium purchase, mIsPremium is set before the dialog and the ad
		// removal, so the next menu shows an empty Hide Ads row.
		public void onIabPurchaseFinished(IabResult result, Purchase purchase)
		{
			Log.d("IAB","Purchase finished: " + result + ", purchase: " + purchase);

			if (mHelper == null) return;

			// Failures only log through complain; mIsPremium and the ads stay unchanged.
			if (result.isFailure()) {
				complain("Error purchasing: " + result);
				return;
			}
			if (!verifyDeveloperPayload(purchase)) {
				complain("Error purchasing. Authenticity verification failed.");
				return;
			}

			Log.d("IAB","Purchase successful.");
			// このアプリではアップグレードアイテムのみです
			if (purchase.getSku().equals(SKU_PREMIUM)) {
				Log.d("IAB","Purchase is premium upgrade. Congratulating user.");
				String locale = Locale.getDefault().toString();
				String textMsg;
				switch (locale) {
					case "ja_JP":
					case "ja":
						textMsg = "広告非表示のご購入ありがとうございました";
						break;
					default:
						textMsg = "Thank you for the purchase of Hide Ads.";
						break;
				}


                mIsPremium = true;
                MyAlert(textMsg);

				unAdSetting();
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// IABUtil オブジェクトへ ActivityResult を渡す
		Log.d("IAB", "onActivityResult(" + requestCode + "," + resultCode + "," + data);

		// With no helper, the result is dropped and not passed to super.
		if (mHelper == null) return;

		// When the helper reports the result as not its own, the result goes to the default
		// handling.
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
			// ActivityResult　は IABUtil で処理されてない
			// IABUtil で未処理されたら、普通の処理が必要
			super.onActivityResult(requestCode, resultCode, data);
		}
		// ActivityResult は IABUtil で処理されている
		else {
			Log.d("IAB", "onActivityResult handled by IABUtil.");
		}
	}

	/** Verifies the developer payload of a purchase. */
	boolean verifyDeveloperPayload(Purchase p) {
		p.getDeveloperPayload();

		/*
		 * TODO: payloadの値が、この購入の処理を行うplayerと
		 * 一致しているか確認。(例:ログインユーザーなど)
		 */

		return true;
	}

	// コンソールへエラーメッセージ出力
	void complain(String message) {
		// Logs at error level under the IAB tag; nothing is shown to the user.
		Log.e("IAB", "**** TrivialDrive Error: " + message);
	}

	void alert(String message) {
	}

	// アラート出力
	void MyAlert(String message) {
		// The OK button has a null listener, so pressing it only dismisses the dialog.
		AlertDialog.Builder bld = new AlertDialog.Builder(this);
		bld.setMessage(message);
		bld.setNeutralButton("OK", null);
		Log.d("IAB", "Showing alert dialog: " + message);
		bld.create().show();
	}

}
