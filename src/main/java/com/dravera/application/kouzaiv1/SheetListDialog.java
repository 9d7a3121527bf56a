/*
 * Shows the saved sheets stored in S_mainTable as a swipeable list inside a dialog. From it the
 * user can pick the current sheet, rename or delete one, change the sort column and direction, and
 * cycle the displayed total between kg, m2 and a currency. reloadList is the hub: the sort button,
 * the unit button, rename and delete each call it to refresh. It rebuilds the SQL, reads the
 * cursor into SheetItem rows, formats each date, marks the current sheet and restores a scroll
 * position. Sort index, sort direction, unit mode and the chosen sheet are persisted in default
 * SharedPreferences under ssort_num, srow_flg, kgm2yen, S_id and S_name; unit mode and the
 * dialogShown flag also live in the shared AppState instance. Deletion runs in stages: swipe menu,
 * confirmation dialog, a row animation, and only when the animation ends, the database delete.
 */
package com.dravera.application.kouzaiv1;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.section.AppState;
import app.section.DrawableItem;
import app.section.ItemListHolder;
import app.section.ItemsLoadedCallback;
import app.section.SheetDatabaseHelper;
import app.section.SheetItem;
import app.section.SheetListAdapter;
import app.section.Catalogue;

import units.UnitLabels;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * The context passed in must be a KouzaiV1 activity, because the constructor casts it both to
 * Activity and to KouzaiV1.
 */
public class SheetListDialog extends Dialog {
    /**
     * Same object as mainActivity, kept under its Activity type for calls that only need a plain
     * context.
     */
    public Activity activity;
    /**
     * Fade animation loaded in onCreate and played on the list whenever the unit button changes
     * the displayed totals.
     */
    public Animation anime;

    /**
     * Shared singleton: this dialog reads screen size and the tablet flag from it, and writes
     * dialogShown and unitMode, which the main activity also reads.
     */
    public AppState state = AppState.instance;
    public SharedPreferences prefs;

    /**
     * Holds currentSetId, which decides the highlighted row and blocks deleting the current sheet.
     */
    public KouzaiV1 mainActivity;//Main Activity

    // ビューの定義
    public MaterialView materialView;
    public Resources resources;
    public Button sortButton;
    /**
     * Sort labels for the current unit mode, indexed by ssort_num; they are fetched again before
     * each use because the label set depends on state.unitMode.
     */
    public String[] sortstrings;

    // 解像度の取得
    public int screenWidth;
    /**
     * Both screen sizes are copied once at construction, so later size changes are not seen by
     * this dialog.
     */
    public int screenHeight;

    // リストの定義
    public SwipeMenuListView listView;

    //カーソルを定義
    public Cursor cursor;

    //ソート番号の定義
    public int ssort_num;

    //ソート昇降の定義
    public boolean srow_flg;

    //広告
    public FrameLayout adContainer;
    public AdView adView;

    //スクロールポジション
    public int firstVisibleItem=0;
    /**
     * Together with firstVisibleItem this is the pixel offset passed to setSelectionFromTop in
     * reloadList; both are reset to 0 after every reload, so a saved position survives only one
     * reload.
     */
    public int scrollOffset=0;

    //マーカーポジションの定義
    public int currentSetPosition =0;
    /**
     * Cursor row index of the current sheet from the last reload; it keeps its previous value when
     * the current sheet is absent from the result.
     */
    public SheetListAdapter adapter;

    /**
     * Set to true by the delete confirmation so that the next reloadList keeps the saved scroll
     * position instead of jumping to the current sheet; reloadList clears it again.
     */
    public boolean goScroll=false;

    // リスト名入力用のフィルター
    public InputFilter[] inputFilters = {new SymbolFilter()};

    /**
     * 処理内容　KOUZAISheetListDialogを表示
     */
    public SheetListDialog(Context context, MaterialView materialView) {
        super(context, R.style.SheetListDialogAnime);
        activity = (Activity) context;
        // Requested here because Android only accepts window features before content is set, and
        // setContentView runs later in onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.materialView = materialView;
        this.mainActivity = (KouzaiV1) activity;
        screenWidth = state.screenWidth;
        screenHeight = state.screenHeight;

        //Resourceの取得
        resources = mainActivity.getResources();

    }

