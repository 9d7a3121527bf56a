package com.dravera.application.kouzaiv1;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import i3.h_2;
import i3.m_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Timer;

import section.AppState;
import section.CancelAllListener;
import app.section.CancelClickListener;
import section.DeleteAllListener;
import section.DeleteItemListener;
import section.DismissListener;
import app.section.DrawableItem;
import app.section.EulaAgreeListener;
import section.EulaDisagreeListener;
import app.section.EulaState;
import app.section.GridMenuDialog;
import section.InstallPromptListener;
import app.section.ItemAdapter;
import app.section.ItemListHolder;
import app.section.ListItem;
import section.MenuCreator;
import app.section.PresetClickListener;
import app.section.PriceDialog;
import app.section.ResetClickListener;
import app.section.SearchDialog;
import section.ShareDialog;
import app.section.SheetDatabaseHelper;
import app.section.UnitCalculator;
import app.section.UnitFormatter;
import app.section.ValueFormatter;

public class KouzaiV1 extends Activity implements Animation.AnimationListener {

	public static final int mitaku;

	// 広告
	public h_2 adView;

	// メインリスト
	public SwipeMenuListView listView;

	public boolean isPaidBuild;

	// Adapter
	public ItemAdapter listAdapter;

	public Intent shareIntent;

	public ArrayList<ListItem> items;

	// FadeAnime用
	public Animation fadeAnimation;

	public ListItem selectedItem;

	// ListView用アニメ
	public Animation addAnimation;

	public ListItem pendingItem;

	public Animation itemRemoveAnim;

	// フッター用
	public View footerView;

	public Animation shakeAnimation;

	// DB
	public SheetDatabaseHelper dbHelper;

	public AlphaAnimation fadeInAnimation;

	public boolean savedEditing;

	public ImageButton backspaceButton;

	public Button topButton;

	public boolean savedEditingFlag;

	public Button priceButton;

	public int savedFirst;

	public Button extraButton;

	public int savedCategory;

	public FrameLayout priceFrame;

	public int savedMenuIndex;

	public TextView infoText;

	public String emptyMarker;

	public RadioButton radioFirst;

	public String areaUnit;

	public RadioButton radioSecond;

	public DisplayMetrics displayMetrics;

	public RadioButton depthRadio;

	public FirebaseAnalytics analytics;

	public int count;

	public int selectedPosition;

	public boolean editing;

	public LinearLayout keypadLayout;

	public MyHorizontalSeekBar horizontalSeekBar;

	public LinearLayout editContainer;

	public MyVerticalSeekBar verticalSeekBar;

	public ValueFormatter calculator;

	public Vibrator vibrator;

	public UnitCalculator calcDialog;

	public UnitFormatter inputFormatter;

	public FrameLayout listFrame;

	public Button addButton;

	public AlertDialog alertDialog;

	public ImageButton editButton;

	public int dragStartY;

	// List最大高サイズ用
	public int maxListHeight;

	// ドラッグ中
	public boolean dragging;

	public LinearLayout bottomLayout;

	public Button sheetNameButton;

	public RadioButton auxRadioFirst;

	public Button kgButton;

	public RadioButton auxRadioSecond;

	public FrameLayout buttonFrame;

	// 画面サイズ
	public int screenWidth;
	public int screenHeight;

	public Resources resources;

	public RadioGroup radioGroup;

	// マテリアル
	public MaterialView materialView;

	public int currentState;

	public ItemListDialog keypadDialog;

	public HistoryDialog historyDialog;

	public ShareDialog shareDialog;

	public SheetListDialog sheetSelectDialog;

	public SharedPreferences preferences;

	public FrameLayout adContainer;

	public int bodyHeight = 0;
	public int dragHeight = 0;

	// Timer用
	public Timer timer = null;

	public int decimalIndex = 0;
	public int categoryId = 0;
	public int mode = 0;

	// 見積り総額
	public String totalArea = "0";
	// 見積り総重量
	public String kgTotal = "0";

	public int currentSetId = 1;
	public int latestSetId = 0;

	public AppState state = AppState.instance;

	// Listフラグ
	public boolean backAllowed = true;

	public boolean exitWithoutAsking = false;

	public int mushroomValue = 0;

	public boolean savedGridFlag = false;

	public String firstUnit = "";
	public String pendingQuantity = "";

	public int currencyValue = 0;

	public int seekDelta = 0;
	public int verticalSeekStart = 0;
	public int horizontalSeekStart = 0;

	// ドラッグ中（フリング中）
	public boolean seekTracking = false;

	public boolean firstRun = true;

	public String pendingWeight = "";
	public String detailText = "";
	public String pendingPrice = "";

	public String exportFileName = null;

	public InputFilter[] inputFilters = {new SizeInputFilter()};

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Crashlyticsの存在確認
		o5.c_2 firebaseApp = o5.c_2.b();
		firebaseApp.a();
		Objects.requireNonNull((b6.f_2) firebaseApp.d.b(b6.f_2.class), "FirebaseCrashlytics component is not present.");
		analytics = FirebaseAnalytics.getInstance(this);

		setTheme(R.style.CustomThemeBlack);

		resources = getResources();
		preferences = PreferenceManager.getDefaultSharedPreferences(this);

		// タブレット判定
		state.tablet = getResources().getConfiguration().smallestScreenWidthDp >= 600;
		AppState tabletState = state;
		if (tabletState.tablet) {
			tabletState.tablet = preferences.getBoolean("tablet_checkvalue", true);
		}

		// 端末のサイズで画面方向設定
		if (!state.tablet) {
			setRequestedOrientation(1);
		}

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Viewの設定
		setContentView(R.layout.main);

		// 画面サイズの取得
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
		state.scaledDensity = displayMetrics.scaledDensity;

		currencyValue = Integer.parseInt(preferences.getString("currencyvalue", resources.getString(R.string.vl_eula_Cvalue)));

		boolean isTablet = state.tablet;
		setRequestedOrientation(1);
		if (isTablet) {
			// タブレットは 480*752 に固定
			i3.g_2 adSize = i3.g_2.i;
			float density = getResources().getDisplayMetrics().density;

			screenWidth = (int) (480 * density + 0.5f);
			screenHeight = (int) (752 * density + 0.5f);
			getWindow().setLayout(screenWidth, screenHeight);
		} else {
			i3.g_2 adSize = i3.g_2.o;
		}

		state.screenWidth = screenWidth;
		state.screenHeight = screenHeight;

		// Eula設定
		final EulaState eula = new EulaState(KouzaiV1.this, "KouzaiV1");
		final AppState appState = AppState.instance;

		int dialogHeight = !appState.tablet ? ViewGroup.LayoutParams.WRAP_CONTENT : appState.screenHeight;

