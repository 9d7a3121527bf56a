package com.dravera.application.kouzaiv1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.RemoteException;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import i3.g_2;
import i3.h_2;
import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import common.AppState;
import app.section.ItemAdapter;
import app.section.ListItem;
import app.section.SheetDatabaseHelper;
import app.section.UnitFormatter;
import app.section.ValueFormatter;

import ads.mo;
import ads.vm;
import ads.w50;

import ads.core.g1_2;

public class KouzaiV1 extends Activity implements Animation.AnimationListener {
	/** 材積シート */
	public MaterialView materialView;
	/** ツールバー */
	public Button topButton;								// トップ
	public Button addButton;								// 追加
	public ImageButton editButton;							// 編集
	// バックスペースボタン
	public ImageButton backspaceButton;
	// 表示部 左側 追加分
	public Button kgButton2;								// 重量
	public FrameLayout priceFrame;							// 単価フレーム
	public Button priceButton;								// 単価

	// キーボード、テンキー 全体
	public LinearLayout bottomLayout;						// コンテナ
	public boolean backAllowed = true;
	// キーボード部
	public LinearLayout keypadLayout;						// キーボード全体
	public RadioGroup radioGroup;							// BT、Length、Width、Depth フレーム
	public RadioButton widthRadio;
	public RadioButton radioSecond;
	public RadioButton depthRadio;
	public FrameLayout listFrame;							// リストビューフレーム
	public LinearLayout editContainer;						// 寸法入力 コンテナ
	// 寸法入力エディタ
	public RadioButton editRadio10;
	public RadioButton editRadio11;
	public RadioButton editRadio12;
	public Button activeButton;							// アクティブなエディタ
	public String defaultText = "";						// キャンセル時に戻す表示

	/**
	 * リソース
	 */
	public Resources resources;
	/**
	 * リストビュー
	 */
	public SwipeMenuListView listView;
	public ArrayList<ListItem> items;
	public ItemAdapter listAdapter;
	public SharedPreferences preferences;			// 共有設定
	public View footerView;								// リストのフッタ
	public int dragHeight = 0;
	// 材積シート用ダイアログ
	public ItemListDialog keypadDialog;
	// Animation
	public Animation addAnimation;							// アイテムリスト追加
	// 計算用
	public ValueFormatter calculator;
	// 入力値の数値・単位分解
	public UnitFormatter inputFormatter;
	public int categoryId = 0;
	public int mode = 0;
	public int decimalIndex = 0;
	// Listで選択されたもの
	public ListItem selectedItem;
	/** 編集対象のアイテム位置 */
	public int selectedPosition;
	// Animation
	public Animation fadeAnimation;
	public Animation shakeAnimation;					// 警告フラッシュ用
	public int currentState;
	// 画面状態
	public AppState state = AppState.instance;
	//編集モード
	public boolean editing;								// 編集か、追加か判定

	public AlertDialog alertDialog;
	// DB
	public SheetDatabaseHelper dbHelper;					// データベース
	public boolean firstRun = true;

	// 広告
	public h_2 adView;

	// 外部アプリ用
	public String areaUnit;							// 単位
	public boolean exitWithoutAsking = false;			// true:外部から起動（保存せず終了）
	public String firstUnit = "";
	public boolean savedGridFlag = false;
	public boolean savedEditing;
	public boolean savedEditingFlag;
	public int savedFirst;
	public int savedCategory;
	public int savedMenuIndex;
	public String pendingWeight = "";
	public String pendingQuantity = "";
	public String pendingPrice = "";
	public ListItem pendingItem;
	public String detailText = "";

	/** 単価通貨 */
	public int currencyValue = 0;
	// 削除待ちの一時ファイル名
	public String exportFileName = null;

	public InputFilter[] inputFilters = new InputFilter[]
			{
					new SymbolFilter() };

