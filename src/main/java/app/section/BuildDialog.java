/*
 * Collects the dimensions of one cross-section shape, picked by buildType, through an on-screen
 * keypad. It computes area, second moments, radii, section moduli and one derived value per
 * catalogue entry, and stores them in BuildTable. onCreate places one input button per dimension
 * over a preview image via addOption and registers the dialog as keypad listener. onKeyPressed
 * edits the selected radio's text and mirrors it on its canvas button; key 12 runs the shape
 * formulas and asks findExistingBuild whether a matching row was saved before. The result button
 * saves through saveToDatabase unless already saved, dismisses, and reloads the activity's
 * keypadDialog table at that row.
 */
package app.section;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.dravera.application.kouzaiv1.KouzaiV1;
import com.dravera.application.kouzaiv1.MaterialView;
import com.dravera.application.kouzaiv1.R;

import java.math.BigDecimal;

/**
 * Implements KeypadListener so the KeypadView created in onCreate reports each key through
 * onKeyPressed; the public fields below are shared between layout setup, the keypad callback and
 * the database methods.
 */
public class BuildDialog extends Dialog implements KeypadListener {
	/**
	 * Same object as activity, cast to KouzaiV1; it supplies analytics, the paid-build flag, the
	 * ad size and keypadDialog, which is reloaded after the dialog closes.
	 */
	public KouzaiV1 app;
	public Activity activity;
	public MaterialView materialView;
    /**
     * Supplies labels, values and menu names; the compute code writes one resultValues slot per
     * catalogue value, so it must hold no more than the 11 slots of resultValues.
     */
    public Catalogue catalogue;
    public TextFormatter formatter;

	/**
	 * Read in onCreate to choose the preview image and input fields, and in onKeyPressed and the
	 * SQL; codes 601 to 609 are handled, any other gets no input fields. Must be set before the
	 * first show().
	 */
	public int buildType; //選択した建材のID
	/**
	 * Index into both catalogue arrays; it picks the label shown above resultButton and which
	 * derived value becomes the button's text. Must be set before show() and lie inside both
	 * arrays.
	 */
	public int resultIndex; //計算結果の欄

	//画面サイズのスケール
	public float scaleX;
	/**
	 * Set in onCreate as the material view's width over 320 and height over 220, so addOption can
	 * map coordinates given on a 320 by 220 design grid onto the real view.
	 */
	public float scaleY;
	
	/** アニメーション */
	public Animation fadeAnimation;
	/**
	 * shakeAnimation flags each radio whose value fails validation on key 12; fadeAnimation marks
	 * a canvas button when it becomes the focused field.
	 */
	public Animation shakeAnimation;
	
	/** キーパッド説明画面のラベル */
	public TextView label1;
	/**
	 * label1 to label4 show each option name with a trailing colon set by addOption; keys 11 and
	 * 13 reuse that text without the colon as a placeholder when a field's value is zero.
	 */
	public TextView label2;
	public TextView label3;
	public TextView label4;
	
	/**
	 * The four radios are the keypad's input targets: typed text lands in the active one, and the
	 * compute code reads H, B, t1 and t2 back from radio1 to radio4 in that order.
	 */
	public RadioGroup radioGroup;
	public RadioButton radio1;
	public RadioButton radio2;
	public RadioButton radio3;
	public RadioButton radio4;
	
	public LinearLayout		contentLayout;
	public FrameLayout		backgroundFrame;
	public RelativeLayout 	canvasLayout;
	
	/** 画像 */
	public ImageView			previewImage;
	
	/**
	 * Created only for non-paid builds; it stays GONE until the ad listener reports a load.
	 */
	public FrameLayout adFrame;
	
	/**
	 * Destroyed by the dismiss listener registered in onCreate; it stays null in paid builds,
	 * hence the null check there.
	 */
	public AdView adView;
	
	public KeypadView keypad = null;
	
	/** 現在選択しているボタン */
	public Button activeButton;
	/**
	 * activeButton is one of radio1 to radio4 and gets the formatted text with its unit;
	 * focusedButton is the matching canvas button and gets the plain decimal copy. selectOption
	 * and the canvas click handler switch both together.
	 */
	public Button focusedButton;

	/**
	 * Shared application state; onCreate reads screenHeight from it for the window height.
	 */
	public AppState state = AppState.instance;

	/**入力したデータ  */
	public String valueH = "";
	/**
	 * valueH to valueT2 are refilled from the canvas button texts by saveToDatabase and
	 * findExistingBuild; a field with no button for the current shape becomes an empty string.
	 */
	public String valueB = "";
	public String valueT1 = "";
	public String valueT2 = "";
	
	/**
	 * Written to columns S5 and S6; nothing in this class assigns them beyond their empty start
	 * values.
	 */
	public String extra1 = "";
	public String extra2 = "";
	
	/** 入力する値の桁数の上限 */
	public int maxDigits;
	/** データが未入力の状態かの記憶 */
	public boolean freshInput;
	
	/** 計算用の変数 */
	public String area = "";
	/**
	 * area through modulusY hold formatDecimal text from the last successful key 12 computation
	 * and are written as they are by saveToDatabase.
	 */
	public String inertiaX = "";
	public String inertiaY = "";
	public String radiusX = "";
	public String radiusY = "";
	public String modulusX = "";
	public String modulusY = "";
	
	/**
	 * One formatted derived value per catalogue entry, in catalogue order; its 11 slots map onto
	 * columns kgm1 to kgm11 in the insert.
	 */
	public String resultValues[] = new String[11];
	/**
	 * The index-0 derived value kept at six decimals without formatDecimal, stored in the final
	 * insert column.
	 */
	public String firstValue = "";
	
	/**
	 * Zero-based position of this build among the rows for buildType ordered by No; set by
	 * findExistingBuild or the save path and used to scroll keypadDialog's list.
	 */
	public int selectedRow;
	
	/** ボタン */
	public Button valueButton1;
	/**
	 * Canvas buttons created by addOption for ids 1 to 4; ids the current shape does not use stay
	 * null, which is why the database methods check them.
	 */
	public Button valueButton2;
	public Button valueButton3;
	public Button valueButton4;
	
	/**
	 * Shows the chosen derived value after key 12; any other handled key clears it, and the click
	 * handler acts only on non-empty text.
	 */
	public Button resultButton;
	
	
	/**
	 * The context must be the KouzaiV1 activity, since it is cast to Activity and then to
	 * KouzaiV1; any other context throws ClassCastException here.
	 */
	public BuildDialog(Context context, MaterialView materialView) {
		super(context,R.style.Theme_CustomDialog);
		
		this.materialView = materialView;

		catalogue = new Catalogue(getContext());
		formatter = new TextFormatter(getContext());
		
		// Full-screen size for now; onCreate resizes the window to the material view's width and
		// the stored screen height.
		this.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		
	    // Transparent background so only the layout's own views are drawn; the title request below
	    // has to come before setContentView in onCreate, which Android enforces.
	    this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
	    //タイトル削除
	    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		

		this.activity = (Activity)context;
		
		//アプリの取得のみ
		app = (KouzaiV1)activity;
		app.getResources();
		//設定の呼び出し
		PreferenceManager.getDefaultSharedPreferences(app);
	}

