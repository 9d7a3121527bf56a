/*
 * Lets the user pick a material through three radio-button levels and a size list. Checking a
 * first-group button fills the second group through loadMenu. Checking a second-group button
 * rebuilds the optional third group and the list through loadTable, and a third-group change
 * reloads the list through loadItemList. Button ids carry the numbers: the menu number, then
 * menu*100+n as the category id, then the 0-based variant index. Tapping a size writes the choice
 * to the shared AppState and closes the dialog.
 */
package com.dravera.application.kouzaiv1;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import app.section.AppState;
import app.section.BuildDialog;
import app.section.DrawableItem;
import app.section.ItemListHolder;
import app.section.ItemsLoadedCallback;
import app.section.MenuRow;
import app.section.MenuRowAdapter;
import app.section.Catalogue;

import java.util.ArrayList;

/**
 * 材料の選択ダイアログ（断面図をタップで開く）
 * 分類（menustr_master）→ 品目（itemstrN00、ボタンの id = カテゴリー番号）→ 種別 → サイズの一覧
 * ビルト材（6xx）は一覧の先頭行で BuildDialog を開き、スワイプで 全削除・削除
 */
public class ItemListDialog extends Dialog {
	public KouzaiV1 mainActivity;
	public Activity activity;
	public Context context;
	public Resources resources;
	public AppState state = AppState.instance;
	public MaterialView materialView;
	public Catalogue catalogue;

	/** 分類・品目・種別（種別の無い品目では null） */
	public RadioGroup firstGroup;
	public RadioGroup secondGroup;
	public RadioGroup thirdGroup;

	/** サイズの一覧（BuildDialog は listView と呼ぶ） */
	public SwipeMenuListView itemListView;
	public SwipeMenuListView listView;
	public ArrayList<MenuRow> menuRows;

	/** 削除前の一覧の表示位置（先頭行・上端） */
	public int scrollPosition = 0, scrollOffset = 0;