    /**
     * 処理内容　dpiからピクセル変換
     */
    public static int dip2pixel(SheetListDialog sid, int dip) {
        // applyDimension multiplies by the display density and the cast truncates; 66 dp at
        // density 2.0 gives 132 px, at 1.5 gives 99 px.
        Resources resource = sid.mainActivity.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dip, resource.getDisplayMetrics());
    }

    /**
     * 処理内容　SheetListDialogを初期表示
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Marks the dialog as open in shared state; onStop sets it back to false.
        state.dialogShown = true;

        // 構築したダイアログ用のレイアウトを読み込む
        setContentView(R.layout.sheetlistdialog);

        anime = AnimationUtils.loadAnimation(mainActivity, R.anim.alphaedit);

        // Logで選択されたアイテム種別を記録
        Bundle params = new Bundle();
        // Records an analytics event named "share" with this dialog as the content type each time
        // the dialog is created.
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "SheetListDialog");
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "1");
        mainActivity.analytics.logEvent("share", params);

        // Preferencenを抽出
        prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        //ダイアログサイズ定義
        int wrapHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The dialog takes the current laid-out width of materialView.
        int dialogWidth = materialView.getWidth();
        int tabletHeight = screenHeight;

        // Phones wrap the height to the content, while tablets get the full screen height stored
        // in AppState.
        if (!state.tablet) {
            getWindow().setLayout(dialogWidth, wrapHeight);
        } else {
            getWindow().setLayout(dialogWidth, tabletHeight);
        }

        //ソート番号の定義
        ssort_num = prefs.getInt("ssort_num", 0);

        //ソート昇降の定義
        srow_flg = prefs.getBoolean("srow_flg", true);

        //ソートボタンの定義,状態の取得及びリスナーセット
        sortButton = (Button) findViewById(R.id.sbtn2);
        // These labels follow state.unitMode as it stands at this moment, because the unit mode is
        // read from preferences a few steps further down.
        sortstrings = getSortLabels();

        // The arrow icon mirrors reloadList: srow_flg true sorts DESC and shows downya, while
        // false sorts ASC and shows upya.
        if (!srow_flg) {
            sortButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.upya, 0);
        } else {
            sortButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.downya, 0);
        }
        // ssort_num must be a valid index into the label array, otherwise this throws.
        sortButton.setText(sortstrings[ssort_num]);
        sortButton.setTag(Integer.valueOf(ssort_num));
        sortButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Labels are fetched fresh on each click so the arrow is appended to a clean copy
                // and does not pile up across clicks.
                sortstrings = getSortLabels();
                // The current choice is marked with a down arrow when sorting descending and an up
                // arrow otherwise.
                String arrow = srow_flg ? "\u21E3" : "\u2191";
                sortstrings[ssort_num] = sortstrings[ssort_num] + " " + arrow;
                new AlertDialog.Builder(mainActivity)
                        .setTitle(resources.getString(R.string.vl_TitleSort))
                        .setItems(sortstrings,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog, int which) {
                                        // ダイアログのリスト選択時の処理
                                        int sort = prefs.getInt("ssort_num", 0);
                                        boolean sort_flg = prefs.getBoolean("srow_flg", true);
                                        //SharedPreferencenオブジェクトの編集
                                        SharedPreferences.Editor editor = prefs.edit();

                                        // Example: with ssort_num 2 descending, tapping entry 2
                                        // flips to ascending and keeps column 2. Tapping entry 0
                                        // switches to column 0 and keeps the direction as it was.
                                        if (sort == which) {
                                            // 選択項目を反転
                                            editor.putBoolean("srow_flg", !sort_flg);
                                        } else {
                                            editor.putInt("ssort_num", which);
                                        }
                                        // commit writes synchronously, so the read on the next
                                        // lines already sees the new direction.
                                        editor.commit();

                                        // Re-read because only one of the two keys changed above,
                                        // and this reflects whichever direction is now stored.
                                        srow_flg = prefs.getBoolean("srow_flg", true);
                                        if (!srow_flg) {
                                            sortButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.upya, 0);
                                        } else {
                                            sortButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.downya, 0);
                                        }
                                        String[] sortLabels = getSortLabels();
                                        sortButton.setText(sortLabels[which]);
                                        sortButton.setTag(Integer.valueOf(which));

                                        ssort_num = which;
                                        // Reloads with the tapped column; reloadList appends ASC
                                        // or DESC from srow_flg.
                                        reloadList(which, srow_flg);
                                    }
                                })
                        .show().getWindow().setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });

        //ヘッダーボタン　Unit変換ボタンの定義
        final Button kgButton11 = (Button) findViewById(R.id.kgButton11);
        // Unit mode is restored from the kgm2yen preference, 0 (kg) by default.
        state.unitMode = prefs.getInt("kgm2yen", 0);
        sortstrings = getSortLabels();
        setUnitLabel(kgButton11, state.unitMode);

        kgButton11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int unitMode = state.unitMode;
                // Cycles 0 → 1 → 2 → 0; any value other than 0 or 1 wraps to 0. For example 1
                // becomes 2, and 2 becomes 0.
                int nextUnitMode = unitMode == 0 || unitMode == 1 ? unitMode + 1 : 0;
                state.unitMode = nextUnitMode;
                
                setUnitLabel(kgButton11, nextUnitMode);

                // Preferencenオブジェクトの編集
                SharedPreferences.Editor editor = prefs.edit();

                // 保存
                editor.putInt("kgm2yen", nextUnitMode);
                editor.commit();

                // The guard ensures the list has rows before getChildAt(0) is used to read the top
                // offset.
                if (listView.getCount() > 0) {
                    listView.startAnimation(anime);

                    // The first visible row and its pixel top are captured before reloadList
                    // replaces the adapter, then reapplied afterwards so the user stays at the
                    // same place.
                    int firstVisiblePosition = listView.getFirstVisiblePosition();
                    View firstItem = listView.getChildAt(0);
                    int top = firstItem.getTop();

                    // A reload is needed because both the shown total column and the sort query
                    // for column 3 depend on the unit mode.
                    reloadList(ssort_num, srow_flg);

                    listView.setSelectionFromTop(firstVisiblePosition, top);
                }
            }
        });

        // ListViewインスタンスを生成
        listView = (SwipeMenuListView) findViewById(R.id.slistView1);

        listView.setScrollingCacheEnabled(false);

        listView.setFocusableInTouchMode(true);

        //マーカーのChange
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                ListView lv = (ListView) parent;
                // weight carries the sheet's S_id (column 0) and text2 its name (column 1), as
                // filled in by reloadList.
                SheetItem item = (SheetItem) lv.getItemAtPosition(position);
                // Selecting a row makes it the current sheet in memory and in preferences before
                // the main activity reloads and redraws it. The dialog then closes.
                mainActivity.currentSetId = item.weight;
                //Preferencenの取得
                SharedPreferences.Editor editor = prefs.edit();
                // 保存
                editor.putInt("S_id", item.weight);
                editor.putString("S_name", item.text2);
                editor.commit();
                mainActivity.loadSheet();
                mainActivity.updateUnitLabel(state.unitMode);
                mainActivity.refreshMainView();
                dismiss();
            }
        });

        // Builds the two swipe buttons for each row, each 66 dp wide: index 0 is edit (rename) and
        // index 1 is delete, matching the switch in ItemMenuListener.
        listView.setMenuCreator(new ItemsLoadedCallback() {

            @Override
            public void onItemsLoaded(ItemListHolder itemListHolder) {
                // create an item
                DrawableItem item1 = new DrawableItem(mainActivity.getApplicationContext());
                item1.background = new ColorDrawable(Color.rgb(211, 211, 211));
                item1.width = dip2pixel(SheetListDialog.this, 66);
                item1.titleSize = 14;
                item1.title = resources.getString(R.string.vl_TitleEdit);
                item1.setIcon(android.R.drawable.ic_menu_edit);
                item1.titleColor = Color.BLACK;
                // add to menu
                itemListHolder.items.add(item1);

                // create an item
                DrawableItem item2 = new DrawableItem(mainActivity.getApplicationContext());
                item2.background = new ColorDrawable(Color.rgb(245, 245, 245));
                item2.width = dip2pixel(SheetListDialog.this, 66);
                item2.titleSize = 14;
                item2.title = resources.getString(R.string.vl_TitleOnedel);
                item2.titleColor = Color.BLACK;
                item2.setIcon(android.R.drawable.ic_menu_delete);
                // add to menu
                itemListHolder.items.add(item2);
            }
        });

        // Swipe button taps go to ItemMenuListener, which holds this dialog to reach its list,
        // resources and database methods.
        listView.setOnMenuItemClickListener(new ItemMenuListener(this));

        // The initial load uses the sort column and direction restored from preferences above.
        reloadList(ssort_num, srow_flg);

        //終了時イベントリスナーをセット
        this.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {

                // ダイアログ消去時は広告を破棄する
                AdView ad = adView;
                // adView stays null in paid builds, hence the null check before destroy.
                if (ad != null) ad.destroy();

            }
        });

        // 広告表示
        if (mainActivity.isPaidBuild == false) {
            adContainer = (FrameLayout) findViewById(R.id.ad_view_container5);
            adView = new AdView(mainActivity);
            adView.setAdUnitId("YOUR_AD_UNIT_ID");
            adContainer.addView(adView);
            adContainer.setVisibility(View.GONE);
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest request = builder.build();

            AdSize adSize = mainActivity.computeKeypadSize();
            adView.setAdSize(adSize);
            adView.loadAd(request);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adContainer.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * 処理内容　onStart
     */
    @Override
    public void onStart() {
    }

    /**
     * 処理内容　onKeyDown
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, the main activity gets the current unit mode and a closed notification before
        // super handles the key, which normally cancels the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mainActivity.updateUnitLabel(state.unitMode);
            mainActivity.onSheetListClosed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStop() {
        state.dialogShown = false;
    }

    /**
     * sortNumber picks the ORDER BY column: 0 S_id, 1 S_update, 2 S_name, 3 the total for the
     * current unit. descending true appends DESC, false appends ASC. A new adapter and list are
     * built on every call.
     */
    public final void reloadList(int sortNumber, boolean descending) {
        String sql = "SELECT *";
        ArrayList<SheetItem> list = new ArrayList<>();
        adapter = new SheetListAdapter(this.getContext(), list);

        switch (sortNumber) {
            case 0:
                sql = "SELECT * FROM S_mainTable ORDER BY S_id";
                break;
            case 1:
                sql = "SELECT * FROM S_mainTable ORDER BY S_update";
                break;
            case 2:
                sql = "SELECT * FROM S_mainTable ORDER BY S_name";
                break;
            case 3: {
                // ソート順がKG/M2/¥
                switch (state.unitMode) {
                    case 0:
                        // Totals are stored as text with thousands separators; the commas are
                        // stripped and the value cast so ordering is numeric. For example, "1,234"
                        // sorts as 1234 rather than before "2".
                        sql = "SELECT *,CAST(replace(S_totalkg,',','') as DECIMAL) as numkg FROM S_mainTable ORDER BY numkg";
                        break;
                    case 1:
                        sql = "SELECT *,CAST(replace(S_totalm2,',','') as DECIMAL) as numm2 FROM S_mainTable ORDER BY numm2";
                        break;
                    default:
                        // The currency total additionally has each of the four currency symbols
                        // from UnitLabels removed before the cast.
                        sql = "SELECT *" + ",CAST(replace(replace(replace(replace(replace(S_totalyen,',',''),'"
                                + UnitLabels.currencySymbols[0] + "',''),'"
                                + UnitLabels.currencySymbols[1] + "',''),'"
                                + UnitLabels.currencySymbols[2] + "',''),'"
                                + UnitLabels.currencySymbols[3] + "','') as DECIMAL) as numyen"
                                + " FROM S_mainTable ORDER BY numyen";
                }
                // In column 3 the label text depends on the unit, so the button text and arrow are
                // refreshed here.
                sortstrings = getSortLabels();
                if (srow_flg == false) {
                    sortButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.upya, 0);
                } else {
                    sortButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.downya, 0);
                }
                sortButton.setText(sortstrings[ssort_num]);

                break;
            }
        }

        if (descending == false) {
            sql += " ASC;";
        } else {
            sql += " DESC;";
        }

        //データベースヘルパーオブジェクト生成
        SheetDatabaseHelper helper =
                new SheetDatabaseHelper(this.getContext());
        // A readable connection is opened for this query and closed in the finally block even if
        // reading fails.
        SQLiteDatabase db = helper.getReadableDatabase();
        Catalogue vf = new Catalogue(this.getContext());
        try {
            //カーソルで検索
            cursor = db.rawQuery(sql, null);
            //DB参照
            while (cursor.moveToNext()) {
                SheetItem item = new SheetItem();
                // Column layout used here: 0 id, 1 name, 2 kg total, 3 m2 total, 4 currency total,
                // 5 date. The total shown follows the unit mode, with any mode other than 0 or 1
                // using the currency column.
                switch (state.unitMode) {
                    case 0:
                        item.text1 = cursor.getString(2);
                        break;
                    case 1:
                        item.text1 = cursor.getString(3);
                        break;
                    default:
                        item.text1 = cursor.getString(4);
                }
                item.text2 = cursor.getString(1);

                //日付時刻の取得
                String date = cursor.getString(5);
                //日付時刻のフォーマット
                Calendar cal = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String today = sdf.format(cal.getTime()); // 今日の日付

                String thisYear = today.substring(0, 4); // 今年
                String writtenYear = date.substring(0, 4); // 書き込まれた年

                //月-日時間を抽出
                String monthDayTime = date.substring(5, 16);//年月日「月-日」
                String time = date.substring(11, 16);//時間時刻
                String dateTime = date.substring(0, 16);//年月日

                // Rows saved today show only HH:mm; rows from an earlier day of this year show
                // MM-dd HH:mm; rows from another year show yyyy-MM-dd HH:mm.
                if (today.equals(date.substring(0, 10)))
                    date = time;
                else if (!thisYear.equals(writtenYear))
                    date = dateTime;
                else
                    date = monthDayTime;

                item.text3 = date;
                item.weight = cursor.getInt(0);
                list.add(item);
                // カレントセットを表示させる
                if (mainActivity.currentSetId == cursor.getInt(0)) {
                    item.color = ContextCompat.getColor(mainActivity, R.color.orange7);
                    currentSetPosition = cursor.getPosition();
                }
            }
            cursor.close();

        } finally {
            db.close();
        }

        // The list background is white when there are rows and fully transparent when empty.
        listView.setBackgroundColor((adapter.getCount() > 0)
				? Color.argb(255, 255, 255, 255)
				: Color.argb(0, 255, 255, 255));

        // Normally the list scrolls to the current sheet. After a delete, goScroll keeps the
        // position saved by DeleteClickListener instead.
        if (goScroll == false) {
            firstVisibleItem = currentSetPosition;
        }

        listView.setAdapter(adapter);
        listView.setSelectionFromTop(firstVisibleItem, scrollOffset);

        // Clearing these values makes each saved position apply to one reload only.
        scrollOffset = firstVisibleItem = 0;
        goScroll=false;
    }

    /**
     * Attached to the rename dialog's OK button after show, replacing the default handler, so the
     * dialog closes only when this listener dismisses it. An empty name leaves it open, and an
     * unchanged name just closes it.
     */
    private class RenameClickListener implements View.OnClickListener {
        private final AlertDialog dialogBox;
        private int id;
        private final EditText editText;
        private final String originalName;
        private final ItemMenuListener menuListener;

        public RenameClickListener(ItemMenuListener menuListener, EditText editText,
                                   String original, AlertDialog dialogBox, int id) {
            this.menuListener = menuListener;
            this.editText = editText;
            this.originalName = original;
            this.dialogBox = dialogBox;
            this.id = id;
        }

        @Override
        public void onClick(View v) {
            String listName = editText.getText().toString();
            if (listName.length() == 0) {
                return;
            }
            if (!originalName.equals(listName)) {
                // A name already used by another sheet shows a message and keeps the rename dialog
                // open for another try.
                if (!menuListener.sheetDialog.mainActivity.isNameAvailable(listName)) {
                    menuListener.sheetDialog.mainActivity.showMessage(menuListener.sheetDialog.resources.getString(R.string.vl_Msg17));
                    return;
                }
                if (listName.length() != 0) {
                    // The rename is written first and the list reloaded afterwards, so the new
                    // name appears in its sorted place.
                    menuListener.sheetDialog.rename(id, listName);
                    menuListener.sheetDialog.reloadList(ssort_num, srow_flg);
                }
            }

            this.dialogBox.dismiss();
        }
    }

    /**
     * Updates S_name for the given S_id, with the new name passed as a bound parameter. If the
     * renamed sheet is the current one, the main activity's name button and the stored S_name are
     * updated too.
     */
    private void rename(int id, String listname) {
        //SQL文の生成
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sdf.format(cal.getTime()); // 今日の日付
        String sql = "UPDATE S_mainTable SET S_name = ?";
        //WHERE句の作成
        sql += " WHERE (S_id = " + id + ");";

        //データベースを呼び出すおｂじぇくとの生成
        SQLiteDatabase db = new SheetDatabaseHelper(this.getContext()).getWritableDatabase();

        //SQLの実行
        try {
            db.execSQL(sql, new Object[]{listname});
        } catch (SQLException ex) {
        }

        //データベースの閉鎖
        db.close();

        if (id == mainActivity.currentSetId) {
            mainActivity.sheetNameButton.setText(listname);
            prefs.edit().putString("S_name", listname).commit();
        }
    }

    /**
     * Runs on Yes in the delete confirmation. It saves the scroll position, sets goScroll and
     * attaches a removal animation to the row. The database delete waits until that animation
     * ends.
     */
    private class DeleteClickListener implements DialogInterface.OnClickListener {
        private final SheetItem item;
        private final int id;
        private final ItemMenuListener menuListener;

        public DeleteClickListener(ItemMenuListener menuListener, SheetItem item, int id) {
            this.menuListener = menuListener;
            this.item = item;
            this.id = id;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            Animation animation = AnimationUtils.loadAnimation(menuListener.sheetDialog.getContext(),
                    R.anim.trandelanime);
            animation.setAnimationListener(new DeleteAnimationListener(this));
            firstVisibleItem = listView.getFirstVisiblePosition();
            View v = listView.getChildAt(0);
            // Pixel top of the first visible child, restored by reloadList once the row is gone.
            scrollOffset = v.getTop();
            goScroll = true;

            item.animation = animation;
            // Redraws the rows so the item's new animation is picked up.
            listView.invalidateViews();
        }
    }

    // 削除
    private class DeleteAnimationListener implements Animation.AnimationListener {
        /**
         * Gives access to the row item and sheet id captured when the user confirmed.
         */
        private final DeleteClickListener deleteClickListener;

        public DeleteAnimationListener(DeleteClickListener deleteClickListener) {
            this.deleteClickListener = deleteClickListener;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        /**
         * When the row animation finishes, the animation is cleared and the sheet is deleted,
         * which also reloads the list at the saved position.
         */
        @Override
        public void onAnimationEnd(Animation animation) {
            this.deleteClickListener.item.animation = null;
            deleteClickListener.menuListener.sheetDialog.delete(deleteClickListener.id);
            if (deleteClickListener.item != null)
                deleteClickListener.item.animation = null;

        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    /**
     * Removes the sheet's row from S_mainTable and its entries from S_listTable by the same S_id,
     * then reloads the list with the current sort.
     */
    private void delete(int id) {
        //データベース呼出オブジェクトの生成
        SQLiteDatabase db =
                new SheetDatabaseHelper(this.getContext()).getWritableDatabase();
        // 指定したIDのレコードを削除

        // WHERE句の作成
        String sql = "DELETE FROM S_mainTable WHERE (S_id = " + id + ");";

        //SQLの実行
        try {
            db.execSQL(sql);
        } catch (SQLException ex) {
        }

        sql = "DELETE FROM S_listTable WHERE (S_id = " + id + ");";

        //SQLの実行
        try {
            db.execSQL(sql);
        } catch (SQLException ex) {
        }

        //データベースの閉鎖
        db.close();
        reloadList(ssort_num, srow_flg);
    }

    /**
     * Handles No in the delete confirmation: clears the orange highlight set when the confirmation
     * opened and redraws the rows.
     */
    private class InvalidateOnClickListener
            implements DialogInterface.OnClickListener {
        private final ItemMenuListener menuListener;
        private final SheetItem item;

        public InvalidateOnClickListener(ItemMenuListener menuListener, SheetItem item) {
            this.menuListener = menuListener;
            this.item = item;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            this.item.color = Color.TRANSPARENT;
            menuListener.sheetDialog.listView.invalidateViews();
        }

    }

    /**
     * Same reset as the No button, for when the confirmation is dismissed with back or an outside
     * tap.
     */
    private class InvalidateOnCancelListener
            implements DialogInterface.OnCancelListener {
        private final ItemMenuListener menuListener;
        private final SheetItem item;


        public InvalidateOnCancelListener(ItemMenuListener menuListener, SheetItem item) {
            this.menuListener = menuListener;
            this.item = item;
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            this.item.color = Color.TRANSPARENT;
            this.menuListener.sheetDialog.listView.invalidateViews();
        }
    }

    /**
     * Dispatches swipe button taps by index: 0 opens the rename dialog, 1 starts the delete
     * confirmation.
     */
    private class ItemMenuListener implements SwipeMenuListView.OnMenuItemClickListener {
        private final SheetListDialog sheetDialog;

        public ItemMenuListener(SheetListDialog sheetDialog) {
            this.sheetDialog = sheetDialog;
        }

        @Override
        public boolean onMenuItemClick(int position, ItemListHolder menu, int index) {
            KouzaiV1 main = mainActivity;

            SheetItem item = (SheetItem) sheetDialog.listView.getItemAtPosition(position);
            final int id = item.weight;
            final String sheetName = item.text2;
            AlertDialog.Builder builder = new AlertDialog.Builder(sheetDialog.getContext());

            switch (index) {
                case 0: //リスト名変更処理
                    // The editor starts with the current name and uses the dialog's symbol filter.
                    final EditText editView = new EditText(main);
                    editView.setText(sheetName);
                    editView.setFilters(getFilters(sheetDialog));
                    AlertDialog.Builder renameBuilder =
                            new AlertDialog.Builder(main);
                    renameBuilder.setIcon(android.R.drawable.ic_dialog_info);
                    renameBuilder.setTitle(sheetDialog.resources.getString(R.string.vl_TitleSheetEdit))
                            .setView(editView)
                            .setPositiveButton(sheetDialog.resources.getString(R.string.vl_Ok), null)
                            .setNegativeButton(sheetDialog.resources.getString(R.string.vl_Can),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Do nothing.
                                        }
                                    });
                    // Not cancelable, so the dialog can only be left through OK (when it passes
                    // the checks) or Cancel.
                    renameBuilder.setCancelable(false);
                    final AlertDialog dialog = renameBuilder.create();
                    dialog.show();
                    // getButton returns the button only after show, which is why the OK listener
                    // is replaced here rather than passed to the builder.
                    Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    ok.setOnClickListener(new RenameClickListener(
                            this, editView, sheetName, dialog, id));
                    break;
                case 1:
                    // カレントの場合は削除できない
                    if (main.currentSetId == id) {
                        main.showMessage(sheetDialog.resources.getString(R.string.vl_Msg18));
                    } else {
                        // delete
                        item.color = ContextCompat.getColor(sheetDialog.activity, R.color.orange7);
                        sheetDialog.listView.invalidateViews();
                        builder.setTitle(sheetName)
                                .setMessage(sheetDialog.resources.getString(R.string.vl_Msg14))
                                .setPositiveButton(sheetDialog.resources.getString(R.string.vl_Yes),
                                        new DeleteClickListener(this, item, id))
                                .setNegativeButton(sheetDialog.resources.getString(R.string.vl_No),
                                        new InvalidateOnClickListener(this, item))
                                .setOnCancelListener(
                                        new InvalidateOnCancelListener(this, item)).show();
                    }
            }
            // false : close the menu; true : not close the menu
            return false;
        }
    }

    /**
     * Returns the dialog's input filters (a SymbolFilter), applied to the rename text field.
     */
    public static InputFilter[] getFilters(SheetListDialog dialog) {
        return dialog.inputFilters;
    }

    /**
     * Mode 0 shows kg and mode 1 shows m2; any other mode shows the currency label chosen by
     * mainActivity.currencyValue.
     */
    public final void setUnitLabel(Button button, int unitMode) {
        String label = "";
        switch (unitMode) {
            case 0:
                label = "kg";
                break;
            case 1:
                label = "m2";
                break;
            default:
                label = UnitLabels.currencyLabels[mainActivity.currencyValue];
        }
        button.setText(label);
    }

    /**
     * Returns the sort label array for the current unit mode, with any mode other than 0 or 1
     * using sort3_array; each array is indexed by the same sort numbers as reloadList.
     */
    public String[] getSortLabels() {
        String[] labels;
        switch (state.unitMode) {
            case 0:
                labels = resources.getStringArray(R.array.sort1_array);
                break;
            case 1:
                labels = resources.getStringArray(R.array.sort2_array);
                break;
            default:
                labels = resources.getStringArray(R.array.sort3_array);
        }
        return labels;
    }
}
