/*
 * A settings entry that, when tapped, opens a custom dialog for eleven material names and eleven
 * specific gravities. The values load from SharedPreferences keys build1_userN and build2_userN,
 * with defaults when a key is absent. Row 1 is locked and acts as the base. On OK the dialog first
 * checks that no input is empty, then saves rows 2–11. After that it rewrites kgm2–kgm11 in every
 * BuildTable row as that row's kgmbs divided by the base gravity, times each new gravity. The
 * focus handler and DecimalInputFilter protect the inputs while the user edits.
 */
package com.dravera.application.kouzaiv1;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.preference.DialogPreference;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.math.BigDecimal;

import app.section.SheetDatabaseHelper;

import util.PreferenceHelper;

/**
 * カスタマイズダイアログのラッパークラス
 */
public class BuildUserDialog extends DialogPreference {

	public Resources resources;
	public SharedPreferences preferences;
	/**
	 * Text of the input at the moment it gained focus; it is restored if the user leaves that
	 * input empty.
	 */
	public String savedText;
	/**
	 * The input that most recently gained focus. A restore happens only when the input losing
	 * focus is this same view.
	 */
	public EditText focusedInput;
	/**
	 * Holds the last validation toast so it can be cancelled before a new one appears.
	 */
	public Toast toast;
	/**
	 * One filter array shared by all eleven weight inputs.
	 */
	public InputFilter[] decimalFilters;

	/**
	 * Validation walks the LinearLayout children of this container to find every EditText.
	 */
	public LinearLayout inputContainer;

	/**
	 * Name inputs for rows 1–11, paired with keys build1_user1 to build1_user11.
	 */
	public EditText name1Input,
			name2Input,
			name3Input,
			name4Input,
			name5Input,
			name6Input,
			name7Input,
			name8Input,
			name9Input,
			name10Input,
			name11Input;

	/**
	 * Specific-gravity inputs for rows 1–11, paired with keys build2_user1 to build2_user11. Row 1
	 * is the base used in the table update.
	 */
	public EditText weight1Input,
			weight2Input,
			weight3Input,
			weight4Input,
			weight5Input,
			weight6Input,
			weight7Input,
			weight8Input,
			weight9Input,
			weight10Input,
			weight11Input;

	public BuildUserDialog(Context context, AttributeSet attrs) {
		super(context, attrs);
		preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
		decimalFilters = new InputFilter[]{ new DecimalInputFilter() };
		resources = context.getResources();
	}

	/*
	 * 画面更新
	 */
	public static void refreshPreference(BuildUserDialog dialog) {
		// Makes the preference screen rebind this entry after the save.
		dialog.notifyChanged();
	}

	/**
	 * 画面項目の制御
	 */
	public void onInputFocusChanged(View view, boolean hasFocus) {

		// The cast relies on onClick attaching this handler only to EditText views.
		EditText inputView = (EditText) view;

		if (hasFocus) {
			// 項目フォーカス時に保存＆ヒント表示
			focusedInput = inputView;
			// Showing the old text as a hint keeps the previous value visible after the user
			// clears the field.
			savedText = inputView.getText().toString();

			focusedInput.setHint(savedText);

		} else {
			// 項目フォーカス外れた時に戻す
			String current = inputView.getText().toString();

			// Only an input left empty gets its old text back. For example, clearing "7.93" and
			// moving on restores "7.93", while typing "8.00" keeps the new value.
			if (current.length() == 0
					&& inputView == focusedInput) {
				focusedInput.setText(savedText);
			}

			// Cleared after every focus loss, so a stale value cannot be restored into a different
			// input.
			savedText = "";
		}
	}

	/**
	 * ビューの表示
	 */
	@Override
	public void onBindView(View view) {

		super.onBindView(view);
	}

	/**
	 * ダイアログの生成
	 */
	@Override
	public void onClick() {

		// Each tap builds a fresh Dialog, and the fields below are reassigned to that dialog's
		// views.
		final Dialog dialog = new Dialog(this.getContext());

		// ダイアログの生成
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.builduser);

		inputContainer= dialog.findViewById(R.id.linear1);

		name1Input = dialog.findViewById(R.id.name1);
		name2Input = dialog.findViewById(R.id.name2);
		name3Input = dialog.findViewById(R.id.name3);
		name4Input = dialog.findViewById(R.id.name4);
		name5Input = dialog.findViewById(R.id.name5);
		name6Input = dialog.findViewById(R.id.name6);
		name7Input = dialog.findViewById(R.id.name7);
		name8Input = dialog.findViewById(R.id.name8);
		name9Input = dialog.findViewById(R.id.name9);
		name10Input = dialog.findViewById(R.id.name10);
		name11Input = dialog.findViewById(R.id.name11);