		Context eulaContext = eula.context;
		if (eulaContext != null) {
			SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(eulaContext);
			if (settings != null) {
				eula.agreed = settings.getBoolean(eulaContext.getString(R.string.eula_is_agreed_key), false);
			}
		}

		if (eula.context != null && !eula.agreed) {
			// eula実行
			new AlertDialog.Builder(eula.context).setTitle(eula.context.getString(R.string.eula_title)).setMessage(eula.message).setCancelable(false).setPositiveButton(R.string.eula_agree, new EulaAgreeListener(eula))
					.setNegativeButton(R.string.eula_disagree, new EulaDisagreeListener(eula)).show().getWindow().setLayout(appState.screenWidth, dialogHeight);
		}

		calculator = new ValueFormatter(this);
		calcDialog = new UnitCalculator(this);
		inputFormatter = new UnitFormatter(this);
		// DB Helper クラス定義
		dbHelper = new SheetDatabaseHelper(this);

		// eulaのチェックが済む前にDBの呼び出しをさせない
		if (preferences.getBoolean(getString(R.string.eula_is_agreed_key), false)) {

			// temp.txt と履歴DBのメニューIDを変換
			if (!preferences.getBoolean("V130repflg", false)) {
				String bufar[] = new String[1024];

				int num = 0;

				try {

					FileInputStream fi = openFileInput("temp.txt");
					BufferedReader br = new BufferedReader(new InputStreamReader(fi));

					String line;
					while ((line = br.readLine()) != null) {
						num += 1;

						bufar[num - 1] = line;

					}

					br.close();
				} catch (FileNotFoundException e) {

					e.printStackTrace();

				} catch (IOException e) {
					e.printStackTrace();
				}

				String arr[] = new String[num];

				for (int cnt = 0; cnt < num; cnt++) {
					String splitlbl[] = bufar[cnt].split("#");
					String str = convertMenuId(splitlbl[6]);

					str = splitlbl[0] + "#" + splitlbl[1] + "#" + splitlbl[2] + "#" + splitlbl[3] + "#" + splitlbl[4] + "#" + splitlbl[5] + "#" + str + "#" + splitlbl[7] + "#" + splitlbl[8] + "#" + splitlbl[9] + "#" + splitlbl[10] + "#";

					arr[cnt] = str;

				}

				try {

					FileOutputStream fo = openFileOutput("temp.txt", MODE_PRIVATE);
					BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(fo, "UTF-8"));
					for (int cnt = 0; cnt < num; cnt++) {
						bw.write(arr[cnt]);
						bw.newLine();

					}
					bw.close();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				// 履歴DBのメニューIDを変換して入れ直す
				String query = " SELECT No ,Menuid ,Date ,Cnt" + " FROM HistoryTable;";
				SQLiteDatabase db = dbHelper.getReadableDatabase();
				Cursor cursor = db.rawQuery(query, null);
				int recordCount = cursor.getCount();
				String strArray[] = new String[recordCount];
				int icnt = 0;

				while (cursor.moveToNext()) {
					String str = convertMenuId(String.valueOf(cursor.getInt(1)));
					strArray[icnt] = cursor.getInt(0) + "#" + str + "#" + cursor.getString(2) + "#" + cursor.getInt(3);
					icnt += 1;
				}

				// テーブルの全レコードを削除
				try {
					db.execSQL("DELETE FROM HistoryTable;");

				} catch (SQLException e) {
				}

				// 変換したレコードを追加
				for (int rcnt = 0; rcnt < recordCount; rcnt++) {

					String splitlbl[] = strArray[rcnt].split("#");
					String query01 = "INSERT INTO HistoryTable (Menuid, Date, Cnt)";
					query01 = query01 + " VALUES (";
					query01 = query01 + splitlbl[1] + ", ?, ";
					query01 = query01 + splitlbl[3] + " );";

					try {
						db.execSQL(query01, new Object[] {splitlbl[2]});

					} catch (SQLException e) {
					}

				}
				db.close();

				if (preferences != null) {
					SharedPreferences.Editor editor = preferences.edit();
					editor.putBoolean("V130repflg", true);

					editor.putString("itemabb101", preferences.getString("itemabb11", "PL-"));

					editor.putString("itemabb102", preferences.getString("itemabb12", "CHPL-"));

					editor.putString("itemabb103", preferences.getString("itemabb13", ""));

					editor.putString("itemabb104", preferences.getString("itemabb14", ""));

					editor.putString("itemabb105", preferences.getString("itemabb15", "PL-"));

					editor.putString("itemabb106", preferences.getString("itemabb16", "PL-"));

					editor.putString("itemabb107", preferences.getString("itemabb17", "PL-"));

					editor.putString("itemabb108", preferences.getString("itemabb18", "PL-"));

					editor.putString("itemabb201", preferences.getString("itemabb21", "H-"));

					editor.putString("itemabb202", preferences.getString("itemabb22", "C-"));

					editor.putString("itemabb203", preferences.getString("itemabb23", "L-"));

					editor.putString("itemabb204", preferences.getString("itemabb24", "L-"));

					editor.putString("itemabb205", preferences.getString("itemabb25", "I-"));

					editor.putString("itemabb206", preferences.getString("itemabb26", "FB-"));

					editor.putString("itemabb207", preferences.getString("itemabb27", "RB-"));

					editor.putString("itemabb208", preferences.getString("itemabb28", "SB-"));

					editor.putString("itemabb301", preferences.getString("itemabb31", "C-"));

					editor.putString("itemabb302", preferences.getString("itemabb32", "Z-"));

					editor.putString("itemabb303", preferences.getString("itemabb33", "L-"));

					editor.putString("itemabb304", preferences.getString("itemabb34", "RC-"));

					editor.putString("itemabb305", preferences.getString("itemabb35", "RZ-"));

					editor.putString("itemabb306", preferences.getString("itemabb36", "Ht-"));

					editor.putString("itemabb307", preferences.getString("itemabb37", "H-"));

					editor.putString("itemabb308", preferences.getString("itemabb38", "RH-"));

					editor.putString("itemabb401", preferences.getString("itemabb41", "\u03A6"));

					editor.putString("itemabb402", preferences.getString("itemabb42", "\u25a1-"));

					editor.putString("itemabb403", preferences.getString("itemabb43", "\u25a1-"));

					editor.putString("itemabb404", preferences.getString("itemabb44", "\u03A6"));

					editor.putString("itemabb405", preferences.getString("itemabb45", "\u03A6"));

					editor.putString("itemabb406", preferences.getString("itemabb46", "H-"));

					editor.putString("itemabb407", preferences.getString("itemabb47", "SP-"));

					editor.putString("itemabb408", preferences.getString("itemabb48", "D"));

					editor.putString("itemabb409", preferences.getString("itemabb49", "\u25a1-"));

					editor.putString("itemabb501", preferences.getString("itemabb51", ""));

					editor.putString("itemabb502", preferences.getString("itemabb52", ""));

					editor.putString("itemabb503", preferences.getString("itemabb53", ""));

					editor.putString("itemabb504", preferences.getString("itemabb54", ""));

					editor.putString("itemabb505", preferences.getString("itemabb55", ""));

					editor.putString("itemabb506", preferences.getString("itemabb56", ""));

					editor.putString("itemabb507", preferences.getString("itemabb57", ""));

					editor.putString("itemabb508", preferences.getString("itemabb58", ""));

					editor.putString("itemabb601", preferences.getString("itemabb61", ""));

					editor.putString("itemabb602", preferences.getString("itemabb62", ""));

					editor.putString("itemabb603", preferences.getString("itemabb63", ""));

					editor.putString("itemabb604", preferences.getString("itemabb64", ""));

					editor.putString("itemabb701", preferences.getString("itemabb71", "\u03A6"));

					editor.putString("itemabb702", preferences.getString("itemabb72", "\u25a1-"));

					editor.putString("itemabb703", preferences.getString("itemabb73", "H-"));

					editor.putString("itemabb704", preferences.getString("itemabb74", "C-"));

					editor.putString("itemabb705", preferences.getString("itemabb75", "L-"));

					editor.putString("itemabb706", preferences.getString("itemabb76", "L-"));

					editor.putString("itemabb707", preferences.getString("itemabb77", "H-"));

					editor.putString("itemabb708", preferences.getString("itemabb78", "C-"));

					editor.putString("itemabb709", preferences.getString("itemabb79", "D"));

					editor.putString("itemabb801", preferences.getString("itemabb81", "H-"));

					editor.putString("itemabb802", preferences.getString("itemabb82", "C-"));

					editor.putString("itemabb803", preferences.getString("itemabb83", "L-"));

					editor.putString("itemabb804", preferences.getString("itemabb84", "L-"));

					editor.putString("itemabb805", preferences.getString("itemabb85", "RB-"));

					editor.putString("itemabb806", preferences.getString("itemabb86", "HB-"));

					editor.putString("itemabb901", preferences.getString("itemabb91", "C-"));

					editor.putString("itemabb902", preferences.getString("itemabb92", "L-"));

					editor.putString("itemabb903", preferences.getString("itemabb93", "L-"));

					editor.putString("itemabb904", preferences.getString("itemabb94", "RC-"));

					editor.putString("itemabb905", preferences.getString("itemabb95", "Ht-"));

					editor.putString("itemabb906", preferences.getString("itemabb96", "FB-"));

					editor.putString("itemabb907", preferences.getString("itemabb97", "RB-"));

					editor.putString("itemabb908", preferences.getString("itemabb98", "SB-"));

					editor.putString("itemabb909", preferences.getString("itemabb99", "HB-"));

					editor.commit();

				}
			}

			// 履歴DBの Hid, Mid, Ixd を Menuid から設定
			if (!preferences.getBoolean("V138repflg", false)) {
				migrateMenuId("601", "509");
				migrateMenuId("602", "510");
				migrateMenuId("603", "511");
				migrateMenuId("604", "512");

				SQLiteDatabase db = dbHelper.getWritableDatabase();

				// テーブルを更新する
				String sqlUpdate = "";
				sqlUpdate = "UPDATE HistoryTable SET ";
				sqlUpdate = sqlUpdate + "Hid = (Menuid/1000000)" + " ,";
				sqlUpdate = sqlUpdate + "Mid = ((Menuid - ((Menuid/1000000) * 1000000))/1000)" + " ,";
				sqlUpdate = sqlUpdate + "Ixd = Menuid - (((Menuid/1000000) * 1000000)+(((Menuid - ((Menuid/1000000) * 1000000))/1000)*1000));";
				try {
					db.execSQL(sqlUpdate);

				} catch (SQLException e) {
				}
				db.close();

				SharedPreferences.Editor editor = preferences.edit();
				editor.putBoolean("V138repflg", true);
				editor.putString("itemabb601", "BH-");
				editor.putString("itemabb602", "BC-");
				editor.remove("itemabb603");
				editor.remove("itemabb604");

				editor.commit();
			}

			// historydb を DBファイルへコピー
			if (!preferences.getBoolean("V1486repflg", false)) {

				File fromFile;
				File toFile;

				SQLiteDatabase db = new SheetDatabaseHelper(this).getReadableDatabase();
				FileInputStream fis;
				FileOutputStream fos;
				FileChannel inCh;
				FileChannel outCh;

				String dbPATH = db.getPath().replace("kouzai.db", "");
				String dbFileN = "historydb";
				fromFile = new File(dbPATH, dbFileN);
				toFile = new File(db.getPath());
				try {
					fis = new FileInputStream(fromFile);
					inCh = fis.getChannel(); // 入力ストリームのファイルチャンネルを取得
					fos = new FileOutputStream(toFile);
					outCh = fos.getChannel(); // 出力ストリームのファイルチャンネルを取得
					inCh.transferTo(0, inCh.size(), outCh); // 入力側から出力側にチャンネル転送
					inCh.close();
					outCh.close();
				} catch (FileNotFoundException e) {
					System.out.println(">コピー>>>>>FileNotFoundException>>>" + e);
				} catch (IOException e) {
				}
				db.close();

				SharedPreferences.Editor editor = preferences.edit();
				editor.putBoolean("V1486repflg", true);
				editor.commit();
			}
		}

