package com.dravera.application.kouzaiv1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Timer;

import json.JsonConverter;
import section.AppState;
import section.ImportValidator;
import app.section.ItemAdapter;
import app.section.ListItem;
import app.section.SheetDatabaseHelper;
import app.section.ValueFormatter;

public class KouzaiV1 extends Activity implements Animation.AnimationListener {
	public SwipeMenuListView listView;
	public ItemAdapter listAdapter;
	public ArrayList<ListItem> items;
	public Animation fadeAnimation;
	public ListItem selectedItem;
	public Animation addAnimation;
	public ListItem pendingItem;
	public Animation itemRemoveAnim;
	public View footerView;
	public SheetDatabaseHelper dbHelper;
	public Button priceButton;
	public RadioButton radioFirst;
	public RadioButton radioSecond;
	public RadioButton depthRadio;
	public int selectedPosition;
	public ValueFormatter calculator;
	public AlertDialog alertDialog;
	public Button activeButton;
	public RadioButton editRadio12;
	public int currentState;
	public Resources resources;
	public RadioGroup radioGroup;
	public int screenWidth;
	public SharedPreferences preferences;
	public int bodyHeight = 0;
	public int dragHeight = 0;
	public Timer timer = null;
	public int categoryId = 0;
	public String currentValue = "0";
	public int currentSetId = 1;
	public int latestSetId = 0;
	public AppState state = AppState.DEFAULT;

