/*
 * Rebuilds the S_searchTable search index on a background thread while a progress dialog covers
 * the screen. doInBackground empties the table, then walks the menu groups, their items, any
 * subtypes and the item rows from Catalogue. It inserts one row per usable entry with a packed
 * numeric id and a half-width text made of name, label and description. host must be set to a
 * SearchHostHolder before the task finishes, since onPostExecute casts it to reach the
 * SearchDialog, hiding its download button and changing its query hint.
 */
package app.section;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.view.View;

import com.dravera.application.kouzaiv1.R;

import com.ibm.icu.text.Transliterator;

public class SearchIndexTask extends AsyncTask<Void, Integer, String> {
	public Resources res;
	public ProgressDialog progressDialog;
    public SearchHost host;
    /**
     * Separator placed between name, label and description in each indexed text.
     */
    public String dd = "%%";
    public Activity activity;

    public SearchIndexTask(Activity activity) {
        this.activity = activity;
        this.res = activity.getResources();
	}

    @Override
    public void onPreExecute() {
        // プログレスダイアログの表示
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("検索データを作成中...");
        progressDialog.setCanceledOnTouchOutside(false);
        //ダイアログの外側がタッチされても、プログレスダイアログをキャンセルさせない。
        progressDialog.show();
    }

    @Override
    public String doInBackground(Void... arg0) {
        Catalogue catalogue = new Catalogue(activity);
		SheetDatabaseHelper helper = new SheetDatabaseHelper(activity);
        SQLiteDatabase db = helper.getWritableDatabase();
		try {
			// Old rows are removed first so a rebuild does not leave stale or duplicate ids; a
			// failure here is ignored and inserting continues.
			db.execSQL("DELETE FROM S_searchTable;"); //既にある古いsearchTableを削除
		} catch (SQLException e){
		}
		String stx = "";
		// ICU's Fullwidth-Halfwidth transform converts full-width characters in the indexed text
		// to their half-width forms.
		Transliterator hw = Transliterator.getInstance("Fullwidth-Halfwidth");
		String[] arr = res.getStringArray(R.array.menustr_master);
		for(int k=0; k<arr.length; k++){
			// Item arrays are looked up by name from the group index: group k uses
			// itemstr((k+1)*100), so k = 1 reads itemstr200, and its items get codes from 201
			// upward.
			stx = "itemstr" + ((k+1) * 100);
			int resId = res.getIdentifier(stx, "array", activity.getPackageName());
			String[] arr2 = res.getStringArray(resId);
			for(int i=1; i<=arr2.length; i++){
				int sn = (k+1) * 100 + i;
				String[] sWorkName = catalogue.subTypeNames(sn);
				// Items with subtypes get one set of rows per subtype index i1; items without
				// subtypes use subtype 0.
				if (sWorkName != null) {
					for(int i1=0; i1<sWorkName.length; i1++) {
						String str1 = arr[k] + " " + catalogue.getMenuName(sn);
						str1 = str1.replace("\n", "");
						String[] darr4 = catalogue.getItemRows(sn);
						for(int ii=0; ii<darr4.length; ii++){
							String[] darr = darr4[ii].split(",");
							String str2 = catalogue.unitWeight(sn, darr, i1);
							if (str2.equals("-")) {continue;}	// エントリが１つも無い場合スキップ
							str2 = catalogue.formatLabel(sn, darr, i1) + "";
							str2 = str2.replace("$$$", "");
							String str3 = catalogue.getDescription(sn);
							stx = "INSERT INTO S_searchTable (S_id, S_text1) VALUES (?, ?);";
							try {
								// The id packs item code, subtype and row as sn*1000000 + i1*1000
								// + ii, so item 203, subtype 2, row 5 gives 203002005. Ids stay
								// distinct while i1 and ii are below 1000, and the value fits an
								// int while sn is below 2148. A failed insert is skipped without
								// notice.
								db.execSQL(stx, new Object[] {
										sn * 1000000 + i1 * 1000 + ii,
										hw.transliterate(str1 + dd + str2 + dd + str3)});
							} catch (SQLException e) {
							}
						}
					}
				} else {
					String str1 = arr[k] + " " + catalogue.getMenuName(sn);
					str1 = str1.replace("\n", "");
					String[] darr4 = catalogue.getItemRows(sn);
					for(int ii=0; ii<darr4.length; ii++){
						String[] darr = darr4[ii].split(",");
						if (catalogue.unitWeight(sn, darr, 0).equals("-")) {continue;}	// エントリが１つも無い場合スキップ
						String str2 = catalogue.formatLabel(sn, darr, 0) + "";
						str2 = str2.replace("$$$", "");
						String str3 = catalogue.getDescription(sn);
						stx = "INSERT INTO S_searchTable (S_id, S_text1) VALUES (?, ?);";
						try {
							db.execSQL(stx, new Object[] {
									sn * 1000000 + 0 * 1000 + ii,
									hw.transliterate(str1 + dd + str2 + dd + str3)});
						} catch (SQLException e) {
						}
					}
				}
			}
		}
		db.close();
    	return "";
    }

    @Override
    public void onPostExecute(String result) {
        // プログレスダイアログの終了
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // host must be a non-null SearchHostHolder here, since the cast and the field access both
        // depend on it.
        SearchHostHolder holder = (SearchHostHolder) host;
        holder.searchScreen.downloadButton.setVisibility(View.GONE);
        SearchDialog screen = holder.searchScreen;
        screen.searchView.setQueryHint(screen.resources.getString(R.string.vl_search_text10));
    }

    public static class SearchHost {
    }

    /**
     * Cancelling closes the progress dialog without the onPostExecute changes to the search
     * screen.
     */
    @Override
    public void onCancelled() {
        super.onCancelled();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
