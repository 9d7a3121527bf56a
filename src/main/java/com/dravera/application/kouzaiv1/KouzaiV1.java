package com.dravera.application.kouzaiv1;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Vibrator;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import ads.AdView;

import currency.UnitLabels;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import section.AppState;
import app.section.ItemAdapter;
import app.section.ListItem;
import app.section.MenuDialog;
import app.section.SheetDatabaseHelper;
import app.section.UnitCalculator;
import app.section.UnitFormatter;
import app.section.ValueFormatter;

public class KouzaiV1 extends Activity implements Animation.AnimationListener {
    public static final int maxInputLength;
    public AdView adView;
    public SwipeMenuListView listView;
    public boolean isPro;
    /**
     * リストのアダプタ
     */
    public ItemAdapter itemAdapter;
    public Intent screenService;
    /**
     * リスト値
     */
    public ArrayList<ListItem> itemList;
    public Animation slideLeft;
    public ListItem selectedItem;
    public Animation slideRight;
    public ListItem newItem;
    public Animation shakeAnimation;
    public View footerView;
    public Animation itemRemoveAnim;
    public SheetDatabaseHelper dbHelper;
    public AlphaAnimation fadeIn;
    public boolean dialogMode;
    public ImageButton backspaceButton;
    public boolean restored;
    public Button changeButton;
    public int regionMode;
    public Button PriceBtn;
    public int seekBHeight;
    public Button extraButton;
    public int seekBWidth;
    public FrameLayout leftFrame;
    public String defaultText;
    public TextView infoText;
    public String mainBack;
    public RadioButton radioParentLeft;
    public DisplayMetrics metrics;
    public RadioButton radioChildRight;
    public RadioButton depthRadio;
    public FirebaseAnalytics mFirebaseAnalytics;
    public int count;
    public int selectedPosition;
    /**
     * 編集モード
     */
    public boolean editing;
    public LinearLayout kpLayout;
    public MyHorizontalSeekBar horizontalSeekBar;
    public LinearLayout edContainer;
    public MyVerticalSeekBar verticalSeekBar;
    public ValueFormatter calculator;
    public Vibrator barVibrator;
    public UnitCalculator unitCalculator;
    public UnitFormatter inputFormatter;
    public FrameLayout adSpace;
    public Button teigakuButton;
    public AlertDialog alertDialog;
    public ImageButton extendButton;
    public int screenWidth;
    public int screenHeight;
    public boolean horizontal;
    public Button ctAdd;
    public LinearLayout extenView;
    public RadioButton radioFirst;
    public Button listTitleText;
    public RadioButton radioSecond;
    public Button ctEdit;
    public RadioButton radioThird;
    public FrameLayout buttonFrame;
    public Button ctDelete;
    public int previousCategory;
    public boolean isAC;
    public int previousFirstVisibleItem;
    public Resources resources;
    public RadioGroup radioGroup;
    public MaterialView matView;
    public int currentState;
    public SheetListDialog sheetListDialog;
    public ItemListDialog itemListDialog;
    public MenuDialog menuDialog;
    public HistoryDialog historyDialog;
    public SharedPreferences settings;
    public ProgressDialog progressDialog;
    /**
     * ToastView保持
     */
    public Toast st;
    public FrameLayout bottomFrame;
    public int bodyHeight = 0;
    public int dragHeight = 0;
    /**
     * タイマー変数（keypad上下アニメーション用）
     */
    public Timer timer = null;
    public int decimalState = 0;
    public int categoryId = 0;
    public int mode = 0;
    public String unitSuffix = "";
    public String kgTotal = "0";
    public String totalArea = "0";
    public String currentValue = "0";
    public int currentSetId = 1;
    public int newSetID = 0;
    public AppState state = AppState.instance;
    public boolean backAllowed = true;
    public boolean listDataChanged = false;
    public int reloadMode = 0;
    public boolean sheetCreated = false;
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
    public int plusPressCount = 0;
    public int equalPressCount = 0;
    public int minusPressCount = 0;
    public boolean questionDialog = false;
    public boolean firstRun = true;
    public String newPrice = "";
    public String oldPrice = "";
    public String oldWeight = "";
    public String newWeight = "";
    /**
     * 単価退避用
     */
    public String pendingPrice = "";
    public String exportFileName = null;
    public InputFilter[] digitsFilter = {new SymbolFilter()};