		weight1Input = dialog.findViewById(R.id.weight1);
		weight2Input = dialog.findViewById(R.id.weight2);
		weight3Input = dialog.findViewById(R.id.weight3);
		weight4Input = dialog.findViewById(R.id.weight4);
		weight5Input = dialog.findViewById(R.id.weight5);
		weight6Input = dialog.findViewById(R.id.weight6);
		weight7Input = dialog.findViewById(R.id.weight7);
		weight8Input = dialog.findViewById(R.id.weight8);
		weight9Input = dialog.findViewById(R.id.weight9);
		weight10Input = dialog.findViewById(R.id.weight10);
		weight11Input = dialog.findViewById(R.id.weight11);

		// Keys that have never been saved fall back to these defaults. Rows 8–11 take their
		// default names from string resources.
		name1Input.setText(preferences.getString("build1_user1", "SS"));
		name2Input.setText(preferences.getString("build1_user2", "SUS304"));
		name3Input.setText(preferences.getString("build1_user3", "SUS316"));
		name4Input.setText(preferences.getString("build1_user4", "SUS329J4L"));
		name5Input.setText(preferences.getString("build1_user5", "SUS403"));
		name6Input.setText(preferences.getString("build1_user6", "SUS430"));
		name7Input.setText(preferences.getString("build1_user7", "SUS444"));
		name8Input.setText(preferences.getString("build1_user8", resources.getString(R.string.vl_build_aluminum)));
		name9Input.setText(preferences.getString("build1_user9", resources.getString(R.string.vl_build_copper)));
		name10Input.setText(preferences.getString("build1_user10", resources.getString(R.string.vl_build_brass)));
		name11Input.setText(preferences.getString("build1_user11", resources.getString(R.string.vl_build_titanium)));

