/*
 * Shows the usage history from HistoryTable as a swipeable list where an entry can be reopened or
 * one or all entries deleted, with a banner ad in unpaid builds. refreshList queries the table in
 * the order picked by the radio group, builds a RowItem per row through Catalogue and installs a
 * fresh adapter. deleteHistory runs a DELETE then calls refreshList, which in turn calls
 * deleteHistory for rows pointing past the catalogue's rows. HistoryMenuItemListener and its
 * confirmation listeners reach back into this dialog's listView, catalogue, scroll fields and
 * deleteHistory.
 */
package com.dravera.application.kouzaiv1;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.section.AppState;
import app.section.HorizontalListAdapter;
import app.section.RowItem;
import app.section.SheetDatabaseHelper;
import app.section.ItemListHolder;
import app.section.ItemsLoadedCallback;
import app.section.DrawableItem;
import app.section.Catalogue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HistoryDialog extends Dialog {
	public KouzaiV1 mainActivity;
	public Activity activity;
	public AppState state = AppState.instance;
	public MaterialView anchorView;
	public SwipeMenuListView listView;
	public HorizontalListAdapter historyAdapter;
	public RadioGroup rGroup;
	public RadioButton countSortButton;
	public AdView adView;
	public FrameLayout adContainer;

	public SharedPreferences preferences;
	/**
	 * Hid, Mid and Ixd of the row last read or tapped; refreshList overwrites them for every
	 * cursor row, so after a refresh they hold the last row read.
	 */
	public int selectedIxd, dialogHeight, selectedHid, selectedMid;
	/**
	 * First visible position and its top pixel offset, set by DeleteItemListener before a delete
	 * and reapplied at the end of every refreshList; both start at 0, the top of the list.
	 */
	public int scrollPosition = 0, scrollOffset = 0;
	public Catalogue catalogue;
	public Cursor hCursor;
	public Resources res;


	public HistoryDialog(Context context, MaterialView anchor) {
		super(context, R.style.FillDialog);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity = (Activity) context;
		anchorView = anchor;
		mainActivity = (KouzaiV1) activity;
		dialogHeight = state.screenHeight;
		res = mainActivity.getResources();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		state.dialogShown = true;
		setContentView(R.layout.historydialog);

		Bundle params = new Bundle();
		params.putString("content_type", "HistoryDialog"); 
		params.putString("item_id", "1");
		mainActivity.analytics.logEvent("share", params);			

		// Phones size the window to the anchor's width and the content's height; tablets use the
		// full screen height taken in the constructor.
		if (!state.tablet) {
			getWindow().setLayout(anchorView.getWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
		} 
		else {
			getWindow().setLayout(anchorView.getWidth(), dialogHeight);
		}
		
		
		RadioButton dateSortButton = (RadioButton) findViewById(R.id.hRadio1);
		countSortButton = (RadioButton) findViewById(R.id.hRadio2);
		RadioButton menuSortButton = (RadioButton) findViewById(R.id.hRadio3);		
		
		rGroup = (RadioGroup) findViewById(R.id.hRadioGroup11);
		preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
		// Restores the sort button saved in onStop, falling back to sort by use count when nothing
		// is saved yet.
		int historyCheck = preferences.getInt("histcheck", countSortButton.getId());
		rGroup.check(historyCheck);
		rGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				refreshList(checkedId);
			}
		});
		//リストビューの設定
		listView = (SwipeMenuListView) findViewById(R.id.hlistView1);	
		listView.setScrollingCacheEnabled(false);
		listView.setFocusableInTouchMode(true);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				SwipeMenuListView listView = (SwipeMenuListView) parent;
				RowItem item = (RowItem) listView.getItemAtPosition(position);
				// Rows whose menu has no catalogue rows carry label NO_NAME and only show a
				// message instead of opening.
				if (item.label.equals("NO_NAME")) {
					mainActivity.showMessage(res.getString(R.string.vl_Msg3));
				} else {
					// RowItem's weight, span and offset carry Hid, Mid and Ixd as set in
					// refreshList; they are copied into AppState's mode, categoryId and itemIndex
					// before showCategoryView is called.
					selectedHid = item.weight;
	            	selectedMid = item.span;
	            	selectedIxd = item.offset; 
	            	state.mode = selectedHid;
	            	state.categoryId = selectedMid;
	            	state.itemIndex = selectedIxd;
	            	mainActivity.showCategoryView();
	        		Bundle params = new Bundle();
	        		params.putString("content_type", catalogue.getMenuName(selectedMid)); 
	        		params.putString("item_id", item.value);
	        		mainActivity.analytics.logEvent("select_content", params);			
					dismiss();
					mainActivity.recordHistory(selectedHid, selectedMid, selectedIxd, 2);
				}
			}
		});

		// Gives every row the same two 66dp swipe buttons: index 0 deletes all history and index 1
		// deletes this entry, matching the switch in HistoryMenuItemListener.
		ItemsLoadedCallback creator = new ItemsLoadedCallback() {

			@Override
			public void onItemsLoaded(ItemListHolder menu) {
				DrawableItem deleteItem = new DrawableItem(
						mainActivity.getApplicationContext());
				deleteItem.background = new ColorDrawable(Color.rgb(0xD3, 0xD3,
								0xD3));
				deleteItem.width = dpToPx(66);
				deleteItem.titleSize = 14;
				deleteItem.title = res.getString(R.string.vl_TitleAlldel);
				deleteItem.setIcon(android.R.drawable.ic_menu_delete);
				deleteItem.titleColor = Color.BLACK;
				menu.items.add(deleteItem);

				DrawableItem deleteItem2 = new DrawableItem(
						mainActivity.getApplicationContext());
				deleteItem2.background = new ColorDrawable(Color.rgb(0xF5, 0xF5,
						0xF5));
				deleteItem2.width = dpToPx(66);
				deleteItem2.titleSize = 14;
				deleteItem2.title = res.getString(R.string.vl_TitleOnedel);
				deleteItem2.titleColor = Color.BLACK;
				deleteItem2.setIcon(android.R.drawable.ic_menu_delete);
				menu.items.add(deleteItem2);
			}

		};
		// set creator
		listView.setMenuCreator(creator);

		// step 2. listener item click event
		listView.setOnMenuItemClickListener(new HistoryMenuItemListener(this));

		//リストビュー描画
		refreshList(rGroup.getCheckedRadioButtonId());

		// The AdView is null in paid builds, hence the check before destroying it on close.
		setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (adView != null) adView.destroy();
			}
		});
		// The ad container stays GONE until onAdLoaded fires, so no empty space shows when no ad
		// arrives.
		if (!mainActivity.isPaidBuild) {
			adContainer = (FrameLayout) findViewById(R.id.ad_view_container4);

			// AdViewの作成
			adView = new AdView(mainActivity);
			adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			adContainer.addView(adView);
			adContainer.setVisibility(View.GONE);
			// AdRequestの作成
			AdRequest.Builder builder = new AdRequest.Builder();
			AdRequest request = builder.build();
			AdSize adSize = mainActivity.computeKeypadSize();

			// AdViewにサイズを設定
			adView.setAdSize(adSize);

			// AdViewにリクエストを送る
			adView.loadAd(request);
			adView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					adContainer.setVisibility(View.VISIBLE);
				}
			});
		}
	}

	@Override
	public void onStart() {
		//開始時の処理はなし
	}
	
	@Override
	public void onStop() {
		//好みの設定を保存
		SharedPreferences.Editor editor = preferences.edit();		
		// Stored under histcheck, the key onCreate reads back.
		editor.putInt("histcheck", rGroup.getCheckedRadioButtonId());
		editor.commit();
		state.dialogShown = false;
	}
	

	// ヒストリーリストの表示
	public final void refreshList(int id) {
		ArrayList<RowItem> rowItems;
		rowItems = new ArrayList<RowItem>();	    
		historyAdapter = new HorizontalListAdapter(getContext(), rowItems);    
		// With an id matching none of the three buttons no ORDER BY is added and SQLite chooses
		// the order.
		String hQuery = " SELECT No ,Menuid ,Date ,Cnt ,Hid ,Mid ,Ixd FROM HistoryTable"; //デフォルトのソート順
		switch (id) {
			case R.id.hRadio1 :
				//日時でソート
				hQuery = hQuery + " ORDER BY Date DESC, Cnt DESC;";
				break;
			case R.id.hRadio2 :
				//使用回数でソート				
				hQuery = hQuery + " ORDER BY Cnt DESC, Date DESC;";
				break;
			case R.id.hRadio3 :
				//Mid・Ixd・Hid順でソート				
				hQuery = hQuery + " ORDER BY Mid,Ixd,Hid;";
				break;
			default :
				break;
		}

		SheetDatabaseHelper hdbHelper = new SheetDatabaseHelper(getContext());
		SQLiteDatabase db = hdbHelper.getReadableDatabase();
		// A new Catalogue is built on each refresh and kept in the field for the click handlers
		// and HistoryMenuItemListener.
		catalogue = new Catalogue(getContext());
		// 範囲外の履歴を消すと入れ子の更新が hCursor を差し替えるので、この更新のカーソルを持っておく
		Cursor cursor = null;
		try {
			hCursor = cursor = db.rawQuery(hQuery, null);
			while (hCursor.moveToNext()) {		        
				// Columns are read by position in the SELECT list: 2 is Date, 4 Hid, 5 Mid and 6
				// Ixd.
				selectedHid = hCursor.getInt(4);
				selectedMid = hCursor.getInt(5);
				selectedIxd = hCursor.getInt(6);
				String menuName = catalogue.getMenuName(selectedMid);
				String[] rows = catalogue.getItemRows(selectedMid);
				RowItem rItem = new RowItem();
				if (rows == null) {
					rItem.label = "NO_NAME";	
				} else {
					//範囲外を指す履歴は削除して読み飛ばす
					if (rows.length <= selectedIxd){
						deleteHistory(selectedHid, selectedMid, selectedIxd);
						continue;
					}
					// The catalogue row is a comma-separated string whose fields go to
					// formatLabel; the $$$ marker is stripped from the result.
					String[] lbl = rows[selectedIxd].split(",");
					String itemLabel = catalogue.formatLabel(selectedMid, lbl, selectedHid); 
					rItem.label = menuName;				
					rItem.value = itemLabel.replace("$$$", "");
				}
				rItem.unit = formatDate(hCursor.getString(2));

				rItem.weight = selectedHid;
				rItem.span = selectedMid;
				rItem.offset = selectedIxd;

				int drawableID = catalogue.getIconId(selectedMid, selectedHid, selectedIxd);
				Bitmap srcBitmap = BitmapFactory.decodeResource(res, drawableID);
				
				Bitmap scaledBitmap = mainActivity.scaleBitmap(srcBitmap, dpToPx(30), dpToPx(30));
				rItem.image = scaledBitmap;
				rowItems.add(rItem);
			}
		} finally {
			// Only the cursor opened by this call is closed here, and the database is closed even
			// when the query throws.
			if (cursor != null) cursor.close();
			db.close();
		}   

		//リストの有無でリスト背景を可視・透明化
		if (historyAdapter.getCount() > 0) {
			listView.setBackgroundColor(Color.argb(255, 255, 255, 255));
		} else {
			listView.setBackgroundColor(Color.argb(0, 255, 255, 255));		
		}

		listView.setAdapter(historyAdapter);
		// Keeps the list from jumping back to the top after a delete.
		listView.setSelectionFromTop(scrollPosition, scrollOffset);
	}


	// ヒストリーの削除（mid が 0 以下なら全削除）
	public void deleteHistory(int hid, int mid, int ixd) {
		SheetDatabaseHelper hdbHelper = new SheetDatabaseHelper(getContext());
		SQLiteDatabase db = hdbHelper.getWritableDatabase();
		String sql = "DELETE FROM HistoryTable";
		if (mid > 0) {
			String where = " WHERE ((Hid = " + hid + ") AND (Mid = " + mid + ") AND (Ixd = " + ixd + "));";
			sql = sql + where;
		}
		sql = sql + ";";
		// An SQLException is swallowed, and the list is rebuilt whether or not the delete ran.
		try {
			db.execSQL(sql);
		} catch (SQLException e) {
		}
		db.close();
		//リスト・ビュー更新
		refreshList(rGroup.getCheckedRadioButtonId());
	}

	//単位変換
	public final int dpToPx(int dp) {
		// applyDimension scales by display density and the cast truncates, so 30dp at density 1.75
		// gives 52.5, stored as 52.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dp, mainActivity.getResources().getDisplayMetrics());
	}

	
	/**
	 * Expects a timestamp whose first ten characters are yyyy-MM-dd and characters 11 to 15 are
	 * HH:mm; returns HH:mm when that date is today in the default time zone, else the date.
	 * Shorter strings throw StringIndexOutOfBoundsException.
	 */
	public String formatDate(String date) {
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String today = sdf.format(cal.getTime());
		String day = date.substring(0, 10);
		String time = date.substring(11, 16);
		String result = day;
		if (today.equals(day)) result = time;
		return result;
	}
}