	public ItemListDialog(Context context, MaterialView materialView) {
		super(context, R.style.FillDialog);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.context = context;
		this.materialView = materialView;
		activity = (Activity) context;
		mainActivity = (KouzaiV1) activity;
		resources = mainActivity.getResources();
		catalogue = new Catalogue(context);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		state.dialogShown = true;
		setContentView(R.layout.itemlistdialog);

		// The width follows the drawing view; phones wrap the list height, while tablets take the
		// full screen height from AppState.
		if (!state.tablet) {
			getWindow().setLayout(materialView.getWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
		} else {
			getWindow().setLayout(materialView.getWidth(), state.screenHeight);
		}

		firstGroup = (RadioGroup) findViewById(R.id.itemRadioGroup1);
		secondGroup = (RadioGroup) findViewById(R.id.itemRadioGroup2);
		itemListView = (SwipeMenuListView) findViewById(R.id.itemlistView1);
		listView = itemListView;
		itemListView.setScrollingCacheEnabled(false);
		itemListView.setFocusableInTouchMode(true);

		// 分類（並び順は設定 menuSortList）
		String[] menuNames = resources.getStringArray(R.array.menustr_master);
		// Sort-list entries are 1-based menu numbers held as strings; each one indexes
		// menustr_master at menu-1 and becomes the button id, so the button order comes from the
		// sort list and not from the array.
		for (String sortNo : catalogue.getMenu_sortList()) {
			int menu = Integer.parseInt(sortNo);
			addRadio(firstGroup, menu, menuNames[menu - 1]);
		}
		firstGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId > 0) {
					loadMenu(checkedId);
				}
			}
		});
		secondGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The clearCheck in loadMenu reports -1 here; only a real category id loads the
				// table.
				if (checkedId > 0) {
					loadTable(checkedId);
				}
			}
		});

		// サイズの選択
		itemListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				int menuId = secondGroup.getCheckedRadioButtonId();
				int mode = (thirdGroup == null) ? 0 : thirdGroup.getCheckedRadioButtonId();
				// In 6xx lists loadItemList puts the register row first. Row 0 opens BuildDialog
				// with the category and variant, and later rows shift down by one to match the
				// catalogue rows, so tapping list row 3 stores itemIndex 2.
				if (menuId / 100 == 6) {
					if (position == 0) {
						// ビルト材の登録
						BuildDialog buildDialog = new BuildDialog(mainActivity, materialView);
						buildDialog.buildType = menuId;
						buildDialog.resultIndex = mode;
						buildDialog.show();
						return;
					}
					position--;
				}
				// The selection goes into the shared AppState before showCategoryView and dismiss
				// run; recordHistory gets the same shifted index.
				state.mode = mode;
				state.categoryId = menuId;
				state.itemIndex = position;
				mainActivity.showCategoryView();
				dismiss();
				mainActivity.recordHistory(mode, menuId, position, 2);
			}
		});

		// ビルト材のスワイプメニュー（全削除・削除）
		itemListView.setMenuCreator(new ItemsLoadedCallback() {
			@Override
			public void onItemsLoaded(ItemListHolder menu) {
				// Delete buttons are added only in 6xx categories, so rows in other categories get
				// no menu items.
				if (secondGroup.getCheckedRadioButtonId() / 100 != 6) {
					return;
				}
				addMenuItem(menu, Color.rgb(0xD3, 0xD3, 0xD3), R.string.vl_TitleAlldel);
				addMenuItem(menu, Color.rgb(0xF5, 0xF5, 0xF5), R.string.vl_TitleOnedel);
			}
		});
		itemListView.setOnMenuItemClickListener(new MenuClickListener(this));

		// 表示中の材料から開く（トップ画面なら先頭の分類）
		if (state.categoryId > 0) {
			// Reopening from a shown material replays the chain: the first group loads its items,
			// checking the category reloads the table, and the stored variant reloads the list.
			// The list then scrolls to the row, one row further down in 6xx because of the
			// register row.
			firstGroup.check(state.categoryId / 100);
			secondGroup.check(state.categoryId);
			if (thirdGroup != null) {
				thirdGroup.check(state.mode);
			}
			itemListView.setSelection(state.itemIndex + (state.categoryId / 100 == 6 ? 1 : 0));
		} else {
			firstGroup.check(firstGroup.getChildAt(0).getId());
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		state.dialogShown = false;
	}

	/**
	 * 分類の品目を並べ、先頭の品目を選ぶ
	 * @param menu 分類（1～9）
	 */
	public void loadMenu(int menu) {
		// Clearing before removing the views sends -1 to the second-group listener, which ignores
		// it, so no table loads for an id that is about to disappear.
		secondGroup.clearCheck();
		secondGroup.removeAllViews();
		// Item names come from the array resource named itemstr plus menu*100. Menu 2 reads
		// itemstr200 and gives buttons 201, 202 and so on; checking the first one then loads its
		// table.
		String[] itemNames = resources.getStringArray(
				resources.getIdentifier("itemstr" + menu * 100, "array", context.getPackageName()));
		for (int i = 0; i < itemNames.length; i++) {
			addRadio(secondGroup, menu * 100 + i + 1, itemNames[i]);
		}
		secondGroup.check(menu * 100 + 1);
	}

	/**
	 * 品目の種別を並べ（無ければ隠す）、サイズの一覧を表示する
	 * @param menuId カテゴリー番号
	 */
	public void loadTable(int menuId) {
		RadioGroup modeGroup = (RadioGroup) findViewById(R.id.itemRadioGroup3);
		// The listener is detached before the reset and attached again only after check(0).
		// Clearing the group and selecting variant 0 therefore do not call loadItemList, and the
		// single load happens at the end.
		modeGroup.setOnCheckedChangeListener(null);
		modeGroup.clearCheck();
		modeGroup.removeAllViews();
		// thirdGroup stays null for items with no variants, which both the click handler and
		// loadItemList read as variant 0.
		thirdGroup = null;
		String[] modeNames = catalogue.subTypeNames(menuId);
		if (modeNames != null) {
			for (int i = 0; i < modeNames.length; i++) {
				// Ids are the 0-based variant index, so the listener below accepts 0 and skips
				// only the -1 from clearCheck.
				addRadio(modeGroup, i, modeNames[i]);
			}
			modeGroup.check(0);
			thirdGroup = modeGroup;
			modeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					if (checkedId >= 0) {
						loadItemList(secondGroup.getCheckedRadioButtonId());
					}
				}
			});
		}
		modeGroup.setVisibility(modeNames == null ? View.GONE : View.VISIBLE);
		loadItemList(menuId);
	}

	/**
	 * サイズの一覧を作り直す（ビルト材は先頭に登録の行）
	 * @param menuId カテゴリー番号
	 */
	public void loadItemList(int menuId) {
		int mode = (thirdGroup == null) ? 0 : thirdGroup.getCheckedRadioButtonId();
		menuRows = new ArrayList<MenuRow>();
		// 6xx categories get a blue first row, "+ " plus the category name, which matches the
		// position shift in the click handler.
		if (menuId / 100 == 6) {
			MenuRow addRow = new MenuRow();
			addRow.text = "+ " + catalogue.getMenuName(menuId);
			addRow.textColor = ContextCompat.getColor(context, R.color.blue3);
			menuRows.add(addRow);
		}
		String[] rows = catalogue.getItemRows(menuId);
		if (rows != null) {
			for (String row : rows) {
				// 接頭辞（$$$ の前）は薄く表示
				String label = catalogue.formatLabel(menuId, row.split(","), mode);
				MenuRow menuRow = new MenuRow();
				// formatLabel marks the end of the faint prefix with $$$. "H-$$$200×100×5.5×8"
				// gives highlightEnd 2 and text "H-200×100×5.5×8"; a label without the marker
				// gives -1.
				menuRow.highlightEnd = label.indexOf("$$$");
				menuRow.text = label.replace("$$$", "");
				menuRow.textColor = Color.BLACK;
				menuRows.add(menuRow);
			}
		}
		itemListView.setAdapter(new MenuRowAdapter(context, menuRows));
	}

	/** スワイプメニューの削除ボタン */
	public void addMenuItem(ItemListHolder menu, int color, int titleId) {
		DrawableItem deleteItem = new DrawableItem(mainActivity.getApplicationContext());
		deleteItem.background = new ColorDrawable(color);
		deleteItem.width = mainActivity.dpToPx(66);
		deleteItem.titleSize = 14;
		deleteItem.title = resources.getString(titleId);
		deleteItem.setIcon(android.R.drawable.ic_menu_delete);
		deleteItem.titleColor = Color.BLACK;
		menu.items.add(deleteItem);
	}

	public void addRadio(RadioGroup group, int id, String text) {
		RadioButton radio = new RadioButton(context);
		radio.setId(id);
		radio.setText(text);
		group.addView(radio);
	}
}