	public void updateViewVisibility ()
	{
		int mode = state.index;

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

	@Override
	public void onActivityResult (final int requestCode, final int resultCode, final Intent data) {
		if (resultCode != RESULT_OK)
			return;

		final Uri uri = data.getData ();
		String uriPath = getFileName(this, uri);

		switch (requestCode) {
		case 42:
			// restore the database from a bak file
			boolean isBak = false;
			String fileName = new File (uriPath).getName ();
			int index = fileName.lastIndexOf ('.');
			String ext = (index >= 0) ? fileName.substring (index + 1) : null;
			isBak = ext != null && ext.startsWith ("bak");

			AlertDialog.Builder d;
			if (isBak) {
				d = new AlertDialog.Builder (this)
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
							if (tCursor.getString (0).equals ("0")) {
								copyDatabase (false);
								new AlertDialog.Builder (KouzaiV1.this)
								.setTitle (resources.getString (R.string.vl_TitleError1))
								.setMessage (resources.getString (R.string.vl_Msg11, resources.getString (R.string.app_name)))
								.show ();
								return;
							}

							try {
								Cursor cursor1 = db.rawQuery ("SELECT * FROM S_mainTable ORDER BY S_id;", null);
								cursor1.moveToFirst ();
								/* トピック番号保存 */
								int setId = cursor1.getInt (0);
								String setName = cursor1.getString (1);
								SharedPreferences.Editor editor = preferences.edit ();
								editor.putInt ("S_id", setId);
								editor.putString ("S_name", setName);
								editor.commit ();
								reloadSettings ();
								refreshView ();
							}
							catch (SQLException e) {
								copyDatabase (false);
								new AlertDialog.Builder (KouzaiV1.this)
								.setTitle (resources.getString (R.string.vl_TitleError1))
								.setMessage (resources.getString (R.string.vl_Msg12))
								.show ();
								isError = true;
							}
						}
						else {
							showMessage (resources.getString (R.string.vl_Msg13));
						}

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
				d = new AlertDialog.Builder (this)
				.setTitle (resources.getString (R.string.vl_TitleError1))
				.setMessage (resources.getString (R.string.vl_Msg8, uriPath));
			}
			d.show ();
			break;

		case 43:
			// back up the database to the chosen file
			String baseName = getFileName(this, uri);

			SQLiteDatabase db = dbHelper.getReadableDatabase ();

			/*** 重量表テーブル初期化 ***/
			db.execSQL ("DELETE FROM B_weightTable;");
			/*** プレフィックステーブル初期化 ***/
			db.execSQL ("DELETE FROM P_prefixTable;");
			/*** ソートメニューテーブル初期化 ***/
			db.execSQL ("DELETE FROM S_sortmenuTable;");

			//重量表
			String[] weightTable_1 = calculator.getWeightNames ();
			String[] weightTable_2 = calculator.getWeightValues ();

			for (int i = 0; i < weightTable_1.length; i++) {
				db.execSQL ("INSERT INTO B_weightTable (B_No, B_name, B_weight) VALUES (" + i + ",?,?);",
						new Object[] {weightTable_1[i], weightTable_2[i]});
			}

			//接頭辞
			String[] strId_none = resources.getStringArray (R.array.menustr_master);
			int cnt_L = 0;
			for (int j = 0; j < strId_none.length; j++) {
				cnt_L++;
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
			String[] sortList = calculator.getMenu_sortList ();
			for (int i = 0; i < sortList.length; i++) {
				db.execSQL ("INSERT INTO S_sortmenuTable (S_orderNo, S_sortNo) VALUES (" + i + "," + sortList[i] + ");");
			}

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
			isStk = ext1 != null && ext1.startsWith ("stk");

			if (isStk) {
				ImportValidator vld = new ImportValidator (this);
				boolean isValid;
				checkFormat: {
					try {
						FileInputStream vis = (FileInputStream) vld.getContext ().getContentResolver ().openInputStream (uri);
						BufferedReader vbr = new BufferedReader (new InputStreamReader (vis));
						String[] menuStr = vld.resources.getStringArray (R.array.menustr_master);
						int menuCnt = menuStr.length;
						int[] itemCnt = new int[menuCnt];
						for (int m = 0; m < menuStr.length; m++) {
							int resNo = vld.resources.getIdentifier ("itemstr" + (m + 1) * 100, "array", vld.context.getPackageName ());
							itemCnt[m] = vld.resources.getStringArray (resNo).length;
						}
						String checkLine;
						int checkRow = 0;
						while ((checkLine = vbr.readLine ()) != null) {
							String[] cols = checkLine.split ("#");
							if (checkRow == 0) {
								// the first line holds the package name
								if (!checkLine.equals (vld.context.getPackageName ())) {
									vld.showPackageError ();
									isValid = false;
									break checkFormat;
								}
							}
							else if (checkRow == 1) {
								if (cols.length != 7) {
									vld.showFormatError ();
									isValid = false;
									break checkFormat;
								}
							}
							else {
								if (cols.length != 18) {
									vld.showFormatError ();
									isValid = false;
									break checkFormat;
								}
								int menuId = Integer.parseInt (cols[2]);
								vld.itemTable.getValue (menuId, 0).intValue ();
								int itemCode = vld.itemTable.getValue (menuId, 1);
								vld.itemTable.getValue (menuId, 2).intValue ();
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
									vld.showRangeError ();
									isValid = false;
									break checkFormat;
								}
							}
							checkRow++;
						}
					}
					catch (IOException e) {
					}
					isValid = true;
				}
				if (!isValid) {
					break;
				}

				try {
					FileInputStream fis = (FileInputStream) getContentResolver ().openInputStream (uri);
					BufferedReader br = new BufferedReader (new InputStreamReader (fis));
					String strLine;
					SQLiteDatabase db_Ins = dbHelper.getWritableDatabase ();
					int rowCnt = 0;
					String getName = null;
					while ((strLine = br.readLine ()) != null) {
						if (rowCnt == 0) {
							if (!strLine.equals ("com.dravera.application.kouzaiv1")) {
								showMessage (resources.getString (R.string.vl_Msg24));
								return;
							}
						}
						else if (rowCnt == 1) {
							String[] val1 = strLine.split ("#");
							String sql = "INSERT INTO S_mainTable (S_name, S_totalkg, S_totalm2, S_totalyen, S_createdate, S_update) VALUES (?, ?, ?, ?, ?, ?);";
							Object[] mainValues = new Object[] {makeUniqueName (val1[1]), val1[2], val1[3], val1[4], val1[5], val1[6]};
							try {
								db_Ins.execSQL (sql, mainValues);
							}
							catch (SQLException e) {
							}

							try {
								Cursor cursor1 = db_Ins.rawQuery (" SELECT S_id,S_name  FROM S_mainTable ORDER BY S_id DESC;", null);
								cursor1.moveToFirst ();
								latestSetId = cursor1.getInt (0);
								getName = cursor1.getString (1);
							}
							catch (SQLException e) {
							}

						}
						else {
							if (latestSetId != 0) {
								String[] val1 = strLine.split ("#");
								String sql = "INSERT INTO S_listTable(S_id ,S_No ,S_menuid ,S_Top ,S_Bottom ,S_Bottomview ,S_At ,S_Right ,S_idSubtotal ,S_BottomviewM2 ,S_AtM2 ,S_RightM2 ,S_idSubtotalM2 ,S_quantity ,S_pricekg ,S_priceunit ,S_Rightprice ,S_idSubtotalPrice ) VALUES ("
										+ latestSetId + ",?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);";
								Object[] listValues = new Object[] {val1[1], val1[2], val1[3], val1[4], val1[5], val1[6], val1[7], val1[8], val1[9],
										val1[10], val1[11], val1[12], val1[13], val1[14], val1[15], val1[16], val1[17]};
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
					if (latestSetId != 0) {
						/* トピック番号変換 */
						currentSetId = latestSetId;
						SharedPreferences.Editor editor = preferences.edit ();
						editor.putInt ("S_id", currentSetId);
						editor.putString ("S_name", getName);
						editor.commit ();
					}

					br.close ();
					db_Ins.close ();
					reloadSettings ();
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

	@Override
	public void onAnimationEnd(Animation animation) {
		if (animation == itemRemoveAnim) {
			selectedItem.animation = null;
			items.remove (selectedPosition);
			updateTotals ();
			selectedItem.status = 0;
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
		if (pendingItem != null) {
			pendingItem.animation = null;
		}
		if (selectedItem != null) {
			selectedItem.animation = null;
		}
	}
}