	/**
	 * Runs when the dialog is first created or shown, so buildType and resultIndex must be set
	 * before that; builds the views, wires listeners and places the input fields for the current
	 * shape.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.builddialog);
		
		//ログ
		Bundle param = new Bundle();
		param.putString("content_type", "BuildDialog");
		param.putString("item_id", "1");
		// Logs an analytics event each time the dialog's content is created.
		app.analytics.logEvent("share", param);
		
		this.getWindow().setLayout( materialView.getWidth(), state.screenHeight);
		
		fadeAnimation = AnimationUtils.loadAnimation(activity, R.anim.alphaedit);
		shakeAnimation = AnimationUtils.loadAnimation(activity, R.anim.shake);
		
		//設定の呼び出し
	    PreferenceManager.getDefaultSharedPreferences(getContext());
	    	
	    //レイアウトを設定
		contentLayout = (LinearLayout) findViewById(R.id.LinearLayout99);
	    backgroundFrame = (FrameLayout)findViewById(R.id.FrameLayout99);
	    // Gives the white background frame the material view's height, so the preview area matches
	    // the view the scale factors come from.
	    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( 
	    		android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
	    		materialView.getHeight() ); 
	    backgroundFrame.setLayoutParams(params); 
	    backgroundFrame.setBackgroundColor(Color.WHITE);
	    	
	    //背景の説明画像
	    previewImage = (ImageView)findViewById(R.id.imageView99);
	    previewImage.setBackgroundResource(R.drawable.builddialog_on);
	    	
	    //ラベルの設定
	    label1 = (TextView)findViewById(R.id.Textlabel01);
	    label2 = (TextView)findViewById(R.id.Textlabel02);
	    label3 = (TextView)findViewById(R.id.Textlabel03);
	    label4 = (TextView)findViewById(R.id.Textlabel04);
	    
	    radioGroup = (RadioGroup)findViewById(R.id.radioGroup1);
	    radio1 = (RadioButton)findViewById(R.id.radioButton1);
	    radio2 = (RadioButton)findViewById(R.id.radioButton2);
	    radio3 = (RadioButton)findViewById(R.id.radioButton3);
	    radio4 = (RadioButton)findViewById(R.id.radioButton4);
	    
	    // Each radio pairs with the canvas button of the same number; the handler reads
	    // valueButtonN only when clicked, after addOption has filled it below.
	    radio1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				selectOption((Button) view, valueButton1);
			}
		});
	    
	    radio2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				selectOption((Button) view, valueButton2);
			}
		});
	    
	    radio3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				selectOption((Button) view, valueButton3);
			}
		});
	    
	    radio4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				selectOption((Button) view, valueButton4);
			}
		});
	    
	    //答えを出力するボタン
	    final String[] labels = catalogue.getLabels();
	    String[] values = catalogue.getValues();
	    TextView textView = (TextView)findViewById(R.id.textView9);
	    textView.setText(labels[this.resultIndex] + "(" + values[this.resultIndex]+ ")");
	    resultButton = (Button)findViewById(R.id.button9);
	    resultButton.setOnClickListener(new View.OnClickListener() {
	    	@Override
	    	public void onClick(View view) {
	    		int index =0;
	    		// Empty text means nothing has been computed since the last edit, because
	    		// onKeyPressed clears the button after every handled key except 12.
	    		if (!TextUtils.isEmpty(resultButton.getText().toString())){
	    			// Inputs already in the table: no insert, just close and scroll to the row
	    			// found by findExistingBuild, moved on by one.
	    			if(alreadySaved){
	    		    	dismiss();
	    		    	selectedRow ++;
	    		    	((KouzaiV1)activity).keypadDialog.loadTable(buildType);
	    		    	((KouzaiV1)activity).keypadDialog.listView.setSelection(selectedRow);
	    			}else{
	    				// Shapes 601 to 609 are saved and return their list position; any other
	    				// type leaves index at 0.
	    				switch(buildType){
	    				case 601:
	    				case 602:
	    				case 603:
	    				case 604:
	    				case 605:
	    				case 606:
	    				case 607:
	    				case 608:
	    				case 609:
	    					index = saveToDatabase() ;
	    					break;
	    			   default:
	    					break;
	    				}
	    		    	// Dismissing leads to the ad view's destruction through the dismiss
	    		    	// listener; the activity's table is then reloaded for this shape and
	    		    	// scrolled to the saved row.
	    		    	dismiss();
	    		    	selectedRow = index;
	    		    	((KouzaiV1)activity).keypadDialog.loadTable(buildType);
	    		    	((KouzaiV1)activity).keypadDialog.listView.setSelection(selectedRow);
	    				//ログ
	    				Bundle param = new Bundle();
	    				// Logs which menu item produced a saved result.
	    				param.putString("content_type", catalogue.getMenuName(buildType));
	    				param.putString("item_id", "size late");
	    				app.analytics.logEvent("select_content", param);
	    			}
	    		}
	    	}
   	    });
	    
	    // The design grid is 320 by 220; a view 640 pixels wide gives scaleX 2.0.
	    scaleX = (float)materialView.getWidth() / 320;
	    scaleY = (float)materialView.getHeight() / 220;
	    
	    //入力欄を配置するレイアウト
	    canvasLayout = (RelativeLayout) findViewById(R.id.RelativeLayout99);
	    
	    //画面の大きさを変更
	    LayoutParams params1 = canvasLayout.getLayoutParams();
	    // The canvas fills its parent, so the margins set in addOption measure from the top-left
	    // of the whole area.
	    params1.width = LayoutParams.MATCH_PARENT;
	    params1.height = LayoutParams.MATCH_PARENT;
	    canvasLayout.setLayoutParams(params1);
	    
	    //キーパッドを読み込む
	    keypad = new KeypadView(app);
	    // The keypad is added to contentLayout before the ad frame, so the ad sits below it.
	    contentLayout.addView(keypad);
	    // Resets the keypad's four text slots to empty.
	    keypad.setStringUT1("");
	    keypad.setStringUT2("");
	    keypad.setStringUT3("");
	    keypad.setStringUT4("");
	    
	    // The limit is compared with the whole displayed text of the active radio, unit included,
	    // and only once a field is in fresh-input mode.
	    maxDigits = 7;
	    //高さの箇所をデフォルトで選択にする
	    radioGroup.check(radio1.getId());
	    // radio1 starts checked and active, with freshInput false so the first key replaces its
	    // content.
	    activeButton = radio1;
	    freshInput = false;
	    // valueButton1 is still null for a newly built dialog; addOption with id 1 below sets
	    // focusedButton again once that field exists.
	    focusedButton = valueButton1;
	    
	    keypad.setListener(this);
	    
		// Per shape: preview image, one visible radio per input, and addOption with design-grid
		// coordinates. Inputs per shape: 601 to 604 four, 605 two, 606 three, 607 one, 608 two,
		// 609 one; other codes place nothing.
		switch(this.buildType){
		
		case 601:
			this.previewImage.setImageResource(R.drawable.img601);
		    
		    radio1.setVisibility(View.VISIBLE);
		    radio2.setVisibility(View.VISIBLE);
		    radio3.setVisibility(View.VISIBLE);
		    radio4.setVisibility(View.VISIBLE);
		    
		    // Ids 1 to 4 carry H, B, t1 and t2, matching the order in which the compute code reads
		    // radio1 to radio4.
		    this.addOption(1, 75, 180, Gravity.CENTER, "H");	
		    this.addOption(2, 170, 305, Gravity.CENTER, "B");	
		    this.addOption(3, 205, 215, Gravity.LEFT, "t1");	
		    this.addOption(4, 240, 85, Gravity.LEFT, "t2");	
			break;
			
		case 602:
			this.previewImage.setImageResource(R.drawable.img602);
		    
		    radio1.setVisibility(View.VISIBLE);
		    radio2.setVisibility(View.VISIBLE);
		    radio3.setVisibility(View.VISIBLE);
		    radio4.setVisibility(View.VISIBLE);
		    
		    this.addOption(1, 75, 180, Gravity.CENTER, "H");	
		    this.addOption(2, 170, 305, Gravity.CENTER, "B");	
		    this.addOption(3, 160, 215, Gravity.LEFT, "t1");	
		    this.addOption(4, 245, 85, Gravity.LEFT, "t2");	
			break;
			
		case 603:
			this.previewImage.setImageResource(R.drawable.img603);
		    
		    radio1.setVisibility(View.VISIBLE);
		    radio2.setVisibility(View.VISIBLE);
		    radio3.setVisibility(View.VISIBLE);
		    radio4.setVisibility(View.VISIBLE);
		    
		    this.addOption(1, 75, 185, Gravity.CENTER, "H");	
		    this.addOption(2, 170, 310, Gravity.CENTER, "B");	
		    this.addOption(3, 130, 70, Gravity.CENTER, "t1");	
		    this.addOption(4, 245, 255, Gravity.LEFT, "t2");	
			break;
			
		case 604:
			this.previewImage.setImageResource(R.drawable.img604);
		    
		    radio1.setVisibility(View.VISIBLE);
		    radio2.setVisibility(View.VISIBLE);
		    radio3.setVisibility(View.VISIBLE);
		    radio4.setVisibility(View.VISIBLE);
		    
		    this.addOption(1, 75, 210, Gravity.CENTER, "H");	
		    this.addOption(2, 185, 100, Gravity.CENTER, "B");	
		    this.addOption(3, 150, 285, Gravity.RIGHT, "t1");	
		    this.addOption(4, 235, 140, Gravity.RIGHT, "t2");	
			break;
			
		case 605:
			this.previewImage.setImageResource(R.drawable.img605);
		    
		    radio1.setVisibility(View.VISIBLE);
		    radio2.setVisibility(View.VISIBLE);
		    radio3.setVisibility(View.INVISIBLE);
		    radio4.setVisibility(View.INVISIBLE);
		    
		    // Two inputs, D and t, read by the 605 branch of onKeyPressed.
		    this.addOption(1, 165, 80, Gravity.CENTER, "D");	
		    this.addOption(2, 205, 120, Gravity.RIGHT, "t");	
			break;
			
		case 606:
			this.previewImage.setImageResource(R.drawable.img606);
		    
		    radio1.setVisibility(View.VISIBLE);
		    radio2.setVisibility(View.VISIBLE);
		    radio3.setVisibility(View.VISIBLE);
		    radio4.setVisibility(View.INVISIBLE);
		    
		    // Three inputs; the third, labelled t, is read as t1 by computeThreeSupports.
		    this.addOption(1, 55, 230, Gravity.CENTER, "H");	
		    this.addOption(2, 180, 80, Gravity.CENTER, "B");	
		    this.addOption(3, 220, 120, Gravity.RIGHT, "t");	
		    break;
		case 607:
			this.previewImage.setImageResource(R.drawable.img607);
		    
		    radio1.setVisibility(View.VISIBLE);
		    radio2.setVisibility(View.INVISIBLE);
		    radio3.setVisibility(View.INVISIBLE);
		    radio4.setVisibility(View.INVISIBLE);
		    
		    this.addOption(1, 165, 80, Gravity.CENTER, "D");	
			break;
			
		case 608:
			this.previewImage.setImageResource(R.drawable.img608);
		    
		    radio1.setVisibility(View.VISIBLE);
		    radio2.setVisibility(View.VISIBLE);
		    radio3.setVisibility(View.INVISIBLE);
		    radio4.setVisibility(View.INVISIBLE);
		    
		    this.addOption(1, 55, 230, Gravity.CENTER, "H");	
		    this.addOption(2, 180, 80, Gravity.CENTER, "B");	
			break;
			
		case 609:
		    this.previewImage.setImageResource(R.drawable.img609);
		    
		    radio1.setVisibility(View.VISIBLE);
		    radio2.setVisibility(View.INVISIBLE);
		    radio3.setVisibility(View.INVISIBLE);
		    radio4.setVisibility(View.INVISIBLE);
		    
		    this.addOption(1, 55, 195, Gravity.CENTER, "H");	
			break;
		default:
			break;
		}
		
		// Releases the ad view when the dialog closes; adView is null in paid builds.
		setOnDismissListener(new DialogInterface.OnDismissListener(){
			 @Override
			 public void onDismiss(DialogInterface dialogInterface) {
				if(BuildDialog.this.adView != null){
					BuildDialog.this.adView.destroy();
				}
			 }
		});
		
		// Ads are built only when the app is not a paid build.
		if(!this.app.isPaidBuild){
			adFrame = new FrameLayout(this.app);
			FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			adFrame.setLayoutParams(params2);
			    
			//AdView を作成
		    this.adView = new AdView(this.app);
		    this.adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		    
		    //各パーツを関連付ける
		    contentLayout.addView(adFrame);
		    adFrame.addView(adView);
		    // Hidden until onAdLoaded, so no empty space is reserved while the request is pending
		    // or if it fails.
		    adFrame.setVisibility(View.GONE);
	
		    AdRequest.Builder builder = new AdRequest.Builder();
		    AdRequest adRequest = builder.build();
		    final AdSize adSize = this.app.computeKeypadSize();
		    adView.setAdSize(adSize);
		    adView.loadAd(adRequest);
		    
		    //広告が読み込まれたら表示する
		    adView.setAdListener(new AdListener() {
		        @Override
		        public void onAdLoaded() {
		            adFrame.setVisibility(View.VISIBLE);
		            
		        }
		    });
		}
		    
	}
	
	/** ユーザーがコントローラ画面を押したとき */
	@Override
	public void onKeyPressed(View view, int key) {
    	// Keys 0 to 10 append the pressed keypad button's text to the active field, handling a dot
    	// specially; 11 deletes the last character; 13 only reformats; 12 computes results for the
    	// current shape. Keys 0 to 11 and 13 fall through to clearing resultButton at the end,
    	// while 12 and unknown keys return before that.
    	switch(key) {
    	case 0:
    	case 1:
    	case 2:
    	case 3:
    	case 4:
    	case 5:
    	case 6:
    	case 7:
    	case 8:
    	case 9:
    	case 10:
    	{
    		//通常の数値入力
    		String cleanValue = "0";
    		// With freshInput false the value restarts from "0", so the first key after choosing a
    		// field replaces its content: pressing 5 passes "05" on for formatting.
    		String origValue = activeButton.getText().toString();
    		// The unit label is split off here and appended again after formatting, so it survives
    		// every edit.
    		String unit = formatter.findUnitLabel(origValue);
    		String stripped = formatter.stripUnits(origValue);
    		//入力中なら今の値に続けて入力する
    		if (freshInput) cleanValue = stripped;
    		
    		String value = activeButton.getText().toString();
    		//最大入力桁の制限
    		if (value.length() < maxDigits || !freshInput) {
    			// Text ending in = is cleared before the new key is applied; an empty text also
    			// matches, since both sides are then -1.
    			if (value.indexOf("=") == value.length() - 1) {
    				activeButton.setText("");
    			}
    			
    			value = ((Button)view).getText().toString();
    			// A dot on an empty value gives "0." and a second dot is dropped, so "1.5" stays
    			// "1.5".
    			if (value.equals(".")) {
    				if (cleanValue.length() == 0) {
    					cleanValue = "0.";
    				} else if (cleanValue.indexOf(".") == -1) {
    					cleanValue += ".";
    				}
    			} else {
    				//add value
    				cleanValue +=value;
    			}
    			activeButton.setText(formatter.formatThousands(cleanValue) + unit);
    			
    			// The canvas button gets the plain decimal form, without the unit.
    			if (focusedButton != null){
    				focusedButton.setText(formatter.formatDecimal(cleanValue));
    			}
    		}
    		// Set even when the length limit rejected the key, so later keys keep appending to the
    		// shown value.
    		freshInput = true;
    		break;
    	}
    	// 11 deletes the last character of the stripped value and 13 only reformats it; both
    	// refresh the canvas copy.
    	case 11:
    	case 13:
    	{
    		String inputValue = activeButton.getText().toString();
    		String unit = formatter.findUnitLabel(inputValue);
    		String cleanValue = formatter.stripUnits(inputValue);
    		
    		if (key == 11) {
    			//バックスペースを押した時
    			//入力をしていないとき
    			if (cleanValue.length() == 0) break;
    			
    			//入力をしたとき
    			cleanValue = cleanValue.substring(0, cleanValue.length() - 1);
    			// A backspace edit counts as fresh input, so the next digit continues the value
    			// instead of replacing it.
    			freshInput = true;
    		}
    		activeButton.setText(formatter.formatThousands(cleanValue) + unit);
    		
    		if (focusedButton != null){
    			String result = formatter.formatDecimal(cleanValue);
    			// A zero value shows the field's label instead, so "H:" in label1 becomes "H" on
    			// the canvas.
    			if (result.equals("0")){	
    				// The tag is the int id boxed by addOption, so the cast to Integer holds.
    				int tag = (Integer)(focusedButton.getTag());
    				switch(tag){
    				case 1:
    					result = label1.getText().toString().replaceAll(":", "");
    					break;
    				case 2:
    					result = label2.getText().toString().replaceAll(":", "");
    					break;
    				case 3:
    					result = label3.getText().toString().replaceAll(":", "");
    					break;
    				case 4:
    					result = label4.getText().toString().replaceAll(":", "");
    					break;
    				}
    			}
    			focusedButton.setText(result);
    		}
    		break;
    	}
    	// Computes the current shape; a failed validation breaks out of the inner switch with
    	// value still null, leaving resultButton unchanged.
    	case 12:
    	{
            String value = null;
      	    
            switch(buildType){
            case 601:
            	{//H形鋼
            		double arearesult, sumxresult, sumyresult, zxresult, zyresult;
            		double rxcm, rycm, fM2;
            		BigDecimal bd;
            		
	    	            
	    	    	    // Inputs come from the radios' texts through TextFormatter.formatValue and
	    	    	    // are parsed as BigDecimal before conversion to double.
	    	    	    String stringH = format.TextFormatter.formatValue(radio1, formatter);
	    	    	    String stringB =  format.TextFormatter.formatValue(radio2, formatter);
	    	    	    String stringt1 = format.TextFormatter.formatValue(radio3, formatter);
	    	    	    String stringt2 = format.TextFormatter.formatValue(radio4, formatter);
	    	    	    
	    	    	    BigDecimal bdH = new BigDecimal(stringH);
	    	    	    BigDecimal bdB = new BigDecimal(stringB);
	    	    	    BigDecimal bdt1 = new BigDecimal(stringt1);
	    	    	    BigDecimal bdt2 = new BigDecimal(stringt2);
	        	    	 
	        	    	//エラーが発生した場合
	        	    	boolean err = false;
	        	    	double H = bdH.doubleValue();
	        	    	double B = bdB.doubleValue();
	        	    	double t1 = bdt1.doubleValue();
	        	    	double t2 = bdt2.doubleValue();
	        	    	
	        	    	// Every check runs without stopping, so all offending fields shake at
	        	    	// once.
	        	    	if (H == 0){
	        	    		radio1.startAnimation(shakeAnimation);
	        	    		err = true;
	        	    	}
	        	    	if (B == 0){
	        	    		radio2.startAnimation(shakeAnimation);
	        	    		err = true;
	        	    	}
	        	    	if (t1 == 0){
	        	    		radio3.startAnimation(shakeAnimation);
	        	    		err = true;
	        	        }
	        	    	if (t2 == 0){
	        	    		radio4.startAnimation(shakeAnimation);
	        	    		err = true;
	        	        }
	        	    	// Also rejects inputs where the two t2 thicknesses exceed H or t1 exceeds
	        	    	// B, which would make the inner (H-2*t2) or (B-t1) terms negative.
	        	    	if (H < 2 * t2){
	        	    		radio1.startAnimation(shakeAnimation);
	        	    		radio4.startAnimation(shakeAnimation);
	        	    		err = true;
	        	    	}
	        	    	if (B < t1){
	        	    		radio2.startAnimation(shakeAnimation);
	        	    		radio3.startAnimation(shakeAnimation);
	        	    		err = true;
	        	        }
	        	    	if(err)break;
	        	    	
	                    // Area is the outer B*H rectangle minus the (B-t1)*(H-2*t2) cut-out; H
	                    // 200, B 100, t1 5.5 and t2 8 give 20000 - 17388 = 2612, shown as 26.12
	                    // after the division by 100.
	                    arearesult=B*H-(B-t1)*(H-2*t2);
	                    sumxresult = (Math.pow(H, 3)*B-Math.pow((H-2*t2), 3)*(B-t1))/12;
	                    // rx is the square root of the x inertia over the area, written out in
	                    // full; zx below divides the same inertia by H/2.
	                    rxcm = Math.sqrt((Math.pow(H, 3)*B-Math.pow((H-2*t2), 3)*(B-t1))/(12*(B*H-(B-t1)*(H-2*t2))));
	                    zxresult = (Math.pow(H, 3)*B-Math.pow((H-2*t2), 3)*(B-t1))/(6*H);
	                    
	                    // The y terms sum two B-wide strips of thickness t2 and the t1-wide strip
	                    // between them; the area inside rycm's divisor equals arearesult expanded.
	                    sumyresult = (Math.pow(B, 3)*2*t2+Math.pow(t1, 3)*(H-2*t2))/12;
	                    rycm = Math.sqrt((Math.pow(B, 3)*2*t2+Math.pow(t1, 3)*(H-2*t2))/(12*(2*t2*B+(H-2*t2)*t1)));
	                    zyresult = (Math.pow(B, 3)*2*t2+Math.pow(t1, 3)*(H-2*t2))/(6*B);
	                    
	                    // Scales by 100, 10^4, 10 and 10^3 for squared, fourth-power, linear and
	                    // cubed lengths, so every quantity shifts by the same power of ten per
	                    // length; String.valueOf hands BigDecimal the double's shortest decimal
	                    // text.
	                    bd = new BigDecimal(String.valueOf(arearesult/100));
	                    this.area = formatDecimal(bd);
	                    
	                    bd = new BigDecimal(String.valueOf(sumxresult*Math.pow(10, -4)));
	                    this.inertiaX = formatDecimal(bd);
	                    
	                    bd = new BigDecimal(String.valueOf(sumyresult*Math.pow(10, -4)));
	                    this.inertiaY = formatDecimal(bd);
	                    
	                    bd = new BigDecimal(String.valueOf(rxcm*Math.pow(10, -1)));
	                    this.radiusX = formatDecimal(bd);
	                    
	                    bd = new BigDecimal(String.valueOf(rycm*Math.pow(10, -1)));
	                    this.radiusY = formatDecimal(bd);
	                    
	                    bd = new BigDecimal(String.valueOf(zxresult*Math.pow(10, -3)));
	                    this.modulusX = formatDecimal(bd);
	                    
	                    bd = new BigDecimal(String.valueOf(zyresult*Math.pow(10, -3)));
	                    this.modulusY = formatDecimal(bd);
		                    
	                    // Each catalogue value times the raw, unscaled area over 1000 is rounded
	                    // to six decimals: value 8 with area 2612 gives 20.896, kept as 20.896000
	                    // in firstValue for index 0 and 20.90 after formatDecimal. The entry at
	                    // resultIndex becomes the displayed value.
	                    String[] values = catalogue.getValues();
	                    for(int i = 0; i < values.length; i++){
	                    	double temp = Double.parseDouble(values[i]);
	                    	fM2 = temp *arearesult / 1000;
	                    	bd = new BigDecimal(String.valueOf(fM2))
            					.setScale(6, BigDecimal.ROUND_HALF_EVEN);
	                    	if(i==0)this.firstValue = bd.toString();
	                    	this.resultValues[i] =formatDecimal(bd);
	                    	
	                    	//値を置く
	                    	if (i == this.resultIndex)value = formatDecimal(bd);
	                    }
	                    
	                    
                	}
                break;
                
            // Same inputs, checks, area and x results as 601; only the y-axis results differ.
            case 602:
            	{//溝形鋼
            		double arearesult, sumxresult, sumyresult, zxresult, zyresult;
            		double rxcm, rycm, cy, fM2;
            		BigDecimal bd;
            		
	    	            
	    	    	    String stringH = format.TextFormatter.formatValue(radio1, formatter);
	    	    	    String stringB =  format.TextFormatter.formatValue(radio2, formatter);
	    	    	    String stringt1 = format.TextFormatter.formatValue(radio3, formatter);
	    	    	    String stringt2 = format.TextFormatter.formatValue(radio4, formatter);
	    	    	    
	    	    	    BigDecimal bdH = new BigDecimal(stringH);
	    	    	    BigDecimal bdB = new BigDecimal(stringB);
	    	    	    BigDecimal bdt1 = new BigDecimal(stringt1);
	    	    	    BigDecimal bdt2 = new BigDecimal(stringt2);
	        	    	 
	        	    	//エラーが発生した場合
	        	    	boolean err = false;
	        	    	double H = bdH.doubleValue();
	        	    	double B = bdB.doubleValue();
	        	    	double t1 = bdt1.doubleValue();
	        	    	double t2 = bdt2.doubleValue();
	        	    	
	        	    	if (H == 0){
	        	    		radio1.startAnimation(shakeAnimation);
	        	    		err = true;
	        	    	}
	        	    	if (B == 0){
	        	    		radio2.startAnimation(shakeAnimation);
	        	    		err = true;
	        	    	}
	        	    	if (t1 == 0){
	        	    		radio3.startAnimation(shakeAnimation);
	        	    		err = true;
	        	        }
	        	    	if (t2 == 0){
	        	    		radio4.startAnimation(shakeAnimation);
	        	    		err = true;
	        	        }
	        	    	if (H < 2 * t2){
	        	    		radio1.startAnimation(shakeAnimation);
	        	    		radio4.startAnimation(shakeAnimation);
	        	    		err = true;
	        	    	}
	        	    	if (B < t1){
	        	    		radio2.startAnimation(shakeAnimation);
	        	    		radio3.startAnimation(shakeAnimation);
	        	    		err = true;
	        	        }
	        	    	if(err)break;
	        	    	
	                    arearesult=B*H-(B-t1)*(H-2*t2);
	                    sumxresult = (Math.pow(H, 3)*B-Math.pow((H-2*t2), 3)*(B-t1))/12;
	                    rxcm = Math.sqrt((Math.pow(H, 3)*B-Math.pow((H-2*t2), 3)*(B-t1))/(12*(B*H-(B-t1)*(H-2*t2))));
	                    zxresult = (Math.pow(H, 3)*B-Math.pow((H-2*t2), 3)*(B-t1))/(6*H);
	                    
	                    //ウェブ側からの重心位置
	                    cy = (Math.pow(t1, 2)*(H-2*t2)+Math.pow(B, 2)*2*t2)/(((H-2*t2)*t1+2*t2*B)*2);
	                    // cy is the centroid distance from the web's outer face: first moments of
	                    // the web and both flanges over twice the area. The y inertia then adds
	                    // rectangles about that axis with the /3 edge formula and subtracts the
	                    // inner part.
	                    sumyresult = (Math.pow((B-cy), 3)*2*t2+(Math.pow(cy, 3)*H-Math.pow((cy-t1), 3)*(H-2*t2)))/3;
	                    rycm = Math.sqrt(sumyresult/arearesult);
	                    // The modulus uses the farther edge, B - cy, since the section is not
	                    // symmetric about this axis.
	                    zyresult = sumyresult/(B-cy);
                    
	                    bd = new BigDecimal(String.valueOf(arearesult/100));
	                    this.area = formatDecimal(bd);
	                    
	                    bd = new BigDecimal(String.valueOf(sumxresult*Math.pow(10, -4)));
	                    this.inertiaX = formatDecimal(bd);
	                    
	                    bd = new BigDecimal(String.valueOf(sumyresult*Math.pow(10, -4)));
	                    this.inertiaY = formatDecimal(bd);
	                    
	                    bd = new BigDecimal(String.valueOf(rxcm*Math.pow(10, -1)));
	                    this.radiusX = formatDecimal(bd);
	                    
	                    bd = new BigDecimal(String.valueOf(rycm*Math.pow(10, -1)));
	                    this.radiusY = formatDecimal(bd);
	                    
	                    bd = new BigDecimal(String.valueOf(zxresult*Math.pow(10, -3)));
	                    this.modulusX = formatDecimal(bd);
	                    
	                    bd = new BigDecimal(String.valueOf(zyresult*Math.pow(10, -3)));
	                    this.modulusY = formatDecimal(bd);
		                    
	                    String[] values = catalogue.getValues();
	                    for(int i = 0; i < values.length; i++){
	                    	double temp = Double.parseDouble(values[i]);
	                    	fM2 = temp *arearesult / 1000;
	                    	bd = new BigDecimal(String.valueOf(fM2))
        					.setScale(6, BigDecimal.ROUND_HALF_EVEN);
	                    	if(i==0)this.firstValue = bd.toString();
	                    	this.resultValues[i] =formatDecimal(bd);
	                    	//値を置く
	                    	if (i == this.resultIndex)value = formatDecimal(bd);
	                    }
                	}
                    break;
                    
            case 603:
            	{//山形鋼
            		double arearesult, sumxresult, sumyresult, zxresult, zyresult;
            		double rxcm, rycm, cx, cy, fM2;
            		BigDecimal bd;
            		
	    	            
	    	    	    String stringH = format.TextFormatter.formatValue(radio1, formatter);
	    	    	    String stringB =  format.TextFormatter.formatValue(radio2, formatter);
	    	    	    String stringt1 = format.TextFormatter.formatValue(radio3, formatter);
	    	    	    String stringt2 = format.TextFormatter.formatValue(radio4, formatter);
	    	    	    
	    	    	    BigDecimal bdH = new BigDecimal(stringH);
	    	    	    BigDecimal bdB = new BigDecimal(stringB);
	    	    	    BigDecimal bdt1 = new BigDecimal(stringt1);
	    	    	    BigDecimal bdt2 = new BigDecimal(stringt2);
	        	    	 
	        	    	//エラーが発生した場合
	        	    	boolean err = false;
	        	    	double H = bdH.doubleValue();
	        	    	double B = bdB.doubleValue();
	        	    	double t1 = bdt1.doubleValue();
	        	    	double t2 = bdt2.doubleValue();
	        	    	
	        	    	if (H == 0){
	        	    		radio1.startAnimation(shakeAnimation);
	        	    		err = true;
	        	    	}
	        	    	if (B == 0){
	        	    		radio2.startAnimation(shakeAnimation);
	        	    		err = true;
	        	    	}
	        	    	if (t1 == 0){
	        	    		radio3.startAnimation(shakeAnimation);
	        	    		err = true;
	        	        }
	        	    	if (t2 == 0){
	        	    		radio4.startAnimation(shakeAnimation);
	        	    		err = true;
	        	        }
	        	    	// Here each thickness is subtracted once, so only H < t2 and B < t1 are
	        	    	// rejected, keeping H - t2 and B - t1 non-negative.
	        	    	if (H < t2){
	        	    		radio1.startAnimation(shakeAnimation);
	        	    		radio4.startAnimation(shakeAnimation);
	        	    		err = true;
	        	    	}
	        	    	if (B < t1){
	        	    		radio2.startAnimation(shakeAnimation);
	        	    		radio3.startAnimation(shakeAnimation);
	        	    		err = true;
	        	        }
	        	    	if(err)break;
	        	    	
		        	    //H方向の重心位置
		        	    cx = (Math.pow(t2, 2)*(B-t1)+Math.pow(H, 2)*t1)/(((B-t1)*t2+t1*H)*2);
		        	    arearesult=B*H-(B-t1)*(H-t2);
		        	    // Inertia about the centroid from three edge-based cubes over 3; zx
		        	    // divides it by the far-edge distance H - cx.
		        	    sumxresult=(Math.pow((H-cx), 3)*t1+(Math.pow(cx, 3)*B-Math.pow((cx-t2), 3)*(B-t1)))/3;
		        	    rxcm=Math.sqrt(sumxresult/arearesult);
		        	    zxresult=sumxresult/(H-cx);
		        	    
		        	    //B方向の重心位置
		        	    cy = (Math.pow(t1, 2)*(H-t2)+Math.pow(B, 2)*t2)/(((H-t2)*t1+t2*B)*2);
		        	    sumyresult=(Math.pow((B-cy), 3)*t2+(Math.pow(cy, 3)*H-Math.pow((cy-t1), 3)*(H-t2)))/3;
		        	    rycm=Math.sqrt(sumyresult/arearesult);
		        	    zyresult=sumyresult/(B-cy);
		        	    
		        	    bd = new BigDecimal(String.valueOf(arearesult/100));
	                    this.area = formatDecimal(bd);
	                    
	                    bd = new BigDecimal(String.valueOf(sumxresult*Math.pow(10, -4)));
	                    this.inertiaX = formatDecimal(bd);
	                    
	                    bd = new BigDecimal(String.valueOf(sumyresult*Math.pow(10, -4)));
	                    this.inertiaY = formatDecimal(bd);
	                    
	                    bd = new BigDecimal(String.valueOf(rxcm*Math.pow(10, -1)));
	                    this.radiusX = formatDecimal(bd);
	                    
	                    bd = new BigDecimal(String.valueOf(rycm*Math.pow(10, -1)));
	                    this.radiusY = formatDecimal(bd);
	                    
	                    bd = new BigDecimal(String.valueOf(zxresult*Math.pow(10, -3)));
	                    this.modulusX = formatDecimal(bd);
	                    
	                    bd = new BigDecimal(String.valueOf(zyresult*Math.pow(10, -3)));
	                    this.modulusY = formatDecimal(bd);
		                    
	                    String[] values = catalogue.getValues();
	                    for(int i = 0; i < values.length; i++){
	                    	double temp = Double.parseDouble(values[i]);
	                    	fM2 = temp *arearesult / 1000;
	                    	bd = new BigDecimal(String.valueOf(fM2))
        					.setScale(6, BigDecimal.ROUND_HALF_EVEN);
	                    	if(i==0)this.firstValue = bd.toString();
	                    	this.resultValues[i] =formatDecimal(bd);
	                    	//値を置く
	                    	if (i == this.resultIndex)value = formatDecimal(bd);
	                    }
                	}
                	break;
            case 604:
            	{//T形鋼
            		double arearesult, sumxresult, sumyresult, zxresult, zyresult;
            		double rxcm, rycm, cy, fM2;
            		BigDecimal bd;
            		
	    	            
	    	    	    String stringH = format.TextFormatter.formatValue(radio1, formatter);
	    	    	    String stringB =  format.TextFormatter.formatValue(radio2, formatter);
	    	    	    String stringt1 = format.TextFormatter.formatValue(radio3, formatter);
	    	    	    String stringt2 = format.TextFormatter.formatValue(radio4, formatter);
	    	    	    
	    	    	    BigDecimal bdH = new BigDecimal(stringH);
	    	    	    BigDecimal bdB = new BigDecimal(stringB);
	    	    	    BigDecimal bdt1 = new BigDecimal(stringt1);
	    	    	    BigDecimal bdt2 = new BigDecimal(stringt2);
	        	    	 
	        	    	//エラーが発生した場合
	        	    	boolean err = false;
	        	    	double H = bdH.doubleValue();
	        	    	double B = bdB.doubleValue();
	        	    	double t1 = bdt1.doubleValue();
	        	    	double t2 = bdt2.doubleValue();
	        	    	
	        	    	if (H == 0){
	        	    		radio1.startAnimation(shakeAnimation);
	        	    		err = true;
	        	    	}
	        	    	if (B == 0){
	        	    		radio2.startAnimation(shakeAnimation);
	        	    		err = true;
	        	    	}
	        	    	if (t1 == 0){
	        	    		radio3.startAnimation(shakeAnimation);
	        	    		err = true;
	        	        }
	        	    	if (t2 == 0){
	        	    		radio4.startAnimation(shakeAnimation);
	        	    		err = true;
	        	        }
	        	    	if (H < t2){
	        	    		radio1.startAnimation(shakeAnimation);
	        	    		radio4.startAnimation(shakeAnimation);
	        	    		err = true;
	        	    	}
	        	    	if (B < t1){
	        	    		radio2.startAnimation(shakeAnimation);
	        	    		radio3.startAnimation(shakeAnimation);
	        	    		err = true;
	        	        }
	        	    	if(err)break;
	        	    	
		        	    arearesult=B*H-(B-t1)*(H-t2);
		        	    //H方向の重心位置
		        	    cy=(Math.pow(t2, 2)*(B-t1)+Math.pow(H, 2)*t1)/(2*((H-t2)*t1+B*t2));
		        	    // Inertia is first taken about the outer edge with the /3 formula, then
		        	    // the parallel-axis term cy squared times area moves it to the centroid.
		        	    sumxresult=(Math.pow(t2, 3)*(B-t1)+Math.pow(H, 3)*t1)/3-Math.pow(cy, 2)*arearesult;
		        	    rxcm=Math.sqrt(sumxresult/arearesult);
		        	    zxresult=sumxresult/(H-cy);
		        	    // The y axis is an axis of symmetry here, so the /12 sums and the B/2
		        	    // lever arm apply.
		        	    sumyresult=(Math.pow(t1, 3)*(H-t2)+Math.pow(B, 3)*t2)/12;
		        	    rycm=Math.sqrt((Math.pow(t1, 3)*(H-t2)+Math.pow(B, 3)*t2)/(((H-t2)*t1+B*t2)*12));
		        	    zyresult=(Math.pow(t1, 3)*(H-t2)+Math.pow(B, 3)*t2)/(B*6);
		        	    
		        	    bd = new BigDecimal(String.valueOf(arearesult/100));
	                    this.area = formatDecimal(bd);
	                    
	                    bd = new BigDecimal(String.valueOf(sumxresult*Math.pow(10, -4)));
	                    this.inertiaX = formatDecimal(bd);
	                    
	                    bd = new BigDecimal(String.valueOf(sumyresult*Math.pow(10, -4)));
	                    this.inertiaY = formatDecimal(bd);
	                    
	                    bd = new BigDecimal(String.valueOf(rxcm*Math.pow(10, -1)));
	                    this.radiusX = formatDecimal(bd);
	                    
	                    bd = new BigDecimal(String.valueOf(rycm*Math.pow(10, -1)));
	                    this.radiusY = formatDecimal(bd);
	                    
	                    bd = new BigDecimal(String.valueOf(zxresult*Math.pow(10, -3)));
	                    this.modulusX = formatDecimal(bd);
	                    
	                    bd = new BigDecimal(String.valueOf(zyresult*Math.pow(10, -3)));
	                    this.modulusY = formatDecimal(bd);
	                    
	                    String[] values = catalogue.getValues();
	                    for(int i = 0; i < values.length; i++){
	                    	double temp = Double.parseDouble(values[i]);
	                    	fM2 = temp *arearesult / 1000;
	                    	bd = new BigDecimal(String.valueOf(fM2))
        					.setScale(6, BigDecimal.ROUND_HALF_EVEN);
	                    	if(i==0)this.firstValue = bd.toString();
	                    	this.resultValues[i] =formatDecimal(bd);
	                    	//値を置く
	                    	if (i == this.resultIndex)value = formatDecimal(bd);
	                    }
                	}
            	break;
            case 605:
            	{//鋼管
            		double arearesult, sumxresult, zxresult, rxcm, fM2;
            		BigDecimal bd;
            		
	    	            
	    	    	    String stringD = format.TextFormatter.formatValue(radio1, formatter);
	    	    	    String stringt =  format.TextFormatter.formatValue(radio2, formatter);
	    	    	    
	    	    	    BigDecimal bdD = new BigDecimal(stringD);
	    	    	    BigDecimal bdt = new BigDecimal(stringt);
	        	    	 
	        	    	//エラーが発生した場合
	        	    	boolean err = false;
	        	    	double D = bdD.doubleValue();
	        	    	double t = bdt.doubleValue();
	        	    	
	        	    	if (D == 0){
	        	    		radio1.startAnimation(shakeAnimation);
	        	    		err = true;
	        	    	}
	        	    	if (t == 0){
	        	    		radio2.startAnimation(shakeAnimation);
	        	    		err = true;
	        	    	}
	        	    	// Wall thickness may be at most half the diameter; D - 2*t is the inner
	        	    	// diameter used below.
	        	    	if (D < 2*t){
	        	    		radio1.startAnimation(shakeAnimation);
	        	    		radio2.startAnimation(shakeAnimation);
	        	    		err = true;
	        	    	}
	        	    	
	        	    	if(err){
	        	    		break;
	        	    	}
	        	    	
	                    // D 100 and t 5 give (10000 - 8100)*pi/4, about 1492.26, shown as 14.92.
	                    arearesult=(Math.pow(D, 2)-Math.pow((D-2*t), 2))*Math.PI/4;
	                    sumxresult=(Math.pow(D, 4)-Math.pow((D-2*t), 4))*Math.PI/64;
	                    // Equals the square root of inertia over area for a ring, reduced to
	                    // sqrt(D^2 + d^2)/4 with d = D - 2*t.
	                    rxcm=Math.sqrt(Math.pow((D-2*t), 2)+Math.pow(D, 2))/4;
	                    // Modulus from the same fourth-power difference as the inertia, divided by
	                    // D and multiplied by a fixed factor.
	                    zxresult=(Math.pow(D, 4)-Math.pow((D-2*t), 4))/D*0.09817477042468103;
	                    
	                    bd = new BigDecimal(String.valueOf(arearesult/100));
	                    this.area = formatDecimal(bd);
	                    
	                    bd = new BigDecimal(String.valueOf(sumxresult*Math.pow(10, -4)));
	                    this.inertiaX = formatDecimal(bd);
	                    
	                    // The formulas depend only on D and t, so each y result reuses its x
	                    // value.
	                    bd = new BigDecimal(String.valueOf(sumxresult*Math.pow(10, -4)));
	                    this.inertiaY = formatDecimal(bd);
	                    
	                    bd = new BigDecimal(String.valueOf(rxcm*Math.pow(10, -1)));
	                    this.radiusX = formatDecimal(bd);
	                    
	                    bd = new BigDecimal(String.valueOf(rxcm*Math.pow(10, -1)));
	                    this.radiusY = formatDecimal(bd);
	                    
	                    bd = new BigDecimal(String.valueOf(zxresult*Math.pow(10, -3)));
	                    this.modulusX = formatDecimal(bd);
	                    
	                    bd = new BigDecimal(String.valueOf(zxresult*Math.pow(10, -3)));
	                    this.modulusY = formatDecimal(bd);
	                    
	                    String[] values = catalogue.getValues();
	                    for(int i = 0; i < values.length; i++){
	                    	double temp = Double.parseDouble(values[i]);
	                    	fM2 = temp *arearesult / 1000;
	                    	bd = new BigDecimal(String.valueOf(fM2))
        					.setScale(6, BigDecimal.ROUND_HALF_EVEN);
	                    	if(i==0)this.firstValue = bd.toString();
	                    	this.resultValues[i] =formatDecimal(bd);
	                    	//値を置く
	                    	if (i == this.resultIndex)value = formatDecimal(bd);
	                    }
                	}
            	break;
            case 606:
            	// Returns null on invalid input, which skips the result update below.
            	value = computeThreeSupports();
            	break;
            case 607:
            {//丸鋼
        		double arearesult, sumxresult, sumyresult, rxcm, zzresult;
        		double fM2;
        		BigDecimal bd;
        		
    	            
    	    	    String stringH = format.TextFormatter.formatValue(radio1, formatter);
    	    	    
    	    	    BigDecimal bdH = new BigDecimal(stringH);
        	    	 
        	    	//エラーが発生した場合
        	    	boolean err = false;
        	    	double H = bdH.doubleValue();
        	    	
        	    	if (H == 0){
        	    		radio1.startAnimation(shakeAnimation);
        	    		err = true;
        	    	}
        	    	
        	    	if(err)break;
        	    	
                    // Solid round section of diameter H: area pi*(H/2)^2, x inertia pi*(H/2)^4/4,
                    // radius H/4.
                    arearesult=Math.PI*Math.pow((H/2), 2);
                    sumxresult=Math.PI*Math.pow((H/2), 4)/4;
                    // sumyresult here is pi*(H/2)^3/4, the inertia over H/2, and feeds both moduli
                    // through zzresult; the y inertia reuses sumxresult.
                    sumyresult=Math.PI*Math.pow((H/2), 3)/4;
                    rxcm=(H/2)/2;
                    zzresult=sumyresult;
            		
                    bd = new BigDecimal(String.valueOf(arearesult/100));
                    this.area = formatDecimal(bd);
                    
                    bd = new BigDecimal(String.valueOf(sumxresult*Math.pow(10, -4)));
                    this.inertiaX = formatDecimal(bd);
                    
                    bd = new BigDecimal(String.valueOf(sumxresult*Math.pow(10, -4)));
                    this.inertiaY = formatDecimal(bd);
                    
                    bd = new BigDecimal(String.valueOf(rxcm*Math.pow(10, -1)));
                    this.radiusX = formatDecimal(bd);
                    
                    bd = new BigDecimal(String.valueOf(rxcm*Math.pow(10, -1)));
                    this.radiusY = formatDecimal(bd);
                    
                    bd = new BigDecimal(String.valueOf(sumyresult*Math.pow(10, -3)));
                    this.modulusX = formatDecimal(bd);
                    
                    bd = new BigDecimal(String.valueOf(zzresult*Math.pow(10, -3)));
                    this.modulusY = formatDecimal(bd);
                    
                    String[] values = catalogue.getValues();
                    for(int i = 0; i < values.length; i++){
                    	double temp = Double.parseDouble(values[i]);
                    	fM2 = temp *arearesult / 1000;
                    	bd = new BigDecimal(String.valueOf(fM2))
    					.setScale(6, BigDecimal.ROUND_HALF_EVEN);
                    	if(i==0)this.firstValue = bd.toString();
                    	this.resultValues[i] =formatDecimal(bd);
                    	//値を置く
                    	if (i == this.resultIndex)value = formatDecimal(bd);
                    }
        	}
        	break;
            case 608:
            	value = computeTwoSupports();
            	break;
            case 609:
            	// Returns null on a zero input, leaving the result unchanged.
            	value = computeSingleSupport();
            	break;
            default:
            	break;
            }
            // value stays null when validation failed, for types without a branch, or when
            // resultIndex lies outside the catalogue values.
            if(value!=null){
            	String VL = value;
        		// Also sets selectedRow to the matching row's position, used when the result
        		// button is tapped.
        		this.alreadySaved = this.findExistingBuild();
            	
                resultButton.setText(VL);
                // Black text with one icon for inputs already saved, red with the other for new
                // ones.
                if(this.alreadySaved){
                	resultButton.setTextColor(Color.BLACK);
             		resultButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.addkgmb, 0);
                }else{
                	resultButton.setTextColor(Color.RED);
             		resultButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.addkgm, 0);
                }
            }
    		// Returns so the clearing below does not erase the new result.
    		return;
    	} 
    	default:
    		// Unrecognised key codes change nothing, not even the result.
    		return;
    	}
    	//入力が変わったので計算結果を消す
    	resultButton.setText(null);
    	// Removes the icon too; with empty text the result button's click does nothing until key
    	// 12 runs again.
    	resultButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
	}
	
	/**
	 * 設定ボタンの追加
	 */
	public void addOption(int id, float posX, float posY, int fGravity, String label){
		// Creates the canvas button for one option, ties it to a label and to valueButtonN, and
		// places it at a design-grid point scaled to the view. id must be 1 to 4, since the switch
		// leaves radioButton null for anything else; fGravity chooses width and horizontal anchor.
		RadioButton radioButton = null;
		TextView labelView = null;
		switch(id){
		case 1:
			radioButton = new RadioButton(activity);
			this.valueButton1 = radioButton;
			// Option 1 is the default focused field, matching radio1 being checked in onCreate.
			this.focusedButton = radioButton;
			labelView = label1;
			break;
			
		case 2:
			radioButton = new RadioButton(activity);
			this.valueButton2 = radioButton;
			labelView = label2;
			break;
			
		case 3:
			radioButton = new RadioButton(activity);
			this.valueButton3 = radioButton;
			labelView = label3;
			break;
			
		case 4:
			radioButton = new RadioButton(activity);
			this.valueButton4 = radioButton;
			labelView = label4;
			break;
		}
		
		// The id stored as tag is how the click handler and keys 11 and 13 find the matching radio
		// and label.
		radioButton.setTag(id);
		radioButton.setText(label);
		radioButton.setBackgroundColor(Color.argb(0, 0, 0, 0));
		radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
		radioButton.setTextColor(Color.BLUE);
		
		//下揃えで表示する
		radioButton.setGravity(Gravity.BOTTOM | fGravity);

		//label表示
		labelView.setText(label + ":");
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		int offsetX = 0;
		// Margins are later multiplied by 0.6785, and 142 * 0.6785 = 96.347, so a RIGHT offset is
		// exactly the button's width and posX marks its right edge; CENTER's 71 is half, marking
		// its centre. LEFT keeps wrap_content and no offset.
		switch(fGravity){
		case Gravity.RIGHT:
			offsetX = 142;
			params = new RelativeLayout.LayoutParams((int)(96.347f * this.scaleX), LayoutParams.WRAP_CONTENT);
			break;
    	
		case Gravity.CENTER:
			offsetX = 71;
			params = new RelativeLayout.LayoutParams((int)(96.347f * this.scaleX), LayoutParams.WRAP_CONTENT);
			break;
			
		case Gravity.LEFT:
			offsetX = 0;
			params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			break;
		}
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP,  RelativeLayout.TRUE);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT,  RelativeLayout.TRUE);
		// Margins shift by the offset and by 33 units vertically, then scale by the view factor
		// and 0.6785; H for 601 at 75, 180, CENTER with scale 2 gives left (75 - 71)*2*0.6785,
		// about 5, and top 147*2*0.6785, about 199, after truncation.
		params.setMargins((int)((posX - offsetX) * this.scaleX * 0.6785f), (int)((posY - 33) * this.scaleY * 0.6785f), 0, 0);
		
		canvasLayout.addView(radioButton, params);
		// Tapping a canvas button makes its radio the keypad target, resets freshInput so the next
		// key replaces the value, and makes this button the focused copy; selectOption does the
		// same from the radio side.
		radioButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view){
				Button button = null;
				int tag = Integer.parseInt(view.getTag().toString());
				switch(tag){
				case 1:
					button = radio1;
					break;
				case 2:
					button = radio2;
					break;
				case 3:
					button = radio3;
					break;
				case 4:
					button = radio4;
					break;
				}
				activeButton = button;
		        freshInput = false;
		        radioGroup.check(button.getId());
		        view.startAnimation(fadeAnimation);
		        focusedButton = (Button)view;
			}
		});
	}
	
	
	/**
	 * Copies the canvas texts into valueH to valueT2, inserts one row with the inputs and every
	 * computed field, and returns the position of the last row for buildType in No order. When
	 * alreadySaved is true it inserts nothing and returns selectedRow.
	 */
	public int saveToDatabase(){
		valueH = valueButton1.getText().toString();
    	valueB = "";
    	if(valueButton2 != null) valueB = valueButton2.getText().toString();
    	valueT1 = "";
    	if(valueButton3 != null) valueT1 = valueButton3.getText().toString();
    	valueT2 = "";
    	if(valueButton4 != null) valueT2 = valueButton4.getText().toString();
    	
		int index = 0;
		//二重実行防止
		if(alreadySaved){
			// Skips the insert when the inputs already match a row, so repeated taps do not add
			// another one.
			index = selectedRow;
		}else{
			String sqlInsert;
			SheetDatabaseHelper hlpr = new SheetDatabaseHelper(this.activity);
			/** データベース */
			SQLiteDatabase db;
			db = hlpr.getWritableDatabase( );
			// 26 columns and 26 values in the same order: type, six inputs, seven section results,
			// eleven derived values and firstValue.
			sqlInsert = "INSERT INTO BuildTable ("
				+"Menuid ,S1 ,S2 ,S3 ,S4 ,S5 ,S6 ,Acm2 ,Ixcm4 ,Iycm4 ,"
				+"ixcm ,iycm ,Zxcm3 ,Zycm3 ,kgm1 ,kgm2 ,kgm3 ,kgm4 ,"
				+"kgm5 ,kgm6, kgm7, kgm8, kgm9, kgm10, kgm11, kgmbs)"
				+ " VALUES "
				+ "("+ this.buildType +", '" +  this.valueH + "', '" +  this.valueB+ "', "
				+ "'"+ this.valueT1 + "', '" +  this.valueT2 + "', '" +  this.extra1 + "', " 
				+ "'"+ this.extra2 + "', '" +  this.area + "', '" +  this.inertiaX + "', " 
				+ "'"+ this.inertiaY + "', '" +  this.radiusX + "', '" +  this.radiusY + "', " 
				+ "'"+ this.modulusX + "', '" +  this.modulusY + "', '" +  this.resultValues[0] + "', " 
				+ "'"+ this.resultValues[1] + "', '" +  this.resultValues[2] + "', '" +  this.resultValues[3] + "', " 
				+ "'"+ this.resultValues[4] + "', '" +  this.resultValues[5] + "', '" +  this.resultValues[6] + "', " 
				+ "'"+ this.resultValues[7] + "', '" +  this.resultValues[8] + "', '" +  this.resultValues[9] + "', " 
				+ "'"+ this.resultValues[10] + "', '" +  this.firstValue + "' );";
			
			// An SQLException is caught and dropped, so the row count below is taken whether or
			// not the insert succeeded.
			try{
			db.execSQL(sqlInsert);
			}
			catch (SQLException e){
			}
			
			String sql = 
				" SELECT BuildTable.*, BuildTable.menuid, BuildTable.No FROM BuildTable"
				+" WHERE BuildTable.menuid = "+ this.buildType;
			sql += " ORDER BY BuildTable.No;";
			// SQLの実行用オブジェクトを取得
			Cursor cr = db.rawQuery(sql, null);
			// Count minus one is the zero-based position of the last row in No order; 5 rows for
			// this type give 4.
			index = cr.getCount() - 1;
			cr.close();
			db.close( );
		}
		return index;
	}
	
	 /** 計算済かの判定 */
	 public boolean alreadySaved = false;
	 
	 /**
	  * Rebuilds "H,B,t1,t2" from the canvas texts and scans rows for buildType in No order for the
	  * same joined S1 to S4; the first match sets selectedRow to its zero-based position and
	  * returns true. The finally block closes the database on every path.
	  */
	 public boolean findExistingBuild(){
			valueH = valueButton1.getText().toString();
	    	valueB = "";
	    	if(valueButton2 != null) valueB = valueButton2.getText().toString();
	    	valueT1 = "";
	    	if(valueButton3 != null) valueT1 = valueButton3.getText().toString();
	    	valueT2 = "";
	    	if(valueButton4 != null) valueT2 = valueButton4.getText().toString();
	    	
	    	// Inputs 200, 100, 5.5 and 8 give "200,100,5.5,8"; a one-input shape with 30 gives
	    	// "30,,,", matching rows saved with empty strings.
	    	String allStr = this.valueH + "," + this.valueB + "," + this.valueT1 + "," + this.valueT2;
	    	SheetDatabaseHelper hlpr = new SheetDatabaseHelper(this.getContext());
			/** データベース */
			SQLiteDatabase db = hlpr.getReadableDatabase( );
			
			String sql;
			// The query joins S1 to S4 with commas in the same way, so the check is a plain string
			// match.
			sql = " SELECT BuildTable.menuid, (S1 || ',' || S2 || ',' || S3 || ',' || S4) AS allstr FROM BuildTable"
				+" WHERE BuildTable.menuid = "+ this.buildType;
			sql +=" ORDER BY BuildTable.No;";
			try{
			// SQLの実行用オブジェクトを取得
			Cursor chachedData = db.rawQuery(sql, null);
			int i=0;
			while(chachedData.moveToNext()){
				//２重カウントの場合
				if(allStr.equals(chachedData.getString(1))){
					// i counts rows in No order, the same order saveToDatabase counts in.
					this.selectedRow = i;
					chachedData.close();
					db.close();
					return true;
				}
				i ++;		    				
			}
			chachedData.close();
			//１つも見つからなければfalse
			return false;
			}finally{
				db.close();
			}
		}
	 
	 /**
	  * Hollow rectangle with one wall thickness t1 on all sides, read from radio1 to radio3;
	  * returns the derived value at resultIndex, or null after shaking any invalid field.
	  */
	 public String computeThreeSupports(){
	    	BigDecimal bdH, bdB, bdt1;
	    	BigDecimal bd = null;
	    	double arearesult, sumxresult, sumyresult, zxresult, zyresult;
	    	double iyresult, rxcm, rycm;
	    	double fM2;
	    	String value = null;
	    	
	    	String stringH = format.TextFormatter.formatValue(radio1, formatter);
    	    String stringB =  format.TextFormatter.formatValue(radio2, formatter);
    	    String stringt1 = format.TextFormatter.formatValue(radio3, formatter);
    	    
    	    bdH = new BigDecimal(stringH);
    	    bdB = new BigDecimal(stringB);
    	    bdt1 = new BigDecimal(stringt1);
    	   
        	//エラーが発生した場合
        	boolean err = false;
        	double H = bdH.doubleValue();
        	double B = bdB.doubleValue();
        	double t1 = bdt1.doubleValue();
        	
        	if (H == 0){
        		radio1.startAnimation(shakeAnimation);
        		err = true;
        	}
        	if (B == 0){
        		radio2.startAnimation(shakeAnimation);
        		err = true;
        	}
        	if (t1 == 0){
        		radio3.startAnimation(shakeAnimation);
        		err = true;
        	}
        	// Both inner spans H - 2*t1 and B - 2*t1 must be non-negative.
        	if (H < 2 * t1){
        		radio1.startAnimation(shakeAnimation);
        		radio3.startAnimation(shakeAnimation);
        		err = true;
        	}
        	if (B < 2 * t1){
        		radio2.startAnimation(shakeAnimation);
        		radio3.startAnimation(shakeAnimation);
        		err = true;
        	}
        	if(err)return null;
        	    	
            
            // H 100, B 50 and t1 5 give 5000 - 40*90 = 1400, shown as 14.00.
            arearesult=B*H-(B-2*t1)*(H-2*t1);
            sumxresult=(Math.pow(H, 3)*B-Math.pow((H-2*t1), 3)*(B-2*t1))/12;
            zxresult=(Math.pow(H, 3)*B-Math.pow((H-2*t1), 3)*(B-2*t1))/(6*H);
            rycm=Math.sqrt((Math.pow(B, 3)*H-Math.pow((B-2*t1), 3)*(H-2*t1))/(12*(H*B-(H-2*t1)*(B-2*t1))));
            zyresult= (Math.pow(B, 3)*H-Math.pow((B-2*t1), 3)*(H-2*t1))/(6*B);
            // iyresult holds the stored y inertia; rycm and zyresult use the same expression with
            // B cubed.
            iyresult=(Math.pow(B, 3)*H-Math.pow((B-2*t1), 3)*(H-2*t1))/12;
            rxcm=Math.sqrt((Math.pow(H, 3)*B-Math.pow((H-2*t1), 3)*(B-2*t1))/(12*(B*H-(B-2*t1)*(H-2*t1))));
            bd = new BigDecimal(String.valueOf(arearesult/100));
            this.area = formatDecimal(bd);
            
            bd = new BigDecimal(String.valueOf(sumxresult*Math.pow(10, -4)));
            this.inertiaX = formatDecimal(bd);
            
            bd = new BigDecimal(String.valueOf(iyresult*Math.pow(10, -4)));
            this.inertiaY = formatDecimal(bd);
            
            bd = new BigDecimal(String.valueOf(rxcm*Math.pow(10, -1)));
            this.radiusX = formatDecimal(bd);
            
            bd = new BigDecimal(String.valueOf(rycm*Math.pow(10, -1)));
            this.radiusY = formatDecimal(bd);
            
            bd = new BigDecimal(String.valueOf(zxresult*Math.pow(10, -3)));
            this.modulusX = formatDecimal(bd);
            
            bd = new BigDecimal(String.valueOf(zyresult*Math.pow(10, -3)));
            this.modulusY = formatDecimal(bd);
            
            String[] values = catalogue.getValues();
            for(int i = 0; i < values.length; i++){
            	double temp = Double.parseDouble(values[i]);
            	fM2 = temp *arearesult / 1000;
            	bd = new BigDecimal(String.valueOf(fM2))
	    					.setScale(6, BigDecimal.ROUND_HALF_EVEN);
            	if(i==0)this.firstValue = bd.toString();
            	this.resultValues[i] =formatDecimal(bd);
            	//値を置く
            	if (i == this.resultIndex)
            	{
            		value = formatDecimal(bd);
            	}
            }

    	// Null when resultIndex lies outside the catalogue values.
    	return value;
	    	
	    }
	 /**
	  * Solid B by H rectangle; only zero inputs are rejected, and results follow the same scaling
	  * and catalogue loop as the other shapes.
	  */
	 public String computeTwoSupports(){
	    	BigDecimal bdH, bdB;
	    	BigDecimal bd = null;
	    	double arearesult, sumxresult, sumyresult, zxresult, zyresult;
	    	double rxcm, rycm;
	    	double fM2;
	    	String value = null;
	    	
	    	String stringH = format.TextFormatter.formatValue(radio1, formatter);
    	    String stringB =  format.TextFormatter.formatValue(radio2, formatter);
    	    
    	    bdH = new BigDecimal(stringH);
    	    bdB = new BigDecimal(stringB);
    	    
    	   
        	//エラーが発生した場合
        	boolean err = false;
        	double H = bdH.doubleValue();
        	double B = bdB.doubleValue();
        	
        	if (H == 0){
        		radio1.startAnimation(shakeAnimation);
        		err = true;
        	}
        	if (B == 0){
        		radio2.startAnimation(shakeAnimation);
        		err = true;
        	}
        	if(err)return null;
        	    	
            
            // H 100 and B 50 give area 5000, shown as 50.00; x inertia 100^3*50/12, about
            // 4166666.67, shown as 416.67; rx 100/sqrt(12), about 28.87, shown as 2.887 since it
            // falls below 10.
            arearesult=B*H;
            sumxresult=Math.pow(H, 3)*B/12;
            rxcm=H/Math.sqrt(12);
            zxresult=Math.pow(H, 2)*B/6;
            sumyresult=Math.pow(B, 3)*H/12;
            rycm=B/Math.sqrt(12);
            zyresult=Math.pow(B, 2)*H/6;
            
            bd = new BigDecimal(String.valueOf(arearesult/100));
            this.area = formatDecimal(bd);
            
            bd = new BigDecimal(String.valueOf(sumxresult*Math.pow(10, -4)));
            this.inertiaX = formatDecimal(bd);
            
            bd = new BigDecimal(String.valueOf(sumyresult*Math.pow(10, -4)));
            this.inertiaY = formatDecimal(bd);
            
            bd = new BigDecimal(String.valueOf(rxcm*Math.pow(10, -1)));
            this.radiusX = formatDecimal(bd);
            
            bd = new BigDecimal(String.valueOf(rycm*Math.pow(10, -1)));
            this.radiusY = formatDecimal(bd);
            
            bd = new BigDecimal(String.valueOf(zxresult*Math.pow(10, -3)));
            this.modulusX = formatDecimal(bd);
            
            bd = new BigDecimal(String.valueOf(zyresult*Math.pow(10, -3)));
            this.modulusY = formatDecimal(bd);
            
            String[] values = catalogue.getValues();
            for(int i = 0; i < values.length; i++){
            	double temp = Double.parseDouble(values[i]);
            	fM2 = temp *arearesult / 1000;
            	bd = new BigDecimal(String.valueOf(fM2))
					.setScale(6, BigDecimal.ROUND_HALF_EVEN);
            	if(i==0)this.firstValue = bd.toString();
            	this.resultValues[i] =formatDecimal(bd);
            	//値を置く
            	if (i == this.resultIndex){
            		value = formatDecimal(bd);
            	}
            }

    	return value;
    	
	    	
	    }
	 /**
	  * Hexagon-based section from one input H; a zero H shakes radio1 and returns null.
	  */
	 public String computeSingleSupport(){
	    	BigDecimal bdH;
	    	BigDecimal bd;
	    	double arearesult, sumxresult, sumyresult, zxresult, zyresult, r, rcm;
	    	String value = null;
	    	
	        
    	    String stringH = format.TextFormatter.formatValue(radio1, formatter);
    	    
    	    bdH = new BigDecimal(stringH);
        	 
        	double H = bdH.doubleValue();
        	// temp is a flag: 1 means H was zero.
        	int temp;
        	if (H == 0){
        		radio1.startAnimation(shakeAnimation);
        		temp = 1;
        	}else{
        		temp = 0;
        	}
        	
        	if (temp == 1) return null;
        	// After the halving and doubling r equals H/sqrt(3); H 30 gives r of about 17.32 and r
        	// squared of 300.
        	r = (H / 2.0f) / Math.sqrt(3.0f) * 2.0f;//六角形の一辺の長さ
        	// With r squared 300 the area is 300*3*sqrt(3)/2, about 779.42, shown as 7.794.
        	arearesult = Math.pow(r, 2.0) * (3.0 * Math.sqrt(3.0)) / 2.0;
        	sumxresult = Math.pow(r, 4.0) * (5.0 * Math.sqrt(3.0)) / 16.0;
        	zxresult = Math.pow(r, 3.0) * 5.0 / 8.0;
        	sumyresult = Math.pow(r, 4.0) * (5.0 * Math.sqrt(3.0)) / 16.0;
        	zyresult = Math.pow(r, 3.0) * (5.0 * Math.sqrt(3.0)) / 16.0;
        	// One fixed multiple of r serves as both radii.
        	rcm = 0.457 * r;

            bd = new BigDecimal(String.valueOf(arearesult/100));
            this.area = formatDecimal(bd);
            
            bd = new BigDecimal(String.valueOf(sumxresult*Math.pow(10, -4)));
            this.inertiaX = formatDecimal(bd);
            
            bd = new BigDecimal(String.valueOf(sumyresult*Math.pow(10, -4)));
            this.inertiaY = formatDecimal(bd);
            
            bd = new BigDecimal(String.valueOf(rcm*Math.pow(10, -1)));
            this.radiusX = formatDecimal(bd);
            
            bd = new BigDecimal(String.valueOf(rcm*Math.pow(10, -1)));
            this.radiusY = formatDecimal(bd);
            
            bd = new BigDecimal(String.valueOf(zxresult*Math.pow(10, -3)));
            this.modulusX = formatDecimal(bd);
            
            bd = new BigDecimal(String.valueOf(zyresult*Math.pow(10, -3)));
            this.modulusY = formatDecimal(bd);

            String[] values = catalogue.getValues();
            
            // Same derived-value loop as the other shapes, with its own local names.
            for(int i = 0; i < values.length; i++){
            	double temp1 = Double.parseDouble(values[i]);
            	double valueM2 = temp1 *arearesult / 1000;
            	
            	bd = new BigDecimal(String.valueOf(valueM2))
    					.setScale(6, BigDecimal.ROUND_HALF_EVEN);
            	if(i==0)this.firstValue = bd.toString();
            	this.resultValues[i] =formatDecimal(bd);
            	//値を置く
            	if (i == this.resultIndex)
            	{
            		value = formatDecimal(bd);
            	}
            }

            return value;	    	
	    }

	
	
	/** ユーザーがラジオボタンを選んだ場合 valueは変更されるデータ*/
	public void selectOption(Button radio, Button valueButton) {
		// Makes radio the keypad target and valueButton the mirrored copy; freshInput false makes
		// the next key replace the value rather than append to it.
		activeButton = radio;
		freshInput = false;
		//ボタンの状態を変更する
		valueButton.startAnimation(fadeAnimation);
		focusedButton = valueButton;
	}
	
	/**
	 * Values below 10, negatives included, keep three decimals and the rest two, rounding half to
	 * even: 9.87654 gives 9.877, 10 gives 10.00, 26.125 gives 26.12.
	 */
	public String formatDecimal(BigDecimal bd) {
	    int columns = (bd.compareTo(new BigDecimal(10)) < 0) ? 3 : 2;
	    bd = bd.setScale(columns, BigDecimal.ROUND_HALF_EVEN);
	    
	    return bd.toString();
	}
	
	
}
