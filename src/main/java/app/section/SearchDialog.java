/*
 * Shows a dialog that searches a local SQLite index and lists the matches. On submit, each word of
 * the query becomes a LIKE filter, the filters are joined with AND, and the matching rows of
 * S_searchTable are copied into S_searchListTable; refreshResults then reads that table back into
 * the list adapter. The current section, volume and item are shared with the AppState singleton:
 * they are read on opening to highlight a row and written back when a row is picked. When
 * S_searchTable lacks the expected row count, search is hidden and a button downloads a database
 * file from Firebase Storage instead. Submitted keywords are kept as a JSON history in shared
 * preferences.
 */
package app.section;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.gson.Gson;
import com.dravera.application.kouzaiv1.KouzaiV1;
import com.dravera.application.kouzaiv1.MaterialView;
import com.dravera.application.kouzaiv1.R;
import com.ibm.icu.text.Transliterator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public
class SearchDialog extends Dialog {
	public KouzaiV1 mainActivity;

	public final MaterialView anchorView;
	/**
	 * Set only by the reset flow; the dismiss listener uses it to close that task's progress
	 * dialog.
	 */
	public SearchIndexTask downloadTask;
	public ListView resultList;
	public SharedPreferences preferences;
	public TextView resultCount;
	public SearchView searchView;
	public static final int ZERO = 0;
	public AdView adView;
	public FrameLayout adContainer;
	/**
	 * Copied from AppState in onCreate; refreshResults marks the row matching these values, and a
	 * list pick overwrites them and writes them back.
	 */
	public int selectedSection, selectedVolume, selectedItem;
	public AppState state;
	public SearchDialog(final Context context,final MaterialView materialView) {
		super(context, R.style.FillDialog);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mainActivity = (KouzaiV1) context;
		anchorView = materialView;
		state = AppState.instance;
		// Used as the fixed window height on tablets; on phones the height wraps the content
		// instead.
		maxHeight = state.screenHeight;
		resources = mainActivity.getResources();
		catalogue = new Catalogue(getContext());
	}
	public SearchResultAdapter resultAdapter;
	public int maxHeight;
	public Resources resources;
	public Catalogue catalogue;
	/**
	 * Rebuilds the list from S_searchListTable, which holds the rows of the latest submitted
	 * search and so keeps them between openings of the dialog. It must run after onCreate has
	 * bound resultCount and resultList.
	 */
	public final void refreshResults() {
		final ArrayList<SearchItem> records = new ArrayList<SearchItem>();
		resultAdapter = new SearchResultAdapter(getContext(), records);
		final String sql1 = " SELECT S_id, S_text1 FROM S_searchListTable" +
		" ORDER BY S_id ASC;";
		final SQLiteDatabase db = new SheetDatabaseHelper(getContext()).getReadableDatabase();
		int volume, section, itemIndex, filled;
		try {
			final Cursor c = db.rawQuery(sql1, null);
			// The label is the row count followed by a resource suffix; for example, 5 rows give
			// "5" followed by that text.
			final String title = c.getCount() + resources.getString(R.string.vl_search_text11);
			resultCount.setText(title);
			// Position to scroll to; it stays 0 when no row matches the current selection.
			filled = ZERO;
			int position = ZERO;
			while (c.moveToNext()) {
				final SearchItem curr = new SearchItem();
				// Two parts fill text1 and text2 with an empty text3, and three parts fill all
				// three; any other count leaves the texts as SearchItem creates them.
				final String[] items = c.getString(1).split(delimiter);
				if (items.length == 2) {
					curr.text1 = items[0];
					curr.text2 = items[1];
					curr.text3 = "";
				} else if (items.length == 3) {
					curr.text1 = items[0];
					curr.text2 = items[1];
					curr.text3 = items[2];
				}
				// S_id packs volume * 1000000 + section * 1000 + item
				volume = c.getInt(0) / 1000000;
				// Example: id 2003017 gives volume 2, section (2003017 - 2000000) / 1000 = 3, and
				// item 2003017 - 2000000 - 3000 = 17.
				section = (c.getInt(0) - volume * 1000000) / 1000;
				itemIndex = c.getInt(0) - volume * 1000000 - 1000 * section;
				curr.volume = volume;
				curr.section = section;
				curr.itemIndex = itemIndex;
				// The row equal to the current selection gets border type 1 and its position is
				// remembered; if several rows match, the last one wins.
				if (selectedVolume == volume) {
					if (selectedSection == section) {
						if (selectedItem == itemIndex) {
							filled = position;
							curr.borderType = 1;
						}
					}
				}
				final int boxTag = catalogue.getIconId(volume, section, itemIndex);
				curr.imageTag = boxTag;
				records.add(curr);
				position += 1;
			}
			c.close();
		} finally {
			// The finally block closes the database even if the query throws, but the cursor is
			// closed only on the normal path.
			db.close();
		}
		// An empty list is drawn with a transparent background, and a filled one with opaque
		// white.
		if (resultAdapter.getCount() <= 0) {
			resultList.setBackgroundColor(Color.argb(0, 255, 255, 255));
		} else {
			resultList.setBackgroundColor(Color.argb(255, 255, 255, 255));
		}
		resultList.setAdapter(resultAdapter);
		// Scrolls so that the highlighted row, or the first row, is visible.
		resultList.setSelection(filled);
	}
	public Button resetButton, downloadButton, historyButton;
	@Override public void onStart() {}
	@Override public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		state.dialogShown = true;
		setContentView(R.layout.searchdialog);
		selectedVolume = state.categoryId;
		selectedSection = state.mode;
		selectedItem = state.itemIndex;
		Bundle params = new Bundle();
		params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "SearchDialog");
		params.putString(FirebaseAnalytics.Param.ITEM_ID, "1");
		mainActivity.analytics.logEvent(FirebaseAnalytics.Event.SHARE, params);
		// The width always follows the anchor view; the height wraps the content on phones and is
		// fixed to maxHeight on tablets.
		if (!state.tablet) {
			getWindow().setLayout(anchorView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
		} else {
			getWindow().setLayout(anchorView.getWidth(), maxHeight);
		}
		resultCount = (TextView)findViewById(R.id.textView2);
		resultCount.setText("");
		preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
		searchView = (SearchView)findViewById(R.id.searchView1);
		searchView.setIconifiedByDefault(false);
		// The last submitted keyword is restored as both the query and the hint; when none is
		// stored, a resource hint is shown.
		final String hint = preferences.getString("queryValue", "");
		searchView.setQuery(hint, false);
		if (hint.length() > 0) {
			searchView.setQueryHint(searchView.getQuery());
		} else {
			searchView.setQueryHint(resources.getString(R.string.vl_search_text10));
		}
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override public boolean onQueryTextChange(final String newQuery) {return false;}
			@Override public boolean onQueryTextSubmit(final String query) {
				int i;
				final String keyword = query.replaceAll("　", " ").trim().replaceAll("\\s+", " ");
				if (keyword.length() > 0) {
					if (keyword != " ") {
						searchView.setQuery(keyword, false);
						SharedPreferences.Editor editor = preferences.edit();
						editor.putString("queryValue", keyword);
						editor.commit();
						searchView.setQueryHint(searchView.getQuery());
						// Full-width characters are turned half-width before the text is split on
						// single spaces, so each word is a separate token.
						final String[] words = Transliterator.getInstance("Fullwidth-Halfwidth").transliterate(keyword).split(" ");
						final SQLiteDatabase db = new SheetDatabaseHelper(mainActivity).getWritableDatabase();
						try {
							// Earlier results are cleared first; a failure here is ignored and the
							// insert still runs.
							db.execSQL("DELETE FROM S_searchListTable;");
						} catch (SQLException e1) {}
						// every word must match; each one is bound as a LIKE pattern
						String sql = "INSERT INTO S_searchListTable SELECT S_id, S_text1 FROM S_searchTable" +
						" WHERE S_text1 LIKE ?";
						final String[] patterns = new String[words.length];
						// The keyword is non-empty, so words has at least one entry. Example: "a
						// b" gives the patterns %a% and %b% and the condition S_text1 LIKE ? AND
						// S_text1 like ?.
						patterns[ZERO] = "%" + words[ZERO] + "%";
						for (i = 1; i < words.length; i += 1) {
							sql += " AND S_text1 like ?";
							patterns[i] = "%" + words[i] + "%";
						}
						sql += " ORDER BY S_id ASC;";
						try {
							// A failed insert is ignored; the list table then holds no rows, so
							// refreshResults shows zero.
							db.execSQL(sql, patterns);
						} catch (SQLException e2) {}
						db.close();
						refreshResults();
						// History is a JSON string array stored newest first; the new keyword goes
						// to the front and any older copy of it is dropped.
						final String jSONString = preferences.getString("searchHist_array", null);
						final Gson mGson = new Gson();
						final String[] oldList = mGson.fromJson(jSONString, String[].class);
						final ArrayList<String> outList = new ArrayList<String>();
						outList.add(keyword);
						if (oldList != null) {
							for (i = 0; i <= oldList.length - 1; i += 1) {
								if (!keyword.equals(oldList[i])) {
									outList.add(oldList[i]);
								}
								// The check runs after index i is handled, so old entries at
								// indexes 0 to 10 are considered and the saved list holds at most
								// 12 keywords.
								if (i > 9) {
									break;
								}
							}
						}
						final String newValue = mGson.toJson(outList.toArray(new String[outList.size()]));
						preferences.edit().putString("searchHist_array", newValue).commit();
					}
				}
				// Returning false leaves the SearchView's default submit handling in place.
				return false;
			}
		});
		// Counts every row of S_searchTable; the total decides below whether search or download is
		// offered.
		final SQLiteDatabase db = new SheetDatabaseHelper(mainActivity).getReadableDatabase();
		final String sql = "SELECT * FROM S_searchTable;";
		final Cursor c = db.rawQuery(sql, null);
		int total = c.getCount();
		c.close();
		db.close();
		resetButton = (Button)findViewById(R.id.searchbtn1);
		resetButton.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(final View v) {
				new AlertDialog.Builder(mainActivity).setMessage(R.string.vl_search_text2).
				setPositiveButton(R.string.vl_Yes, new DialogInterface.OnClickListener() {
					@Override public void onClick(final DialogInterface dialog, final int id) {
						// The host holder gives the task a way back to this dialog.
						downloadTask = new SearchIndexTask(mainActivity);
						downloadTask.host = new SearchHostHolder(SearchDialog.this);
						downloadTask.execute();
					}
				}).setNegativeButton(R.string.vl_No, null).show();
			}
		});
		// The reset button is wired but kept hidden.
		resetButton.setVisibility(View.GONE);
		downloadButton = (Button)findViewById(R.id.searchbtn2);
		downloadButton.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(final View v) {
				new AlertDialog.Builder(mainActivity)
				.setMessage(R.string.vl_search_text8)
				.setPositiveButton(R.string.vl_Yes, new DialogInterface.OnClickListener() {
					@Override public void onClick(final DialogInterface dialog, final int id) {
						final ConnectivityManager cm = (ConnectivityManager)mainActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
						final NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
						// Without an active, connected network, only a message is shown and
						// nothing is downloaded.
						final boolean isConnected = (activeNetwork != null) && activeNetwork.isConnected();
						if (isConnected) {
							final ProgressDialog progressDialog = new ProgressDialog(mainActivity);
							progressDialog.setMessage(resources.getString(R.string.vl_search_text9));
							progressDialog.show();
							final FirebaseStorage storage = FirebaseStorage.getInstance();
							final StorageReference rootRef = storage.getReference();
							// The file name gets an _en suffix only when the device language is
							// English.
							final String webFileName = "kouzai_web" + (Locale.getDefault().getLanguage().equals("en") ? "_en" : "") + ".db";
							final StorageReference mRef = rootRef.child("kouzaiv1/" + webFileName);
							final SQLiteDatabase webDb = new SheetDatabaseHelper(mainActivity).getWritableDatabase();
							// The writable database is opened only to learn its path; removing the
							// main database file name from that path leaves its directory, where
							// the download is saved.
							final String webDirectory = webDb.getPath().replace("kouzai.db", "");
							webDb.close();
							final Uri mFile = Uri.fromFile(new File(webDirectory, webFileName));
							final FileDownloadTask fTask = mRef.getFile(mFile);
							// Success goes to DatabaseRestoreCallback with the same directory and
							// file name; failure goes to DownloadErrorListener, which closes the
							// progress dialog.
							fTask.addOnSuccessListener(new DatabaseRestoreCallback(SearchDialog.this, progressDialog, webDirectory, webFileName));
							fTask.addOnFailureListener(new DownloadErrorListener(SearchDialog.this, progressDialog));
						} else {
							mainActivity.showMessage(resources.getString(R.string.vl_Msg26));
						}
					}
				})
				.setNegativeButton(R.string.vl_No, null)
				.show();
			}
		});
		historyButton = (Button)findViewById(R.id.searchbtnHist);
		historyButton.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(final View v) {
				final String jSONString = preferences.getString("searchHist_array", null);
				final Gson mGson = new Gson();
				// When no history is stored this is null; the title then gets an extra resource
				// text, and no items or buttons are added.
				final String[] strItem = mGson.fromJson(jSONString, String[].class);
				String title = resources.getString(R.string.vl_search_text4);
				if (strItem == null) {
					title += resources.getString(R.string.vl_search_text6);
				}
				final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
				builder.setTitle(title);
				builder.setItems(strItem, new DialogInterface.OnClickListener() {
					@Override public void onClick(final DialogInterface dialog, final int which) {
						// Passing true submits the chosen keyword, which reruns the search.
						searchView.setQuery(strItem[which], true);
					}
				});
				if (strItem != null) {
					builder.setPositiveButton(R.string.vl_search_text5, new DialogInterface.OnClickListener() {
						@Override public void onClick(final DialogInterface dialog, final int id) {
							// Clearing stores an empty string instead of removing the key.
							preferences.edit().putString("searchHist_array", "").commit();
						}
					});
					builder.setNegativeButton(R.string.vl_Can, null);
				}
				builder.show();
			}
		});
		// searching is only offered once the complete index is present
		if (total == 8388) {
			downloadButton.setVisibility(View.GONE);
			historyButton.setVisibility(View.VISIBLE);
			searchView.setVisibility(View.VISIBLE);
			resultCount.setVisibility(View.VISIBLE);
		} else {
			// Any other row count, whether higher or lower than 8388, shows only the download
			// button.
			downloadButton.setVisibility(View.VISIBLE);
			historyButton.setVisibility(View.GONE);
			searchView.setVisibility(View.GONE);
			resultCount.setVisibility(View.GONE);
		}
		resultList = (ListView)findViewById(R.id.searchlistView1);
		resultList.setScrollingCacheEnabled(false);
		resultList.setFocusableInTouchMode(true);
		resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override public void onItemClick(final AdapterView<?> parent, final View v, final int position, final long id) {
				final ListView listView = (ListView)parent;
				final SearchItem item = (SearchItem)listView.getItemAtPosition(position);
				// Rows whose first text is NO_NAME only show a message and leave the dialog open.
				if (item.text1.equals("NO_NAME")) {
					mainActivity.showMessage(resources.getString(R.string.vl_Msg3));
				} else {
					selectedSection = item.section;
					selectedVolume = item.volume;
					selectedItem = item.itemIndex;
					// The pick is stored in AppState as well, where onCreate reads it the next
					// time the dialog opens.
					state.mode = selectedSection;
					state.categoryId = selectedVolume;
					state.itemIndex = selectedItem;
					mainActivity.showCategoryView();
					Bundle params1 = new Bundle();
					params1.putString(FirebaseAnalytics.Param.CONTENT_TYPE, catalogue.getMenuName(selectedVolume));
					params1.putString(FirebaseAnalytics.Param.ITEM_ID, item.text2);
					mainActivity.analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params1);
					SearchDialog.this.dismiss();
					mainActivity.recordHistory(selectedSection, selectedVolume, selectedItem, 2);
				}
			}
		});
		// On dismiss, the ad is destroyed and any reset-task progress dialog that is still showing
		// is closed, so neither outlives this dialog.
		setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override public void onDismiss(final DialogInterface dialog) {
				if (adView != null) {
					adView.destroy();
				}
				if (downloadTask != null) {
					if (downloadTask.progressDialog != null) {
						if (downloadTask.progressDialog.isShowing()) {
							downloadTask.progressDialog.dismiss();
						}
					}
				}
			}
		});
		// Ads load only when the build is not paid, and the container stays hidden until an ad has
		// loaded.
		if (!mainActivity.isPaidBuild) {
			adContainer = (FrameLayout) findViewById(R.id.ad_view_container6);
			adView = new AdView(mainActivity);
			adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			adContainer.addView(adView);
			adContainer.setVisibility(View.GONE);
			final AdRequest.Builder adRequest = new AdRequest.Builder();
			final AdRequest adRequest1 = adRequest.build();
			final AdSize adSize = mainActivity.computeKeypadSize();
			adView.setAdSize(adSize);
			adView.loadAd(adRequest1);
			adView.setAdListener(new AdListener() {
				@Override public void onAdLoaded() {
					adContainer.setVisibility(View.VISIBLE);
				}
			});
		}
		// Shows the results of the previous search with the current selection highlighted.
		refreshResults();
	}
	@Override public void onStop() {
		// Clears the dialogShown flag that onCreate raised.
		state.dialogShown = false;
	}
	/**
	 * Separator between the two or three display parts stored in S_text1; split reads it as a
	 * regular expression, which matches "%%" literally.
	 */
	public String delimiter = "%%";
}
