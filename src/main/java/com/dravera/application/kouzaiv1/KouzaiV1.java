/*
 * Runs the main screen of a material weight and quantity sheet. The user picks a material size on
 * a material view driven by two seek bars and types dimensions on an in-app keypad. Each confirmed
 * entry becomes a list row holding weight, area and an optional price, plus running subtotals that
 * the footer row shows. Rows live in the items list behind listAdapter; commitSheetEdits writes
 * them back to S_listTable on pause and before sheet switches, and loadSheet reads them again on
 * resume for normal launches. Selection state is shared with the dialogs and the material view
 * through the AppState singleton (mode, categoryId, itemIndex, gridMode, editing, dialogShown),
 * which is copied into the activity's own fields before each calculation. onCreate runs one-time
 * data migrations, guarded by preference flags, before the list and buttons are wired, and
 * onActivityResult handles database backup, restore and sheet-file import.
 */
package com.dravera.application.kouzaiv1;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.OpenableColumns;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FormulaStrings;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;



import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import helper.FormulaUtil;
import json.JsonConverter;
import units.UnitLabels;
import section.DeleteAllListener;
import section.DeleteItemListener;
import section.ImportValidator;
import section.InstallPromptListener;
import app.section.AppState;
import app.section.CalcDialog;
import app.section.CancelClickListener;
import app.section.DrawableItem;
import app.section.EulaAgreeListener;
import app.section.EulaState;
import app.section.FinishClickListener;
import app.section.GridMenuDialog;
import app.section.ItemAdapter;
import app.section.ItemListHolder;
import app.section.ItemsLoadedCallback;
import app.section.ListItem;
import app.section.MenuDialog;
import app.section.NoOpDialogListener;
import app.section.PresetClickListener;
import app.section.PriceDialog;
import app.section.ResetClickListener;
import app.section.SearchDialog;
import app.section.SheetDatabaseHelper;
import app.section.TextFormatter;
import app.section.UnitCalculator;
import app.section.Catalogue;

/**
 * Also acts as the listener for the list's fade, add and remove animations, so onAnimationEnd can
 * finish removing a row after its remove animation has played and can bring the footer back after
 * a row is added.
 */
public class KouzaiV1 extends Activity implements Animation.AnimationListener {
    public static final int maxInputLength;

    // 広告
    public AdView adView;

    // メインリスト
    public SwipeMenuListView listView;

    /**
     * Set in onCreate by comparing the package name with the paid package name; while it is false,
     * onCreate initialises the ads library and loads the banner into adContainer.
     */
    public boolean isPaidBuild;

    /**
     * リストのアダプタ
     */
    public ItemAdapter listAdapter;

    public Intent shareIntent;

    /**
     * リスト値
     */
    public ArrayList<ListItem> items;

    // FadeAnime用
    public Animation fadeAnimation;

    // Listで選択されたもの
    public ListItem selectedItem;

    // ListView用アニメ
    public Animation addAnimation;							// アイテムリスト追加

    /**
     * Row object being assembled by setListAdd or rebuilt by updateTotals; onAnimationEnd clears
     * its animation marker once any list animation finishes.
     */
    public ListItem pendingItem;

    /**
     * Played on a row before it is deleted; onAnimationEnd removes the row at selectedPosition
     * only when this particular animation ends, so the row stays visible while it animates out.
     */
    public Animation itemRemoveAnim;

    // フッター用
    public View footerView;								// リストのフッタ

    /**
     * Loaded in onCreate and started on inputs or unit keys that fail a check, such as a value
     * entered without a unit label.
     */
    public Animation shakeAnimation;					// 警告フラッシュ用

    // DB
    public SheetDatabaseHelper dbHelper;					// データベース

    /**
     * A 0.5-to-1 alpha fade lasting 20 ms that keeps its end state, started on the material view
     * when a list row is tapped.
     */
    public AlphaAnimation fadeInAnimation;

    /**
     * savedEditing, savedEditingFlag, savedFirst, savedCategory and savedMenuIndex hold the
     * AppState values captured when the activity is started by the intercept action; onDestroy
     * writes them back, so that launch leaves the shared selection as it found it.
     */
    public boolean savedEditing;

    // 履歴ボタン
    public ImageButton historyButton;

    /** ツールバー */
    public Button topButton;								// トップ

    public boolean savedEditingFlag;

    public Button priceButton;								// 単価

    public int savedFirst;

    public Button extraButton;

    public int savedCategory;

    public FrameLayout priceFrame;							// 単価フレーム

    public int savedMenuIndex;

    public TextView infoText;

    /**
     * The square_null string followed by the square_unit string, built in onCreate; a row whose
     * rightM2 equals it is left out of the area total in updateTotals, and importTempData stores
     * it for lines that have no area data.
     */
    public String emptyMarker;

    public RadioButton radioFirst;

    /**
     * Area unit suffix read from square_unit in onCreate and appended to area values and to the
     * running area total.
     */
    public String areaUnit;							// 単位

    public RadioButton radioSecond;

    public DisplayMetrics displayMetrics;

    public RadioButton depthRadio;

    public FirebaseAnalytics analytics;

    /**
     * Shared row counter. commitSheetEdits leaves it at the list count minus one for the footer,
     * so an empty list without a footer gives -1, which the stk export tests right after saving;
     * exportCsv and the text export overwrite it with their own counts.
     */
    public int count;

    /** 編集対象のアイテム位置 */
    public int selectedPosition;

    /**
     * 編集モード
     */
    public boolean editing;								// 編集か、追加か判定

    // キーボード部
    public LinearLayout keypadLayout;						// キーボード全体

    public MyHorizontalSeekBar horizontalSeekBar;

    public LinearLayout editContainer;						// 寸法入力 コンテナ

    public MyVerticalSeekBar verticalSeekBar;

    // 計算用
    public Catalogue catalogue;

    public Vibrator vibrator;

    public UnitCalculator unitCalculator;

    // 入力値の数値・単位分解
    public TextFormatter inputFormatter;

    public FrameLayout listFrame;							// リストビューフレーム

    public Button addButton;								// 追加

    public AlertDialog alertDialog;

    public ImageButton editButton;							// 編集

    /**
     * Raw screen Y where a drag on editButton started; the distance to the release point decides
     * whether the keypad is forced open, forced closed or toggled.
     */
    public int dragStartY;

    // List最大高サイズ用
    public int maxListHeight;

    // ドラッグ中
    public boolean dragging;

    // キーボード、テンキー 全体
    public LinearLayout bottomLayout;						// コンテナ

    public Button sheetNameButton;

    /**
     * Switches the footer between kg, area and currency totals; its label is set by
     * updateUnitLabel from state.unitMode.
     */
    public Button kgButton;

    public FrameLayout buttonFrame;

    // 画面サイズ
    public int screenWidth;
    public int screenHeight;

    /**
     * リソース
     */
    public Resources resources;

    public RadioGroup radioGroup;							// BT、Length、Width、Depth フレーム

    /** 材積シート */
    public MaterialView materialView;

    /**
     * Tick counter for the keypad animation in updateListLayout; each tick moves the keypad height
     * by another 40 px from bodyHeight.
     */
    public int currentState;

    // 材積シート用ダイアログ
    public ItemListDialog keypadDialog;

    public HistoryDialog historyDialog;

    public MenuDialog menuDialog;

    public SheetListDialog sheetSelectDialog;

    public SharedPreferences preferences;			// 共有設定

    public ProgressDialog progressDialog;

    /**
     * ToastView保持
     */
    public Toast lastToast;

    public FrameLayout adContainer;

    /**
     * bodyHeight is the keypad height when an animation or drag starts; dragHeight is the height
     * being applied at each step.
     */
    public int bodyHeight = 0;
    public int dragHeight = 0;

    /**
     * タイマー変数（keypad上下アニメーション用）
     */
    public Timer timer = null;

    /**
     * Selected size row within the category, mirrored from state.itemIndex; categoryId and mode
     * next to it mirror state.categoryId and state.mode and are refreshed from the shared state
     * before calculations.
     */
    public int decimalIndex = 0;
    public int categoryId = 0;
    public int mode = 0;

    // 見積り総額
    public String totalArea = "0";
    // 見積り総重量
    public String kgTotal = "0";
    /**
     * Currency total built by updateTotals, prefixed with the symbol of the current currencyValue.
     */
    public String priceTotal = "0";
    /**
     * Digits being edited on the keypad, without thousands separators or unit; the key handlers
     * rebuild the button text from it.
     */
    public String keypadValue = "";

    /**
     * S_id of the sheet shown. loadSheet reads it from the S_id preference, and creating or
     * importing a sheet replaces it along with that preference.
     */
    public int currentSetId = 1;
    /**
     * Id of the sheet row created by the stk import; while it is 0 the import has not created a
     * sheet and stops at the first list line.
     */
    public int latestSetId = 0;

    // 画面状態
    public AppState state = AppState.instance;

    // Listフラグ
    public boolean backAllowed = true;

    // 外部アプリ用
    public boolean exitWithoutAsking = false;			// true:外部から起動（保存せず終了）

    /**
     * Read from the mushroomvalue preference when the activity is started by the intercept action.
     */
    public int mushroomValue = 0;

    /**
     * gridMode as it was when the top button's long press opened the keypad; a keypad cancel uses
     * it to put the earlier result display back.
     */
    public boolean savedGridFlag = false;

    /**
     * 再描画用左辺値
     */
    public String firstUnit = "";
    /**
     * 再描画用右辺値
     */
    public String pendingQuantity = "";

    /**
     * 通貨種類
     */
    public int currencyValue = 0;

    /**
     * Offset between seek bar position and selected index, shared by both seek bar listeners;
     * seekTracking marks that a touch on a bar is in progress.
     */
    public int seekDelta = 0;
    public int verticalSeekStart = 0;
    public int horizontalSeekStart = 0;

    // ドラッグ中（フリング中）
    public boolean seekTracking = false;

    /**
     * Cleared by updateTotals when a priced row's currency symbol differs from the current one,
     * which makes it show one warning toast after the pass.
     */
    public boolean sameCurrency = true;

    // 寸法入力エディタ
    public RadioButton editRadio10;
    public RadioButton editRadio11;
    public RadioButton editRadio12;
    // 表示部 左側 追加分
    public Button kgButton2;								// 重量
    /**
     * Input button the keypad writes to; editTextClick, calcDialogShow, updateViewVisibility and
     * the top-button reverse calculation set it, and all keypad handlers read and rewrite its
     * text.
     */
    public Button activeButton;							// アクティブなエディタ
    public String defaultText = "";						// キャンセル時に戻す表示
    /**
     * Unit suffix split off the active button's text and appended back after each key press.
     */
    public String unitText = "";
    /**
     * False until the first digit, backspace or sign key after the keypad opens; while it is false
     * a digit replaces the shown value instead of extending it.
     */
    public boolean inputStarted = false;

    /**
     * pendingWeight, detailText and pendingPrice hold the weight, area and price texts computed by
     * the keypad OK path and applyPrices; setListAdd copies them into the new row and adds nothing
     * while pendingWeight is empty.
     */
    public String pendingWeight = "";
    public String detailText = "";
    /**
     * 単価退避用
     */
    public String pendingPrice = "";

    // 削除待ちの一時ファイル名
    public String exportFileName = null;

    /**
     * Applied to the name field of the new-sheet dialog in showNewSheetDialog.
     */
    public InputFilter[] inputFilters = {new SymbolFilter()};

    static {
        maxInputLength = 0;
        new ComponentName("jp.naver.linecamera.android", "jp.naver.linecamera.android.activity.EditActivity");
    }

    /**
     * データ再読み込み後のクリア・別の設定シート読み込み時
     */
    public void refreshMainView() {
        // Clears the three dimension inputs and the top result so nothing entered for the previous
        // sheet stays visible.
        topButton.setText(null);
        radioFirst.setText(null);
        radioSecond.setText(null);
        depthRadio.setText(null);

        // Leaves result-ready mode: the top button returns to black text with no compound
        // drawables and the price text to black.
        state.gridMode = false;
        topButton.setTextColor(Color.BLACK);
        topButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        priceButton.setTextColor(Color.BLACK);

        // Shows the list and hides the editor, the preset-size button and the input row, which is
        // the top-screen state with no category selected.
        listView.setVisibility(View.VISIBLE);  //リスト
        editButton.setVisibility(View.VISIBLE);

        editContainer.setVisibility(View.GONE);

        buttonFrame.setVisibility(View.GONE); //定型準備用ボタン
        radioGroup.setVisibility(View.GONE);
        extraButton.setVisibility(View.GONE);

        //-基本的に初期値にセットするところ-/
        mode = 0; categoryId = 0; decimalIndex = 0;

        // The shared state is zeroed too, so the material view, the dialogs and the next onResume
        // all see no category selected.
        state.mode = 0;
        state.categoryId = 0;
        state.itemIndex = 0;

        // Category 0 hides the first input and makes the second and quantity inputs invisible (see
        // updateInputRows).
        updateInputRows(0);
        refreshView();
        updateViewVisibility();

        // Group 0 with showTopImage returns the material view to its top picture.
        materialView.group = 0;
        materialView.showTopImage();
    }

    /**
     * 数量から価格を計算し、価格ボタンと情報表示を更新する
     * @param leftVal kg単価
     * @param rightVal 単位あたりの単価
     */
    public void applyPrices(String leftVal, String rightVal) {
        // Entering a price while a row is being edited switches to result-ready mode and gives the
        // top button red text and the edit icon.
        if(editing){
            state.gridMode = true;
            topButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.adddummy,0, R.drawable.addedit2, 0);
            topButton.setTextColor(Color.RED);
        }
        // Stored so the price dialog and setListAdd (priceKg and priceUnit) see the unit prices
        // that were chosen.
        firstUnit = leftVal;
        pendingQuantity = rightVal;

        // Only one of the three branches runs: firstNonEmptyIndex gives 0 when leftVal has text, 1
        // when only rightVal has text and 2 when both are empty, and nothing between the checks
        // changes firstUnit or pendingQuantity. Branch 0 multiplies the per-kg price by the
        // pending total weight.
        if(firstNonEmptyIndex(leftVal, rightVal) == 0){
            String unit = inputFormatter.findUnit(firstUnit);
            String quan = inputFormatter.stripUnits(firstUnit);
            String weigt = inputFormatter.stripUnits(pendingWeight);
            // Both stripped texts must parse as BigDecimal; otherwise the constructor throws
            // NumberFormatException and the price display is not updated.
            BigDecimal wval1 = new BigDecimal(quan);
            BigDecimal wval2 = new BigDecimal(weigt);

            BigDecimal wval3 =  wval1.multiply(wval2);
            // Currencies 1 and 2 keep two decimals and the others none, both truncating: 150 per
            // kg times 12.5 kg gives 1875.0, shown as 1875, or 1875.00 for currency 1 or 2.
            if(currencyValue == 2 | currencyValue == 1){
                wval3 = wval3.setScale(2, BigDecimal.ROUND_DOWN);
            }else{
                wval3 = wval3.setScale(0, BigDecimal.ROUND_DOWN);
            }
            String value1 = inputFormatter.formatThousands(wval3.toString());

            // The unit found on the price text (its currency symbol) prefixes the total;
            // pendingPrice is what setListAdd stores as the row price.
            pendingPrice = unit + value1;
            priceButton.setText(unit+value1);
            priceButton.setPadding(0,20, 0,0);
            priceButton.setTextColor(Color.RED);

            // Shows the unit price with a per-kg suffix under the price button.
            infoText.setText(firstUnit + "/kg");
        }

        // Branch 1 multiplies the per-unit price by the number in the quantity input.
        if(firstNonEmptyIndex(firstUnit, pendingQuantity) == 1){
            String unit = inputFormatter.findUnit(pendingQuantity);
            String quan = inputFormatter.stripUnits(pendingQuantity);
            String  weigt = inputFormatter.stripUnits(depthRadio.getText().toString());
            BigDecimal wval1 = new BigDecimal(quan);
            BigDecimal wval2 = new BigDecimal(weigt);
            BigDecimal wval3 =  wval1.multiply(wval2);
            if(currencyValue == 2 | currencyValue == 1){
                wval3 = wval3.setScale(2, BigDecimal.ROUND_DOWN);
            }else{
                wval3 = wval3.setScale(0, BigDecimal.ROUND_DOWN);
            }
            String value = inputFormatter.formatThousands(wval3.toString());
            pendingPrice = unit + value;
            priceButton.setText(unit+value);
            priceButton.setPadding(0,20, 0,0);
            priceButton.setTextColor(Color.RED);
            // Digits, dots, commas and minus signs are stripped from the quantity text so only its
            // unit is left for the per-unit label; for example a quantity of 3pcs leaves pcs.
            String depwei = depthRadio.getText().toString();
            depwei = depwei.replaceAll("[0-9.,-]","");
            infoText.setText(pendingQuantity+ "/" +depwei);
        }