		// フォーカスへのリスナー
		name1Input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				onInputFocusChanged(v, hasFocus);
			}
		});
		name2Input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				onInputFocusChanged(v, hasFocus);
			}
		});
		name3Input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				onInputFocusChanged(v, hasFocus);
			}
		});
		name4Input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				onInputFocusChanged(v, hasFocus);
			}
		});
		name5Input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				onInputFocusChanged(v, hasFocus);
			}
		});
		name6Input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				onInputFocusChanged(v, hasFocus);
			}
		});
		name7Input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				onInputFocusChanged(v, hasFocus);
			}
		});
		name8Input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				onInputFocusChanged(v, hasFocus);
			}
		});
		name9Input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				onInputFocusChanged(v, hasFocus);
			}
		});
		name10Input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				onInputFocusChanged(v, hasFocus);
			}
		});
		name11Input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				onInputFocusChanged(v, hasFocus);
			}
		});

		// The default for row 1, "7.85", is also the fallback base gravity used in the table
		// update.
		weight1Input.setText(preferences.getString("build2_user1", "7.85"));
		weight2Input.setText(preferences.getString("build2_user2", "7.93"));
		weight3Input.setText(preferences.getString("build2_user3", "7.98"));
		weight4Input.setText(preferences.getString("build2_user4", "7.80"));
		weight5Input.setText(preferences.getString("build2_user5", "7.75"));
		weight6Input.setText(preferences.getString("build2_user6", "7.70"));
		weight7Input.setText(preferences.getString("build2_user7", "7.75"));
		weight8Input.setText(preferences.getString("build2_user8", "2.68"));
		weight9Input.setText(preferences.getString("build2_user9", "8.82"));
		weight10Input.setText(preferences.getString("build2_user10", "8.45"));
		weight11Input.setText(preferences.getString("build2_user11", "4.51"));

		// フィルター設定
		weight1Input.setFilters(decimalFilters);
		// Only the weight inputs are filtered; the names accept any text.
		weight2Input.setFilters(decimalFilters);
		weight3Input.setFilters(decimalFilters);
		weight4Input.setFilters(decimalFilters);
		weight5Input.setFilters(decimalFilters);
		weight6Input.setFilters(decimalFilters);
		weight7Input.setFilters(decimalFilters);
		weight8Input.setFilters(decimalFilters);
		weight9Input.setFilters(decimalFilters);
		weight10Input.setFilters(decimalFilters);
		weight11Input.setFilters(decimalFilters);

		// フォーカスへのリスナー
		weight1Input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				onInputFocusChanged(v, hasFocus);
			}
		});
		weight2Input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				onInputFocusChanged(v, hasFocus);
			}
		});
		weight3Input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				onInputFocusChanged(v, hasFocus);
			}
		});
		weight4Input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				onInputFocusChanged(v, hasFocus);
			}
		});
		weight5Input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				onInputFocusChanged(v, hasFocus);
			}
		});
		weight6Input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				onInputFocusChanged(v, hasFocus);
			}
		});
		weight7Input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				onInputFocusChanged(v, hasFocus);
			}
		});
		weight8Input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				onInputFocusChanged(v, hasFocus);
			}
		});
		weight9Input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				onInputFocusChanged(v, hasFocus);
			}
		});
		weight10Input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				onInputFocusChanged(v, hasFocus);
			}
		});
		weight11Input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				onInputFocusChanged(v, hasFocus);
			}
		});

		// 入力禁止項目の対応
		name1Input.setEnabled(false);
		// Row 1 cannot be edited or focused. It is never saved below, so the base stays at its
		// stored value or the default 7.85.
		name1Input.setFocusable(false);
		weight1Input.setEnabled(false);
		weight1Input.setFocusable(false);

		// OKボタンのリスナー
		Button ok = dialog
				.findViewById(R.id.btn_ok);
		// Save order: validate, write the preferences, refresh the entry, update the table, then
		// close the dialog.
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// ********* 入力チェック ************
				boolean ret = true;

				// Every empty input is visited. Each one cancels and replaces the toast and
				// requests focus, so the last empty input ends up focused.
				for (int i = 0; i < inputContainer.getChildCount(); i++) {

					View childView = inputContainer.getChildAt(i);

					// Only EditTexts nested exactly one level inside a LinearLayout child are
					// checked.
					if(childView instanceof LinearLayout) {

						LinearLayout layoutRow = (LinearLayout) childView;

						for(int j = 0; j < layoutRow.getChildCount(); j++){

							View item = layoutRow.getChildAt(j);

							if(item instanceof EditText){

								EditText input = (EditText) item;

								if (input.getText().toString().length() == 0) {
									input.requestFocus();
									if (toast != null) {
										toast.cancel();
									}

									toast = Toast.makeText(getContext(),
											resources.getString(R.string.vl_build_Msg1),
											Toast.LENGTH_SHORT);
									toast.setGravity(Gravity.CENTER, 0, 40);
									toast.show();
									ret = false;
								}
							}
						}
					}
				}

				// If any input is empty, nothing is saved and the dialog stays open.
				if (ret == false) {
					return;
				}

				// ********* 保存処理 ************
				SharedPreferences.Editor editor = getEditor();

				// Name設定
				PreferenceHelper.putText(name2Input, editor, "build1_user2");
				// Rows 2–10 are written through the helper, and row 11 is put directly below. Row
				// 1 is never written.
				PreferenceHelper.putText(name3Input, editor, "build1_user3");
				PreferenceHelper.putText(name4Input, editor, "build1_user4");
				PreferenceHelper.putText(name5Input, editor, "build1_user5");
				PreferenceHelper.putText(name6Input, editor, "build1_user6");
				PreferenceHelper.putText(name7Input, editor, "build1_user7");
				PreferenceHelper.putText(name8Input, editor, "build1_user8");
				PreferenceHelper.putText(name9Input, editor, "build1_user9");
				PreferenceHelper.putText(name10Input, editor, "build1_user10");
				PreferenceHelper.putText(name11Input, editor, "build1_user11");

				// 比重設定
				PreferenceHelper.putText(weight2Input, editor, "build2_user2");
				PreferenceHelper.putText(weight3Input, editor, "build2_user3");
				PreferenceHelper.putText(weight4Input, editor, "build2_user4");
				PreferenceHelper.putText(weight5Input, editor, "build2_user5");
				PreferenceHelper.putText(weight6Input, editor, "build2_user6");
				PreferenceHelper.putText(weight7Input, editor, "build2_user7");
				PreferenceHelper.putText(weight8Input, editor, "build2_user8");
				PreferenceHelper.putText(weight9Input, editor, "build2_user9");
				PreferenceHelper.putText(weight10Input, editor, "build2_user10");

				editor.putString("build2_user11", weight11Input.getText().toString());
				// commit writes synchronously, so the saved values are in place before the screen
				// refresh.
				editor.commit();

				refreshPreference(BuildUserDialog.this);

				// The table is updated from the text still in the inputs, not from the preferences
				// just written.
				SheetDatabaseHelper helper = new SheetDatabaseHelper(getContext());
				SQLiteDatabase db = helper.getReadableDatabase();
				Cursor cursor = null;

				try {
					// 定数選択
					StringBuilder sb = new StringBuilder();

					// The trailing --[n] comments give the cursor index of each column. The loop
					// reads only [0] No and [13] kgmbs.
					sb.append(" SELECT");
					sb.append(" No"); //--[0] インデックス
					sb.append(" ,Menuid"); //--[1]
					sb.append(" ,kgm1"); //--[2]
					sb.append(" ,kgm2"); //--[3]
					sb.append(" ,kgm3"); //--[4]
					sb.append(" ,kgm4"); //--[5]
					sb.append(" ,kgm5"); //--[6]
					sb.append(" ,kgm6"); //--[7]
					sb.append(" ,kgm7"); //--[8]
					sb.append(" ,kgm8"); //--[9]
					sb.append(" ,kgm9"); //--[10]
					sb.append(" ,kgm10"); //--[11]
					sb.append(" ,kgm11"); //--[12]
					sb.append(" ,kgmbs"); //--[13]
					sb.append(" FROM BuildTable");

					cursor = db.rawQuery(sb.toString(), null);

					// Each BuildTable row is rescaled separately using its own kgmbs.
					while (cursor.moveToNext()) {
						String iNo = cursor.getString(0);

						String strBS = cursor.getString(13);

						// The base is row 1's stored gravity, read again on every iteration.
						// Because row 1 is never saved, it is the stored value or 7.85.
						BigDecimal bdBS = new BigDecimal(preferences.getString("build2_user1", "7.85")); //--基準

						BigDecimal bdKgmBS = new BigDecimal(strBS);
						// new BigDecimal throws NumberFormatException on text it cannot parse. The
						// finally block below still closes the cursor and database.
						BigDecimal bdKgm2 = new BigDecimal(weight2Input.getText().toString());
						BigDecimal bdKgm3 = new BigDecimal(weight3Input.getText().toString());
						BigDecimal bdKgm4 = new BigDecimal(weight4Input.getText().toString());
						BigDecimal bdKgm5 = new BigDecimal(weight5Input.getText().toString());
						BigDecimal bdKgm6 = new BigDecimal(weight6Input.getText().toString());
						BigDecimal bdKgm7 = new BigDecimal(weight7Input.getText().toString());
						BigDecimal bdKgm8 = new BigDecimal(weight8Input.getText().toString());
						BigDecimal bdKgm9 = new BigDecimal(weight9Input.getText().toString());
						BigDecimal bdKgm10 = new BigDecimal(weight10Input.getText().toString());
						BigDecimal bdKgm11 = new BigDecimal(weight11Input.getText().toString());

						// 基準比重に対する比率
						bdBS = bdKgmBS.divide(bdBS, 6, BigDecimal.ROUND_HALF_EVEN);

						// The ratio kgmbs / base is rounded half-even to 6 decimals and then
						// applied to each gravity. For example, kgmbs 10 with base 7.85 gives
						// 1.273885, and row 2 at 7.93 gives 10.10190805.
						bdKgm2 = bdBS.multiply(bdKgm2);
						bdKgm3 = bdBS.multiply(bdKgm3);
						bdKgm4 = bdBS.multiply(bdKgm4);
						bdKgm5 = bdBS.multiply(bdKgm5);
						bdKgm6 = bdBS.multiply(bdKgm6);
						bdKgm7 = bdBS.multiply(bdKgm7);
						bdKgm8 = bdBS.multiply(bdKgm8);
						bdKgm9 = bdBS.multiply(bdKgm9);
						bdKgm10 = bdBS.multiply(bdKgm10);
						bdKgm11 = bdBS.multiply(bdKgm11);

						// 小数点２桁に調整
						bdKgm2 = bdKgm2.setScale(2, BigDecimal.ROUND_HALF_EVEN);
						// Rounds each product half-even to 2 decimals, so 10.10190805 becomes
						// 10.10.
						bdKgm3 = bdKgm3.setScale(2, BigDecimal.ROUND_HALF_EVEN);
						bdKgm4 = bdKgm4.setScale(2, BigDecimal.ROUND_HALF_EVEN);
						bdKgm5 = bdKgm5.setScale(2, BigDecimal.ROUND_HALF_EVEN);
						bdKgm6 = bdKgm6.setScale(2, BigDecimal.ROUND_HALF_EVEN);
						bdKgm7 = bdKgm7.setScale(2, BigDecimal.ROUND_HALF_EVEN);
						bdKgm8 = bdKgm8.setScale(2, BigDecimal.ROUND_HALF_EVEN);
						bdKgm9 = bdKgm9.setScale(2, BigDecimal.ROUND_HALF_EVEN);
						bdKgm10= bdKgm10.setScale(2, BigDecimal.ROUND_HALF_EVEN);
						bdKgm11= bdKgm11.setScale(2, BigDecimal.ROUND_HALF_EVEN);

						// 文字列に変換
						String strKgm2 = bdKgm2.toString();
						// With scale 2, toString gives plain text such as "10.10" for ordinary
						// magnitudes.
						String strKgm3 = bdKgm3.toString();
						String strKgm4 = bdKgm4.toString();
						String strKgm5 = bdKgm5.toString();
						String strKgm6 = bdKgm6.toString();
						String strKgm7 = bdKgm7.toString();
						String strKgm8 = bdKgm8.toString();
						String strKgm9 = bdKgm9.toString();
						String strKgm10= bdKgm10.toString();
						String strKgm11= bdKgm11.toString();

						sb = new StringBuilder();

						// Writes the ten rescaled values as quoted text into the row whose NO
						// matches the No value that was read.
						sb.append("UPDATE BuildTable SET ");
						sb.append("kgm2 = ");
						sb.append("'" + strKgm2 + "'");
						sb.append(",kgm3 = ");
						sb.append("'" + strKgm3 + "'");
						sb.append(",kgm4 = ");
						sb.append("'" + strKgm4 + "'");
						sb.append(",kgm5 = ");
						sb.append("'" + strKgm5 + "'");
						sb.append(",kgm6 = ");
						sb.append("'" + strKgm6 + "'");
						sb.append(",kgm7 = ");
						sb.append("'" + strKgm7 + "'");
						sb.append(",kgm8 = ");
						sb.append("'" + strKgm8 + "'");
						sb.append(",kgm9 = ");
						sb.append("'" + strKgm9 + "'");
						sb.append(",kgm10 = ");
						sb.append("'" + strKgm10 + "'");
						sb.append(",kgm11 = ");
						sb.append("'" + strKgm11 + "'");

						sb.append(" WHERE (NO = ");
						sb.append(iNo);
						sb.append(");");
						// An SQLException on one row is caught and the loop continues with the
						// next row.
						try {
							db.execSQL(sb.toString());
						} catch (SQLException e) {
						}
					}
				} finally {
					// Runs even if parsing or the query throws, so the cursor and database are
					// always closed.
					if (cursor != null) cursor.close();
					db.close();
				}

				// Reached only after a successful save; the earlier return skips it.
				dialog.dismiss();
			}
		});

		// Cancelボタンのリスナー
		Button cancel = dialog.findViewById(R.id.btn_cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel discards all edits; no preference or table row is written.
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	/**
	 * ダイアログを閉じる
	 */
	@Override
	public void onDialogClosed(boolean positiveResult) {

		super.onDialogClosed(positiveResult);

		// A positive result stores the dialog message text under this preference's key and
		// refreshes the entry.
		if (positiveResult) {
			SharedPreferences.Editor editor = getEditor();
			editor.putString(getKey(), (String) this.getDialogMessage());
			editor.commit();

			notifyChanged();
		}
	}

	/*
	 * 小数点の入力制限
	 */
	public class DecimalInputFilter implements InputFilter {
		/**
		 * Limits weight text to at most 7 characters and turns a leading "." into "0.". It also
		 * rejects a "." typed at position 0 when the text already has one. Returning "" drops the
		 * insertion, and returning source accepts it unchanged.
		 */
		@Override
		public CharSequence filter(CharSequence source, int start,
								   int end, Spanned dest, int dstart, int dend) {

			// 入力桁数は合計7桁まで入力可能にする
			if (dest.toString().length() >= 7) {
				// Once the field holds 7 characters, every further insertion is dropped. For
				// example, typing "8" into "1234567" does nothing.
				return "";
			}

			// 未入力の状態で"."が入力されたら"0."にする
			if (dest.toString().length() == 0) {
				if (source.toString().equals(".")) {
					// Typing "." into an empty field yields "0.", so the text always starts with a
					// digit.
					return "0.";
				}
				return source;
			}

			// 数値（文字列）の最左（0）に”.”が来たら、二つ目の”.”は排除する
			if (source.toString().equals(".")) {
				int pos = dest.toString().indexOf(".");
				// With dest "7.85" and the cursor at 0, a typed "." is dropped. A "." typed at any
				// other position passes through.
				if (pos >= 0 && dstart == 0) {
					return "";
				}
			}
			return source;
		}
	}
}