    static {
        maxInputLength = 0;
        new ComponentName("jp.naver.linecamera.android", "jp.naver.linecamera.android.activity.EditActivity");
    }

    /**
     * データ再読み込み後のクリア・別の設定シート読み込み時
     */
    public void clearSheetView() {
        changeButton.setText(null);
        radioParentLeft.setText(null);
        radioChildRight.setText(null);
        depthRadio.setText(null);

        state.edited = false;
        changeButton.setTextColor(Color.BLACK);
        changeButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        PriceBtn.setTextColor(Color.BLACK);

        listView.setVisibility(View.VISIBLE);  //リスト
        extendButton.setVisibility(View.VISIBLE);

        edContainer.setVisibility(View.GONE);

        buttonFrame.setVisibility(View.GONE); //定型準備用ボタン
        radioGroup.setVisibility(View.GONE);
        extraButton.setVisibility(View.GONE);

        //-基本的に初期値にセットするところ-/
        mode = 0; categoryId = 0; decimalState = 0;

        state.detailCategory = 0;
        state.subCategory = 0;
        state.mainCategory = 0;

        updateInputRows(0);
        resetViewTexts();
        updateViewVisibility();

        matView.group = 0;
        matView.showTopImage();
    }

    /**
     * 数量から価格を計算し、価格ボタンと情報表示を更新する
     * @param leftVal kg単価
     * @param rightVal 単位あたりの単価
     */
    public void updatePrice(String leftVal, String rightVal) {
        if(editing){
            state.edited = true;
            changeButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.adddummy,0, R.drawable.addedit2, 0);
            changeButton.setTextColor(Color.RED);
        }
        firstUnit = leftVal;
        pendingQuantity = rightVal;