		PackageManager packageManager = getPackageManager();

		try {
			int currentVersionCode = packageManager.getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}

		// 設定:リソース設定
		emptyMarker = resources.getString(R.string.square_null) + resources.getString(R.string.square_unit);
		areaUnit = resources.getString(R.string.square_unit);

		keypadLayout = (LinearLayout) findViewById(R.id.linearLayout12);
		editContainer = (LinearLayout) findViewById(R.id.linearLayout14);
		// メインリスト
		listView = (SwipeMenuListView) findViewById(R.id.listView);

		listView.setBackgroundColor(Color.WHITE);

		listView.setScrollingCacheEnabled(false);

		listView.setFocusableInTouchMode(true);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

				final AppState ad = state;
				if (!ad.gridMode && !ad.editing) {

					if (position == listView.getCount() - 1) {
						return; // フッター部分は何もしない
					}

					ListItem item = (ListItem) ((SwipeMenuListView) adapterView).getItemAtPosition(position);

					int value = Integer.parseInt(item.menuId);

					int newMode = calculator.getField(value, 0);
					int newCategory = calculator.getField(value, 1);
					int newIndex = calculator.getField(value, 2);

					if ((newCategory / 100) == 6) {  //カテゴリ６丸棒の時

						String[] suffixes = calculator.getSuffixes();

						ListItem sitem = (ListItem) listView.getItemAtPosition(position);
						String Value0 = sitem.sizeText;

						for (int i = 0; i < suffixes.length; i++) {
							Value0 = Value0.replaceAll(suffixes[i], "");
						}

						String check = "[^0-9.]";
						Value0 = Value0.replaceAll(check, "");

						int idx = findItemSequence(Value0, newCategory);

						if (idx == 0) {
							showMessage(resources.getString(R.string.vl_Msg7));
							return;
						}

						decimalIndex = idx - 1;

					} else {
						decimalIndex = newIndex;
					}

					// カテゴリリストをクリック
					mode = newMode;
					categoryId = newCategory;
					state.mode = newMode;
					state.categoryId = newCategory;
					state.itemIndex = decimalIndex;

					// 保存データから内部データの更新を行う
					showCategoryView();

					materialView.startAnimation(fadeInAnimation);
					if (!backAllowed) {
						selectedPosition = position;
						updateListLayout();
					}
					listView.setSelection(position);
				}

			}
		});

		footerView = getLayoutInflater().inflate(R.layout.footerview, null);

		// スワイプメニューの作成
		final MenuCreator creator = new MenuCreator() {
			@Override
			public void create(final ItemListHolder holder) {
				DrawableItem item;
				if (!editing) {

					item = new DrawableItem(getApplicationContext());
					item.background = new ColorDrawable(Color.rgb(0xD3, 0xD3, 0xD3));
					item.width = dpToPx(66);
					item.titleSize = 14;
					item.title = resources.getString(R.string.vl_TitleShare);
					item.setIcon(android.R.drawable.ic_menu_share);
					item.titleColor = Color.BLACK;
					holder.menuItems.add(item);

					item = new DrawableItem(getApplicationContext());
					item.background = new ColorDrawable(Color.rgb(0xf5, 0xf5, 0xf5));
					item.width = dpToPx(66);
					item.titleSize = 14;
					item.title = resources.getString(R.string.vl_TitleEdit);
					item.setIcon(android.R.drawable.ic_menu_edit);
					item.titleColor = Color.BLACK;
					holder.menuItems.add(item);

					item = new DrawableItem(getApplicationContext());
					item.background = new ColorDrawable(Color.rgb(0xD3, 0xD3, 0xD3));
					item.width = dpToPx(66);
					item.titleSize = 14;
					item.title = resources.getString(R.string.vl_TitleDel);
					item.setIcon(android.R.drawable.ic_menu_delete);
					item.titleColor = Color.BLACK;
					holder.menuItems.add(item);
				}
			}
		};
		// set creator
		listView.setMenuCreator(creator);

		// リスナーを定義
		listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(final int position, final ItemListHolder menu, final int index) {
				// スワイプメニュー選択処理

				if (!editing) {
					selectedPosition = position;
				}

				String noName = "NO_NAME";

				switch (index) {

					// 共有
					case 0: {
						if (state.dialogShown) {
							return false;
						}

						ListItem sitem = (ListItem) listView.getItemAtPosition(position);

						if (sitem.name.equals("NO_NAME")) {
							showMessage(resources.getString(R.string.vl_Msg1));
							return false;
						}

						int value = Integer.parseInt(sitem.menuId);
						calculator.getField(value, 0);
						int category = calculator.getField(value, 1);
						calculator.getField(value, 2);

						boolean ok;
						if ((category / 100) == 6) {
							String[] suffixes = calculator.getSuffixes();
							selectedItem = (ListItem) listView.getItemAtPosition(selectedPosition);
							String Value0 = selectedItem.sizeText;
							for (int i = 0; i < suffixes.length; i++) {
								Value0 = Value0.replaceAll(suffixes[i], "");
							}
							Value0 = Value0.replaceAll("[^0-9.]", "");
							if (findItemSequence(Value0, category) == 0) {
								showMessage(resources.getString(R.string.vl_Msg2));
								ok = false;
							} else {
								ok = true;
							}
						} else {
							ok = true;
						}

						if (ok) {
							shareDialog = new ShareDialog(KouzaiV1.this);
							ShareDialog dialog = shareDialog;
							dialog.item = sitem;
							state.dialogShown = true;
							dialog.show();
						}
						return false;
					}

					// 編集
					case 1: {
						ListItem sitem = (ListItem) listView.getItemAtPosition(position);

						if (sitem.name.equals("NO_NAME")) {
							showMessage(resources.getString(R.string.vl_Msg3));
							return false;
						}

						// リストの共通値を整理
						int value = Integer.parseInt(sitem.menuId);

						int newMode = calculator.getField(value, 0);
						int newCategory = calculator.getField(value, 1);
						int dti = calculator.getField(value, 2); // 詳細項目

						buttonFrame.setVisibility(View.VISIBLE);
						radioGroup.setVisibility(View.VISIBLE);

						if ((newCategory / 100) == 6) {

							String[] suffixes = calculator.getSuffixes();

							selectedItem = (ListItem) listView.getItemAtPosition(selectedPosition);
							String Value0 = selectedItem.sizeText;

							for (int i = 0; i < suffixes.length; i++) {
								Value0 = Value0.replaceAll(suffixes[i], "");
							}

							int idx = findItemSequence(Value0.replaceAll("[^0-9.]", ""), newCategory);

							if (idx == 0) {
								showMessage(resources.getString(R.string.vl_Msg7));
								return false;
							}

							dti = idx - 1;
						}
						decimalIndex = dti;

						// 編集モードｾｯﾄ
						editing = true;
						addButton.setVisibility(View.VISIBLE);
						editButton.setVisibility(View.INVISIBLE);
						bottomLayout.setVisibility(View.GONE);
						AppState ame = state;
						ame.editing = editing;
						mode = newMode;
						categoryId = newCategory;
						ame.mode = newMode;
						ame.categoryId = newCategory;
						ame.itemIndex = decimalIndex;

						resetState();

						selectedItem = (ListItem) listView.getItemAtPosition(selectedPosition);

						// 編集時はラベル色を黒一色にする
						topButton.setTextColor(Color.BLACK);
						topButton.setText(selectedItem.weight + "(" + selectedItem.detail + ")");
						topButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
						state.gridMode = false;
						firstUnit = selectedItem.kgPrice;
						pendingQuantity = selectedItem.unitPrice;

						priceButton.setTextColor(Color.BLACK);
						String price = selectedItem.price;
						if (price.length() == 0) {
							pendingPrice = "";

							priceButton.setText(resources.getString(R.string.vl_btn_price));
							priceButton.setPadding(0, 0, 0, 0);
							priceButton.setTextColor(x.a_2.b(getApplicationContext(), R.color.blue3));
							infoText.setText("");

						} else {

							pendingPrice = price;
							priceButton.setText(price);
							priceButton.setPadding(0, 20, 0, 0);
							if (firstUnit.length() != 0) {
								infoText.setText(firstUnit + "/kg");
							} else if (pendingQuantity.length() != 0) {
								String currencySymbol = selectedItem.amountText.replaceAll("[0-9.,-]", "");
								infoText.setText(pendingQuantity + "/" + currencySymbol);
							}
						}

						priceButton.setVisibility(View.VISIBLE);
						priceFrame.setVisibility(View.VISIBLE);

						pendingWeight = selectedItem.weight;
						detailText = selectedItem.detail;

						if (!backAllowed) {
							updateListLayout();
						}

						String[] size = selectedItem.dimensions.split("×");

						if (size.length == 3) {
							radioFirst.setText(size[0]);
							radioSecond.setText(size[1]);
							depthRadio.setText(size[2]);
						}
						if (size.length == 2) {
							radioFirst.setText(null);
							radioSecond.setText(size[0]);
							depthRadio.setText(size[1]);
						}

						updateInputRows(categoryId);

						updateViewVisibility();

						selectedItem.highlightColor = x.a_2.b(getApplicationContext(), R.color.orange7);
						listView.setAdapter(listAdapter);
						listView.setSelection(selectedPosition);

						AppState item = state;
						item.firstSize = size[0];
						item.secondSize = size[1];
						item.thirdSize = size[0];

						materialView.setdataArray(item.categoryId);
						materialView.showCategory(state.categoryId);

						String[] rows = materialView.rows;
						verticalSeekBar.setMax(rows.length);
						verticalSeekBar.setProgress(decimalIndex);
						verticalSeekBar.setProgressAndThumb(decimalIndex);
						verticalSeekBar.setVisibility(View.VISIBLE);
						horizontalSeekBar.setVisibility(View.GONE);

						String[] szs = calculator.getItemSizes(state.categoryId);
						if (szs != null) {
							horizontalSeekBar.setMax(szs.length);
							horizontalSeekBar.setProgress(mode);
							horizontalSeekBar.setProgressAndThumb(mode);
							horizontalSeekBar.setVisibility(View.VISIBLE);
						}
						return false;
					}

					// 選択行削除
					case 2: {
						selectedItem = (ListItem) listView.getItemAtPosition(selectedPosition);
						selectedItem.highlightColor = x.a_2.b(getApplicationContext(), R.color.orange7);
						listView.invalidateViews();

						// リストの共通値を整理
						int value = Integer.parseInt(selectedItem.menuId);

						calculator.getField(value, 0);
						int category = calculator.getField(value, 1);
						calculator.getField(value, 2);

						// 削除するレコードの名称を取得
						String selectedText = calculator.findFormat(category) != null ? selectedItem.name + "\n  " + selectedItem.sizeText : noName;

						new AlertDialog.Builder(KouzaiV1.this).setTitle(selectedText).setMessage(resources.getString(R.string.vl_Msg14)).setPositiveButton(resources.getString(R.string.vl_Yes), new DeleteItemListener(KouzaiV1.this))
								.setNegativeButton(resources.getString(R.string.vl_No), new ResetClickListener(KouzaiV1.this)).setOnCancelListener(new CancelClickListener(KouzaiV1.this)).show();
						return false;
					}
				}
				// false : 閉じる
				return false;
			}

		});

		// キログラム用
		kgButton = (Button) findViewById(R.id.kgButton11);
		state.unitMode = preferences.getInt("kgm2yen", 0);

		updateUnitLabel(state.unitMode);

		kgButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				int newValue = 0;
				if (state.unitMode == 0) {
					newValue = 1;
				} else if (state.unitMode == 1) {
					newValue = 2;
				}

				state.unitMode = newValue;
				updateUnitLabel(newValue);

				SharedPreferences.Editor editor = preferences.edit();
				editor.putInt("kgm2yen", newValue);
				editor.commit();

				refreshFooter();
			}
		});

		// ArrayListの生成
		items = new ArrayList<ListItem>();

		// Adapterの設定
		listAdapter = new ItemAdapter(this, items);

		// 前回の状態をロード
		mode = state.mode;
		categoryId = state.categoryId;
		decimalIndex = state.itemIndex;

		calculator.findFormat(categoryId);

		// 有料版かどうか
		isPaidBuild = "com.dravera.application.kouzaipro".equals(getPackageName());

		backspaceButton = (ImageButton) findViewById(R.id.historyButton);

		// 履歴
		backspaceButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!state.dialogShown) {
					historyDialog = new HistoryDialog(KouzaiV1.this, materialView);

					state.dialogShown = true;

					historyDialog.show();
				}
			}


		});

		// 検索
		ImageButton searchButton = (ImageButton) findViewById(R.id.searchButton);
		searchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!state.dialogShown) {

					Dialog dialog = new SearchDialog(KouzaiV1.this, materialView);

					state.dialogShown = true;

					dialog.show();
				}
			}
		});

		// 三辺計算
		ImageButton calculatorButton = (ImageButton) findViewById(R.id.calcButton);
		calculatorButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				try {
					Intent calculator = new Intent("android.intent.action.MAIN");
					calculator.setClassName("com.dravera.application.triangle", "com.dravera.application.triangle.Triangle");
					startActivity(calculator);

				} catch (ActivityNotFoundException e) {
					// インストールを促す
					AlertDialog.Builder builder = new AlertDialog.Builder(KouzaiV1.this);
					builder.setTitle(resources.getString(R.string.vl_TitleCalc)).setMessage(resources.getString(R.string.vl_calc_msg2));
					builder.setPositiveButton(resources.getString(R.string.vl_Yes),
							new InstallPromptListener(KouzaiV1.this, "com.dravera.application.triangle"))
							.setNegativeButton(resources.getString(R.string.vl_No), new DismissListener(KouzaiV1.this)).show();
				}

			}
		});

		// 部材設定ボタン
		topButton = (Button) findViewById(R.id.button11);

		topButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final AppState item = state;

				if (item.gridMode) {
					item.gridMode = false;
					topButton.setTextColor(Color.BLACK);
					topButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
					priceButton.setTextColor(Color.BLACK);

					// 作成部材表示
					listView.setVisibility(View.VISIBLE);
					listFrame.setVisibility(View.VISIBLE);

					editContainer.setVisibility(View.GONE);

					if (editing) {
						listView.setAdapter(listAdapter);
						listView.setSelection(selectedPosition);
					}

					setListAdd(v);

					priceButton.setVisibility(View.GONE);
					priceFrame.setVisibility(View.GONE);

				}

			}
		});

		// 部材選択 Long Click リスナー
		topButton.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {

				final AppState item = state;

				// 保存データから内部データの更新を行う
				categoryId = item.categoryId;
				mode = item.mode;
				decimalIndex = item.itemIndex;

				if (categoryId > 0 && validateInputs()) {

					String[] rows = materialView.rows[decimalIndex].split(",");

					String lbl = calculator.findValueLabel(categoryId, rows, mode);
					if (lbl.equals("***")) {
						return false;
					}

					boolean flg = true;
					// 入力検証
					if (radioFirst.getVisibility() == View.VISIBLE) {
						String size = inputFormatter.findUnitLabel(radioFirst.getText().toString());
						if (size.length() == 0) {
							showMessage(resources.getString(R.string.vl_Msg4));
							radioFirst.startAnimation(shakeAnimation);
							flg = false;
						}
						size = inputFormatter.findUnitLabel(radioSecond.getText().toString());
						if (size.length() == 0) {
							showMessage(resources.getString(R.string.vl_Msg4));
							radioSecond.startAnimation(shakeAnimation);
							flg = false;
						}
					} else if (radioSecond.getVisibility() == View.VISIBLE) {
						String size = inputFormatter.findUnitLabel(radioSecond.getText().toString());
						if (size.length() == 0) {
							showMessage(resources.getString(R.string.vl_Msg4));
							radioSecond.startAnimation(shakeAnimation);
							flg = false;
						}
					}

					if (!flg) {
						return false;
					}

					savedGridFlag = item.gridMode;
					radioGroup.check(0);

					topButton.setBackgroundResource(R.drawable.top_on);

					categoryId = item.categoryId;

					if (categoryId > 0 && validateInputs()) {
						editTextClick(view);
					}

				}

				return false;
			}
		});

		// 価格
		priceFrame = (FrameLayout) findViewById(R.id.framePrice);
		priceFrame.setVisibility(View.GONE);

		infoText = (TextView) findViewById(R.id.textPrice);
		infoText.setText("");
		priceButton = (Button) findViewById(R.id.buttonPrice);
		priceButton.setVisibility(View.GONE);


		priceButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				PriceDialog pricedialog = new PriceDialog(KouzaiV1.this);

				pricedialog.firstText = firstUnit;
				pricedialog.secondText = pendingQuantity;

				pricedialog.kgMode = firstNonEmptyIndex(pricedialog.firstText, pricedialog.secondText);
				state.dialogShown = true;
				pricedialog.show();

			}
		});

		// 定尺
		extraButton = (Button) findViewById(R.id.buttonStanderd);
		extraButton.setVisibility(View.GONE);
		extraButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (categoryId > 0 && validateInputs()) {

					String sizeStr[] = {"\uff13'\u00d7\u3000\uff16' (  914mm\u00d71,829mm)",
							"\uff13'\u00d7\u3000\uff18' (  914mm\u00d72,438mm)",
							"\uff14'\u00d7\u3000\uff18' ( 1,219mm\u00d72,438mm)",
							"\uff15'\u00d7\uff11\uff10' ( 1,524mm\u00d73,048mm)",
							"\uff15'\u00d7\uff12\uff10' ( 1,524mm\u00d76,096mm)",
							"\uff11 \u00d7  \uff12    ( 1,000mm\u00d72,000mm)"};

					new AlertDialog.Builder(KouzaiV1.this)
							.setTitle(resources.getString(R.string.vl_TitleStandard))
							.setItems(sizeStr, new PresetClickListener(KouzaiV1.this))
							.show().getWindow().setLayout(screenWidth, WindowManager.LayoutParams.WRAP_CONTENT);

				}
			}
		});

		// 寸法入力 RadioGroup
		radioFirst = (RadioButton) findViewById(R.id.editButton10);
		radioSecond = (RadioButton) findViewById(R.id.editButton11);

		depthRadio = (RadioButton) findViewById(R.id.editButton12);

		radioGroup = (RadioGroup) findViewById(R.id.RadioGroup11);

		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
			}
		});

		shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);

		radioFirst.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				ebtClick(v);

			}
		});

		radioSecond.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				ebtClick(v);

			}
		});

		depthRadio.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				ebtClick(v);

			}
		});

		radioFirst.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {

				ebtLongClick(view);

				return false;
			}
		});

		radioSecond.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {

				ebtLongClick(view);

				return false;
			}
		});

		depthRadio.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {

				ebtLongClick(view);

				return false;
			}
		});

		// Listとキーパッドを制御するフレーム
		listFrame = (FrameLayout) findViewById(R.id.FrameVisible11);

		editButton = (ImageButton) findViewById(R.id.visiblebtn11);

		editButton.setImageDrawable(resources.getDrawable(R.drawable.exten1));
		editButton.setAlpha(0.8f);
		editButton.bringToFront();

		dragging = false;

		// ドラッグでキーパッドの高さを変える
		editButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				int y = (int) event.getRawY();
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						bodyHeight = keypadLayout.getHeight();

						if (!dragging && bodyHeight > 0) {
							maxListHeight = bodyHeight;
						}
						dragHeight = 0;
						dragStartY = y;

						break;

					case MotionEvent.ACTION_MOVE:
						dragging = true;
						dragHeight = bodyHeight - (dragStartY - y);
						if (dragHeight < 0) {
							return false;
						}
						if (dragHeight >= maxListHeight) {
							return false;
						}
						keypadLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dragHeight));
						break;

					case MotionEvent.ACTION_UP:
						dragging = false;
						int j = dragStartY - y;
						if (j > 300) {
							if (!backAllowed) {
								backAllowed = !backAllowed;
							}
						} else if (j < -300) {
							if (backAllowed) {
								backAllowed = !backAllowed;
							}
						} else {
							backAllowed = !backAllowed;
						}
						updateListLayout();
						break;
				}
				return true;
			}
		});

		buttonFrame = (FrameLayout) findViewById(R.id.framebtn11);

		buttonFrame.setVisibility(View.GONE);
		radioGroup.setVisibility(View.GONE);
		// layoutを取得
		bottomLayout = (LinearLayout) findViewById(R.id.LinearLayout11_11);

		// シート名
		sheetNameButton = (Button) findViewById(R.id.sheetname11);
		sheetNameButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!state.dialogShown && !editing) {

					commitSheetEdits();
					sheetSelectDialog = new SheetListDialog(KouzaiV1.this, materialView);

					state.dialogShown = true;

					latestSetId = 0;

					sheetSelectDialog.show();
				}
			}
		});

		// シートメニュー
		Button okbtn = (Button) findViewById(R.id.sheetmenu11);
		okbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				String items[] = {resources.getString(R.string.vl_ItemNew), resources.getString(R.string.vl_ItemInport), resources.getString(R.string.vl_ItemExport), resources.getString(R.string.vl_ItemCsv),
						resources.getString(R.string.vl_ItemText), resources.getString(R.string.vl_ItemDel)};

				new AlertDialog.Builder(KouzaiV1.this)
						.setTitle(resources.getString(R.string.vl_TitleSheet)).setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
							// new
							case 0:
								showNewSheetDialog();

								break;
							// インポート(import)
							case 1:
								Activity ctx = KouzaiV1.this;
								int fileCode = 44;

								Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
								intent.setType("*/*");
								ctx.startActivityForResult(intent, fileCode);

								break;

							// エクスポート(export) (stk形式)
							case 2:

								String savename = sheetNameButton.getText().toString();
								int checkid = currentSetId;

								commitSheetEdits();

								if (count == -1) {
									showMessage(resources.getString(R.string.vl_Msg6));
								} else {

									SQLiteDatabase db = dbHelper.getReadableDatabase();

									String savequery = "SELECT * FROM S_mainTable WHERE (S_id = " + checkid + ");";

									Cursor csrv = db.rawQuery(savequery, null);
									csrv.moveToFirst();

									String sxt = csrv.getInt(0) + "#" + csrv.getString(1) + "#" + csrv.getString(2) + "#" + csrv.getString(3) + "#" + csrv.getString(4) + "#" + csrv.getString(5) + "#" + csrv.getString(6);
									exportFileName = savename + "." + "stk";
									String destPath = getFilesDir().getAbsolutePath();

									try {
										FileOutputStream fileOutputStream = openFileOutput(exportFileName, MODE_PRIVATE);

										BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(fileOutputStream, "UTF-8"));

										bufferedWriter.write("com.dravera.application.kouzaiv1");
										bufferedWriter.newLine();
										bufferedWriter.write(sxt);
										bufferedWriter.newLine();

										savequery = "SELECT * FROM S_listTable WHERE (S_id = " + checkid + ");";

										csrv = db.rawQuery(savequery, null);

										while (csrv.moveToNext()) {

											int xd = csrv.getInt(2);

											calculator.getField(xd, 0);
											calculator.getField(xd, 1);
											calculator.getField(xd, 2);

											String str = csrv.getInt(0) + "#" + csrv.getInt(1) + "#" + csrv.getInt(2) + "#" + csrv.getString(3) + "#" + csrv.getString(4) + "#" + csrv.getString(5) + "#" + csrv.getString(6)
													+ "#" + csrv.getString(7) + "#" + csrv.getString(8) + "#" + csrv.getString(9) + "#" + csrv.getString(10) + "#" + csrv.getString(11) + "#" + csrv.getString(12) + "#"
													+ csrv.getString(13) + "#" + csrv.getString(14) + "#" + csrv.getString(15) + "#" + csrv.getString(16) + "#" + csrv.getString(17);

											bufferedWriter.write(str);

											bufferedWriter.newLine();
										}

										bufferedWriter.close();

										db.close();

									} catch (FileNotFoundException e) {
										e.printStackTrace();
									} catch (IOException e) {
										e.printStackTrace();

									}

									shareIntent = new Intent(Intent.ACTION_SEND);

									shareIntent.setType("application/*");
									shareIntent.putExtra(Intent.EXTRA_SUBJECT, exportFileName);

									// ファイルパスからUriを取得
									Uri uri = getFileUri(destPath, exportFileName);
									shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

									startActivity(Intent.createChooser(shareIntent, resources.getString(R.string.vl_ItemExport)));
								}

								break;
							// エクスポート(export) (csv形式)
							case 3:

								exportCsv();

								break;

							// エクスポート(export) （TEXTで渡す)
							case 4:

								// リストの内容を順番に textstr に連結して送る
								ListView listview = listView;

								count = listview.getCount();

								if (count == 0) {
									showMessage(resources.getString(R.string.vl_Msg6));
								} else {

									// フッター分を差し引く
									count = listview.getCount() - 1;

									String textstr = resources.getString(R.string.vl_textfile_text1);

									for (int cnt = 0; cnt < count; cnt++) {

										ListItem selectitem = (ListItem) listview.getItemAtPosition(cnt);

										int value = Integer.parseInt(selectitem.menuId);

										int c = calculator.getField(value, 1);
										calculator.getField(value, 0);

										textstr = textstr + selectitem.title + " " + calculator.getLabel(c) + " " + selectitem.sizeText + " " + selectitem.dimensions + " " + selectitem.specText + " " + selectitem.weight + " "
												+ selectitem.lengthText + " " + selectitem.weightText + " " + selectitem.detail + " " + selectitem.totalText + " " + selectitem.kgPrice + " " + selectitem.unitPrice + " "
												+ selectitem.price + " " + selectitem.note + "\n";

									}

									shareIntent = new Intent(Intent.ACTION_SEND);
									shareIntent.setType("text/plain");
									shareIntent.putExtra(Intent.EXTRA_SUBJECT, sheetNameButton.getText());

									shareIntent.putExtra(Intent.EXTRA_TEXT, textstr);

									startActivity(Intent.createChooser(shareIntent, resources.getString(R.string.vl_ItemText)));

								}

								break;

							// 全削除
							case 5:
								new AlertDialog.Builder(KouzaiV1.this).setTitle(resources.getString(R.string.vl_TitleAlldel))
										.setMessage(resources.getString(R.string.vl_Msg15))
										.setPositiveButton(resources.getString(R.string.vl_Yes), new DeleteAllListener(KouzaiV1.this))
										.setNegativeButton(resources.getString(R.string.vl_No), new CancelAllListener(KouzaiV1.this)).show();
						}
					}
				}).show().getWindow().setLayout(screenWidth, WindowManager.LayoutParams.WRAP_CONTENT);

			}
		});

		// menuボタン
		ImageButton okbtn2 = (ImageButton) findViewById(R.id.menubtn11);
		okbtn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (!state.dialogShown) {
					if (!editing) {
						Dialog dialog = new GridMenuDialog(KouzaiV1.this);
						state.dialogShown = true;
						dialog.show();
					}
				}

			}
		});

		addButton = (Button) findViewById(R.id.editcan11);
		addButton.setVisibility(View.GONE);
		editButton.setVisibility(View.VISIBLE);

		// 編集キャンセル
		addButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (editing) {
					int position;
					selectedItem = (ListItem) listView.getItemAtPosition(selectedPosition);
					selectedItem.highlightColor = 0;

					position = listView.getFirstVisiblePosition();
					int y = listView.getChildAt(0).getTop();

					listView.setAdapter(listAdapter);
					listView.setSelectionFromTop(position, y);

					editing = false;
					addButton.setVisibility(View.GONE);
					editButton.setVisibility(View.VISIBLE);
					bottomLayout.setVisibility(View.VISIBLE);
					priceButton.setVisibility(View.GONE);
					priceFrame.setVisibility(View.GONE);
					AppState item = state;
					item.editing = editing;
					selectedPosition = 0; // リストの最初にセット

					materialView.setdataArray(item.categoryId);
					materialView.showCategory(state.categoryId);

					item = state;
					if (item.gridMode) {
						item.gridMode = false;

						topButton.setTextColor(Color.BLACK);
						topButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

						priceButton.setTextColor(Color.BLACK);
					}

				}
			}
		});

		// MaterialView
		materialView = (MaterialView) findViewById(R.id.SurfaceView11);

		ViewGroup.LayoutParams params = materialView.getLayoutParams();

		params.width = screenWidth;

		params.height = (int) ((screenWidth * 1.375) * 0.5);

		// 高さを画像のサイズに合わせる。
		materialView.setLayoutParams(params);

		backspaceButton.bringToFront();

		shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);

		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

		// HORIZONTAL SEEKBAR
		horizontalSeekBar = (MyHorizontalSeekBar) findViewById(R.id.seekBarHor);

		horizontalSeekBar.setVisibility(View.GONE);
		horizontalSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

				if (seekTracking) {

					float picchValue = 10;
					float max = horizontalSeekBar.getMax();
					seekDelta = progress - horizontalSeekStart;

					float per = (Math.abs(seekDelta) / max) * 100;

					if (per < picchValue) {
						horizontalSeekBar.setProgress(horizontalSeekStart);
						horizontalSeekBar.setProgressAndThumb(horizontalSeekStart);

						state.mode = horizontalSeekStart;
						materialView.showCategory(state.categoryId);

						seekTracking = false;
					} else {
						horizontalSeekBar.setProgress(horizontalSeekStart);
						horizontalSeekBar.setProgressAndThumb(horizontalSeekStart);
					}

				} else {
					int diff = progress - seekDelta;
					if (diff >= 0 && diff < seekBar.getMax() && horizontalSeekStart != diff) {
						horizontalSeekBar.setProgress(diff);
						horizontalSeekBar.setProgressAndThumb(diff);

						state.mode = diff;

						materialView.showCategory(state.categoryId);

						vibrateIfEnabled();
						resetState();
						updateViewVisibility();
						horizontalSeekStart = diff;
					}

				}

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

				// ピンチアウト更新
				MaterialView view = materialView;
				view.pinch = Boolean.FALSE;
				view.showCategory(state.categoryId);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				int selectValue = seekBar.getProgress();

				if (seekBar.getProgress() >= seekBar.getMax()) {
					horizontalSeekStart = seekBar.getMax() - 1;
				} else {
					horizontalSeekStart = selectValue;
				}

				seekTracking = true;

				// ピンチアウト
				materialView.pinch = Boolean.TRUE;

			}

		});

		verticalSeekBar = (MyVerticalSeekBar) findViewById(R.id.seekBar);

		ViewGroup.LayoutParams verticalParams = verticalSeekBar.getLayoutParams();

		verticalParams.width = (int) (screenWidth * 0.09259);

		verticalParams.height = (int) (((screenWidth * 1.375) * 0.5) * 0.75);

		verticalSeekBar.setLayoutParams(verticalParams);

		verticalSeekBar.setVisibility(View.GONE);

		verticalSeekBar.setLongClickable(true);

		verticalSeekBar.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View view) {
				return true;
			}
		});

		verticalSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (seekTracking) {
					float pinchValue = 15;

					float max = verticalSeekBar.getMax();
					seekDelta = progress - verticalSeekStart;

					float per = (Math.abs(seekDelta) / max) * 100;

					if (per < pinchValue) {

						verticalSeekBar.setProgress(verticalSeekStart);
						verticalSeekBar.setProgressAndThumb(verticalSeekStart);

						state.itemIndex = verticalSeekStart;

						materialView.showCategory(state.categoryId);

						seekTracking = false;

					} else {

						verticalSeekBar.setProgress(verticalSeekStart);
						verticalSeekBar.setProgressAndThumb(verticalSeekStart);

					}

				} else {

					int diff = progress - seekDelta;
					if (diff >= 0 && diff < seekBar.getMax() && verticalSeekStart != diff) {
						verticalSeekBar.setProgress(diff);
						verticalSeekBar.setProgressAndThumb(diff);

						state.itemIndex = diff;

						materialView.showCategory(state.categoryId);

						vibrateIfEnabled();
						resetState();
						updateViewVisibility();
						verticalSeekStart = diff;
					}

				}

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// スワイプ
				MaterialView view = materialView;
				view.swipe = Boolean.FALSE;
				view.showCategory(state.categoryId);

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

				seekTracking = true;

				verticalSeekStart = seekBar.getProgress();

				materialView.swipe = Boolean.TRUE;

			}

		});

		// 広告（無料版のみ）
		if (!isPaidBuild) {
			m_2.a(KouzaiV1.this, new o3.c_2() {

				@Override
				public void a(o3.b_2 initializationStatus) {
				}
			});

			adContainer = (FrameLayout) findViewById(R.id.ad_view_container1);
			adView = new h_2(KouzaiV1.this);

			adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			adContainer.removeAllViews();
			adContainer.addView(adView);

			i3.f_2.a_2 builder = new i3.f_2.a_2();
			i3.f_2 request = new i3.f_2(builder);
			i3.g_2 size = computeKeypadSize();
			adView.setAdSize(size);
			adView.b(request);
		}

		// Initialize & preload animation scene from XML.
		Animation animations = AnimationUtils.loadAnimation(this, R.anim.trananime);

		animations.setAnimationListener(this);

		fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.alphaedit);
		fadeAnimation.setAnimationListener(this);

		addAnimation = AnimationUtils.loadAnimation(this, R.anim.tranrightanime);
		addAnimation.setAnimationListener(this);

		itemRemoveAnim = AnimationUtils.loadAnimation(this, R.anim.trandelanime);
		itemRemoveAnim.setAnimationListener(this);

		fadeInAnimation = new AlphaAnimation(0.5f, 1f);
		fadeInAnimation.setDuration(20);
		fadeInAnimation.setFillAfter(true);

		Intent ain = getIntent();
		String action = ain.getAction();

		// マッシュルームとして呼び出された場合
		if (action != null && "com.adamrocker.android.simeji.ACTION_INTERCEPT".equals(action)) {

			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

			mushroomValue = Integer.parseInt(preferences.getString("mushroomvalue", "0"));

			exitWithoutAsking = true;
			savedFirst = mode;
			savedCategory = categoryId;
			savedMenuIndex = decimalIndex;

			final AppState ad = state;
			savedEditing = ad.gridMode;
			savedEditingFlag = ad.editing;

			ad.gridMode = false;
			ad.editing = false;

			showKeypadDialog();
		}

	}

}