	/*
	 * アクティビティ終了時
	 */
	@Override
	public void onDestroy() {
		//------ 広告終了
		if (adView != null)
		{
			// Call the AdView's destroy and / or release resources for the adView.
			adView.a();
		}
		super.onDestroy();
		//*-------------------------
		//*	ステート変数初期化
		//*-------------------------
		editing = false;
		state.editing = false;
		state.mode =0;
		mode			= 0;
		state.categoryId		= 0;
		categoryId		= 0;
		state.itemIndex			= 0;
		decimalIndex	= 0;

		// 外部起動時はバックアップした状態に戻す
		if(exitWithoutAsking) {
			state.inputComplete = savedEditing;
			state.editing = savedEditingFlag;

			state.mode =savedFirst;

			state.categoryId = savedCategory;
			state.itemIndex = savedMenuIndex;
		}
		// データベース
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		//*-------------------------
		// 100行を超えた履歴を削除
		//*-------------------------
		String deleteString = "DELETE FROM HistoryTable WHERE Menuid In (select Menuid from HistoryTable ORDER BY Date DESC , Cnt DESC LIMIT -1 OFFSET 100);";
		try {
			db.execSQL(deleteString);
		} catch (SQLException e) {
		}
		db.close();
	}
	/*
	 * 画面消失時
	 */
	@Override
	public void onPause() {

		if (adView != null)
		{
			// 広告の一時停止
			mo adManager = adView.q;
			try {
				if (false) {
					throw (RemoteException) null;
				}
				vm adService = adManager.i;
				if (adService != null) {
					adService.k();
				}
			} catch (RemoteException e) {
				g1_2.l("#007 Could not call remote method.", e);
			}
		}
		super.onPause();
		//　外部で起動された場合、保存しない
		if(!exitWithoutAsking){
			saveState();
		}
	}
	/*
	 * 　画面再表示時
	 */
	@Override
	public void onResume() {
		super.onResume();

		if (adView != null)
		{
			// 広告の再開
			mo adManager = adView.q;
			try {
				if (false) {
					throw (RemoteException) null;
				}
				vm adService = adManager.i;
				if (adService != null) {
					adService.o();
				}
			} catch (RemoteException e) {
				g1_2.l("#007 Could not call remote method.", e);
			}
		}

		if(!backAllowed){
			// 削除したレイアウトを表示する
			keypadLayout.setLayoutParams (new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			topButton.setVisibility(View.VISIBLE);
			backAllowed = true;
		}
		//*-------------------------
		//*	今回のキーパッド初期化
		//*-------------------------
		categoryId = state.categoryId;

		updateInputRows(categoryId);
		//*-------------------------
		//*	キーパッド切り替え初期化
		//*-------------------------
		updateViewVisibility();
		//---------------------------
		//  単位ボタン名の反映
		//---------------------------
		if(editRadio12 != null){
			if(activeButton.getId() == editRadio12.getId()){
				String[] uName = resources.getStringArray(R.array.quantity_array);
				((Button)findViewById(R.id.KeypadUT1)).setText("\u00b1");				// 単位を取得し設定
				((Button)findViewById(R.id.KeypadUT2)).setText(uName[preferences.getInt("quantity2",0)]);
				((Button)findViewById(R.id.KeypadUT3)).setText(uName[preferences.getInt("quantity3",0)]);
				((Button)findViewById(R.id.KeypadUT4)).setText(uName[preferences.getInt("quantity4",0)]);

			} else {
				// ユーザ設定読込、ボタン名反映
				String[] uName = resources.getStringArray(R.array.unit_array);
				((Button)findViewById(R.id.KeypadUT1)).setText(uName[preferences.getInt("buttonunit1",0)]);				// 単位を取得し設定
				((Button)findViewById(R.id.KeypadUT2)).setText(uName[preferences.getInt("buttonunit2",0)]);
				((Button)findViewById(R.id.KeypadUT3)).setText(uName[preferences.getInt("buttonunit3",0)]);
				((Button)findViewById(R.id.KeypadUT4)).setText("m");
			}

			if(activeButton.getId() == topButton.getId()) {
				((Button)findViewById(R.id.KeypadUT1)).setText("");
				((Button)findViewById(R.id.KeypadUT2)).setText("");
				((Button)findViewById(R.id.KeypadUT3)).setText("");
				((Button)findViewById(R.id.KeypadUT4)).setText("kg");
			}
		}
		//---------------------------
		//  通貨切替え対応
		//---------------------------
		if(currencyValue != Integer.parseInt(preferences.getString("currencyvalue", resources.getString(R.string.vl_eula_Cvalue)))) {
			currencyValue =Integer.parseInt(preferences.getString("currencyvalue", resources.getString(R.string.vl_eula_Cvalue)));
			updateUnitLabel(state.displayMode);
		}
		if(!exitWithoutAsking){
			refreshList();
		}
		// リスト末尾へ移動
		listView.setSelection(listView.getCount());

		//*-------------------------
		//*	編集モード
		//*-------------------------
		if(editing){
			selectedItem = (ListItem) listView.getItemAtPosition(selectedPosition);
			selectedItem.color	= x.a_2.b(getApplicationContext(), R.color.orange7);
			listView.setAdapter(listAdapter);
			listView.setSelection(selectedPosition);
		}

		// 一時ファイルがある場合削除する
		if(exportFileName != null){
			deleteFile(exportFileName);
			exportFileName = null;
		}
	}
	/*
	 * キーパッドのキャンセル・OKボタンの処理
	 */
	public void operatorKeyOnClick (View v) {
		int key_int = v.getId();
		//---------------------------
		//  キャンセル
		//---------------------------
		if ((key_int == R.id.KeypadCAN)) {
			// デフォルト表示
			activeButton.setText(defaultText);
			listView.setVisibility(View.VISIBLE);
			listFrame.setVisibility(View.VISIBLE);
			editContainer.setVisibility(View.GONE);
			radioGroup.check(0);
			topButton.setBackgroundResource(R.drawable.top_off);

			// 入力済みの状態でキャンセルされた場合は元の表示に戻す
			if(savedGridFlag){
				topButton.setTextColor(Color.RED);
				priceButton.setVisibility(View.VISIBLE);
				priceFrame.setVisibility(View.VISIBLE);
				if(editing){
					kgButton2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.adddummy, 0,R.drawable.addedit2 , 0);
				} else {
					kgButton2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.adddummy, 0, R.drawable.addplus2, 0);
				}
				state.inputComplete = savedGridFlag;
				savedGridFlag = false;
			}
		}
		//---------------------------
		//  OK
		//---------------------------
		if ((key_int == R.id.KeypadOK)) {
			String RectBT =inputFormatter.unitPart(activeButton.getText().toString());

			if (RectBT.length() == 0) 
			{
				showMessage(resources.getString(R.string.vl_Msg0));
				activeButton.startAnimation(shakeAnimation);
				if(activeButton.getId() != depthRadio.getId()) findViewById(R.id.KeypadUT1).startAnimation(shakeAnimation);
				findViewById(R.id.KeypadUT2).startAnimation(shakeAnimation);
				findViewById(R.id.KeypadUT3).startAnimation(shakeAnimation);
				findViewById(R.id.KeypadUT4).startAnimation(shakeAnimation);
			}
			else
			{
				String[] dataArray = materialView.details[state.itemIndex].split(",");
				if(calculator.findCoefficient(state.categoryId, dataArray,  state.mode).equals("-")){
					operatorKeyOnClick(findViewById(R.id.KeypadCAN)); // キャンセルに飛ばす

				}	else {

					activeButton.setText(activeButton.getText());		// 入力されたものを書き戻す
					listView.setVisibility(View.VISIBLE);
					listFrame.setVisibility(View.VISIBLE);
					editContainer.setVisibility(View.GONE);
					radioGroup.check(0);

					// 各寸法取得
					String l = editRadio10.getText().toString();
					String w = editRadio11.getText().toString();
					String d = editRadio12.getText().toString();

					// 断面積対応（直径から円の面積へ）
					if ((categoryId) == 108 && w.length() > 0) {
						String ww = inputFormatter.unitPart(w);
						double radius = Double.parseDouble(inputFormatter.numberPart(w)) / 2.0;
						w = radius * radius * 3.141592653589793 + ww;
					}
					/*　--------　*/
					/* 上段ボタン対応 */
					/*　--------　*/
					if (activeButton.getId() == topButton.getId()) {
						// 上段ボタン選択解除
						topButton.setBackgroundResource(R.drawable.top_off);

						if (editRadio10.getVisibility() == View.GONE) l="1";
						if (editRadio11.getVisibility() != View.VISIBLE) w="1";

						// 結果に付ける単位
						int cvalue = com.dravera.application.kouzaiv1.R.string.vl_tanni1;

						if(categoryId >200) {
							cvalue = com.dravera.application.kouzaiv1.R.string.vl_tanni2;
						}

						String targetStr = resources.getString(cvalue);

						StringBuilder builder = new StringBuilder();

						String topBT =activeButton.getText().toString();
						// 単位の係数
						BigDecimal leng = new BigDecimal(inputFormatter.unitFactor(l));
						BigDecimal widt = new BigDecimal(inputFormatter.unitFactor(w));

						String AA = inputFormatter.numberPart(l);
						String BB = inputFormatter.numberPart(w);
						String CC = inputFormatter.numberPart(topBT);

						BigDecimal lengValue = new BigDecimal(AA);
						BigDecimal widtValue = new BigDecimal(BB);
						BigDecimal topValue = new BigDecimal(CC);

						mode = state.mode;
						categoryId = state.categoryId;
						decimalIndex = state.itemIndex;

						String	set_String		= calculator.getDetailList(categoryId)[decimalIndex];
						String[]dataArray1		= set_String.split(",");
						String result1 = calculator.findCoefficient(categoryId, dataArray1, mode).toString();
						if(!result1.equals("***"))
						{
							BigDecimal space1 = new BigDecimal(result1);

							BigDecimal space0 = BigDecimal.ZERO;
							BigDecimal lengTotal	= lengValue.multiply(leng);
							BigDecimal widtTotal	= widtValue.multiply(widt);
							if(categoryId == 108) widtTotal = widtTotal.multiply(widt);

							if (lengTotal.compareTo(BigDecimal.ZERO) > 0 && widtTotal.compareTo(BigDecimal.ZERO) > 0 ) {
								space0 = topValue.divide(lengTotal.multiply(space1.multiply(widtTotal)), 4, BigDecimal.ROUND_HALF_EVEN);
							}
							// 有効桁数と端数処理
							String decimalPlaces = preferences.getString("pointvalue","");
							int floatingPoint = Integer.parseInt(decimalPlaces);
							String decimalFactor = preferences.getString("fractionvalue","");
							int decimeralHandling = Integer.parseInt(decimalFactor);
							switch(decimeralHandling){
								case 1:space0 = space0.setScale(floatingPoint, BigDecimal.ROUND_UP);break;			//切り上げ
								case 2:space0 = space0.setScale(floatingPoint, BigDecimal.ROUND_DOWN);break;		//切り捨て
								case 3:space0 = space0.setScale(floatingPoint, BigDecimal.ROUND_HALF_EVEN);break;	//偶数丸め
							}
							String topBTstring = space0.toString();
							d = topBTstring;
						}else{
							d = "***";
						}
						d = a1.d_2.h(builder, d, targetStr);
						depthRadio.setText(d);
						// アクティブボタン保存
						activeButton = depthRadio;
					}

					if (editRadio10.getVisibility() == View.GONE) l="1";
					if (editRadio11.getVisibility() == View.VISIBLE){
					} else {
						w="1";
					}

					/*-------------------*
					 * 重量・単価の表示
					 *-------------------*/
					if (l.length() > 0 && w.length() > 0 && d.length() >0) {
						// 総重量
						pendingWeight = inputFormatter.format(calculateProduct(l, w, d, 0))+"kg";
						// 単価
						detailText	=inputFormatter.format(computeValue(w, d, 0))+ areaUnit;

						kgButton2.setText(pendingWeight +"("+detailText +")");
						kgButton2.setTextColor(Color.RED);

						priceButton.setVisibility(View.VISIBLE);
						priceFrame.setVisibility(View.VISIBLE);
						applyUnits(firstUnit,pendingQuantity);
						// 追加か編集かでボタンの種類を分ける
						if(editing){
							kgButton2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.adddummy, 0,R.drawable.addedit2 , 0);
						} else {
							kgButton2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.adddummy, 0, R.drawable.addplus2, 0);
						}
						// 外部起動時は決定ボタン
						if(exitWithoutAsking){
							kgButton2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.adddummy, 0,R.drawable.addsimeji , 0);
						}

						state.inputComplete = true; // 入力済
					}
					// 履歴書き込み
					recordHistory(mode, categoryId,decimalIndex, 2);
					updateSelection(categoryId);
				}
			}
		}
	}
	/** ユーザーのデバイスの画面サイズからAd向けサイズを算出する。
	 * @return サイズデータ	 */
	public g_2 computeKeypadSize()
	{
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float logicalDensity = outMetrics.density;
		int width = (int) (state.screenWidth / logicalDensity);
		g_2 bannerSize = g_2.i;
		Handler mainHandler = w50.b;
		Resources appResources = (getApplicationContext() != null ? getApplicationContext() : this).getResources();
		DisplayMetrics displayMetrics;
		int screenHeight;
		if (appResources != null && (displayMetrics = appResources.getDisplayMetrics()) != null
				&& appResources.getConfiguration() != null) {
			screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
		} else {
			screenHeight = -1;
		}
		g_2 size;
		if (screenHeight == -1) {
			size = g_2.q;
		} else {
			// 高さは画面の15%（最大90）以内、50以上
			int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
			float ratio;
			float baseHeight;
			int adHeight;
			if (width > 655) {
				ratio = width / 728.0F;
				baseHeight = 90.0F;
				adHeight = Math.round(ratio * baseHeight);
			} else if (width > 632) {
				adHeight = 81;
			} else if (width > 526) {
				ratio = width / 468.0F;
				baseHeight = 60.0F;
				adHeight = Math.round(ratio * baseHeight);
			} else if (width > 432) {
				adHeight = 68;
			} else {
				ratio = width / 320.0F;
				baseHeight = 50.0F;
				adHeight = Math.round(ratio * baseHeight);
			}
			int height = Math.max(Math.min(adHeight, maxHeight), 50);
			size = new g_2(width, height);
		}

		size.d = true;
		return size;
	}

	/**
	 * 共有用ファイルのURIを取得する
	 */
	public final Uri getFileUri(String filePath, String fileName) {
		File file = new File(filePath, fileName);

		Uri contentUri = FileProvider.a(this,
				"com.dravera.application.kouzaiv1.fileprovider").b(file);
		return  contentUri;
	}
	/**
	 * 入力内容をリストに追加する（編集中は対象行を置き換える）
	 *
	 * @param view
	 *             押されたボタン
	 */
	public void setListAdd(View view) {
		String RectW	=pendingWeight.toString();
		String RectH1	=detailText.toString();
		String RectH2	=pendingPrice.toString();
		String Lengthstring	=widthRadio.getText().toString();
		String Widthstring	=radioSecond.getText().toString();							//寸法入力
		String Depthststring=depthRadio.getText().toString().toString();		//寸法値

		if (RectW.length() > 0) {

			if(listAdapter.getCount() == 0){
				listView.addFooterView(footerView);
			}
			pendingItem = new ListItem();

			String	set_String		= calculator.getDetailList(categoryId)[decimalIndex];
			String[]dataArray1		= set_String.split(",");
			pendingItem.name 			= calculator.getCategoryName(categoryId);
			pendingItem.number 			= ( (editing) ? (selectedPosition+1) : (listAdapter.getCount()+1) ) + "";	// no
			pendingItem.size 			= calculator.getSizeName(categoryId, dataArray1, mode)
					.replace("$$$", "");		// 径・長さ
			String dim1,dim2;

			dim1 	= (Lengthstring.length() > 0) ? Lengthstring:"1";
			dim2 	= (Widthstring.length() > 0) ? Widthstring:"1";

			// 断面積（直径から円の面積へ）
			if ((categoryId) == 108 && Widthstring.length() > 0) {
				String ww  = inputFormatter.unitPart(Widthstring);
				double radius = Double.parseDouble(inputFormatter.numberPart(Widthstring)) / 2.0;
				dim2 = radius * radius * 3.141592653589793 + ww;
			}

			/* 重量 */
			String Weight = calculateProduct(dim1, dim2, Depthststring, 1);

			String TanKaTxt = a1.d_2.h(android.support.v4.media.b_2.d("@"), Weight, "kg");
			/* 金額 */
			String TankaA =android.support.v4.media.b_2.d("@").append(computeValue(dim2, Depthststring, 1)).append(areaUnit).toString();
			String LengthAndWidthtring  = (Lengthstring.length() > 0) ? a1.d_2.f(Lengthstring, "\u00d7", Widthstring):Widthstring;

			pendingItem.dimensions 			= a1.d_2.f(LengthAndWidthtring, "\u00d7", Depthststring);
			pendingItem.weightDetail 			= a1.d_2.g(LengthAndWidthtring, "\u00d7", Depthststring, TanKaTxt);
			pendingItem.unitWeight 			= TanKaTxt;	//　単重(kg)
			pendingItem.weight 			= RectW;
			pendingItem.code 			= calculator.getItemCode(mode, categoryId, decimalIndex);

			pendingItem.icon 			= scaleBitmap(BitmapFactory.decodeResource(resources, calculator.getIconId(categoryId, mode, decimalIndex) ), dpToPx(32), dpToPx(32));
			pendingItem.priceDetail 			= a1.d_2.g(LengthAndWidthtring, "\u00d7", Depthststring, TankaA);
			pendingItem.unitPrice 			= TankaA;
			pendingItem.price 			= RectH1;
			pendingItem.depth 			= Depthststring;
			pendingItem.firstUnit 			= firstUnit;
			pendingItem.quantity 			= pendingQuantity;
			pendingItem.priceValue 			= RectH2;

			// 履歴書き込み
			recordHistory(mode, categoryId,decimalIndex, 3);

			if(exitWithoutAsking){
				// 外部起動時は結果を呼び出し元へ返す
				String exportString = a1.d_2.h(android.support.v4.media.b_2.d(a1.d_2.h(android.support.v4.media.b_2.d(a1.d_2.h(android.support.v4.media.b_2.d(a1.d_2.h(android.support.v4.media.b_2.d(a1.d_2.h(android.support.v4.media.b_2.d(calculator.getCategoryName(categoryId) +
										" "), pendingItem.size, " ")), pendingItem.weightDetail, " ")), pendingItem.weight, " ")), pendingItem.unitPrice, " ")), pendingItem.price, " ");

				Intent intent = new Intent();
				intent.putExtra("replace_key", exportString);

				setResult(RESULT_OK, intent);

				// アクティビティを終了する
				finish();

			}else{
				
				
				if(editing){
					// 編集対象の行を置き換える
					items.set(selectedPosition, pendingItem);
					listView.setAdapter(listAdapter);
	
					// フッタの合計欄更新
					updateTotals();
	
					// リストビュー更新
					listView.setSelection(selectedPosition);
	
					// 編集モード解除
					editing = false;
	
					addButton.setVisibility(View.GONE);
					editButton.setVisibility(View.VISIBLE);
					bottomLayout.setVisibility(View.VISIBLE);
	
					// 単価表示を消す
					priceButton.setVisibility(View.GONE);
					priceFrame.setVisibility(View.GONE);
	
					state.editing = editing;
	
					selectedItem = (ListItem) listView.getItemAtPosition(selectedPosition);
					selectedItem.animation = fadeAnimation;
					footerView.startAnimation(fadeAnimation);
					// 材積シート結果の更新
					materialView.setdataArray(state.categoryId);
					materialView.update(state.categoryId);
				
				} else {

					// ここでリスト追加
					items.add(pendingItem);
					listView.setAdapter(listAdapter);
					// フッタの合計欄更新
					updateTotals();
					// リストビュー更新
					selectedPosition = listAdapter.getCount();
					listView.setSelection(listAdapter.getCount());
					pendingItem.animation = addAnimation;
					selectedPosition = listAdapter.getCount();
					footerView.setVisibility(View.GONE);
				}
			}
		}
	}
	/**
	 * 材積シート用ダイアログを表示する（多重表示防止）
	 */
	public void showKeypadDialog() {
		if (state.dialogShowing == false) {
			keypadDialog = new ItemListDialog(KouzaiV1.this,materialView);
			state.dialogShowing = true;	// ボタン多重対策
			keypadDialog.show();
		}
	}
	/**
	 * リストを再表示し、フッタの合計表示を更新する
	 */
	public void refreshFooter() {
		listView.startAnimation(fadeAnimation);
		int total;
		if (listView.getCount() > 0) {
			// 現在の表示位置を取得
			int currnetPosition = listView.getFirstVisiblePosition();
			int top = listView.getChildAt(0).getTop();
			listView.setAdapter(listAdapter);
			// Restore to the current position of list
			listView.setSelectionFromTop(currnetPosition, top);
			// フッタ以外の行がある場合、最終行の合計を表示
			if (listView.getCount()>1)
			{
				total = listView.getCount() - 2;
				ListItem dataArray = (ListItem)listView.getItemAtPosition(total);
				TextView kg = (TextView) footerView.findViewById(R.id.footer);
				if(state.displayMode==0) kg.setText(dataArray.totalWeight);
				if(state.displayMode==1) kg.setText(dataArray.totalWeight);
				kg.setText(state.displayMode==0 ? dataArray.totalWeight:state.displayMode==1 ? dataArray.totalPrice:dataArray.totalAmount);
			}
		}
	}
}