        if(firstNonEmptyIndex(leftVal, rightVal) == 0){
            String unit = inputFormatter.findUnit(firstUnit);
            String quan = inputFormatter.stripUnits(firstUnit);
            String weigt = inputFormatter.stripUnits(oldWeight);
            BigDecimal wval1 = new BigDecimal(quan);
            BigDecimal wval2 = new BigDecimal(weigt);

            BigDecimal wval3 =  wval1.multiply(wval2);
            if(currencyValue == 2 | currencyValue == 1){
                wval3 = wval3.setScale(2, BigDecimal.ROUND_DOWN);
            }else{
                wval3 = wval3.setScale(0, BigDecimal.ROUND_DOWN);
            }
            String value1 = inputFormatter.formatThousands(wval3.toString());

            pendingPrice = unit + value1;
            PriceBtn.setText(unit+value1);
            PriceBtn.setPadding(0,20, 0,0);
            PriceBtn.setTextColor(Color.RED);

            infoText.setText(firstUnit + "/kg");
        }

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
            PriceBtn.setText(unit+value);
            PriceBtn.setPadding(0,20, 0,0);
            PriceBtn.setTextColor(Color.RED);
            String depwei = depthRadio.getText().toString();
            depwei = depwei.replaceAll("[0-9.,-]","");
            infoText.setText(pendingQuantity+ "/" +depwei);
        }

        if(firstNonEmptyIndex(firstUnit, pendingQuantity) == 2){
            pendingPrice ="";
            PriceBtn.setText(resources.getString(R.string.vl_btn_price));
            PriceBtn.setPadding(0,0, 0,0);
            PriceBtn.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.blue3));
            infoText.setText("");
        }
    }

    /**
     * 保存されたリストを読み込む（初回は一時ファイル、以降はデータベースから）
     */
    public void loadListData() {
        itemList.removeAll(itemList);
        // フッターが追加されている場合は一度削除
        listView.removeFooterView(footerView);
        // リストを更新して再表示させる
        listView.invalidateViews();

        if (!settings.getBoolean("V1430flg", false)) {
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
                    String[] items1 = line.split("#");
                    String na = items1[6];
                    if(items1[6].length()>=7){
                        na = items1[6].substring(0,items1[6].length()-6)+"0"+items1[6].substring(items1[6].length()-6);
                    }
                    int iv = Integer.valueOf(na);
                    //レベル・物件登録値取得
                    int lev = calculator.levelOf(iv, 1);
                    calculator.levelOf(iv, 0);
                    newItem.category = calculator.categoryOf(lev);

                    newItem.number = items1[0];
                    newItem.top  = items1[1];
                    newItem.bottom  = items1[2];
                    newItem.bottomView  = items1[3];
                    newItem.at  = items1[4];
                    newItem.right  = items1[5];
                    newItem.menuId  = na;
                    newItem.subtotal  = items1[7];
                    // 項目数が足りない行は既定値で補う
                    if(items1.length > 8){
                        newItem.atM2  = items1[8];
                        newItem.rightM2  = items1[9];
                        newItem.subtotalM2  = items1[10];
                    }else {
                        newItem.atM2 = defaultText;
                        newItem.rightM2 = defaultText;
                        newItem.subtotalM2 = defaultText;
                    }

                    if(newItem.right.toString().equals("***kg")){
                        newItem.rightVisibility = View.INVISIBLE;
                    }else{
                        newItem.rightVisibility = View.VISIBLE;
                    }
                    if(newItem.rightM2.toString().equals("---m2")){
                        newItem.rightM2Visibility = View.INVISIBLE;
                    }else{
                        newItem.rightM2Visibility = View.VISIBLE;
                    }

                    itemList.add(newItem);
                    listView.setAdapter( itemAdapter);
                }
                br.close();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            progressDialog.dismiss();

            SharedPreferences.Editor ed = settings.edit();
            ed.putBoolean("V1430flg", true);
            ed.commit();
            return;
        }

        if(!settings.getBoolean("V1450flg",false)){
            importTempData();
        }

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("読み込み中");
        progressDialog.setMessage("一時ファイルを読み込んでます");
        progressDialog.show();

        //リストデータをDBから読み込む
        currentSetId =  settings.getInt("S_id",1);
        String tmpshName = settings.getString("S_name", "");
        String category;
        String LevTA;
        String mLeTA;
        String LnumTA;
        SQLiteDatabase db = dbHelper.getReadableDatabase() ;
        category = " SELECT * FROM S_listTable";
        category += " WHERE (S_id = " + currentSetId + ")";
        category += " ORDER BY S_No;" ;
        try {
            LevTA = "***m2";
            mLeTA = UnitLabels.currencySymbols[currencyValue]+"***";
            Cursor c = db.rawQuery(category, null);
            LnumTA = "***kg";
            while(c.moveToNext()){
                newItem = new ListItem();

                int intNum  = c.getInt(2);
                int rLeve = calculator.levelOf(intNum, 2);
                int rLev = calculator.levelOf(intNum, 1);
                int rmuL = calculator.levelOf(intNum, 0);

                newItem.category = calculator.categoryOf(rLev);
                newItem.number  = String.valueOf(c.getInt(1));
                newItem.top  = c.getString(3);
                newItem.bottom = c.getString(4);
                newItem.bottomView  = c.getString(5);
                newItem.at  = c.getString(6);
                newItem.right = c.getString(7);
                newItem.menuId = String.valueOf(c.getInt(2));
                newItem.subtotal  = c.getString(8);
                newItem.bottomViewM2  = c.getString(9);
                newItem.atM2 = c.getString(10);
                newItem.rightM2  = c.getString(11);
                newItem.subtotalM2 = c.getString(12);
                newItem.quantity  = c.getString(13);
                newItem.priceKg  = c.getString(14);
                newItem.priceUnit  = c.getString(15);
                newItem.rightPrice  = c.getString(16);
                newItem.subtotalPrice  = c.getString(17);

                Bitmap itemImage = BitmapFactory.decodeResource(resources, calculator.iconResource(rLev,rmuL, rLeve));
                newItem.image =  scaleBitmap(itemImage, dpToPx(32),dpToPx(32));

                if(newItem.right.toString().equals("***kg")){
                    newItem.rightVisibility = View.INVISIBLE;
                }else{
                    newItem.rightVisibility = View.VISIBLE;
                }
                if(newItem.rightM2.toString().equals("---m2")){
                    newItem.rightM2Visibility = View.INVISIBLE;
                }else{
                    newItem.rightM2Visibility = View.VISIBLE;
                }

                itemList.add(newItem);
                listView.setAdapter( itemAdapter);

                // 最後の行の合計値をフッター用に保持
                LnumTA = newItem.subtotal;
                LevTA = newItem.subtotalM2;
                mLeTA = newItem.subtotalPrice;
            }

            //合計フッター表示
            if(listView.getCount() > 0){
                // フッターが追加されている場合は一度削除
                listView.removeFooterView(footerView);
                // リストにフッター（合計バー）を追加
                listView.addFooterView(footerView);
                TextView textTA = (TextView) footerView.findViewById(R.id.footer);
                switch (state.totalDisplayMode) {
                    case 0:
                        textTA.setText(LnumTA);
                        break;
                    case 1:
                        textTA.setText(LevTA);
                        break;
                    default:
                        textTA.setText(mLeTA);
                        break;
                }
            }
            listTitleText.setText(tmpshName);

        }finally {
            db.close();
        }
        progressDialog.dismiss();
    }

    /**
     * リストの内容をデータベースへ保存する
     */
    public final void saveListData(){
        ListView view = listView;
        SQLiteDatabase db;

        db = dbHelper.getWritableDatabase();
        // Delete the data or rowSize
        String sqlcommand = "DELETE FROM S_listTable WHERE (S_id = " + currentSetId + ");";
        try {
            db.execSQL(sqlcommand);
        } catch (SQLException e) {
            // 失敗しても処理を続ける
        }
        count = view.getCount();
        count = count -1;
        for (int i = 0; i < count; i++) {
            final ListItem listObject = (ListItem) view.getItemAtPosition(i);
            sqlcommand = "INSERT INTO S_listTable(S_id ,S_No ,S_menuid ,S_Top ,S_Bottom ,S_Bottomview ,S_At ,S_Right ,S_idSubtotal ,S_BottomviewM2 ,S_AtM2 ,S_RightM2 ,S_idSubtotalM2,S_quantity,S_pricekg,S_priceunit,S_Rightprice,S_idSubtotalPrice )";
            sqlcommand += " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";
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
    public void showToast(String message) {
        Toast previous = st;
        if (previous != null) {
            previous.cancel();
        }
        Toast toast = new Toast(this);
        View view = getLayoutInflater().inflate(R.layout.custom_toast,
                (ViewGroup) findViewById(R.id.linertoast));
        ((TextView) view.findViewById(R.id.message)).setText(message);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        st = toast;
        toast.show();
    }

    /**
     * Main画面Viewの表示テキストを初期値に戻す
     */
    public void resetViewTexts() {
        state.viewText1 = resources.getString(R.string.vl_view_text1);
        state.viewText2 = resources.getString(R.string.vl_view_text2);
        state.viewText3 = resources.getString(R.string.vl_view_text3);
    }

    /**
     * 選択されたカテゴリーの表示テキストを設定して再描画する
     * @param mainRel 選択されたカテゴリー
     */
    public void applyCategoryLabels(int mainRel) {
        if(mainRel == 101 | mainRel == 102 | mainRel == 105|mainRel == 106|mainRel == 107){
            String text1 = radioParentLeft.getText().toString();
            String text2 = radioChildRight.getText().toString();
            if(!text1.isEmpty())state.viewText1 = text1;
            if(!text2.isEmpty())state.viewText2 = text2;

            matView.renderer.selectCategory(mainRel);
            matView.setBackgroundResource(R.drawable.svbutton_off);
            matView.redraw(0.0F, 0.0F);
        }

        if(categoryId == 108){
            String text2 = radioChildRight.getText().toString();
            if(!text2.isEmpty()){
                state.viewText3 = text2;

                matView.renderer.selectCategory(mainRel);
                matView.setBackgroundResource(R.drawable.svbutton_off);
                matView.redraw(0.0F, 0.0F);
            }
        }
    }

    /**
     * キーパッドの開閉アニメーションを開始
     */
    public void toggleKeypad() {
        bodyHeight = kpLayout.getHeight();
        dragHeight =0;
        currentState = 0;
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
                            dragHeight = bodyHeight - (currentState*40);

                            if (dragHeight > 0){
                                kpLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dragHeight));
                            }else {
                                timer.cancel();
                                kpLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
                                extendButton.setImageDrawable(resources.getDrawable(R.drawable.exten2));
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
                            dragHeight = bodyHeight + (currentState*40);
                            if (dragHeight < bodyHeight){
                                kpLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dragHeight));
                            }else {
                                timer.cancel();
                                kpLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                listView.setAdapter(itemAdapter);
                                listView.setSelection(selectedPosition);
                                extendButton.setImageDrawable(resources.getDrawable(R.drawable.exten1));
                            }
                        }
                    });
                }
            }, 25L, 25L);

            if(categoryId != 0){
                matView.setdataArray(state.subCategory);
                matView.showCategory(state.subCategory);
            }
            backAllowed = true;
        }
    }

}