        // No unit price: the price button returns to its blue placeholder and pendingPrice is
        // emptied, so the row is saved without a price.
        if(firstNonEmptyIndex(firstUnit, pendingQuantity) == 2){
            pendingPrice ="";
            priceButton.setText(resources.getString(R.string.vl_btn_price));
            priceButton.setPadding(0,0, 0,0);
            priceButton.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.blue3));
            infoText.setText("");
        }
    }

    /**
     * 保存されたリストを読み込む（初回は一時ファイル、以降はデータベースから）
     */
    public void loadSheet() {
        ListItem newItem;
        // Empties the backing list and drops the footer before rows are read again, so a reload
        // never doubles rows or footers.
        items.removeAll(items);
        // フッターが追加されている場合は一度削除
        listView.removeFooterView(footerView);
        // リストを更新して再表示させる
        listView.invalidateViews();

        // While V1430flg is unset, rows come from the private temp.txt file, one row per line with
        // '#'-separated fields, and the database is not read at all.
        if (!preferences.getBoolean("V1430flg", false)) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("読み込み中");
            progressDialog.setMessage("一時ファイルを読み込んでます");
            progressDialog.show();

            try {
                FileInputStream fis = openFileInput("temp.txt");
                BufferedReader br = new BufferedReader(new InputStreamReader(fis));
                String line;

                //一時保存されたデータをリストにセット
                while((line = br.readLine()) != null){
                    newItem = new ListItem();
                    String[] fields = line.split("#");
                    // Field 6 is the item code; codes of seven or more characters get a 0 inserted
                    // before their last six characters before being parsed, so 1101005 becomes
                    // 10101005.
                    String menuId = fields[6];
                    if(fields[6].length()>=7){
                        menuId = fields[6].substring(0,fields[6].length()-6)+"0"+fields[6].substring(fields[6].length()-6);
                    }
                    int itemCode = Integer.valueOf(menuId);
                    //レベル・物件登録値取得
                    int category = catalogue.getField(itemCode, 1);
                    catalogue.getField(itemCode, 0);
                    newItem.name = catalogue.getMenuName(category);

                    newItem.number = fields[0];
                    newItem.top  = fields[1];
                    newItem.bottom  = fields[2];
                    newItem.bottomView  = fields[3];
                    newItem.at  = fields[4];
                    newItem.right  = fields[5];
                    newItem.menuId  = menuId;
                    newItem.subtotal  = fields[7];
                    // 項目数が足りない行は既定値で補う
                    if(fields.length > 8){
                        newItem.atM2  = fields[8];
                        newItem.rightM2  = fields[9];
                        newItem.subtotalM2  = fields[10];
                    }else {
                        newItem.atM2 = emptyMarker;
                        newItem.rightM2 = emptyMarker;
                        newItem.subtotalM2 = emptyMarker;
                    }

                    // ***kg marks a row with no weight, whose weight cell is hidden; ---m2 hides
                    // the area cell in the same way.
                    if(newItem.right.equals("***kg")){
                        newItem.rightVisibility = View.INVISIBLE;
                    }else{
                        newItem.rightVisibility = View.VISIBLE;
                    }
                    if(newItem.rightM2.equals("---m2")){
                        newItem.rightM2Visibility = View.INVISIBLE;
                    }else{
                        newItem.rightM2Visibility = View.VISIBLE;
                    }

                    items.add(newItem);
                    // The adapter is set again after every added row.
                    listView.setAdapter( listAdapter);
                }
                br.close();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reached after read errors too, since both catch blocks only print the stack trace.
            progressDialog.dismiss();

            // With both flags set here, later starts skip this path and importTempData; the
            // default sheet name is stored for the sheet button.
            SharedPreferences.Editor ed = preferences.edit();
            ed.putBoolean("V1430flg", true);
            // 読み込んだ行は一時停止時に最初のシートへ保存される（保存はフッタの分を引いて数える）ので、
            // temp.txt の取り込み（V1450）は済んだことにする
            if (items.size() > 0) listView.addFooterView(footerView);
            ed.putBoolean("V1450flg", true);
            ed.putString("S_name", resources.getString(R.string.vl_btn_sheetname));
            ed.commit();
            return;
        }

        // Once, before the first database read, the temp.txt rows are copied into the first sheet
        // by importTempData.
        if(!preferences.getBoolean("V1450flg",false)){
            importTempData();
        }

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("読み込み中");
        progressDialog.setMessage("一時ファイルを読み込んでます");
        progressDialog.show();

        //リストデータをDBから読み込む
        currentSetId =  preferences.getInt("S_id",1);
        String sheetName = preferences.getString("S_name", "");
        String query;
        String m2Subtotal;
        String priceSubtotal;
        String kgSubtotal;
        SQLiteDatabase db = dbHelper.getReadableDatabase() ;
        query = " SELECT * FROM S_listTable";
        // Rows of the current sheet in S_No order. Column 1 is S_No, column 2 the item code and
        // columns 3 to 17 the text columns in the order commitSheetEdits inserts them.
        query += " WHERE (S_id = " + currentSetId + ")";
        query += " ORDER BY S_No;" ;
        try {
            // Footer values for a sheet without rows: placeholders with *** where the number would
            // be.
            m2Subtotal = "***m2";
            priceSubtotal = UnitLabels.currencySymbols[currencyValue]+"***";
            Cursor cursor = db.rawQuery(query, null);
            kgSubtotal = "***kg";
            while(cursor.moveToNext()){
                newItem = new ListItem();

                // The item code gives the item index, category and mode used to pick the row icon;
                // the row name comes from the category alone.
                int itemCode  = cursor.getInt(2);
                int itemIndex = catalogue.getField(itemCode, 2);
                int category = catalogue.getField(itemCode, 1);
                int itemMode = catalogue.getField(itemCode, 0);

                newItem.name = catalogue.getMenuName(category);
                newItem.number  = String.valueOf(cursor.getInt(1));
                newItem.top  = cursor.getString(3);
                newItem.bottom = cursor.getString(4);
                newItem.bottomView  = cursor.getString(5);
                newItem.at  = cursor.getString(6);
                newItem.right = cursor.getString(7);
                newItem.menuId = String.valueOf(cursor.getInt(2));
                newItem.subtotal  = cursor.getString(8);
                newItem.bottomViewM2  = cursor.getString(9);
                newItem.atM2 = cursor.getString(10);
                newItem.rightM2  = cursor.getString(11);
                newItem.subtotalM2 = cursor.getString(12);
                newItem.quantity  = cursor.getString(13);
                newItem.priceKg  = cursor.getString(14);
                newItem.priceUnit  = cursor.getString(15);
                newItem.rightPrice  = cursor.getString(16);
                newItem.subtotalPrice  = cursor.getString(17);

                Bitmap itemImage = BitmapFactory.decodeResource(resources, catalogue.getIconId(category,itemMode, itemIndex));
                // Icons are fitted to 32 dp by scaleBitmap, which keeps the aspect ratio for
                // images larger than that.
                newItem.icon =  scaleBitmap(itemImage, dpToPx(32),dpToPx(32));

                if(newItem.right.equals("***kg")){
                    newItem.rightVisibility = View.INVISIBLE;
                }else{
                    newItem.rightVisibility = View.VISIBLE;
                }
                if(newItem.rightM2.equals("---m2")){
                    newItem.rightM2Visibility = View.INVISIBLE;
                }else{
                    newItem.rightM2Visibility = View.VISIBLE;
                }

                items.add(newItem);
                listView.setAdapter( listAdapter);

                // 最後の行の合計値をフッター用に保持
                kgSubtotal = newItem.subtotal;
                m2Subtotal = newItem.subtotalM2;
                priceSubtotal = newItem.subtotalPrice;
            }
            cursor.close();

            //合計フッター表示
            if(listView.getCount() > 0){
                // フッターが追加されている場合は一度削除
                listView.removeFooterView(footerView);
                // リストにフッター（合計バー）を追加
                listView.addFooterView(footerView);
                TextView footerText = (TextView) footerView.findViewById(R.id.footer);
                switch (state.unitMode) {
                    case 0:
                        footerText.setText(kgSubtotal);
                        break;
                    case 1:
                        footerText.setText(m2Subtotal);
                        break;
                    default:
                        footerText.setText(priceSubtotal);
                        break;
                }
            }
            sheetNameButton.setText(sheetName);

        }finally {
            // The database is closed even when the query throws.
            db.close();
        }
        progressDialog.dismiss();
    }

    /**
     * リストの内容をデータベースへ保存する
     */
    public final void commitSheetEdits(){
        ListView view = listView;
        SQLiteDatabase db;

        // Saving replaces the sheet: its rows are deleted and every list row is inserted again in
        // list order, so the table's order and S_No values follow the list.
        db = dbHelper.getWritableDatabase();
        // Delete the data or rowSize
        String sqlcommand = "DELETE FROM S_listTable WHERE (S_id = " + currentSetId + ");";
        try {
            db.execSQL(sqlcommand);
        } catch (SQLException e) {
            // 失敗しても処理を続ける
        }
        // The last list position is the footer, which is not a ListItem; with no rows and no
        // footer this leaves count at -1 and the loop does nothing.
        count = view.getCount();
        count = count -1;
        for (int i = 0; i < count; i++) {
            final ListItem listObject = (ListItem) view.getItemAtPosition(i);
            sqlcommand = "INSERT INTO S_listTable(S_id ,S_No ,S_menuid ,S_Top ,S_Bottom ,S_Bottomview ,S_At ,S_Right ,S_idSubtotal ,S_BottomviewM2 ,S_AtM2 ,S_RightM2 ,S_idSubtotalM2,S_quantity,S_pricekg,S_priceunit,S_Rightprice,S_idSubtotalPrice )";
            sqlcommand += " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";
            // Every column after S_id is bound through String.valueOf, so a null field is stored
            // as the text null.
            Object[] values = {
                    currentSetId,
                    String.valueOf(listObject.number),
                    String.valueOf(listObject.menuId),
                    String.valueOf(listObject.top),
                    String.valueOf(listObject.bottom),
                    String.valueOf(listObject.bottomView),
                    String.valueOf(listObject.at),
                    String.valueOf(listObject.right),
                    String.valueOf(listObject.subtotal),
                    String.valueOf(listObject.bottomViewM2),
                    String.valueOf(listObject.atM2),
                    String.valueOf(listObject.rightM2),
                    String.valueOf(listObject.subtotalM2),
                    String.valueOf(listObject.quantity),
                    String.valueOf(listObject.priceKg),
                    String.valueOf(listObject.priceUnit),
                    String.valueOf(listObject.rightPrice),
                    String.valueOf(listObject.subtotalPrice)
            };
            // INSERT
            try {
                db.execSQL(sqlcommand, values);
            } catch (SQLException e) {
                // 失敗した行は飛ばす
            }
            // 最後の行の合計値をシートの合計として保存
            if(( count -1 ) == i){
                String lnumsum = listObject.subtotal;
                String lensum = listObject.subtotalM2;
                String pricesum = listObject.subtotalPrice;
                // Only the totals columns of the sheet's S_mainTable row change here; the update
                // timestamp is written by updateTotals instead.
                String sqlcommand2 = "UPDATE S_mainTable SET S_totalkg = ?,S_totalm2 = ?,S_totalyen = ?";
                sqlcommand2 += " WHERE (S_id = " + currentSetId + ");";
                try {
                    db.execSQL(sqlcommand2, new Object[]{
                            String.valueOf(lnumsum), String.valueOf(lensum), String.valueOf(pricesum)});
                } catch (SQLException e) {
                    // 失敗しても処理を続ける
                }
            }
        }
        db.close();
    }

    /**
     * カスタムレイアウトのToastを表示する（前回のToastは取り消す）
     */
    public void showMessage(String message) {
        Toast previous = lastToast;
        if (previous != null) {
            previous.cancel();
        }
        Toast toast = new Toast(this);
        // The custom layout shows the text in its message view, and the toast is centred on the
        // screen.
        View view = getLayoutInflater().inflate(R.layout.custom_toast,
                (ViewGroup) findViewById(R.id.linertoast));
        ((TextView) view.findViewById(R.id.message)).setText(message);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // Kept so the next call can cancel this toast, which makes rapid messages replace each
        // other instead of queueing.
        lastToast = toast;
        toast.show();
    }

    /**
     * Main画面Viewの表示テキストを初期値に戻す
     */
    public void refreshView() {
        // Resets the three shared view texts to their resource defaults; updateSelection and the
        // edit swipe action later overwrite them with entered sizes.
        state.viewText1 = resources.getString(R.string.vl_view_text1);
        state.viewText2 = resources.getString(R.string.vl_view_text2);
        state.viewText3 = resources.getString(R.string.vl_view_text3);
    }

    /**
     * 選択されたカテゴリーの表示テキストを設定して再描画する
     * @param category 選択されたカテゴリー
     */
    public void updateSelection(int category) {
        // Plate categories copy the entered first and second sizes into the shared view texts,
        // keeping the defaults for blank inputs, then reload the category image and redraw the
        // material view.
        if(category == 101 | category == 102 | category == 105|category == 106|category == 107){
            String text1 = radioFirst.getText().toString();
            String text2 = radioSecond.getText().toString();
            if(!text1.isEmpty())state.viewText1 = text1;
            if(!text2.isEmpty())state.viewText2 = text2;

            materialView.view.loadImage(category);
            materialView.setBackgroundResource(R.drawable.svbutton_off);
            materialView.redraw(0.0F, 0.0F);
        }

        // Category 108 puts the second input into the third view text and redraws only when that
        // input has text; this test reads the categoryId field rather than the argument, and the
        // caller in operatorKeyOnClick passes that field.
        if(categoryId == 108){
            String text2 = radioSecond.getText().toString();
            if(!text2.isEmpty()){
                state.viewText3 = text2;

                materialView.view.loadImage(category);
                materialView.setBackgroundResource(R.drawable.svbutton_off);
                materialView.redraw(0.0F, 0.0F);
            }
        }
    }

    /**
     * キーパッドの開閉アニメーションを開始
     */
    public void updateListLayout() {
        // backAllowed doubles as the keypad-open flag: when true the keypad shrinks to zero and
        // the flag is cleared, when false it grows back and the flag is set.
        bodyHeight = keypadLayout.getHeight();
        dragHeight =0;
        currentState = 0;
        // 前の開閉アニメーションが動いていれば止める
        if (timer != null) timer.cancel();
        // A daemon timer fires every 25 ms; each tick posts to a Handler created here, so the
        // layout changes run on this UI thread and not on the timer's thread.
        timer = new Timer(true);

        final Handler handler = new Handler();
        if(backAllowed){
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            currentState++;
                            // Height drops 40 px per tick: starting from 400 px it reaches 0 after
                            // 10 ticks, about 250 ms, and the expand icon is shown.
                            dragHeight = bodyHeight - (currentState*40);

                            if (dragHeight > 0){
                                keypadLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dragHeight));
                            }else {
                                timer.cancel();
                                keypadLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
                                editButton.setImageDrawable(resources.getDrawable(R.drawable.exten2));
                            }
                        }
                    });
                }
            }, 25L, 25L);
            backAllowed = false;
        }else{
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            currentState++;
                            // Growth stops at maxListHeight, the height recorded at the start of
                            // an editButton touch; WRAP_CONTENT then takes over and the list
                            // scrolls back to selectedPosition.
                            dragHeight = bodyHeight + (currentState*40);
                            if (dragHeight < maxListHeight){
                                keypadLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dragHeight));
                            }else {
                                timer.cancel();
                                keypadLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                listView.setAdapter(listAdapter);
                                listView.setSelection(selectedPosition);
                                editButton.setImageDrawable(resources.getDrawable(R.drawable.exten1));
                            }
                        }
                    });
                }
            }, 25L, 25L);

            // With a category chosen, the material view's rows and picture are refreshed while the
            // keypad opens.
            if(categoryId != 0){
                materialView.setdataArray(state.categoryId);
                materialView.showCategory(state.categoryId);
            }
            backAllowed = true;
        }
    }

    /**
     * Recomputes running subtotals for every row, renumbers the rows, shows the matching total in
     * the footer and writes the totals with a timestamp to S_mainTable; it returns true on both
     * the success path and the SQLException path.
     */
    public boolean updateTotals() {
        if (this.listView.getCount() > 0) {
            // the last adapter row is the footer
            this.count = this.listView.getAdapter().getCount() - 1;
            // Totals restart from zero on every call, so the result depends only on the rows and
            // not on earlier totals.
            this.kgTotal = "0" + "kg";
            this.totalArea = "0" + "m2";
            this.priceTotal = UnitLabels.currencySymbols[this.currencyValue] + "0";
            this.sameCurrency = true;
            int i = 0;
            while (i < this.count) {
                ListItem item = (ListItem) this.listView.getItemAtPosition(i);
                // Each row is replaced by a fresh ListItem copying its fields, with subtotals set
                // to the running totals so far; rows of 5 kg and 7 kg get subtotals of 5 and 12
                // with the kg suffix.
                this.pendingItem = new ListItem();
                // Rows whose weight is ***kg add nothing but still carry the running total
                // forward.
                if (item.right.equals("***kg")) {
                    this.pendingItem.subtotal = this.kgTotal;
                } else {
                    this.kgTotal = this.inputFormatter.formatThousands(new BigDecimal(this.inputFormatter.stripUnits(this.kgTotal)).add(new BigDecimal(this.inputFormatter.stripUnits(item.right))).toString()) + "kg";
                    this.pendingItem.subtotal = this.kgTotal;
                }
                this.pendingItem.name = item.name;
                this.pendingItem.number = String.valueOf(i + 1);
                this.pendingItem.top = item.top;
                this.pendingItem.bottom = item.bottom;
                this.pendingItem.bottomView = item.bottomView;
                this.pendingItem.at = item.at;
                this.pendingItem.right = item.right;
                this.pendingItem.menuId = item.menuId;
                // The icon is rebuilt from the item code for each row.
                Integer menuId = Integer.valueOf(item.menuId);
                int itemIndex = this.catalogue.getField(menuId.intValue(), 2);
                int category = this.catalogue.getField(menuId.intValue(), 1);
                int itemMode = this.catalogue.getField(menuId.intValue(), 0);
                Bitmap itemImage = BitmapFactory.decodeResource(this.resources, this.catalogue.getIconId(category, itemMode, itemIndex));
                this.pendingItem.icon = scaleBitmap(itemImage, dpToPx(32), dpToPx(32));
                this.pendingItem.bottomViewM2 = item.bottomViewM2;
                this.pendingItem.atM2 = item.atM2;
                this.pendingItem.rightM2 = item.rightM2;
                // Rows holding the empty area marker add nothing to the area total.
                if (item.rightM2.equals(this.emptyMarker)) {
                    this.pendingItem.subtotalM2 = this.totalArea;
                } else {
                    this.totalArea = this.inputFormatter.formatThousands(new BigDecimal(this.inputFormatter.stripUnits(this.totalArea)).add(new BigDecimal(this.inputFormatter.stripUnits(item.rightM2))).toString()) + this.areaUnit;
                    this.pendingItem.subtotalM2 = this.totalArea;
                }
                this.pendingItem.quantity = item.quantity;
                this.pendingItem.priceKg = item.priceKg;
                this.pendingItem.priceUnit = item.priceUnit;
                this.pendingItem.rightPrice = item.rightPrice;
                // Unpriced rows (empty rightPrice) add nothing; priced rows are summed by their
                // numbers whatever currency symbol they carry, and a different symbol only clears
                // sameCurrency.
                if (item.rightPrice.length() == 0) {
                    this.pendingItem.subtotalPrice = this.priceTotal;
                } else {
                    String currencySymbol = UnitLabels.currencySymbols[this.currencyValue];
                    String rowCurrency = this.inputFormatter.findUnit(item.rightPrice);
                    this.priceTotal = UnitLabels.currencySymbols[this.currencyValue] + this.inputFormatter.formatThousands(new BigDecimal(this.inputFormatter.stripUnits(this.priceTotal)).add(new BigDecimal(this.inputFormatter.stripUnits(item.rightPrice))).toString());
                    this.pendingItem.subtotalPrice = this.priceTotal;
                    // remember when a row uses a currency other than the current one
                    if (this.sameCurrency && !currencySymbol.equals(rowCurrency)) {
                        this.sameCurrency = false;
                    }
                }
                this.pendingItem.rightVisibility = this.pendingItem.right.equals("***kg") ? View.INVISIBLE : View.VISIBLE;
                this.pendingItem.rightM2Visibility = this.pendingItem.rightM2.equals("---m2") ? View.INVISIBLE : View.VISIBLE;
                this.items.set(i, this.pendingItem);
                i++;
            }
            if (!this.sameCurrency) {
                showMessage(this.resources.getString(R.string.vl_Msg23));
            }
            // A count above 1 means at least one row besides the footer.
            if (this.listView.getAdapter().getCount() > 1) {
                TextView textView = (TextView) this.footerView.findViewById(R.id.footer);
                int unitMode = this.state.unitMode;
                if (unitMode == 0) {
                    textView.setText(this.kgTotal);
                } else if (unitMode == 1) {
                    textView.setText(this.totalArea);
                } else {
                    textView.setText(this.priceTotal);
                }
            }
        }
        // Totals and the current time are written even when the list is empty, in which case the
        // field values left from earlier are stored.
        String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());
        String sql = "UPDATE S_mainTable SET S_totalkg = '" + this.kgTotal + "'" + ",S_totalm2 = '" + this.totalArea + "'" + ",S_totalyen = '" + this.priceTotal + "'" + ",S_update = '" + format + "'" + " WHERE (S_id = " + this.currentSetId + ");";
        SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
        try {
            writableDatabase.execSQL(sql);
            return true;
        } catch (SQLException unused) {
            return true;
        }
    }

    /**
     * Opens input for the category in the shared state: clears inputs, shows the list and the
     * input row, loads the category's rows into the material view and moves the vertical seek bar
     * to state.itemIndex; the horizontal bar appears only when the catalogue lists sub-types and
     * is placed at state.mode.
     */
    public void showCategoryView() {
        this.radioFirst.setText(null);
        this.radioSecond.setText(null);
        this.depthRadio.setText(null);
        this.categoryId = this.state.categoryId;
        this.mode = this.state.mode;
        resetState();
        this.materialView.colorFlag = false;
        this.listView.setVisibility(View.VISIBLE);
        this.listFrame.setVisibility(View.VISIBLE);
        this.editButton.setVisibility(View.VISIBLE);
        this.editContainer.setVisibility(View.GONE);
        this.buttonFrame.setVisibility(View.VISIBLE);
        this.radioGroup.setVisibility(View.VISIBLE);
        updateInputRows(this.categoryId);
        refreshView();
        updateViewVisibility();
        this.materialView.setdataArray(this.categoryId);
        this.materialView.showCategory(this.categoryId);
        // The bar's max is the row count; the seek listeners accept only positions below max, so
        // indexes run from 0 to count minus 1.
        this.verticalSeekBar.setMax(this.materialView.dataArray.length);
        this.verticalSeekBar.setVisibility(View.VISIBLE);
        setSeekBarValue(this.state.itemIndex);
        this.horizontalSeekBar.setVisibility(View.GONE);
        String[] subTypes = this.catalogue.subTypeNames(this.categoryId);
        if (subTypes != null) {
            this.horizontalSeekBar.setMax(subTypes.length);
            this.horizontalSeekBar.setVisibility(View.VISIBLE);
            int currentMode = this.state.mode;
            this.horizontalSeekBar.setProgress(currentMode);
            this.horizontalSeekBar.setProgressAndThumb(currentMode);
        }
    }

    /**
     * Opens the calculator dialog for an input button. With a null view it opens without a target;
     * otherwise it opens only when a category and a valid size row are selected, after the keypad
     * editor has been opened on that button.
     */
    public void calcDialogShow(View view) {
        CalcDialog calcDialog;
        AppState appState;
        if (view == null) {
            calcDialog = new CalcDialog(this);
            calcDialog.bindTargetButton(view);
            appState = this.state;
        } else if (this.categoryId <= 0 || !validateInputs()) {
            return;
        } else {
            ebtClick(view);
            this.radioGroup.check(view.getId());
            calcDialog = new CalcDialog(this);
            calcDialog.bindTargetButton(view);
            this.activeButton = (Button) view;
            appState = this.state;
        }
        // dialogShown blocks the other dialog buttons until the dialog clears it.
        appState.dialogShown = true;
        calcDialog.show();
    }

    /**
     * Back key handling, in order: a collapsed keypad is reopened, an edit in progress is
     * cancelled, otherwise the app asks before finishing, or finishes at once when started by the
     * intercept action; other keys pass through unchanged.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        if (keyEvent.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            return super.dispatchKeyEvent(keyEvent);
        }
        if (!this.backAllowed) {
            updateListLayout();
            return false;
        } else if (this.editing) {
            // Same steps as the edit cancel button: the row highlight is cleared, the adapter is
            // set again while keeping the scroll offset, the price area is hidden and edit mode
            // ends; getChildAt(0) needs at least one visible list child.
            ListItem item = (ListItem) this.listView.getItemAtPosition(this.selectedPosition);
            this.selectedItem = item;
            item.highlightColor = 0;
            int firstVisiblePosition = this.listView.getFirstVisiblePosition();
            int top = this.listView.getChildAt(0).getTop();
            this.listView.setAdapter(this.listAdapter);
            this.listView.setSelectionFromTop(firstVisiblePosition, top);
            this.listView.setVisibility(View.VISIBLE);
            this.listFrame.setVisibility(View.VISIBLE);
            this.editContainer.setVisibility(View.GONE);
            this.editing = false;
            this.addButton.setVisibility(View.GONE);
            this.editButton.setVisibility(View.VISIBLE);
            this.bottomLayout.setVisibility(View.VISIBLE);
            this.priceButton.setVisibility(View.GONE);
            this.priceFrame.setVisibility(View.GONE);
            this.state.editing = this.editing;
            this.selectedPosition = 0;
            this.materialView.setdataArray(this.state.categoryId);
            this.materialView.showCategory(this.state.categoryId);
            AppState appState = this.state;
            if (appState.gridMode) {
                appState.gridMode = false;
                this.topButton.setTextColor(Color.BLACK);
                this.topButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                this.priceButton.setTextColor(Color.BLACK);
            }
            return false;
        } else {
            // The exit dialog opens on ACTION_DOWN only, so the matching ACTION_UP does not open a
            // second one; an external launch finishes without asking.
            if (keyEvent.getAction() != KeyEvent.ACTION_DOWN || this.exitWithoutAsking) {
                if (this.exitWithoutAsking) {
                    finish();
                }
                return false;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(this.resources.getString(R.string.vl_TitleEnd));
            builder.setPositiveButton(this.resources.getString(R.string.vl_TitleEnd_Yes), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    KouzaiV1.this.finish();
                }
            }).setNegativeButton(this.resources.getString(R.string.vl_Can), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            }).show();
            return false;
        }
    }

    /**
     * Click on a dimension input: clears the top button's pressed background and opens the keypad
     * editor for the input when a category and a valid size row are selected.
     */
    public void ebtClick(View view) {
        this.topButton.setBackgroundResource(R.drawable.top_off);
        this.categoryId = this.state.categoryId;
        if (this.categoryId > 0 && validateInputs()) {
            editTextClick(view);
        }
    }

    /**
     * Switches from the list to the keypad editor for the given button, labels the four unit keys
     * for the kind of value, attaches the key handlers and clears any shown result and price.
     */
    public void editTextClick(View view) {
        // defaultText stays null for an empty button, so a keypad cancel leaves that button empty
        // again.
        this.defaultText = null;
        this.listView.setVisibility(View.GONE);
        this.listFrame.setVisibility(View.GONE);
        this.editContainer.setVisibility(View.VISIBLE);
        this.inputStarted = false;
        Activity activity = (Activity) view.getContext();
        // The view becomes activeButton, the target of every keypad key until the editor closes.
        this.activeButton = (Button) view;
        this.editRadio10 = (RadioButton) activity.findViewById(R.id.editButton10);
        this.editRadio11 = (RadioButton) activity.findViewById(R.id.editButton11);
        this.editRadio12 = (RadioButton) activity.findViewById(R.id.editButton12);
        // kgButton2 is looked up by the same id as topButton, so both fields refer to the top
        // result button.
        this.kgButton2 = (Button) activity.findViewById(R.id.button11);
        this.pendingWeight = "";
        this.detailText = "";
        this.pendingPrice = "";
        // The current text becomes both the cancel value and the starting value, and an empty
        // button starts from 0; inputStarted is false, so the first digit replaces this value.
        if (this.activeButton.length() >= 1) {
            String buttonText = this.activeButton.getText().toString();
            this.defaultText = buttonText;
            this.keypadValue = buttonText;
        } else {
            this.keypadValue = "0";
        }
        // Dimension inputs get the three unit names chosen in preferences on the first three keys
        // and m on the fourth.
        String[] unitNames = this.resources.getStringArray(R.array.unit_array);
        ((Button) findViewById(R.id.KeypadUT1)).setText(unitNames[this.preferences.getInt("buttonunit1", 0)]);
        ((Button) findViewById(R.id.KeypadUT2)).setText(unitNames[this.preferences.getInt("buttonunit2", 0)]);
        ((Button) findViewById(R.id.KeypadUT3)).setText(unitNames[this.preferences.getInt("buttonunit3", 0)]);
        ((Button) findViewById(R.id.KeypadUT4)).setText("m");
        // The quantity input (editButton12) gets a sign key and the preferred quantity unit names
        // instead.
        if (view.getId() == this.editRadio12.getId()) {
            String[] quantityNames = this.resources.getStringArray(R.array.quantity_array);
            ((Button) findViewById(R.id.KeypadUT1)).setText("±");
            ((Button) findViewById(R.id.KeypadUT2)).setText(quantityNames[this.preferences.getInt("quantity2", 0)]);
            ((Button) findViewById(R.id.KeypadUT3)).setText(quantityNames[this.preferences.getInt("quantity3", 0)]);
            ((Button) findViewById(R.id.KeypadUT4)).setText(quantityNames[this.preferences.getInt("quantity4", 0)]);
        }
        // The top button holds a weight, so only the kg key is labelled; the blank keys are
        // ignored by unitfunctionKeyOnClick.
        if (view.getId() == this.kgButton2.getId()) {
            ((Button) findViewById(R.id.KeypadUT1)).setText("");
            ((Button) findViewById(R.id.KeypadUT2)).setText("");
            ((Button) findViewById(R.id.KeypadUT3)).setText("");
            ((Button) findViewById(R.id.KeypadUT4)).setText("kg");
        }
        // Listeners are set again on every open; each call replaces the key's previous listener,
        // so handlers do not stack.
        findViewById(R.id.Keypad0).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                KouzaiV1.this.numKeyOnClick(view);
            }
        });
        findViewById(R.id.Keypad1).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                KouzaiV1.this.numKeyOnClick(view);
            }
        });
        findViewById(R.id.Keypad2).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                KouzaiV1.this.numKeyOnClick(view);
            }
        });
        findViewById(R.id.Keypad3).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                KouzaiV1.this.numKeyOnClick(view);
            }
        });
        findViewById(R.id.Keypad4).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                KouzaiV1.this.numKeyOnClick(view);
            }
        });
        findViewById(R.id.Keypad5).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                KouzaiV1.this.numKeyOnClick(view);
            }
        });
        findViewById(R.id.Keypad6).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                KouzaiV1.this.numKeyOnClick(view);
            }
        });
        findViewById(R.id.Keypad7).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                KouzaiV1.this.numKeyOnClick(view);
            }
        });
        findViewById(R.id.Keypad8).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                KouzaiV1.this.numKeyOnClick(view);
            }
        });
        findViewById(R.id.Keypad9).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                KouzaiV1.this.numKeyOnClick(view);
            }
        });
        findViewById(R.id.KeypadDot).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                KouzaiV1.this.numKeyOnClick(view);
            }
        });
        findViewById(R.id.KeypadBS).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                KouzaiV1.this.functionKeyOnClick(view);
            }
        });
        findViewById(R.id.KeypadUT1).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                KouzaiV1.this.unitfunctionKeyOnClick(view);
            }
        });
        findViewById(R.id.KeypadUT2).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                KouzaiV1.this.unitfunctionKeyOnClick(view);
            }
        });
        findViewById(R.id.KeypadUT3).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                KouzaiV1.this.unitfunctionKeyOnClick(view);
            }
        });
        findViewById(R.id.KeypadUT4).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                KouzaiV1.this.unitfunctionKeyOnClick(view);
            }
        });
        findViewById(R.id.KeypadOK).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                KouzaiV1.this.operatorKeyOnClick(view);
            }
        });
        findViewById(R.id.KeypadCAN).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                KouzaiV1.this.operatorKeyOnClick(view);
            }
        });
        // The shown result and price are cleared because the edited value no longer matches them;
        // the OK key computes them again.
        this.topButton.setText(null);
        this.state.gridMode = false;
        this.topButton.setTextColor(Color.BLACK);
        this.topButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.priceButton.setText(this.resources.getString(R.string.vl_btn_price));
        this.priceButton.setPadding(0, 0, 0, 0);
        this.priceButton.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.blue3));
        this.priceButton.setVisibility(View.GONE);
        this.priceFrame.setVisibility(View.GONE);
        this.infoText.setText("");
    }

    /**
     * Clears the computed result and price display and forgets both unit prices; the preset-size
     * button is shown only for categories 101, 102, 103, 105, 106 and 107.
     */
    public void resetState() {
        this.topButton.setText(null);
        this.state.gridMode = false;
        this.topButton.setTextColor(Color.BLACK);
        this.topButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.priceButton.setText(this.resources.getString(R.string.vl_btn_price));
        this.priceButton.setPadding(0, 0, 0, 0);
        this.priceButton.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.blue3));
        this.priceButton.setVisibility(View.GONE);
        this.priceFrame.setVisibility(View.GONE);
        this.infoText.setText("");
        this.firstUnit = "";
        this.pendingQuantity = "";
        int category = this.categoryId;
        if (category == 101 || category == 102 || category == 103 || category == 105 || category == 106 || category == 107) {
            this.extraButton.setVisibility(View.VISIBLE);
        } else {
            this.extraButton.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the weight as text: length times unit weight times width times the unit factors of
     * length and width, with the quantity folded into width when buttonType is 0; returns *** when
     * the catalogue has no unit weight for the row.
     */
    public String calculateProduct(String lengthText, String widthText, String depthText, int buttonType) {
        BigDecimal lengthFactor = new BigDecimal(this.inputFormatter.unitFactor(lengthText));
        BigDecimal widthFactor = new BigDecimal(this.inputFormatter.unitFactor(widthText));
        String lengthNumber = this.inputFormatter.stripUnits(lengthText);
        String widthNumber = this.inputFormatter.stripUnits(widthText);
        String depthNumber = this.inputFormatter.stripUnits(depthText);
        BigDecimal length = new BigDecimal(lengthNumber);
        BigDecimal width = new BigDecimal(widthNumber);
        BigDecimal depth = new BigDecimal(depthNumber);
        // The selection is read from the shared state, so the result follows the size shown on the
        // material view.
        this.mode = this.state.mode;
        this.categoryId = this.state.categoryId;
        this.decimalIndex = this.state.itemIndex;
        String unitWeight = this.catalogue.unitWeight(this.categoryId, this.catalogue.getItemRows(this.categoryId)[this.decimalIndex].split(","), this.mode);
        if (unitWeight.equals("***")) {
            return "***";
        }
        BigDecimal unitWeightValue = new BigDecimal(unitWeight);
        // buttonType 0 gives the total: length 2, width 3, quantity 4, unit weight 1.5 and factors
        // of 1 give 2 × 1.5 × 12 = 36; buttonType 1 gives the per-piece weight 2 × 1.5 × 3 = 9.
        if (buttonType == 0) {
            width = width.multiply(depth);
        }
        BigDecimal product = length.multiply(unitWeightValue.multiply(width)).multiply(lengthFactor).multiply(widthFactor);
        // Category 108 applies the width factor a second time, since its width value is an area
        // derived from a diameter.
        if (this.categoryId == 108) {
            product = product.multiply(widthFactor);
        }
        // pointvalue and fractionvalue must hold integer text; Integer.parseInt throws
        // NumberFormatException otherwise.
        int scale = Integer.parseInt(this.preferences.getString("pointvalue", ""));
        // values below 10 get one more decimal place
        if (buttonType == 1 && product.compareTo(BigDecimal.TEN) == -1) {
            scale++;
        }
        // 1 rounds up, 2 down and 3 half-even, while any other setting keeps the full scale; with
        // pointvalue 1, a per-piece weight of 9 (below 10) gets two decimal places, 9.00.
        int rounding = Integer.parseInt(this.preferences.getString("fractionvalue", ""));
        if (rounding == 1) {
            product = product.setScale(scale, BigDecimal.ROUND_UP);
        } else if (rounding == 2) {
            product = product.setScale(scale, BigDecimal.ROUND_DOWN);
        } else if (rounding == 3) {
            product = product.setScale(scale, BigDecimal.ROUND_HALF_EVEN);
        }
        return product.toString();
    }

    /**
     * Returns the area figure for a row, shown with the area unit: a per-length value chosen by
     * category from the row's catalogue dimensions, times the first number (and the second when
     * buttonType is 0) and the first value's unit factor, rounded like calculateProduct.
     */
    public String computeValue(String resource, String standardStr, int buttonType) {
        BigDecimal StdValueobj = new BigDecimal(inputFormatter.unitFactor(resource));
        String StrinRes = inputFormatter.stripUnits(resource);
        String StrinRes2 = inputFormatter.stripUnits(standardStr);
        BigDecimal Num1obj = new BigDecimal(StrinRes);
        BigDecimal Num2obj = new BigDecimal(StrinRes2);

        // The selection comes from the shared state, as in calculateProduct.
        AppState info = state;
        mode = info.mode;
        categoryId = info.categoryId;
        decimalIndex = info.itemIndex;

        UnitCalculator calc = unitCalculator;
        // Starts as the square_null text, which is returned unchanged when no case below sets a
        // value.
        String calcResultStr = calc.resources.getString(R.string.square_null);
        // The row's comma-separated catalogue fields; each case indexes them by position, so a row
        // with fewer fields than a case reads throws ArrayIndexOutOfBoundsException.
        String[] toArray = calc.catalogue.getItemRows(categoryId)[decimalIndex].split(",");

        switch (categoryId) {
        case 101:
        case 102:
        case 105:
        case 106:
        // Plate categories pass field 0 and the first editor input, multiplied by its unit factor,
        // to FormulaUtil.scaledSum.
        case 107: {
            String text0 = toArray[0];
            Button edit = (Button) calc.activity.findViewById(R.id.editButton10);
            double s2 = Double.parseDouble(calc.helper.stripUnits(edit.getText().toString()));
            double s3 = Double.parseDouble(calc.helper.unitFactor(edit.getText().toString()));
            calcResultStr = FormulaUtil.scaledSum(Double.parseDouble(text0), 2.0, s3 * s2 * 2.0 * 1000.0, 1000.0);
            break;
        }
        case 108:
            // Category 108 uses a fixed value of 2.
            calcResultStr = "2";
            break;
        case 201:
        case 213:
        case 703:
        // An asterisk in field 0 is removed before parsing; field 4 doubled forms a diameter term
        // used in the π term and subtracted from the straight edges.
        case 801: {
            String text0 = toArray[0];
            String text1 = toArray[1];
            String text2 = toArray[2];
            String text3 = toArray[3];
            String text4 = toArray[4];
            double dim0 = Double.parseDouble(text0.replace("*", ""));
            double dim1 = Double.parseDouble(text1);
            double dim2 = Double.parseDouble(text2);
            Double.parseDouble(text3);
            double diameter = Double.parseDouble(text4) * 2.0;
            calcResultStr = FormulaUtil.scaledSum(diameter, Math.PI,
                    (dim1 - dim2 - diameter) * 2.0 + (dim1 * 2.0 + (dim0 - diameter) * 2.0), 1000.0);
            break;
        }
        // Case 202 sums straight spans, two rounded corners whose insets and rises come from the
        // radii in fields 4 and 5, and a sloped span whose length is its run divided by the cosine
        // of a fixed angle; the sum is doubled and divided by 1000.
        case 202: {
            String text0 = toArray[0];
            String text1 = toArray[1];
            String text2 = toArray[2];
            String text3 = toArray[3];
            String text4 = toArray[4];
            String text5 = toArray[5];
            double dim0 = Double.parseDouble(text0);
            double dim1 = Double.parseDouble(text1);
            double dim2 = Double.parseDouble(text2);
            double dim3 = Double.parseDouble(text3);
            double dim4 = Double.parseDouble(text4);
            double dim5 = Double.parseDouble(text5);
            double insetA = dim4 - Math.sin(0.08726646259971647) * dim4;
            double riseA = Math.sin(1.4835298641951802) * dim4;
            double insetB = dim5 - Math.sin(0.08726646259971647) * dim5;
            double riseB = Math.sin(1.4835298641951802) * dim5;
            double span = dim1 - dim2;
            double slopeSpan = span - insetA - insetB;
            double slopeLen = slopeSpan / Math.cos(0.08726646259971647);
            double lowerHeight = dim3 - Math.tan(0.08726646259971647) * (dim1 - (span / 2.0 + dim2) - insetB);
            double upperHeight = Math.tan(0.08726646259971647) * slopeSpan + lowerHeight + riseA;
            double half = dim0 / 2.0;
            calcResultStr = String.valueOf((half + dim1 + (half - upperHeight) + dim4 * Math.PI * 85.0 / 180.0
                    + slopeLen + dim5 * Math.PI * 85.0 / 180.0 + (lowerHeight - riseB)) * 2.0 / 1000.0);
            break;
        }
        case 203:
        case 705:
        case 803:
            calcResultStr = calc.calcAngle(toArray[0], toArray[0], toArray[1], toArray[2], toArray[3]);
            break;
        case 204:
        case 804:
            calcResultStr = calc.calcAngle(toArray[0], toArray[1], toArray[2], toArray[3], toArray[4]);
            break;
        // Case 205 uses the same construction as 202 with a different fixed angle and with half
        // the outer and inner widths, multiplies the sum by 4 and passes it to
        // FormulaStrings.scaledDifference.
        case 205: {
            String text0 = toArray[0];
            String text1 = toArray[1];
            String text2 = toArray[2];
            String text3 = toArray[3];
            String text4 = toArray[4];
            String text5 = toArray[5];
            double dim0 = Double.parseDouble(text0);
            double dim1 = Double.parseDouble(text1);
            double dim2 = Double.parseDouble(text2);
            double dim3 = Double.parseDouble(text3);
            double dim4 = Double.parseDouble(text4);
            double dim5 = Double.parseDouble(text5);
            double insetA = dim4 - Math.sin(0.13962634015954636) * dim4;
            double riseA = Math.sin(1.43116998663535) * dim4;
            double insetB = dim5 - Math.sin(0.13962634015954636) * dim5;
            double riseB = Math.sin(1.43116998663535) * dim5;
            double halfOuter = dim1 / 2.0;
            double halfInner = dim2 / 2.0;
            double span = halfOuter - halfInner;
            double slopeSpan = span - insetA - insetB;
            double slopeLen = slopeSpan / Math.cos(0.13962634015954636);
            double lowerHeight = dim3 - Math.tan(0.13962634015954636) * (halfOuter - span / 2.0 - halfInner - insetB);
            double upperHeight = Math.tan(0.13962634015954636) * slopeSpan + lowerHeight + riseA;
            double half = dim0 / 2.0;
            calcResultStr = FormulaStrings.scaledDifference(dim0, 2.0,
                    (half + halfOuter + (half - upperHeight) + dim4 * Math.PI * 82.0 / 180.0 + slopeLen
                    + dim5 * Math.PI * 82.0 / 180.0 + (lowerHeight - riseB)) * 4.0, 1000.0);
            break;
        }
        case 206:
        case 906: {
            String text0 = toArray[0];
            String text1 = toArray[1];
            calcResultStr = FormulaUtil.scaledSum(Double.parseDouble(text0), 2.0,
                    Double.parseDouble(text1) * 2.0, 1000.0);
            break;
        }
        case 207:
        case 805:
        case 907:
            // circumference from the diameter
            calcResultStr = String.valueOf(Double.parseDouble(toArray[0]) * Math.PI / 1000.0);
            break;
        case 208:
        case 908:
            // perimeter of a square
            calcResultStr = String.valueOf(Double.parseDouble(toArray[0]) * 4.0 / 1000.0);
            break;
        case 209: {
            String text0 = toArray[0];
            String text1 = toArray[1];
            String text2 = toArray[2];
            String text3 = toArray[3];
            String text4 = toArray[4];
            String text5 = toArray[5];
            double dim0 = Double.parseDouble(text0);
            double dim1 = Double.parseDouble(text1);
            Double.parseDouble(text2);
            Double.parseDouble(text3);
            double dim4 = Double.parseDouble(text4);
            double dim5 = Double.parseDouble(text5);
            calcResultStr = String.valueOf((dim5 * 2.0 * Math.PI / 4.0
                    + androidx.fragment.app.ArcFormula.arcPlus(dim4, 2.0, Math.PI, 4.0,
                    dim1 - dim4 - dim5 + (dim0 - dim4 - dim5 + (dim0 + dim1)))) / 1000.0);
            break;
        }
        case 210:
            // Case 210 reads a single value from field 20 and divides it by 1000.
            calcResultStr = String.valueOf(Double.parseDouble(toArray[20]) / 1000.0);
            break;
        case 211: {
            String text0 = toArray[0];
            String text1 = toArray[1];
            String text2 = toArray[2];
            String text3 = toArray[3];
            String text4 = toArray[4];
            String text5 = toArray[5];
            double dim0 = Double.parseDouble(text0);
            Double.parseDouble(text1);
            double dim2 = Double.parseDouble(text2);
            Double.parseDouble(text3);
            double dim4 = Double.parseDouble(text4);
            double dim5 = Double.parseDouble(text5);
            double diameterA = dim4 * 2.0;
            double diameterB = dim5 * 2.0;
            calcResultStr = String.valueOf((diameterB * Math.PI / 2.0 + (diameterA * Math.PI / 2.0
                    + ((dim2 - dim4 - dim5) * 2.0 + (dim0 * 2.0 - diameterA - diameterB)))) / 1000.0);
            break;
        }
        case 212:
            // Cases 212 and 214 pass different field windows to the same calcTee; the 9xx and 3xx
            // pairs below differ in the same way, with the 3xx rows starting one field later.
            calcResultStr = calc.calcTee(toArray[2], toArray[3], toArray[4], toArray[5], toArray[6]);
            break;
        case 214:
            calcResultStr = calc.calcTee(toArray[0], toArray[1], toArray[2], toArray[3], toArray[4]);
            break;
        case 901:
            calcResultStr = calc.calcLightChannel(toArray[0], toArray[1], toArray[2], toArray[3]);
            break;
        case 301:
            calcResultStr = calc.calcLightChannel(toArray[1], toArray[2], toArray[3], toArray[4]);
            break;
        case 902:
            calcResultStr = calc.calcLightAngle(toArray[0], toArray[1], toArray[1], toArray[2]);
            break;
        case 903:
            calcResultStr = calc.calcLightAngle(toArray[0], toArray[1], toArray[2], toArray[3]);
            break;
        case 706:
            // Case 706 passes a fixed 1 as the first argument and repeats field 0.
            calcResultStr = calc.calcLightAngle("1", toArray[0], toArray[0], toArray[1]);
            break;
        case 904:
            calcResultStr = calc.calcLipChannel(toArray[0], toArray[1], toArray[2], toArray[3]);
            break;
        case 304:
        case 305:
            calcResultStr = calc.calcLipChannel(toArray[1], toArray[2], toArray[3], toArray[4]);
            break;
        case 905:
            calcResultStr = calc.calcHat(toArray[0], toArray[1], toArray[2], toArray[3]);
            break;
        case 306:
            calcResultStr = calc.calcHat(toArray[1], toArray[2], toArray[3], toArray[4]);
            break;
        case 609:
        case 806:
        case 909:
            // perimeter of a regular hexagon from its width across flats
            calcResultStr = String.valueOf(Double.parseDouble(toArray[0]) / 2.0 / Math.cos(0.5235987755982988)
                    * 6.0 / 1000.0);
            break;
        case 302: {
            String text1 = toArray[1];
            String text2 = toArray[2];
            String text3 = toArray[3];
            String text4 = toArray[4];
            double dim1 = Double.parseDouble(text1);
            double dim2 = Double.parseDouble(text2);
            double dim3 = Double.parseDouble(text3);
            double radius = Double.parseDouble(text4);
            double diameter = radius * 2.0;
            calcResultStr = FormulaStrings.scaledDifference(radius, 4.0,
                    Math.PI * diameter / 2.0
                    + androidx.fragment.app.ArcFormula.arcPlus(diameter, 2.0, Math.PI, 2.0,
                    dim3 * 2.0 - radius + (dim2 * 2.0 - radius + dim1 * 2.0)) - diameter * 4.0,
                    1000.0);
            break;
        }
        case 303: {
            String text1 = toArray[1];
            String text2 = toArray[2];
            String text3 = toArray[3];
            double dim1 = Double.parseDouble(text1);
            double dim2 = Double.parseDouble(text2);
            double radius = Double.parseDouble(text3);
            double diameter = radius * 2.0;
            calcResultStr = String.valueOf((androidx.fragment.app.ArcFormula.arcPlus(radius, 1.0, Math.PI, 2.0,
                    androidx.fragment.app.ArcFormula.arcPlus(diameter, 1.0, Math.PI, 2.0, (dim1 + dim2) * 2.0))
                    - 2.0 * diameter - diameter) / 1000.0);
            break;
        }
        case 308: {
            String text0 = toArray[0];
            String text1 = toArray[1];
            String text2 = toArray[2];
            String text3 = toArray[3];
            String text4 = toArray[4];
            double dim0 = Double.parseDouble(text0);
            double dim1 = Double.parseDouble(text1);
            double dim2 = Double.parseDouble(text2);
            double dim3 = Double.parseDouble(text3);
            double radius = Double.parseDouble(text4);
            double fourRadii = radius * 4.0;
            double diameter = radius * 2.0;
            calcResultStr = FormulaStrings.scaledDifference(radius, 8.0,
                    fourRadii * Math.PI / 2.0
                    + androidx.fragment.app.ArcFormula.arcPlus(diameter, 4.0, Math.PI, 2.0,
                    dim2 * 8.0 - fourRadii + (dim1 * 4.0 - dim3 * 2.0 + (dim0 * 2.0 - fourRadii)))
                    - diameter * 8.0,
                    1000.0);
            break;
        }
        case 307:
        case 601: {
            String text0 = toArray[0];
            String text1 = toArray[1];
            String text2 = toArray[2];
            String text3 = toArray[3];
            String text4 = toArray[4];
            double dim0 = Double.parseDouble(text0.replace("*", ""));
            double dim1 = Double.parseDouble(text1);
            double dim2 = Double.parseDouble(text2);
            Double.parseDouble(text3);
            calcResultStr = FormulaStrings.scaledDifference(dim2, 2.0, dim1 * 4.0 + dim0 * 2.0, 1000.0);
            break;
        }
        // Round sections call calcCircle with the field that holds their diameter: field 0 for
        // this group, field 2 for most 5xx rows and field 1 for 503.
        case 401:
        case 404:
        case 405:
        case 410:
        case 605:
        case 607:
        case 701:
            calcResultStr = calc.calcCircle(toArray[0]);
            break;
        case 402:
        case 403: {
            String text0 = toArray[0];
            String text1 = toArray[1];
            String text2 = toArray[2];
            double dim0 = Double.parseDouble(text0);
            double dim1 = Double.parseDouble(text1);
            double tripled = 3.0 * Double.parseDouble(text2);
            calcResultStr = FormulaStrings.scaledDifference(tripled, 8.0, 2.0 * tripled * Math.PI + (dim1 * 2.0 + dim0 * 2.0), 1000.0);
            break;
        }
        case 409: {
            String text0 = toArray[0];
            String text1 = toArray[1];
            String text3 = toArray[3];
            double dim0 = Double.parseDouble(text0);
            double dim1 = Double.parseDouble(text1);
            Double.parseDouble(text3);
            calcResultStr = FormulaUtil.scaledSum(dim1, 2.0, dim0 * 2.0, 1000.0);
            break;
        }
        case 411:
            // Cases 411 and 412 call the same helper, differing only in the fixed strings 2.5 and
            // 3.5 passed as the last argument.
            calcResultStr = calc.calcRoundedSquareTube(toArray[0], toArray[1], toArray[2], "2.5");
            break;
        case 412:
            calcResultStr = calc.calcRoundedSquareTube(toArray[0], toArray[1], toArray[2], "3.5");
            break;
        case 501:
        case 502:
        case 504:
        case 505:
        case 506:
        case 507:
        case 508:
        case 509:
        case 510:
        case 511:
        case 512:
            calcResultStr = calc.calcCircle(toArray[2]);
            break;
        case 503:
            calcResultStr = calc.calcCircle(toArray[1]);
            break;
        case 602: {
            String text0 = toArray[0];
            String text1 = toArray[1];
            String text2 = toArray[2];
            String text3 = toArray[3];
            double dim0 = Double.parseDouble(text0);
            double dim1 = Double.parseDouble(text1);
            double dim2 = Double.parseDouble(text2);
            Double.parseDouble(text3);
            calcResultStr = FormulaStrings.scaledDifference(dim2, 2.0, dim1 * 4.0 + dim0 * 2.0, 1000.0);
            break;
        }
        case 603: {
            String text0 = toArray[0];
            String text1 = toArray[1];
            String text2 = toArray[2];
            String text3 = toArray[3];
            double dim0 = Double.parseDouble(text0);
            double dim1 = Double.parseDouble(text1);
            Double.parseDouble(text2);
            Double.parseDouble(text3);
            calcResultStr = FormulaUtil.scaledSum(dim1, 2.0, dim0 * 2.0, 1000.0);
            break;
        }
        case 604: {
            String text0 = toArray[0];
            String text1 = toArray[1];
            String text2 = toArray[2];
            String text3 = toArray[3];
            double dim0 = Double.parseDouble(text0);
            double dim1 = Double.parseDouble(text1);
            Double.parseDouble(text2);
            Double.parseDouble(text3);
            calcResultStr = FormulaUtil.scaledSum(dim0, 2.0, dim1 * 2.0, 1000.0);
            break;
        }
        case 606:
        case 608: {
            String text0 = toArray[0];
            String text1 = toArray[1];
            double dim0 = Double.parseDouble(text0);
            calcResultStr = FormulaUtil.scaledSum(Double.parseDouble(text1), 2.0, dim0 * 2.0, 1000.0);
            break;
        }
        case 702: {
            String text0 = toArray[0];
            String text1 = toArray[1];
            String text2 = toArray[2];
            String text3 = toArray[3];
            double dim0 = Double.parseDouble(text0);
            double dim1 = Double.parseDouble(text1);
            Double.parseDouble(text2);
            double dim3 = Double.parseDouble(text3);
            calcResultStr = FormulaStrings.scaledDifference(dim3, 8.0, 2.0 * dim3 * Math.PI + (dim1 * 2.0 + dim0 * 2.0), 1000.0);
            break;
        }
        case 707: {
            String text0 = toArray[0];
            String text1 = toArray[1];
            String text2 = toArray[2];
            String text3 = toArray[3];
            double dim0 = Double.parseDouble(text0.replace("*", ""));
            double dim1 = Double.parseDouble(text1);
            double dim2 = Double.parseDouble(text2);
            Double.parseDouble(text3);
            // For example, fields 50, 100 and 20 give ((100 − 20) × 2 + (200 + 100)) / 1000 =
            // 0.46.
            calcResultStr = String.valueOf(((dim1 - dim2) * 2.0 + (dim1 * 2.0 + dim0 * 2.0)) / 1000.0);
            break;
        }
        case 704:
        case 708:
        case 802: {
            String text0 = toArray[0];
            String text1 = toArray[1];
            String text2 = toArray[2];
            String text3 = toArray[3];
            String text4 = toArray[4];
            double dim0 = Double.parseDouble(text0);
            double dim1 = Double.parseDouble(text1);
            double dim2 = Double.parseDouble(text2);
            double dim3 = Double.parseDouble(text3);
            double dim4 = Double.parseDouble(text4);
            calcResultStr = String.valueOf((Math.PI * dim4 + (dim3 * Math.PI + (dim1 * 4.0 + dim0 * 2.0
                    - dim2 * 2.0)) - (dim4 * 4.0 + dim3 * 4.0)) / 1000.0);
            break;
        }
        default:
            // no formula for this category; the result stays the "square_null" text
            break;
        }

        // The placeholder text is returned without multiplication, and callers append the area
        // unit to it.
        if (calcResultStr.equals(resources.getString(R.string.square_null))) {
            return calcResultStr;
        }
        // The formula text must parse as BigDecimal; a NaN or infinite double turned into text
        // makes the constructor throw NumberFormatException.
        BigDecimal result = new BigDecimal(calcResultStr);
        BigDecimal Numresult = BigDecimal.ZERO;

        // As in calculateProduct, buttonType 0 multiplies by both numbers (width and quantity) and
        // buttonType 1 by the first only.
        if (buttonType == 0) {
            Numresult = Num1obj.multiply(Num2obj);
            Numresult = result.multiply(Numresult);
        } else {
            Numresult = Num1obj;
            Numresult = result.multiply(Numresult);
        }

        Numresult = Numresult.multiply(StdValueobj);
        // Category 108 applies the unit factor twice, as calculateProduct does.
        if (categoryId == 108) {
            Numresult = Numresult.multiply(StdValueobj);
        }

        // Rounding uses the same settings and the same below-10 rule as calculateProduct.
        int pointsetting = Integer.parseInt(preferences.getString("pointvalue", ""));
        BigDecimal BigDecimal10 = new BigDecimal (10);

        if (buttonType == 1 && Numresult.compareTo(BigDecimal10) == -1 ) {
            pointsetting = pointsetting + 1;
        }

        int calcsetting = Integer.parseInt(preferences.getString("fractionvalue", ""));

        switch (calcsetting) {
        case 1:
            Numresult = Numresult.setScale(pointsetting, BigDecimal.ROUND_UP);
            break;
        case 2:
            Numresult = Numresult.setScale(pointsetting, BigDecimal.ROUND_DOWN);
            break;
        case 3:
            Numresult = Numresult.setScale(pointsetting, BigDecimal.ROUND_HALF_EVEN);
            break;
        default:
            break;
        }

        return Numresult.toString();
    }

	/**
	 * For categories 309, 310 and 311 some size rows have no second dimension: for those the
	 * second input and its label are hidden and cleared and the quantity input becomes the active
	 * button, while the other rows show them. Other categories keep what updateInputRows set.
	 */
	public void updateViewVisibility ()
	{
		// The item index, not the sub-type mode, selects the layout here.
		int mode = state.itemIndex;

		if (categoryId == 309 || categoryId == 310)
		{
			if (mode == 0 || mode == 4)
			{
				radioSecond.setVisibility (View.VISIBLE);
				findViewById(R.id.textView11).setVisibility(View.VISIBLE);
			}
			else if (mode == 1 || mode == 2 || mode == 3)
			{
				radioSecond.setVisibility (View.INVISIBLE);
				radioSecond.setText (null);
				activeButton = depthRadio;
				findViewById(R.id.textView11).setVisibility(View.INVISIBLE);
			}
		}

		if (categoryId == 311)
		{
			if (mode == 0 || mode == 1 || mode == 2)
			{
				radioSecond.setVisibility (View.VISIBLE);
				findViewById(R.id.textView11).setVisibility(View.VISIBLE);
			}
			else if (mode == 3)
			{
				radioSecond.setVisibility (View.INVISIBLE);
				radioSecond.setText (null);
				activeButton = depthRadio;
				findViewById(R.id.textView11).setVisibility(View.INVISIBLE);
			}
		}

		radioGroup.check (0);
	}

	/**
	 * Handles files picked by the user: request 42 restores the database from a .bak file, 43
	 * writes a backup to the chosen location and 44 imports a .stk sheet file; picks that were not
	 * confirmed return at once.
	 */
	@Override
	public void onActivityResult (final int requestCode, final int resultCode, final Intent data) {
		if (resultCode != RESULT_OK)
			return;

		final Uri uri = data.getData ();
		// Display name of the picked document, used for the extension checks and in messages.
		String uriPath = getFileName(this, uri);

		switch (requestCode) {
		case 42:
			// restore the database from a bak file
			boolean isBak = false;
			String fileName = new File (uriPath).getName ();
			int index = fileName.lastIndexOf ('.');
			String ext = (index >= 0) ? fileName.substring (index + 1) : null;
			// The extension only has to start with bak, so names like data.bak2 pass as well.
			isBak = ext != null && ext.startsWith ("bak");

			AlertDialog.Builder builder;
			if (isBak) {
				builder = new AlertDialog.Builder (this)
				.setTitle (resources.getString (R.string.vl_TitleRestore))
				.setMessage (resources.getString (R.string.vl_Msg16, uriPath))
				.setPositiveButton (resources.getString (R.string.vl_Yes), new DialogInterface.OnClickListener () {
					@Override
					public void onClick (DialogInterface dlg, int id) {
						boolean isError = false;
						SQLiteDatabase db = dbHelper.getReadableDatabase ();
						/* 復元処理 */
						if (copyDatabase (true)) {
							//BAKファイルを読み込む
							File file = new File (db.getPath ());
							try {
								// The picked file overwrites the database file through file
								// channels; the cast expects the resolver to return a
								// FileInputStream.
								FileChannel inChannel = ((FileInputStream) getContentResolver ().openInputStream (uri)).getChannel ();
								FileChannel outChannel = new FileOutputStream (file).getChannel ();
								inChannel.transferTo (0, inChannel.size (), outChannel);
								inChannel.close ();
								outChannel.close ();
							}
							catch (IOException e) {
							}

							Cursor tCursor = db.rawQuery ("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name='BuildTable';", null);
							tCursor.moveToFirst ();
							// A restored file without a BuildTable table is rejected: the _copy is
							// written back and an error dialog names the app.
							if (tCursor.getString (0).equals ("0")) {
								copyDatabase (false);
								new AlertDialog.Builder (KouzaiV1.this)
								.setTitle (resources.getString (R.string.vl_TitleError1))
								.setMessage (resources.getString (R.string.vl_Msg11, resources.getString (R.string.app_name)))
								.show ();
								return;
							}

							try {
								// The first sheet by id becomes the current sheet and is loaded.
								Cursor cursor1 = db.rawQuery ("SELECT * FROM S_mainTable ORDER BY S_id;", null);
								cursor1.moveToFirst ();
								/* トピック番号保存 */
								int setId = cursor1.getInt (0);
								String setName = cursor1.getString (1);
								SharedPreferences.Editor editor = preferences.edit ();
								editor.putInt ("S_id", setId);
								editor.putString ("S_name", setName);
								editor.commit ();
								loadSheet ();
								refreshView ();
							}
							catch (SQLException e) {
								copyDatabase (false);
								new AlertDialog.Builder (KouzaiV1.this)
								.setTitle (resources.getString (R.string.vl_TitleError1))
								.setMessage (resources.getString (R.string.vl_Msg12))
								.show ();
								// On a read error the previous database is put back and the
								// preference copies below are skipped.
								isError = true;
							}
						}
						else {
							showMessage (resources.getString (R.string.vl_Msg13));
						}

						// Settings kept in preferences are refilled from the restored tables:
						// weight entries into build1_user and build2_user keys numbered from 1,
						// prefixes into itemabb keys, and the menu order into menuSortList as
						// JSON.
						if (!isError) {
							SQLiteDatabase db1 = dbHelper.getReadableDatabase ();

							try {
								Cursor cursor1 = db1.rawQuery (" SELECT * FROM B_weightTable ORDER BY B_No;", null);
								SharedPreferences.Editor editor = preferences.edit ();
								int cnt = 0;
								while (cursor1.moveToNext ()) {
									cnt++;
									editor.putString ("build1_user" + cnt, cursor1.getString (1));
									editor.putString ("build2_user" + cnt, cursor1.getString (2));
									editor.commit ();
								}
							}
							catch (SQLException e) {
							}

							try {
								Cursor cursor1 = db1.rawQuery (" SELECT * FROM P_prefixTable ORDER BY P_menuid;", null);
								SharedPreferences.Editor editor = preferences.edit ();
								while (cursor1.moveToNext ()) {
									editor.putString ("itemabb" + cursor1.getInt (0), cursor1.getString (1));
									editor.commit ();
								}
							}
							catch (SQLException e) {
							}

							try {
								Cursor cursor1 = db1.rawQuery (" SELECT * FROM S_sortmenuTable ORDER BY S_orderNo;", null);
								// The cursor position indexes the array, so the order follows
								// S_orderNo.
								String[] sortList = new String[cursor1.getCount ()];
								while (cursor1.moveToNext ()) {
									sortList[cursor1.getPosition ()] = String.valueOf (cursor1.getInt (1));
								}
								JsonConverter sw = new JsonConverter ();
								String menuSortList = sw.toJson (sortList);
								preferences.edit ().putString ("menuSortList", menuSortList).commit ();
							}
							catch (SQLException e) {
							}
						}
					}
				})
				.setNegativeButton (resources.getString (R.string.vl_No), new DialogInterface.OnClickListener () {
					@Override
					public void onClick (DialogInterface dialog, int which) {
						return;
					}
				})
				.setOnCancelListener (new DialogInterface.OnCancelListener () {
					@Override
					public void onCancel (DialogInterface dialog) {
						return;
					}
				})
				;
			}
			else {
				// Any other extension only shows an error naming the file.
				builder = new AlertDialog.Builder (this)
				.setTitle (resources.getString (R.string.vl_TitleError1))
				.setMessage (resources.getString (R.string.vl_Msg8, uriPath));
			}
			builder.show ();
			break;

		case 43:
			// back up the database to the chosen file
			String baseName = getFileName(this, uri);

			// Before copying, the three settings tables are rebuilt from the catalogue and
			// preferences, so the backup carries them along with the sheets.
			SQLiteDatabase db = dbHelper.getReadableDatabase ();

			/*** 重量表テーブル初期化 ***/
			db.execSQL ("DELETE FROM B_weightTable;");
			/*** プレフィックステーブル初期化 ***/
			db.execSQL ("DELETE FROM P_prefixTable;");
			/*** ソートメニューテーブル初期化 ***/
			db.execSQL ("DELETE FROM S_sortmenuTable;");

			//重量表
			String[] weightLabels = catalogue.getLabels ();
			String[] weightValues = catalogue.getValues ();

			// Weight rows are numbered from 0 in catalogue order; label and value are bound as
			// parameters.
			for (int i = 0; i < weightLabels.length; i++) {
				db.execSQL ("INSERT INTO B_weightTable (B_No, B_name, B_weight) VALUES (" + i + ",?,?);",
						new Object[] {weightLabels[i], weightValues[i]});
			}

			//接頭辞
			String[] strId_none = resources.getStringArray (R.array.menustr_master);
			int cnt_L = 0;
			for (int j = 0; j < strId_none.length; j++) {
				cnt_L++;
				// Prefix ids are menu number × 100 + item number, both counted from 1: the third
				// item of the second menu is 203, read from itemabb203, and the item count comes
				// from the itemstr200 array.
				int ROWID = cnt_L * 100;
				int resNo = resources.getIdentifier ("itemstr" + ROWID, "array", getPackageName ());
				String[] strId = resources.getStringArray (resNo);

				for (int i = 0; i < strId.length; i++) {
					int ID = i + 1;
					int PREFIX_ROW_ID = ROWID + ID;
					db.execSQL ("INSERT INTO P_prefixTable (P_menuid, P_name) VALUES (" + PREFIX_ROW_ID + ",?);",
							new Object[] {preferences.getString ("itemabb" + PREFIX_ROW_ID, "")});
				}
			}

			//メニューソート
			String[] sortList = catalogue.getMenu_sortList ();
			for (int i = 0; i < sortList.length; i++) {
				// Sort entries are placed in the SQL unquoted, so each must be numeric text.
				db.execSQL ("INSERT INTO S_sortmenuTable (S_orderNo, S_sortNo) VALUES (" + i + "," + sortList[i] + ");");
			}

			// The whole database file is then copied to the chosen document; success and failure
			// each show a toast.
			File file = new File (db.getPath ());
			try {
				FileChannel inChannel = new FileInputStream (file).getChannel ();
				FileChannel outChannel = ((FileOutputStream) getContentResolver ().openOutputStream (uri)).getChannel ();
				inChannel.transferTo (0, inChannel.size (), outChannel);
				inChannel.close ();
				outChannel.close ();
				showMessage (resources.getString (R.string.vl_Msg10, baseName));
			}
			catch (IOException e) {
				showMessage (resources.getString (R.string.vl_Msg13));
			}
			db.close ();
			break;

		case 44:
			// import an exported stk file
			boolean isStk = false;
			String baseName1 = getFileName(this, uri);
			String fileName1 = new File (baseName1).getName ();
			int ind = fileName1.lastIndexOf ('.');
			String ext1 = (ind >= 0) ? fileName1.substring (ind + 1) : null;
			// Import needs an extension starting with stk; any other file only shows an error.
			isStk = ext1 != null && ext1.startsWith ("stk");

			if (isStk) {
				ImportValidator validator = new ImportValidator (this);
				boolean isValid;
				// A first pass checks every line before anything is written; any failure shows its
				// error and leaves the database untouched.
				checkFormat: {
					try (FileInputStream vis = (FileInputStream) validator.getContext ().getContentResolver ().openInputStream (uri);
						BufferedReader vbr = new BufferedReader (new InputStreamReader (vis))) {
						String[] menuStr = validator.resources.getStringArray (R.array.menustr_master);
						int menuCnt = menuStr.length;
						int[] itemCnt = new int[menuCnt];
						for (int m = 0; m < menuStr.length; m++) {
							// itemCnt[m] is the number of items in menu m + 1, read from the
							// itemstr100, itemstr200 and later arrays.
							int resNo = validator.resources.getIdentifier ("itemstr" + (m + 1) * 100, "array", validator.context.getPackageName ());
							itemCnt[m] = validator.resources.getStringArray (resNo).length;
						}
						String checkLine;
						int checkRow = 0;
						while ((checkLine = vbr.readLine ()) != null) {
							String[] cols = checkLine.split ("#");
							if (checkRow == 0) {
								// the first line holds the package name (the export writes the free build's name in both builds)
								if (!checkLine.equals ("com.dravera.application.kouzaiv1")) {
									validator.showPackageError ();
									isValid = false;
									break checkFormat;
								}
							}
							else if (checkRow == 1) {
								if (cols.length != 7) {
									validator.showFormatError ();
									isValid = false;
									break checkFormat;
								}
							}
							else {
								if (cols.length != 18) {
									validator.showFormatError ();
									isValid = false;
									break checkFormat;
								}
								// Field 2 is the item code; the catalogue's field 1 gives a number
								// whose hundreds are the menu and the rest the item, so 205 is
								// item 5 of menu 2, accepted when there are at least 2 menus and
								// menu 2 has at least 5 items.
								int menuId = Integer.parseInt (cols[2]);
								validator.itemTable.getField (menuId, 0).intValue ();
								int itemCode = validator.itemTable.getField (menuId, 1);
								validator.itemTable.getField (menuId, 2).intValue ();
								int menuNo = itemCode / 100;
								int itemNo = itemCode - menuNo * 100;
								// the item must exist in its menu
								boolean inRange = menuCnt >= menuNo;
								if (inRange) {
									for (int m = 0; m < menuCnt; m++) {
										if (m == menuNo - 1 && itemCnt[m] < itemNo) {
											inRange = false;
											break;
										}
									}
								}
								if (!inRange) {
									validator.showRangeError ();
									isValid = false;
									break checkFormat;
								}
							}
							checkRow++;
						}
					}
					catch (IOException | NumberFormatException e) {
						// Unreadable files and non-numeric item codes are reported as a format
						// error.
						validator.showFormatError ();
						isValid = false;
						break checkFormat;
					}
					// Reached only when the loop ends without an error break.
					isValid = true;
				}
				if (!isValid) {
					break;
				}

				// Second pass: the sheet line creates an S_mainTable row under a unique name, and
				// each list line is inserted into it with field 0, the exported sheet id, dropped.
				try {
					FileInputStream fis = (FileInputStream) getContentResolver ().openInputStream (uri);
					BufferedReader br = new BufferedReader (new InputStreamReader (fis));
					String strLine;
					SQLiteDatabase db_Ins = dbHelper.getWritableDatabase ();
					int rowCnt = 0;
					String sheetName = null;
					while ((strLine = br.readLine ()) != null) {
						if (rowCnt == 0) {
							if (!strLine.equals ("com.dravera.application.kouzaiv1")) {
								showMessage (resources.getString (R.string.vl_Msg24));
								return;
							}
						}
						else if (rowCnt == 1) {
							String[] fields = strLine.split ("#");
							String sql = "INSERT INTO S_mainTable (S_name, S_totalkg, S_totalm2, S_totalyen, S_createdate, S_update) VALUES (?, ?, ?, ?, ?, ?);";
							Object[] mainValues = new Object[] {makeUniqueName (fields[1]), fields[2], fields[3], fields[4], fields[5], fields[6]};
							try {
								db_Ins.execSQL (sql, mainValues);
							}
							catch (SQLException e) {
							}

							try {
								// The new sheet is taken to be the one with the highest S_id.
								Cursor cursor1 = db_Ins.rawQuery (" SELECT S_id,S_name  FROM S_mainTable ORDER BY S_id DESC;", null);
								cursor1.moveToFirst ();
								latestSetId = cursor1.getInt (0);
								sheetName = cursor1.getString (1);
							}
							catch (SQLException e) {
							}

						}
						else {
							// latestSetId 0 means no sheet id was read, and the import stops with
							// a message.
							if (latestSetId != 0) {
								String[] fields = strLine.split ("#");
								String sql = "INSERT INTO S_listTable(S_id ,S_No ,S_menuid ,S_Top ,S_Bottom ,S_Bottomview ,S_At ,S_Right ,S_idSubtotal ,S_BottomviewM2 ,S_AtM2 ,S_RightM2 ,S_idSubtotalM2 ,S_quantity ,S_pricekg ,S_priceunit ,S_Rightprice ,S_idSubtotalPrice ) VALUES ("
										+ latestSetId + ",?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";
								Object[] listValues = new Object[] {fields[1], fields[2], fields[3], fields[4], fields[5], fields[6], fields[7], fields[8], fields[9],
										fields[10], fields[11], fields[12], fields[13], fields[14], fields[15], fields[16], fields[17]};
								try {
									db_Ins.execSQL (sql, listValues);
								}
								catch (SQLException e) {
								}
							}
							else {
								showMessage (resources.getString (R.string.vl_Msg25));
								return;
							}
						}
						rowCnt++;
					}
					// The imported sheet becomes current and loadSheet shows it.
					if (latestSetId != 0) {
						/* トピック番号変換 */
						currentSetId = latestSetId;
						SharedPreferences.Editor editor = preferences.edit ();
						editor.putInt ("S_id", currentSetId);
						editor.putString ("S_name", sheetName);
						editor.commit ();
					}

					br.close ();
					db_Ins.close ();
					loadSheet ();
				}
				catch (FileNotFoundException e) {
					e.printStackTrace ();
				}
				catch (IOException e) {
					e.printStackTrace ();
				}
			}
			else {
				new AlertDialog.Builder (this)
				.setTitle (resources.getString (R.string.vl_TitleInporterror))
				.setMessage (resources.getString (R.string.vl_Msg9, baseName1, "stk"))
				.show ();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Finishes list animations. After the remove animation the row at selectedPosition is removed
	 * and the totals are recomputed, and the footer is dropped when no rows remain; after the add
	 * animation the footer, hidden by setListAdd, fades back in.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		if (animation == itemRemoveAnim) {
			selectedItem.animation = null;
			items.remove (selectedPosition);
			updateTotals ();
			selectedItem.highlightColor = 0;
			if (KouzaiV1.this.listAdapter.getCount () < 1) {
				listView.removeFooterView (footerView);
			}
			else {
				footerView.startAnimation (fadeAnimation);
			}
			KouzaiV1.this.listView.invalidateViews ();
		}
		if (animation == addAnimation) {
			footerView.setVisibility (View.VISIBLE);
			footerView.startAnimation (fadeAnimation);
		}
		// The animation markers on the last built row and the selected row are cleared after any
		// animation.
		if (pendingItem != null) {
			pendingItem.animation = null;
		}
		if (selectedItem != null) {
			selectedItem.animation = null;
		}
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Crashlyticsの存在確認
		FirebaseCrashlytics.getInstance();
		analytics = FirebaseAnalytics.getInstance(this);

		setTheme(R.style.CustomThemeBlack);

		resources = getResources();
		preferences = PreferenceManager.getDefaultSharedPreferences(this);

		// タブレット判定
		state.tablet = getResources().getConfiguration().smallestScreenWidthDp >= 600;
		// A large screen counts as a tablet only while the tablet_checkvalue preference is on,
		// which is the default.
		if (state.tablet) {
			state.tablet = preferences.getBoolean("tablet_checkvalue", true);
		}

		// 端末のサイズで画面方向設定
		if (!state.tablet) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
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
		// Portrait is then requested on every device.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		if (isTablet) {
			// タブレットは 480*752 に固定
			AdSize adSize = AdSize.BANNER;
			float density = getResources().getDisplayMetrics().density;

			// Tablets draw in a fixed 480 × 752 dp window converted to pixels with rounding:
			// density 2 gives 960 × 1504 px.
			screenWidth = (int) (480 * density + 0.5f);
			screenHeight = (int) (752 * density + 0.5f);
			getWindow().setLayout(screenWidth, screenHeight);
		} else {
			AdSize adSize = AdSize.SMART_BANNER;
		}

		// The shared state keeps this size; the EULA dialog width and computeKeypadSize read it
		// from there.
		state.screenWidth = screenWidth;
		state.screenHeight = screenHeight;

		// Eula設定
		final EulaState eula = new EulaState(KouzaiV1.this, "KouzaiV1");
		final AppState appState = AppState.instance;

		// The EULA dialog takes the full screen height on tablets and wraps its content on phones.
		int dialogHeight = !appState.tablet ? ViewGroup.LayoutParams.WRAP_CONTENT : appState.screenHeight;

		Context eulaContext = eula.activity;
		if (eulaContext != null) {
			SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(eulaContext);
			if (settings != null) {
				// Agreement is read from the default preferences under eula_is_agreed_key, the
				// same key the migrations below test.
				eula.agreed = settings.getBoolean(eulaContext.getString(R.string.eula_is_agreed_key), false);
			}
		}

		if (eula.activity != null && !eula.agreed) {
			// eula実行
			new AlertDialog.Builder(eula.activity).setTitle(eula.activity.getString(R.string.eula_title)).setMessage(eula.message).setCancelable(false).setPositiveButton(R.string.eula_agree, new EulaAgreeListener(eula))
					.setNegativeButton(R.string.eula_disagree, new FinishClickListener(eula)).show().getWindow().setLayout(appState.screenWidth, dialogHeight);
		}

		catalogue = new Catalogue(this);
		unitCalculator = new UnitCalculator(this);
		inputFormatter = new TextFormatter(this);
		// DB Helper クラス定義
		dbHelper = new SheetDatabaseHelper(this);

		// eulaのチェックが済む前にDBの呼び出しをさせない
		if (preferences.getBoolean(getString(R.string.eula_is_agreed_key), false)) {

			// temp.txt と履歴DBのメニューIDを変換
			if (!preferences.getBoolean("V130repflg", false)) {
				// V130 migration: temp.txt is rewritten with converted item codes, then the
				// history table, then the old prefix keys are copied. The buffer holds at most
				// 1024 lines of temp.txt.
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
					// Field 6 gets a 0 before its last four characters through convertMenuId;
					// lines with area columns keep fields 8 to 10, and older lines are cut after
					// field 7.
					String str = convertMenuId(splitlbl[6]);

					str = splitlbl[0] + "#" + splitlbl[1] + "#" + splitlbl[2] + "#" + splitlbl[3] + "#" + splitlbl[4] + "#" + splitlbl[5] + "#" + str + "#" + splitlbl[7] + "#" + (splitlbl.length > 8 ? splitlbl[8] + "#" + splitlbl[9] + "#" + splitlbl[10] + "#" : "");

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

					// Old prefix keys join the menu digit and item digit (itemabb11); new keys use
					// menu × 100 + item (itemabb101). Each default applies when the old key is
					// absent.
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
				// V138 migration: categories 601 to 604 move to 509 to 512, then the history code
				// is split into the Hid, Mid and Ixd columns.
				migrateMenuId("601", "509");
				migrateMenuId("602", "510");
				migrateMenuId("603", "511");
				migrateMenuId("604", "512");

				SQLiteDatabase db = dbHelper.getWritableDatabase();

				// テーブルを更新する
				String sqlUpdate = "";
				sqlUpdate = "UPDATE HistoryTable SET ";
				// Integer division splits the code: Menuid 1509003 gives Hid 1, Mid (509003 /
				// 1000) = 509 and Ixd 3.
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
				// The 601 and 602 prefixes are reset and the 603 and 604 keys removed, after
				// migrateMenuId copied their values to the 5xx keys.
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

				// V1486 migration: a file named historydb in the database directory, if present,
				// overwrites the main database file; a missing file only prints a message and the
				// flag is still set.
				SQLiteDatabase db = new SheetDatabaseHelper(this).getReadableDatabase();
				FileInputStream fis;
				FileOutputStream fos;
				FileChannel inCh;
				FileChannel outCh;

				// The directory is the database path with kouzai.db removed.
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

		// Tapping a row shows its material on the material view; it is ignored in result-ready or
		// edit mode and for the footer row.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

				if (!state.gridMode && !state.editing) {

					if (position == listView.getCount() - 1) {
						return; // フッター部分は何もしない
					}

					ListItem item = (ListItem) adapterView.getItemAtPosition(position);

					// The item code gives the sub-type mode, category and item index through
					// catalogue.getField with 0, 1 and 2.
					int value = Integer.parseInt(item.menuId);

					int newMode = catalogue.getField(value, 0);
					int newCategory = catalogue.getField(value, 1);
					int newIndex = catalogue.getField(value, 2);

					// Category group 6 rows locate their size by text: the catalogue suffixes and
					// every non-numeric character are stripped from the row's top label and the
					// rest is looked up with findItemSequence, whose 1-based result becomes the
					// index; 0 means not found and only shows a message.
					if ((newCategory / 100) == 6) {  //カテゴリ６丸棒の時

						String[] suffixes = catalogue.getSuffixes();

						ListItem sitem = (ListItem) listView.getItemAtPosition(position);
						String sizeText = sitem.top;

						for (int i = 0; i < suffixes.length; i++) {
							sizeText = sizeText.replaceAll(suffixes[i], "");
						}

						String check = "[^0-9.]";
						sizeText = sizeText.replaceAll(check, "");

						int idx = findItemSequence(sizeText, newCategory);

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
					// A collapsed keypad is reopened and updateListLayout scrolls back to this row
					// when it finishes.
					if (!backAllowed) {
						selectedPosition = position;
						updateListLayout();
					}
					listView.setSelection(position);
				}

			}
		});

		// Inflated once and added or removed as the last list row by loadSheet, setListAdd and
		// onAnimationEnd; its footer view shows the totals.
		footerView = getLayoutInflater().inflate(R.layout.footerview, null);

		// スワイプメニューの作成
		final ItemsLoadedCallback creator = new ItemsLoadedCallback() {
			@Override
			public void onItemsLoaded(final ItemListHolder holder) {
				DrawableItem item;
				// No swipe buttons are added while a row is being edited.
				if (!editing) {

					item = new DrawableItem(getApplicationContext());
					item.background = new ColorDrawable(Color.rgb(0xD3, 0xD3, 0xD3));
					item.width = dpToPx(66);
					item.titleSize = 14;
					item.title = resources.getString(R.string.vl_TitleShare);
					item.setIcon(android.R.drawable.ic_menu_share);
					item.titleColor = Color.BLACK;
					holder.items.add(item);

					item = new DrawableItem(getApplicationContext());
					item.background = new ColorDrawable(Color.rgb(0xf5, 0xf5, 0xf5));
					item.width = dpToPx(66);
					item.titleSize = 14;
					item.title = resources.getString(R.string.vl_TitleEdit);
					item.setIcon(android.R.drawable.ic_menu_edit);
					item.titleColor = Color.BLACK;
					holder.items.add(item);

					item = new DrawableItem(getApplicationContext());
					item.background = new ColorDrawable(Color.rgb(0xD3, 0xD3, 0xD3));
					item.width = dpToPx(66);
					item.titleSize = 14;
					item.title = resources.getString(R.string.vl_TitleDel);
					item.setIcon(android.R.drawable.ic_menu_delete);
					item.titleColor = Color.BLACK;
					holder.items.add(item);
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
						// Share: blocked while another dialog is open; rows named NO_NAME and
						// group 6 rows whose size is not found show a message instead of the share
						// dialog.
						if (state.dialogShown) {
							return false;
						}

						ListItem sitem = (ListItem) listView.getItemAtPosition(position);

						if (sitem.name.equals("NO_NAME")) {
							showMessage(resources.getString(R.string.vl_Msg1));
							return false;
						}

						int value = Integer.parseInt(sitem.menuId);
						catalogue.getField(value, 0);
						int category = catalogue.getField(value, 1);
						catalogue.getField(value, 2);

						boolean ok;
						if ((category / 100) == 6) {
							String[] suffixes = catalogue.getSuffixes();
							selectedItem = (ListItem) listView.getItemAtPosition(selectedPosition);
							String sizeText = selectedItem.top;
							for (int i = 0; i < suffixes.length; i++) {
								sizeText = sizeText.replaceAll(suffixes[i], "");
							}
							sizeText = sizeText.replaceAll("[^0-9.]", "");
							if (findItemSequence(sizeText, category) == 0) {
								showMessage(resources.getString(R.string.vl_Msg2));
								ok = false;
							} else {
								ok = true;
							}
						} else {
							ok = true;
						}

						if (ok) {
							menuDialog = new MenuDialog(KouzaiV1.this);
							MenuDialog dialog = menuDialog;
							dialog.selectedItem = sitem;
							state.dialogShown = true;
							dialog.show();
						}
						return false;
					}

					// 編集
					case 1: {
						// Edit: loads the row into the editor and highlights it; the size row is
						// located the same way as for a row tap.
						ListItem sitem = (ListItem) listView.getItemAtPosition(position);

						if (sitem.name.equals("NO_NAME")) {
							showMessage(resources.getString(R.string.vl_Msg3));
							return false;
						}

						// リストの共通値を整理
						int value = Integer.parseInt(sitem.menuId);

						int newMode = catalogue.getField(value, 0);
						int newCategory = catalogue.getField(value, 1);
						int itemIndex = catalogue.getField(value, 2); // 詳細項目

						buttonFrame.setVisibility(View.VISIBLE);
						radioGroup.setVisibility(View.VISIBLE);

						if ((newCategory / 100) == 6) {

							String[] suffixes = catalogue.getSuffixes();

							selectedItem = (ListItem) listView.getItemAtPosition(selectedPosition);
							String sizeText = selectedItem.top;

							for (int i = 0; i < suffixes.length; i++) {
								sizeText = sizeText.replaceAll(suffixes[i], "");
							}

							int idx = findItemSequence(sizeText.replaceAll("[^0-9.]", ""), newCategory);

							if (idx == 0) {
								showMessage(resources.getString(R.string.vl_Msg7));
								return false;
							}

							itemIndex = idx - 1;
						}
						decimalIndex = itemIndex;

						// 編集モードｾｯﾄ
						editing = true;
						addButton.setVisibility(View.VISIBLE);
						editButton.setVisibility(View.INVISIBLE);
						bottomLayout.setVisibility(View.GONE);
						state.editing = editing;
						mode = newMode;
						categoryId = newCategory;
						state.mode = newMode;
						state.categoryId = newCategory;
						state.itemIndex = decimalIndex;

						resetState();

						selectedItem = (ListItem) listView.getItemAtPosition(selectedPosition);

						// 編集時はラベル色を黒一色にする
						topButton.setTextColor(Color.BLACK);
						// The top button shows the stored weight with the area in brackets.
						topButton.setText(selectedItem.right + "(" + selectedItem.rightM2 + ")");
						topButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
						state.gridMode = false;
						// The row's stored unit prices become the current ones, so applyPrices and
						// the price dialog continue from them.
						firstUnit = selectedItem.priceKg;
						pendingQuantity = selectedItem.priceUnit;

						priceButton.setTextColor(Color.BLACK);
						String price = selectedItem.rightPrice;
						if (price.length() == 0) {
							pendingPrice = "";

							priceButton.setText(resources.getString(R.string.vl_btn_price));
							priceButton.setPadding(0, 0, 0, 0);
							priceButton.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.blue3));
							infoText.setText("");

						} else {

							pendingPrice = price;
							priceButton.setText(price);
							priceButton.setPadding(0, 20, 0, 0);
							// A per-kg price wins when both are stored, the same order
							// firstNonEmptyIndex uses.
							if (firstUnit.length() != 0) {
								infoText.setText(firstUnit + "/kg");
							} else if (pendingQuantity.length() != 0) {
								String currencySymbol = selectedItem.quantity.replaceAll("[0-9.,-]", "");
								infoText.setText(pendingQuantity + "/" + currencySymbol);
							}
						}

						priceButton.setVisibility(View.VISIBLE);
						priceFrame.setVisibility(View.VISIBLE);

						// Weight and area are carried over, so setListAdd can save the row again
						// without a new keypad OK.
						pendingWeight = selectedItem.right;
						detailText = selectedItem.rightM2;

						if (!backAllowed) {
							updateListLayout();
						}

						// The stored size text is split on ×: three parts fill all three inputs
						// (plate rows), two parts fill the second and quantity inputs.
						String[] size = selectedItem.bottom.split("×");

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

						selectedItem.highlightColor = ContextCompat.getColor(getApplicationContext(), R.color.orange7);
						listView.setAdapter(listAdapter);
						listView.setSelection(selectedPosition);

						state.viewText1 = size[0];
						state.viewText2 = size[1];
						state.viewText3 = size[0];

						materialView.setdataArray(state.categoryId);
						materialView.showCategory(state.categoryId);

						String[] rows = materialView.dataArray;
						verticalSeekBar.setMax(rows.length);
						verticalSeekBar.setProgress(decimalIndex);
						verticalSeekBar.setProgressAndThumb(decimalIndex);
						verticalSeekBar.setVisibility(View.VISIBLE);
						horizontalSeekBar.setVisibility(View.GONE);

						String[] subTypes = catalogue.subTypeNames(state.categoryId);
						if (subTypes != null) {
							horizontalSeekBar.setMax(subTypes.length);
							horizontalSeekBar.setProgress(mode);
							horizontalSeekBar.setProgressAndThumb(mode);
							horizontalSeekBar.setVisibility(View.VISIBLE);
						}
						return false;
					}

					// 選択行削除
					case 2: {
						// Delete: highlights the row and asks first; DeleteItemListener handles
						// Yes, ResetClickListener No and CancelClickListener a cancelled dialog.
						selectedItem = (ListItem) listView.getItemAtPosition(selectedPosition);
						selectedItem.highlightColor = ContextCompat.getColor(getApplicationContext(), R.color.orange7);
						listView.invalidateViews();

						// リストの共通値を整理
						int value = Integer.parseInt(selectedItem.menuId);

						catalogue.getField(value, 0);
						int category = catalogue.getField(value, 1);
						catalogue.getField(value, 2);

						// 削除するレコードの名称を取得
						String selectedText = catalogue.getItemRows(category) != null ? selectedItem.name + "\n  " + selectedItem.top : noName;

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
		// Footer unit is stored as kgm2yen: 0 kg, 1 area, 2 currency.
		state.unitMode = preferences.getInt("kgm2yen", 0);

		updateUnitLabel(state.unitMode);

		kgButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Cycles 0 → 1 → 2 → 0, saves the choice and redraws the footer from the last
				// row's subtotals.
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

		catalogue.getItemRows(categoryId);

		// 有料版かどうか
		isPaidBuild = "com.dravera.application.kouzaipro".equals(getPackageName());

		historyButton = (ImageButton) findViewById(R.id.historyButton);

		// 履歴
		historyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each dialog button checks and then sets state.dialogShown, so a second tap while
				// a dialog is open does nothing.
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
					// Starts a separate calculator app by explicit class name; when it is not
					// installed, the user is offered its install page.
					Intent calculator = new Intent("android.intent.action.MAIN");
					calculator.setClassName("com.dravera.application.triangle", "com.dravera.application.triangle.Triangle");
					startActivity(calculator);

				} catch (ActivityNotFoundException e) {
					// インストールを促す
					AlertDialog.Builder builder = new AlertDialog.Builder(KouzaiV1.this);
					builder.setTitle(resources.getString(R.string.vl_TitleCalc)).setMessage(resources.getString(R.string.vl_calc_msg2));
					builder.setPositiveButton(resources.getString(R.string.vl_Yes),
							new InstallPromptListener(KouzaiV1.this, "com.dravera.application.triangle"))
							.setNegativeButton(resources.getString(R.string.vl_No), new NoOpDialogListener(KouzaiV1.this)).show();
				}

			}
		});

		// 部材設定ボタン
		topButton = (Button) findViewById(R.id.button11);

		topButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// A tap acts only in result-ready mode: it closes the editor and adds the computed
				// row, or replaces the edited one, through setListAdd.
				if (state.gridMode) {
					state.gridMode = false;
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
			// Long press opens the keypad on the top button for a total weight, from which the OK
			// key computes the quantity; it needs a unit weight for the row and unit labels on the
			// visible dimension inputs.
			@Override
			public boolean onLongClick(View view) {


				// 保存データから内部データの更新を行う
				categoryId = state.categoryId;
				mode = state.mode;
				decimalIndex = state.itemIndex;

				if (categoryId > 0 && validateInputs()) {

					String[] rows = materialView.dataArray[decimalIndex].split(",");

					String lbl = catalogue.unitWeight(categoryId, rows, mode);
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

					// Saved so a keypad cancel can bring the earlier result display back.
					savedGridFlag = state.gridMode;
					radioGroup.check(0);

					topButton.setBackgroundResource(R.drawable.top_on);

					categoryId = state.categoryId;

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

				// The dialog starts from the current unit prices; kgMode tells it which kind is
				// set (0 per kg, 1 per unit, 2 none).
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

				// Offers a list of preset sheet sizes; PresetClickListener handles the entry
				// chosen.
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

		// A long press on any input opens the calculator dialog for it.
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

				// Dragging the button resizes the keypad directly; the release then animates it
				// fully open or closed.
				int y = (int) event.getRawY();
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						bodyHeight = keypadLayout.getHeight();

						// The first touch of a gesture records the current keypad height as the
						// largest height a drag or the open animation may reach.
						if (!dragging && bodyHeight > 0) {
							maxListHeight = bodyHeight;
						}
						dragHeight = 0;
						dragStartY = y;

						break;

					case MotionEvent.ACTION_MOVE:
						dragging = true;
						// Moving up by d pixels shrinks the keypad by d; negative heights and
						// heights at the maximum are not applied.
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
						// j above 300 (dragged up) sets backAllowed, so updateListLayout closes
						// the keypad; j below −300 clears it, so the keypad opens; a shorter
						// movement flips the flag before the animation runs.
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

					// The current rows are saved before the sheet list opens, and latestSetId is
					// reset.
					commitSheetEdits();
					sheetSelectDialog = new SheetListDialog(KouzaiV1.this, materialView);

					state.dialogShown = true;

					latestSetId = 0;

					sheetSelectDialog.show();
				}
			}
		});

		// シートメニュー
		Button sheetMenuButton = (Button) findViewById(R.id.sheetmenu11);
		sheetMenuButton.setOnClickListener(new View.OnClickListener() {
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

								// Import uses request code 44, handled in onActivityResult.
								Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
								intent.setType("*/*");
								ctx.startActivityForResult(intent, fileCode);

								break;

							// エクスポート(export) (stk形式)
							case 2:

								// Export writes a file named after the sheet: the package line,
								// then the S_mainTable row as 7 '#'-joined fields, then each list
								// row as 18 fields, the layout the import check expects.
								String savename = sheetNameButton.getText().toString();
								int checkid = currentSetId;

								// Saving first makes the table match the list; count == −1
								// afterwards means the list had neither rows nor footer.
								commitSheetEdits();

								if (count == -1) {
									showMessage(resources.getString(R.string.vl_Msg6));
								} else {

									SQLiteDatabase db = dbHelper.getReadableDatabase();

									String savequery = "SELECT * FROM S_mainTable WHERE (S_id = " + checkid + ");";

									Cursor cursor = db.rawQuery(savequery, null);
									cursor.moveToFirst();

									String sheetLine = cursor.getInt(0) + "#" + cursor.getString(1) + "#" + cursor.getString(2) + "#" + cursor.getString(3) + "#" + cursor.getString(4) + "#" + cursor.getString(5) + "#" + cursor.getString(6);
									// The file sits in the app's files directory; onResume deletes
									// it through exportFileName once the user returns.
									exportFileName = savename + "." + "stk";
									String destPath = getFilesDir().getAbsolutePath();

									try {
										FileOutputStream fileOutputStream = openFileOutput(exportFileName, MODE_PRIVATE);

										BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(fileOutputStream, "UTF-8"));

										bufferedWriter.write("com.dravera.application.kouzaiv1");
										bufferedWriter.newLine();
										bufferedWriter.write(sheetLine);
										bufferedWriter.newLine();

										savequery = "SELECT * FROM S_listTable WHERE (S_id = " + checkid + ");";

										cursor = db.rawQuery(savequery, null);

										while (cursor.moveToNext()) {

											int itemCode = cursor.getInt(2);

											catalogue.getField(itemCode, 0);
											catalogue.getField(itemCode, 1);
											catalogue.getField(itemCode, 2);

											String line = cursor.getInt(0) + "#" + cursor.getInt(1) + "#" + cursor.getInt(2) + "#" + cursor.getString(3) + "#" + cursor.getString(4) + "#" + cursor.getString(5) + "#" + cursor.getString(6)
													+ "#" + cursor.getString(7) + "#" + cursor.getString(8) + "#" + cursor.getString(9) + "#" + cursor.getString(10) + "#" + cursor.getString(11) + "#" + cursor.getString(12) + "#"
													+ cursor.getString(13) + "#" + cursor.getString(14) + "#" + cursor.getString(15) + "#" + cursor.getString(16) + "#" + cursor.getString(17);

											bufferedWriter.write(line);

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

								// The text export joins each row's fields with spaces after a
								// heading line and shares the text; the footer position is left
								// out.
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

										int category = catalogue.getField(value, 1);
										catalogue.getField(value, 0);

										textstr = textstr + selectitem.number + " " + catalogue.getMenuName(category) + " " + selectitem.top + " " + selectitem.bottom + " " + selectitem.bottomView + " " + selectitem.right + " "
												+ selectitem.bottomViewM2 + " " + selectitem.atM2 + " " + selectitem.rightM2 + " " + selectitem.quantity + " " + selectitem.priceKg + " " + selectitem.priceUnit + " "
												+ selectitem.rightPrice + " " + selectitem.subtotalPrice + "\n";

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
										.setNegativeButton(resources.getString(R.string.vl_No), new NoOpDialogListener(KouzaiV1.this)).show();
						}
					}
				}).show().getWindow().setLayout(screenWidth, WindowManager.LayoutParams.WRAP_CONTENT);

			}
		});

		// menuボタン
		ImageButton menuButton = (ImageButton) findViewById(R.id.menubtn11);
		menuButton.setOnClickListener(new View.OnClickListener() {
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
				// Cancels an edit without saving, the same steps as the back key during an edit.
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
					state.editing = editing;
					selectedPosition = 0; // リストの最初にセット

					materialView.setdataArray(state.categoryId);
					materialView.showCategory(state.categoryId);

					if (state.gridMode) {
						state.gridMode = false;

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

		// The material view is as wide as the screen and 0.6875 of that high: 1080 px wide gives
		// 742 px.
		params.height = (int) ((screenWidth * 1.375) * 0.5);

		// 高さを画像のサイズに合わせる。
		materialView.setLayoutParams(params);

		historyButton.bringToFront();

		shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);

		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

		// HORIZONTAL SEEKBAR
		horizontalSeekBar = (MyHorizontalSeekBar) findViewById(R.id.seekBarHor);

		horizontalSeekBar.setVisibility(View.GONE);
		horizontalSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

				// While a touch is tracked, any change is set back to the start position; a move
				// of under 10% of the range also re-selects the start and ends tracking.
				if (seekTracking) {

					float pinchValue = 10;
					float max = horizontalSeekBar.getMax();
					seekDelta = progress - horizontalSeekStart;

					float per = (Math.abs(seekDelta) / max) * 100;

					if (per < pinchValue) {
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
					// Untracked changes, including the programmatic ones above, select progress −
					// seekDelta when it is a new index inside the range, then refresh the view,
					// vibrate and clear the result.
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
				view.showHeader = Boolean.FALSE;
				view.showCategory(state.categoryId);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				// The start position is kept below max, since indexes run from 0 to max − 1.
				int selectValue = seekBar.getProgress();

				if (seekBar.getProgress() >= seekBar.getMax()) {
					horizontalSeekStart = seekBar.getMax() - 1;
				} else {
					horizontalSeekStart = selectValue;
				}

				seekTracking = true;

				// ピンチアウト
				materialView.showHeader = Boolean.TRUE;

			}

		});

		verticalSeekBar = (MyVerticalSeekBar) findViewById(R.id.seekBar);

		ViewGroup.LayoutParams verticalParams = verticalSeekBar.getLayoutParams();

		// The vertical bar is about 9.3% of the screen wide and three quarters of the material
		// view high: 1080 px wide gives 99 × 556 px.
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
					// The vertical bar uses a 15% threshold: with max 20, a move of 2 (10%) snaps
					// back and ends tracking.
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
				view.showInfoWindow = Boolean.FALSE;
				view.showCategory(state.categoryId);

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

				seekTracking = true;

				verticalSeekStart = seekBar.getProgress();

				materialView.showInfoWindow = Boolean.TRUE;

			}

		});

		// 広告（無料版のみ）
		if (!isPaidBuild) {
			// The banner is set up only in the free build and sized by computeKeypadSize.
			MobileAds.initialize(KouzaiV1.this, new OnInitializationCompleteListener() {

				@Override
				public void onInitializationComplete(InitializationStatus initializationStatus) {
				}
			});

			adContainer = (FrameLayout) findViewById(R.id.ad_view_container1);
			adView = new AdView(KouzaiV1.this);

			adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			adContainer.removeAllViews();
			adContainer.addView(adView);

			AdRequest.Builder builder = new AdRequest.Builder();
			AdRequest request = builder.build();
			AdSize size = computeKeypadSize();
			adView.setAdSize(size);
			adView.loadAd(request);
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

		Intent launchIntent = getIntent();
		String action = launchIntent.getAction();

		// マッシュルームとして呼び出された場合
		if (action != null && "com.adamrocker.android.simeji.ACTION_INTERCEPT".equals(action)) {

			// When started by the intercept action, the shared selection is saved, edit and result
			// modes are cleared and the material list dialog opens; exitWithoutAsking then skips
			// saving and makes setListAdd return the row as a result.
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

			mushroomValue = Integer.parseInt(preferences.getString("mushroomvalue", "0"));

			exitWithoutAsking = true;
			savedFirst = mode;
			savedCategory = categoryId;
			savedMenuIndex = decimalIndex;

			savedEditing = state.gridMode;
			savedEditingFlag = state.editing;

			state.gridMode = false;
			state.editing = false;

			showKeypadDialog();
		}

	}

	/*
	 * アクティビティ終了時
	 */
	@Override
	public void onDestroy() {
		//------ 広告終了
		if (adView != null)
		{
			// Call the AdView's destroy and / or release resources for the adView.
			adView.destroy();
		}
		// The shared state outlives the activity, so it is reset here and, after an intercept
		// launch, restored to the values saved in onCreate.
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
			state.gridMode = savedEditing;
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
		String deleteString = "DELETE FROM HistoryTable WHERE No In (select No from HistoryTable ORDER BY Date DESC , Cnt DESC LIMIT -1 OFFSET 100);";
		// History is trimmed to the 100 newest entries: LIMIT −1 OFFSET 100 selects every row
		// after the first 100 in date and count order.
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
			adView.pause();
		}
		// Rows are saved on every pause except after an intercept launch.
		super.onPause();
		//　外部で起動された場合、保存しない
		if(!exitWithoutAsking){
			commitSheetEdits();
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
			adView.resume();
		}

		// A keypad that was collapsed is restored to wrap its content and marked open.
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
			// Unit key labels are reapplied in case preferences changed while away; this runs only
			// after the keypad editor has been opened once, which sets editRadio12.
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

			// For the top button the labels are replaced by kg alone, as in editTextClick.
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
			// A changed currency setting also updates the footer unit label.
			currencyValue =Integer.parseInt(preferences.getString("currencyvalue", resources.getString(R.string.vl_eula_Cvalue)));
			updateUnitLabel(state.unitMode);
		}
		if(!exitWithoutAsking){
			loadSheet();
		}
		// リスト末尾へ移動
		listView.setSelection(listView.getCount());

		//*-------------------------
		//*	編集モード
		//*-------------------------
		if(editing){
			// An edit in progress keeps its row highlighted after the reload.
			selectedItem = (ListItem) listView.getItemAtPosition(selectedPosition);
			selectedItem.highlightColor	= ContextCompat.getColor(getApplicationContext(), R.color.orange7);
			listView.setAdapter(listAdapter);
			listView.setSelection(selectedPosition);
		}

		// 一時ファイルがある場合削除する
		if(exportFileName != null){
			// The stk file from the last export is deleted once the user is back.
			deleteFile(exportFileName);
			exportFileName = null;
		}
	}
	/*
	 * キーパッドのキャンセル・OKボタンの処理
	 */
	public void operatorKeyOnClick (View v) {
		int keyId = v.getId();
		//---------------------------
		//  キャンセル
		//---------------------------
		if ((keyId == R.id.KeypadCAN)) {
			// デフォルト表示
			activeButton.setText(defaultText);
			// Cancel puts back the text the button had when the keypad opened and returns to the
			// list.
			listView.setVisibility(View.VISIBLE);
			listFrame.setVisibility(View.VISIBLE);
			editContainer.setVisibility(View.GONE);
			radioGroup.check(0);
			topButton.setBackgroundResource(R.drawable.top_off);

			// 入力済みの状態でキャンセルされた場合は元の表示に戻す
			if(savedGridFlag){
				// If a result was shown before the top button's keypad opened, it is shown again
				// with its add or edit icon.
				topButton.setTextColor(Color.RED);
				priceButton.setVisibility(View.VISIBLE);
				priceFrame.setVisibility(View.VISIBLE);
				if(editing){
					kgButton2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.adddummy, 0,R.drawable.addedit2 , 0);
				} else {
					kgButton2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.adddummy, 0, R.drawable.addplus2, 0);
				}
				state.gridMode = savedGridFlag;
				savedGridFlag = false;
			}
		}
		//---------------------------
		//  OK
		//---------------------------
		if ((keyId == R.id.KeypadOK)) {
			// OK requires a unit label on the entered value; otherwise the value and the unit keys
			// shake, the first unit key only when it is not the quantity's sign key.
			String unitLabel =inputFormatter.findUnitLabel(activeButton.getText().toString());

			if (unitLabel.length() == 0) 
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
				String[] dataArray = materialView.dataArray[state.itemIndex].split(",");
				// A unit weight of - for the row means no calculation, and OK then acts as cancel.
				if(catalogue.unitWeight(state.categoryId, dataArray,  state.mode).equals("-")){
					operatorKeyOnClick(findViewById(R.id.KeypadCAN)); // キャンセルに飛ばす

				}	else {

					activeButton.setText(activeButton.getText());		// 入力されたものを書き戻す
					listView.setVisibility(View.VISIBLE);
					listFrame.setVisibility(View.VISIBLE);
					editContainer.setVisibility(View.GONE);
					radioGroup.check(0);

					// 各寸法取得
					String lengthText = editRadio10.getText().toString();
					String widthText = editRadio11.getText().toString();
					String depthText = editRadio12.getText().toString();

					// 断面積対応（直径から円の面積へ）
					if ((categoryId) == 108 && widthText.length() > 0) {
						String widthUnit = inputFormatter.findUnitLabel(widthText);
						double radius = Double.parseDouble(inputFormatter.stripUnits(widthText)) / 2.0;
						widthText = radius * radius * Math.PI + widthUnit;
					}
					/*　--------　*/
					/* 上段ボタン対応 */
					/*　--------　*/
					if (activeButton.getId() == topButton.getId()) {
						// 上段ボタン選択解除
						topButton.setBackgroundResource(R.drawable.top_off);

						// The reverse calculation uses 1 for a hidden length or width input.
						if (editRadio10.getVisibility() == View.GONE) lengthText="1";
						if (editRadio11.getVisibility() != View.VISIBLE) widthText="1";

						// 結果に付ける単位
						int unitResId = com.dravera.application.kouzaiv1.R.string.vl_tanni1;

						// Quantity unit text: vl_tanni2 for categories above 200, vl_tanni1
						// otherwise, the same split as the quantity hint.
						if(categoryId >200) {
							unitResId = com.dravera.application.kouzaiv1.R.string.vl_tanni2;
						}

						String targetStr = resources.getString(unitResId);

						StringBuilder builder = new StringBuilder();

						String topBT =activeButton.getText().toString();
						// 単位の係数
						BigDecimal leng = new BigDecimal(inputFormatter.unitFactor(lengthText));
						BigDecimal widt = new BigDecimal(inputFormatter.unitFactor(widthText));

						String lengthNumber = inputFormatter.stripUnits(lengthText);
						String widthNumber = inputFormatter.stripUnits(widthText);
						String topNumber = inputFormatter.stripUnits(topBT);

						BigDecimal lengValue = new BigDecimal(lengthNumber);
						BigDecimal widtValue = new BigDecimal(widthNumber);
						BigDecimal topValue = new BigDecimal(topNumber);

						mode = state.mode;
						categoryId = state.categoryId;
						decimalIndex = state.itemIndex;

						String	set_String		= catalogue.getItemRows(categoryId)[decimalIndex];
						String[]dataArray1		= set_String.split(",");
						String unitWeight = catalogue.unitWeight(categoryId, dataArray1, mode);
						if(!unitWeight.equals("***"))
						{
							BigDecimal unitWeightValue = new BigDecimal(unitWeight);

							BigDecimal quantity = BigDecimal.ZERO;
							BigDecimal lengTotal	= lengValue.multiply(leng);
							BigDecimal widtTotal	= widtValue.multiply(widt);
							if(categoryId == 108) widtTotal = widtTotal.multiply(widt);

							// Quantity = weight ÷ (length × unit weight × width) to 4 places
							// half-even, then the user's rounding: 36 kg with length 2, width 3
							// and unit weight 1.5 gives 36 ÷ 9 = 4.0000; a zero or negative length
							// or width leaves it at 0.
							if (lengTotal.compareTo(BigDecimal.ZERO) > 0 && widtTotal.compareTo(BigDecimal.ZERO) > 0 ) {
								quantity = topValue.divide(lengTotal.multiply(unitWeightValue.multiply(widtTotal)), 4, BigDecimal.ROUND_HALF_EVEN);
							}
							// 有効桁数と端数処理
							String decimalPlaces = preferences.getString("pointvalue","");
							int floatingPoint = Integer.parseInt(decimalPlaces);
							String decimalFactor = preferences.getString("fractionvalue","");
							int decimeralHandling = Integer.parseInt(decimalFactor);
							switch(decimeralHandling){
								case 1:quantity = quantity.setScale(floatingPoint, BigDecimal.ROUND_UP);break;			//切り上げ
								case 2:quantity = quantity.setScale(floatingPoint, BigDecimal.ROUND_DOWN);break;		//切り捨て
								case 3:quantity = quantity.setScale(floatingPoint, BigDecimal.ROUND_HALF_EVEN);break;	//偶数丸め
							}
							String topBTstring = quantity.toString();
							depthText = topBTstring;
						}else{
							depthText = "***";
						}
						depthText = a1.StringConcat.appendAndBuild(builder, depthText, targetStr);
						depthRadio.setText(depthText);
						// アクティブボタン保存
						activeButton = depthRadio;
					}

					// The same defaults of 1 apply to the forward calculation below.
					if (editRadio10.getVisibility() == View.GONE) lengthText="1";
					if (editRadio11.getVisibility() == View.VISIBLE){
					} else {
						widthText="1";
					}

					/*-------------------*
					 * 重量・単価の表示
					 *-------------------*/
					if (lengthText.length() > 0 && widthText.length() > 0 && depthText.length() >0) {
						// 総重量
						pendingWeight = inputFormatter.formatThousands(calculateProduct(lengthText, widthText, depthText, 0))+"kg";
						// 単価
						detailText	=inputFormatter.formatThousands(computeValue(widthText, depthText, 0))+ areaUnit;

						// Weight and area are totals (buttonType 0), shown on the top button as
						// weight(area); the price is then recomputed from the current unit prices.
						kgButton2.setText(pendingWeight +"("+detailText +")");
						kgButton2.setTextColor(Color.RED);

						priceButton.setVisibility(View.VISIBLE);
						priceFrame.setVisibility(View.VISIBLE);
						applyPrices(firstUnit,pendingQuantity);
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

						state.gridMode = true; // 入力済
					}
					// 履歴書き込み
					mode = state.mode; decimalIndex = state.itemIndex;	// 表示中のサイズ（calculateProduct を通らない入力途中でも）
					// Each OK adds 2 to this size's history count; adding a row adds 3 in
					// setListAdd.
					recordHistory(mode, categoryId,decimalIndex, 2);
					updateSelection(categoryId);
				}
			}
		}
	}
	/** ユーザーのデバイスの画面サイズからAd向けサイズを算出する。
	 * @return サイズデータ	 */
	public AdSize computeKeypadSize()
	{
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float logicalDensity = outMetrics.density;
		// Width in dp from the shared screen width, which on tablets is the fixed 480 dp window.
		int width = (int) (state.screenWidth / logicalDensity);
		AdSize bannerSize = AdSize.BANNER;
		Resources appResources = (getApplicationContext() != null ? getApplicationContext() : this).getResources();
		DisplayMetrics displayMetrics;
		int screenHeight;
		if (appResources != null && (displayMetrics = appResources.getDisplayMetrics()) != null
				&& appResources.getConfiguration() != null) {
			// Screen height in dp, or −1 when resources are not available, which yields
			// AdSize.INVALID.
			screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
		} else {
			screenHeight = -1;
		}
		AdSize size;
		if (screenHeight == -1) {
			size = AdSize.INVALID;
		} else {
			// 高さは画面の15%（最大90）以内、50以上
			int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
			float ratio;
			float baseHeight;
			int adHeight;
			// Height scales with width from reference banners of 728×90, 468×60 and 320×50, with
			// fixed values between them; 360 dp wide gives 360 ÷ 320 × 50 = 56.25, rounded to 56.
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
			// On a 640 dp tall screen the cap is min(90, 96) = 90, so 56 stays 56; a narrow phone
			// can never go below 50.
			int height = Math.max(Math.min(adHeight, maxHeight), 50);
			size = new AdSize(width, height);
		}

		return size;
	}

	/**
	 * 共有用ファイルのURIを取得する
	 */
	public final Uri getFileUri(String filePath, String fileName) {
		File file = new File(filePath, fileName);

		// The authority must match the FileProvider declared for the app, and the file must lie in
		// a path that provider shares, otherwise getUriForFile throws IllegalArgumentException.
		Uri contentUri = FileProvider.getUriForFile(this,
				"com.dravera.application.kouzaiv1.fileprovider", file);
		return  contentUri;
	}
	/**
	 * 入力内容をリストに追加する（編集中は対象行を置き換える）
	 *
	 * @param view
	 *             押されたボタン
	 */
	public void setListAdd(View view) {
		// Pending texts from the last keypad OK and price entry; nothing is added when no weight
		// was computed.
		String weightText	=pendingWeight;
		String areaText	=detailText;
		String priceText	=pendingPrice;
		String Lengthstring	=radioFirst.getText().toString();
		String Widthstring	=radioSecond.getText().toString();							//寸法入力
		String Depthststring=depthRadio.getText().toString();		//寸法値

		if (weightText.length() > 0) {

			// The footer is added before the first row, so it stays the last list position.
			if(listAdapter.getCount() == 0){
				listView.addFooterView(footerView);
			}
			pendingItem = new ListItem();

			String	set_String		= catalogue.getItemRows(categoryId)[decimalIndex];
			String[]dataArray1		= set_String.split(",");
			pendingItem.name 			= catalogue.getMenuName(categoryId);
			// An edited row keeps its number; a new row takes the number after the current rows.
			pendingItem.number 			= ( (editing) ? (selectedPosition+1) : (listAdapter.getCount()+1) ) + "";	// no
			pendingItem.top 			= catalogue.formatLabel(categoryId, dataArray1, mode)
					.replace("$$$", "");		// 径・長さ
			String dim1,dim2;

			// An empty length or width counts as 1, as in the keypad calculation.
			dim1 	= (Lengthstring.length() > 0) ? Lengthstring:"1";
			dim2 	= (Widthstring.length() > 0) ? Widthstring:"1";

			// 断面積（直径から円の面積へ）
			if ((categoryId) == 108 && Widthstring.length() > 0) {
				String widthUnit  = inputFormatter.findUnitLabel(Widthstring);
				double radius = Double.parseDouble(inputFormatter.stripUnits(Widthstring)) / 2.0;
				dim2 = radius * radius * Math.PI + widthUnit;
			}

			/* 重量 */
			String unitWeight = calculateProduct(dim1, dim2, Depthststring, 1);

			String unitWeightText = a1.StringConcat.appendAndBuild(android.support.v4.media.StringBuilders.newBuilder("@"), unitWeight, "kg");
			/* 金額 */
			String unitAreaText =android.support.v4.media.StringBuilders.newBuilder("@").append(computeValue(dim2, Depthststring, 1)).append(areaUnit).toString();
			String LengthAndWidthtring  = (Lengthstring.length() > 0) ? a1.StringConcat.concat(Lengthstring, "\u00d7", Widthstring):Widthstring;

			pendingItem.bottom 			= a1.StringConcat.concat(LengthAndWidthtring, "\u00d7", Depthststring);
			pendingItem.bottomView 			= a1.StringConcat.concat(LengthAndWidthtring, "\u00d7", Depthststring, unitWeightText);
			pendingItem.at 			= unitWeightText;	//　単重(kg)
			pendingItem.right 			= weightText;
			pendingItem.menuId 			= catalogue.getItemCode(mode, categoryId, decimalIndex);

			pendingItem.icon 			= scaleBitmap(BitmapFactory.decodeResource(resources, catalogue.getIconId(categoryId, mode, decimalIndex) ), dpToPx(32), dpToPx(32));
			pendingItem.bottomViewM2 			= a1.StringConcat.concat(LengthAndWidthtring, "\u00d7", Depthststring, unitAreaText);
			pendingItem.atM2 			= unitAreaText;
			pendingItem.rightM2 			= areaText;
			pendingItem.quantity 			= Depthststring;
			pendingItem.priceKg 			= firstUnit;
			pendingItem.priceUnit 			= pendingQuantity;
			pendingItem.rightPrice 			= priceText;

			// 履歴書き込み
			recordHistory(mode, categoryId,decimalIndex, 3);

			// Intercept launch: the row is not added; a space-separated summary goes back to the
			// caller in the replace_key extra and the activity finishes.
			if(exitWithoutAsking){
				// 外部起動時は結果を呼び出し元へ返す
				String exportString = a1.StringConcat.appendAndBuild(android.support.v4.media.StringBuilders.newBuilder(a1.StringConcat.appendAndBuild(android.support.v4.media.StringBuilders.newBuilder(a1.StringConcat.appendAndBuild(android.support.v4.media.StringBuilders.newBuilder(a1.StringConcat.appendAndBuild(android.support.v4.media.StringBuilders.newBuilder(a1.StringConcat.appendAndBuild(android.support.v4.media.StringBuilders.newBuilder(catalogue.getMenuName(categoryId) +
										" "), pendingItem.top, " ")), pendingItem.bottomView, " ")), pendingItem.right, " ")), pendingItem.atM2, " ")), pendingItem.rightM2, " ");

				Intent intent = new Intent();
				intent.putExtra("replace_key", exportString);

				setResult(RESULT_OK, intent);

				// アクティビティを終了する
				finish();

			}else{
				
				
				// Editing replaces the row in place and leaves edit mode; the replaced row fades
				// in together with the footer.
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
					materialView.showCategory(state.categoryId);
				
				} else {

					// ここでリスト追加
					items.add(pendingItem);
					listView.setAdapter(listAdapter);
					// フッタの合計欄更新
					updateTotals();
					// リストビュー更新
					selectedPosition = listAdapter.getCount();
					listView.setSelection(listAdapter.getCount());
					// The add animation ends in onAnimationEnd, which fades the footer back in;
					// the footer stays hidden until then.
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
		if (state.dialogShown == false) {
			keypadDialog = new ItemListDialog(KouzaiV1.this,materialView);
			state.dialogShown = true;	// ボタン多重対策
			keypadDialog.show();
		}
	}
	/**
	 * リストを再表示し、フッタの合計表示を更新する
	 */
	public void refreshFooter() {
		// Fades the list and sets the adapter again while keeping the scroll offset, so the rows
		// redraw in the new unit.
		listView.startAnimation(fadeAnimation);
		int lastIndex;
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
				// The last position is the footer, so the last row is at count − 2: three rows
				// plus the footer give index 2.
				lastIndex = listView.getCount() - 2;
				ListItem lastItem = (ListItem)listView.getItemAtPosition(lastIndex);
				TextView footerText = (TextView) footerView.findViewById(R.id.footer);
				if(state.unitMode==0) footerText.setText(lastItem.subtotal);
				if(state.unitMode==1) footerText.setText(lastItem.subtotal);
				// Picks subtotal, subtotalM2 or subtotalPrice by state.unitMode (0, 1, anything
				// else).
				footerText.setText(state.unitMode==0 ? lastItem.subtotal:state.unitMode==1 ? lastItem.subtotalM2:lastItem.subtotalPrice);
			}
		}
	}

    /**
     * Writes the rows to tempcsv.csv in the app's files directory using the csvcode encoding
     * (Shift-JIS by default) and shares it; rows come from the list, not the database.
     */
    public void exportCsv() {
        ListView view = listView;
        if ((count = view.getCount()) == 0) {
            showMessage(resources.getString(R.string.vl_Msg6));
            return;
        }
        String folder = getFilesDir().getAbsolutePath();
        try {
            FileOutputStream stream = openFileOutput("tempcsv.csv", MODE_PRIVATE);
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream,
                    preferences.getString("csvcode", "Shift-JIS")));
            // the list's last row is not exported
            count = view.getCount() - 1;
            writer.write(resources.getString(R.string.vl_Csvtitle));
            writer.newLine();
            for (int pos = 0; pos < count; pos++) {
                ListItem item = (ListItem) view.getItemAtPosition(pos);
                int rowId = Integer.parseInt(item.menuId);
                int menuId = catalogue.getField(rowId, 1);
                catalogue.getField(rowId, 0).intValue();
                String line = "\"" + item.number + "\",";
                line += "\"" + catalogue.getMenuName(menuId) + "\",";
                line += "\"" + item.top + "\",";
                // these menus have an extra empty column
                if ((menuId == 108) | (menuId > 200) | (menuId == 104)) {
                    line += "\"\",";
                }
                // Each × in the size text starts a new quoted column, so plate sizes fill three
                // columns and the others two; the empty column added above for 104, 108 and codes
                // above 200 keeps their later columns aligned with the plate rows.
                line += "\"" + item.bottom.replace("×", "\",\"") + "\",";
                line += "\"" + item.bottomView + "\",";
                line += "\"" + item.at + "\",";
                line += "\"" + item.right + "\",";
                line += "\"" + item.subtotal + "\",";
                line += "\"" + item.bottomViewM2 + "\",";
                line += "\"" + item.atM2 + "\",";
                line += "\"" + item.rightM2 + "\",";
                line += "\"" + item.subtotalM2 + "\",";
                line += "\"" + item.quantity + "\",";
                line += "\"" + item.rightPrice;
                // Yen, euro and won signs are written as a full-width yen sign, EUR and won.
                writer.write((line + "\"").replaceAll("¥", "￥").replaceAll("€", "EUR")
                        .replaceAll("₩", "won"));
                writer.newLine();
            }
            writer.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        (shareIntent = new Intent(Intent.ACTION_SEND)).setType("text/csv");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, sheetNameButton.getText());
        Uri csvUri = getFileUri(folder, "tempcsv.csv");
        shareIntent.putExtra(Intent.EXTRA_STREAM, csvUri);
        startActivity(Intent.createChooser(shareIntent, resources.getString(R.string.vl_ItemCsv)));
    }

    /**
     * Returns the last path segment for file URIs, the provider's display name for content URIs,
     * and null for a null URI, another scheme or an empty cursor; a URI without a scheme makes the
     * string switch throw NullPointerException.
     */
    public static String getFileName(Context pContext, Uri pUri) {
        if (null == pUri) {
            return null;
        }

        String fileName = null;
        String scheme = pUri.getScheme();
        switch (scheme) {
            case ContentResolver.SCHEME_FILE:
                File file = new File(pUri.getPath());
                fileName = file.getName();
                break;
            case ContentResolver.SCHEME_CONTENT:
                String[] columns = {OpenableColumns.DISPLAY_NAME};
                Cursor cursor = pContext.getContentResolver().query(pUri, columns, null, null, null);
                if (null != cursor) {
                    if (cursor.moveToFirst()) {
                        fileName = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
                    }
                    cursor.close();
                }
                break;
        }
        return fileName;
    }

    public void updateUnitLabel(int unitMode) {
        switch (unitMode) {
            case 0:
                kgButton.setText("kg");
                break;
            case 1:
                kgButton.setText("m2");
                break;
            default:
                // Any mode other than 0 and 1 shows the label of the current currency.
                kgButton.setText(UnitLabels.currencyLabels[currencyValue]);
                break;
        }
    }

    public void setSeekBarValue(int itemIndex) {
        verticalSeekBar.setProgress(itemIndex);
        verticalSeekBar.setProgressAndThumb(itemIndex);
    }

    /**
     * Asks for a sheet name, then saves the current rows, creates the sheet, makes it current and
     * reloads; a duplicate name shows a message and keeps the dialog open.
     */
    public final void showNewSheetDialog() {

        EditText nameEdit = new EditText(this);
        nameEdit.setFilters(inputFilters);
        nameEdit.setInputType(InputType.TYPE_CLASS_TEXT);

        // Only one new-sheet dialog can be open at a time.
        if (alertDialog != null && alertDialog.isShowing())
            return;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setTitle(resources.getString(R.string.vl_TitleNewSheet));
        builder.setView(nameEdit);
        // The positive button gets no builder listener; its click handler is attached after
        // show(), so an empty or duplicate name leaves the dialog open.
        builder.setPositiveButton(resources.getString(R.string.vl_Ok), null);
        builder.setNegativeButton(resources.getString(R.string.vl_Can), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setCancelable(false);
        alertDialog = builder.create();
        alertDialog.show();

        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String sheetName = nameEdit.getText().toString();
                if (sheetName.length() != 0) {
                    if (isNameAvailable(sheetName)) {

                        commitSheetEdits();

                        Calendar calNd = Calendar.getInstance();
                        String strDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(calNd.getTime());
                        SQLiteDatabase db = dbHelper.getWritableDatabase();
                        try {
                            db.execSQL("INSERT INTO S_mainTable (S_name, S_createdate, S_update) VALUES (?, ?, ?);",
                                    new Object[]{sheetName, strDate, strDate});
                        } catch (SQLException e) {
                        }
                        // the sheet just inserted has the highest id
                        String newName = null;
                        // If the lookup fails, sheet 1 is used with a null name.
                        int newId = 1;
                        try {
                            Cursor cursor = db.rawQuery(" SELECT S_id,S_name  FROM S_mainTable ORDER BY S_id DESC;", null);
                            cursor.moveToFirst();
                            newId = cursor.getInt(0);
                            newName = cursor.getString(1);
                        } catch (SQLException e) {
                        }
                        db.close();
                        currentSetId = newId;
                        SharedPreferences.Editor edit = preferences.edit();
                        edit.putInt("S_id", newId);
                        edit.putString("S_name", newName);
                        edit.commit();

                        loadSheet();
                        refreshMainView();

                        alertDialog.dismiss();
                    } else {
                        showMessage(resources.getString(R.string.vl_Msg5));
                    }
                }
            }
        });
    }

    /**
     * Shares tempbmp.jpg from the files directory if it exists: targets 0 to 2 send to the given
     * package, 3 to any app the system offers, and other targets do nothing.
     */
    public void shareImage(String packageName, int target) {

        String folder = getFilesDir().getAbsolutePath();
        String name = "tempbmp.jpg";
        Intent sentIntent;

        File file = new File(folder, name);
        if (file.exists() == true) {
            sentIntent = new Intent();
            Uri ShareImg_uri = getFileUri(folder, name);
            switch (target) {
                case 0:
                case 1:
                case 2:
                    sentIntent.setAction(Intent.ACTION_SEND);
                    sentIntent.setPackage(packageName);
                    break;
                case 3:
                    sentIntent.setAction(Intent.ACTION_SEND);
                    break;
                default:
                    return;
            }

            sentIntent.setType("image/jpeg");
            sentIntent.putExtra(Intent.EXTRA_STREAM, ShareImg_uri);
            startActivity(sentIntent);
        }
    }

    public void vibrateIfEnabled() {
        // A 5 ms tick when the vibe_value preference is on, which is the default.
        if (preferences.getBoolean("vibe_value", true))
            vibrator.vibrate(5);
    }

    /**
     * Finds where a size label sits among a menu's BuildTable rows: the label is matched against
     * S1 to S6 joined, and the result counts that menu's rows with No up to the match, its 1-based
     * position; 0 when nothing matches. Rows No 3, 7 and 9 with a match at 7 give 2.
     */
    public int findItemSequence(String itemCode, int menuId) {

        int resultSeqId = 0;
        SQLiteDatabase readerItem = dbHelper.getWritableDatabase();

        String selectDataSql2 = "SELECT W1.No, W1.Menuid, W1.S1 || W1.S2 || W1.S3 || W1.S4 || W1.S5 || W1.S6 AS itemtop, (SELECT COUNT(*) FROM BuildTable W2 WHERE W2.No <= W1.No AND Menuid = " + menuId + ") AS seq";
        selectDataSql2 += " FROM BuildTable AS W1";
        selectDataSql2 += " WHERE (((W1.Menuid)=" + menuId + ") AND ((W1.S1 || W1.S2 || W1.S3 || W1.S4 || W1.S5 || W1.S6)=?));";
        Cursor _cursor = readerItem.rawQuery(selectDataSql2, new String[]{itemCode});
        _cursor.moveToFirst();
        if (_cursor.getCount() == 0) {
            resultSeqId = 0;
        } else {
            resultSeqId = _cursor.getInt(3);
        }
        readerItem.close();

        return resultSeqId;
    }

    /**
     * Adds currentCnt to the use count of the (setId, menuId, rowId) history entry and updates its
     * date, inserting it with Menuid 0 when absent. Callers pass mode, category and index, stored
     * as Hid, Mid and Ixd.
     */
    public void recordHistory(int setId, int menuId, int rowId, int currentCnt) {
        Calendar calNd = Calendar.getInstance();
        String strDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(calNd.getTime());
        SQLiteDatabase readerItem = dbHelper.getWritableDatabase();
        String selectDataSql = " SELECT No ,Menuid ,Date ,Cnt ,Hid ,Mid ,Ixd";
        selectDataSql += " FROM HistoryTable";
        selectDataSql += " WHERE ((Hid = " + setId + ") AND (Mid = " + menuId + ") AND (Ixd = " + rowId + "))";
        Cursor _cursor = readerItem.rawQuery(selectDataSql + ";", null);

        String historySql = "";
        if (_cursor.getCount() == 0) {
            historySql = "INSERT INTO HistoryTable (Menuid, Date, Cnt ,Hid ,Mid ,Ixd) VALUES (" + 0 + ", '" + strDate + "', " + currentCnt + ", " + setId + ", " + menuId + ", " + rowId + " );";
        } else {
            historySql = "UPDATE HistoryTable SET Cnt = Cnt + " + currentCnt + ",Date = '" + strDate + "'";
            historySql += " WHERE ((Hid = " + setId + ") AND (Mid = " + menuId + ") AND (Ixd = " + rowId + "))";
            historySql += ";";
        }

        try {
            readerItem.execSQL(historySql);
        } catch (SQLException e) {
        }
        readerItem.close();
    }

    /**
     * Inserts a 0 before the last four characters: 110105 becomes 1100105; the input needs at
     * least four characters.
     */
    public String convertMenuId(String pItemCode) {
        String _ret = "";
        String _lastTmpCode = pItemCode.substring(pItemCode.length() - 4);
        String _firstTemp = pItemCode.substring(0, pItemCode.length() - 4);

        _ret = _firstTemp + "0" + _lastTmpCode;

        return _ret;
    }

    /**
     * Copies every temp.txt line into S_listTable under the first sheet of S_mainTable, stores
     * that sheet as current and sets V1450flg so this runs once.
     */
    public boolean importTempData() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("読み込み中");
        progressDialog.setMessage("一時ファイルを読み込んでます");
        progressDialog.show();

        int sheetId = 1;
        String sheetName = "";

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        String SelectsQL = " SELECT S_id,S_name  FROM S_mainTable;";

        // If the query itself fails, sheet 1 is used with an empty name.
        try {
            Cursor cursor = db.rawQuery(SelectsQL, null);
            cursor.moveToFirst();
            sheetId = cursor.getInt(0);
            sheetName = cursor.getString(1);
        } catch (SQLException e) {
            sheetName = "";
        }

        // the totals written to the sheet are those of the last imported line
        String totalKg = "";
        String totalM2 = "";
        String tempinsertsql = "";
        Object[] tempArgs = null;
        try {
            FileInputStream inputStream = openFileInput("temp.txt");
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

            String line = null;
            String[] fields = null;
            while ((line = reader.readLine()) != null) {
                selectedItem = new ListItem();
                fields = line.split("#");

                // The quantity is the last ×-separated part of the size field, so 100×200×3 gives
                // 3.
                String[] sizes = fields[2].split("×");
                String quantity = sizes[sizes.length - 1];

                tempinsertsql = "INSERT INTO S_listTable(S_id ,S_No ,S_menuid ,S_Top ,S_Bottom ,S_Bottomview ,S_At ,S_Right ,S_idSubtotal ,"
                        + "S_BottomviewM2 ,S_AtM2 ,S_RightM2 ,S_idSubtotalM2 ,S_quantity ,S_pricekg ,S_priceunit ,S_Rightprice ,S_idSubtotalPrice ) VALUES ("
                        + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,? );";
                // Lines with eight fields or fewer have no area data: the area columns get
                // emptyMarker and the price columns stay empty.
                if (fields.length <= 8) {
                    // older lines have no m2 columns
                    String m2 = String.valueOf(emptyMarker);
                    tempArgs = new Object[]{
                            sheetId,
                            Integer.valueOf(fields[0]),
                            Integer.valueOf(fields[6]),
                            fields[1], fields[2], fields[3], fields[4], fields[5], fields[7],
                            m2, m2, m2, m2,
                            quantity,
                            "", "", "", ""};
                    totalKg = "";
                    totalM2 = "";
                } else {
                    tempArgs = new Object[]{
                            sheetId,
                            Integer.valueOf(fields[0]),
                            Integer.valueOf(fields[6]),
                            fields[1], fields[2], fields[3], fields[4], fields[5], fields[7],
                            fields[8], fields[9], fields[10], fields[11],
                            quantity,
                            "", "", "", ""};
                    // Sheet totals take the kg and area running totals of the last line read.
                    totalKg = fields[7];
                    totalM2 = fields[11];
                }
                try {
                    db.execSQL(tempinsertsql, tempArgs);
                } catch (SQLException e) {
                }
            }
            reader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        tempinsertsql = "";
        tempinsertsql += "UPDATE S_mainTable SET";
        tempinsertsql += " S_totalkg = ?";
        tempinsertsql += ",S_totalm2 = ?";
        tempinsertsql += " WHERE (S_id = " + sheetId + ");";

        try {
            db.execSQL(tempinsertsql, new Object[]{totalKg, totalM2});
        } catch (SQLException e) {
        }

        db.close();
        progressDialog.dismiss();

        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("V1450flg", true);
        edit.putInt("S_id", sheetId);
        edit.putString("S_name", sheetName);
        edit.putInt("ssort_num", 0);
        edit.putBoolean("srow_flg", false);
        edit.commit();
        return true;
    }

    public void ebtLongClick(View v) {
        calcDialogShow(v);
    }

    /**
     * Images smaller than the target in both directions are stretched to exactly scaleW × scaleH;
     * larger ones are scaled to scaleH high keeping the aspect ratio, so 64 × 48 to a 32 target
     * gives 42 × 32; null stays null.
     */
    public Bitmap scaleBitmap(Bitmap src, float scaleW, float scaleH) {

        if (src == null) {
            return null;
        }

        int width, height;
        width = src.getWidth();
        height = src.getHeight();

        if (width < scaleW && height < scaleH) {
            return Bitmap.createScaledBitmap(src, (int) scaleW, (int) scaleH, false);
        }

        // scaled to the requested height, keeping the aspect ratio
        float factor = scaleH / height;

        return Bitmap.createScaledBitmap(src, (int) (width * factor), (int) (height * factor), false);
    }

    /**
     * Backspace drops the last character of the number part and shows it again with thousands
     * separators and the unit; an empty number is left as it is.
     */
    public void functionKeyOnClick(View v) {
        this.keypadValue = this.activeButton.getText().toString();
        unitText = inputFormatter.findUnitLabel(keypadValue);
        keypadValue = inputFormatter.stripUnits(keypadValue);
        int id = v.getId();
        if (id == R.id.KeypadBS) {
            if (this.keypadValue.length() == 0)
                return;
            this.keypadValue = this.keypadValue.substring(0, this.keypadValue.length() - 1);
            this.inputStarted = true;
        }

        this.activeButton.setText(inputFormatter.formatThousands(this.keypadValue) + unitText);
    }

    /**
     * テンキー（0～9・小数点）。開いてから最初のキーは前の値を置き換える（単位はそのまま）
     */
    public void numKeyOnClick(View v) {
        String text = this.activeButton.getText().toString();
        unitText = inputFormatter.findUnitLabel(text);
        // 入力中なら今の値に続けて入力する
        this.keypadValue = this.inputStarted ? inputFormatter.stripUnits(text) : "";
        String key = ((Button) v).getText().toString();
        // A dot on an empty value gives 0. and a second dot is ignored: 12 then a dot gives 12.,
        // and another dot leaves 12. unchanged.
        if (key.equals(".")) {
            if (this.keypadValue.length() == 0) {
                this.keypadValue = "0.";
            } else if (this.keypadValue.indexOf(".") == -1) {
                this.keypadValue += ".";
            }
        } else {
            this.keypadValue += key;
        }
        this.inputStarted = true;
        this.activeButton.setText(inputFormatter.formatThousands(this.keypadValue) + unitText);
    }

    /**
     * 単位キー（UT1～4）。値の単位を押したキーの単位にする（数量の「±」は符号を反転）
     */
    public void unitfunctionKeyOnClick(View v) {
        String key = ((Button) v).getText().toString();
        // Blank keys, such as the first three keys for a weight, do nothing.
        if (key.length() == 0) {
            return;
        }
        String text = this.activeButton.getText().toString();
        this.keypadValue = inputFormatter.stripUnits(text);
        if (key.equals("\u00b1")) {
            unitText = inputFormatter.findUnitLabel(text);
            if (this.keypadValue.length() == 0) {
                this.keypadValue = "0";
            }
            // Sign toggle: 5 becomes -5 and -5 becomes 5; an empty value becomes -0.
            this.keypadValue = this.keypadValue.startsWith("-") ? this.keypadValue.substring(1) : "-" + this.keypadValue;
            this.inputStarted = true;
        } else {
            // Choosing a unit does not set inputStarted, so right after opening, the next digit
            // still replaces the shown number.
            unitText = key;
        }
        this.activeButton.setText(inputFormatter.formatThousands(this.keypadValue) + unitText);
    }

    /**
     * true copies the database file to the same path with _copy appended; false copies that file
     * back over the database; returns false on any I/O error.
     */
    public final boolean copyDatabase(boolean toCopy) {
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();

        File inFile;
        File outFile;
        if (toCopy) {
            inFile = new File(db.getPath());
            outFile = new File(db.getPath() + "_copy");
        } else {
            inFile = new File(db.getPath() + "_copy");
            outFile = new File(db.getPath());
        }

        try {
            FileChannel src = new FileInputStream(inFile).getChannel();
            FileChannel dst = new FileOutputStream(outFile).getChannel();
            src.transferTo(0, src.size(), dst);
            src.close();
            dst.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * カテゴリーが使う寸法入力欄を表示し、ラベルを付ける
     * 板は 幅×長さ×数量、丸板は 直径×数量、ボルト（1組）は数量だけ、ほかは 長さ×数量。0（トップ画面）は出さない
     * @param cat カテゴリー
     */
    public void updateInputRows(int cat) {
        boolean plate = cat == 101 || cat == 102 || cat == 103 || cat == 105 || cat == 106 || cat == 107;
        radioFirst.setVisibility(plate ? View.VISIBLE : View.GONE);
        // INVISIBLE keeps the second input's space, so the input row does not shift when it is
        // hidden; the label next to it follows its visibility.
        radioSecond.setVisibility(cat == 0 || cat == 413 || cat == 414 ? View.INVISIBLE : View.VISIBLE);
        findViewById(R.id.textView11).setVisibility(radioSecond.getVisibility());
        depthRadio.setVisibility(cat == 0 ? View.INVISIBLE : View.VISIBLE);

        radioFirst.setHint(resources.getString(R.string.vl_view_text1));
        radioSecond.setHint(resources.getString(cat == 108 ? R.string.vl_view_text3 : R.string.vl_view_text2));
        depthRadio.setHint(resources.getString(cat > 200 ? R.string.vl_tanni2 : R.string.vl_tanni1));
    }

    /**
     * 選択中のサイズ行があるか（キーパッド・電卓・定尺を開く前の確認）
     */
    public boolean validateInputs() {
        String[] rows = materialView.dataArray;
        // False before the material view has loaded rows, so the keypad, calculator and preset
        // buttons do nothing until a size is shown.
        return rows != null && state.itemIndex >= 0 && state.itemIndex < rows.length;
    }

    /**
     * 単価の指定方法: 0 kg単価, 1 単位あたりの単価, 2 どちらも無し
     */
    public int firstNonEmptyIndex(String first, String second) {
        // ("150", "") gives 0, ("", "30") gives 1 and (null, "") gives 2.
        if (first != null && first.length() > 0) {
            return 0;
        }
        if (second != null && second.length() > 0) {
            return 1;
        }
        return 2;
    }

    //単位変換
    public int dpToPx(int dp) {
        // 32 dp at density 3 gives 96 px; the cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, resources.getDisplayMetrics());
    }

    /**
     * 同じ名前のシートが無ければ true
     */
    public boolean isNameAvailable(String name) {
        // 取り込み中の書き込みと同じDBなので閉じない
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The name is bound as a parameter and compared exactly.
        Cursor cursor = db.rawQuery(" SELECT S_id FROM S_mainTable WHERE (S_name = ?);", new String[]{name});
        boolean available = cursor.getCount() == 0;
        cursor.close();
        return available;
    }

    /**
     * 取り込むシートの名前（同じ名前があれば (2)、(3)… を付ける）
     */
    public String makeUniqueName(String name) {
        String uniqueName = name;
        // If Sheet exists the result is Sheet(2), and if that exists too Sheet(3); the suffix is
        // always added to the original name, not stacked.
        for (int n = 2; !isNameAvailable(uniqueName); n++) {
            uniqueName = name + "(" + n + ")";
        }
        return uniqueName;
    }

    /**
     * V1.38: 旧バージョンのカテゴリー番号を新しい番号へ移す（履歴・一時ファイル・接頭辞）
     * @param oldCategory 旧番号（601～604）
     * @param newCategory 新番号（509～512）
     */
    public void migrateMenuId(String oldCategory, String newCategory) {
        int from = Integer.parseInt(oldCategory);
        // The code shift is the category difference times 1000: 601 → 509 gives −92000, so Menuid
        // 1601003 becomes 1509003.
        int shift = (Integer.parseInt(newCategory) - from) * 1000;

        // 履歴DB（品目コード = モード*1000000 + カテゴリー*1000 + 行）
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            db.execSQL("UPDATE HistoryTable SET Menuid = Menuid + " + shift
                    + " WHERE (((Menuid / 1000) % 1000) = " + from + ");");
        } catch (SQLException e) {
        }
        db.close();

        // 一時ファイル（7番目が品目コード）
        StringBuilder converted = new StringBuilder();
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(openFileInput("temp.txt")));
            String line;
            while ((line = br.readLine()) != null) {
                // A limit of −1 keeps trailing empty fields, so joining rebuilds the line with
                // only field 6 changed.
                String[] fields = line.split("#", -1);
                if (fields.length > 6 && fields[6].length() > 0
                        && catalogue.getField(Integer.parseInt(fields[6]), 1) == from) {
                    fields[6] = String.valueOf(Integer.parseInt(fields[6]) + shift);
                    line = TextUtils.join("#", fields);
                }
                converted.append(line).append("\n");
            }
            br.close();

            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(openFileOutput("temp.txt", MODE_PRIVATE), "UTF-8"));
            bw.write(converted.toString());
            bw.close();
        } catch (IOException e) {
            // 一時ファイルが無ければ何もしない
        }

        // 接頭辞
        preferences.edit().putString("itemabb" + newCategory, preferences.getString("itemabb" + oldCategory, "")).commit();
    }

    /**
     * アプリがインストールされているか
     */
    public boolean isPackageInstalled(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which is returned as false.
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * シート一覧を戻るキーで閉じたとき: 一覧で切り替えた単位でリストと合計を表示し直す
     */
    public void onSheetListClosed() {
        refreshFooter();
    }
}
