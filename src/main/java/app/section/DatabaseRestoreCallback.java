/*
 * Runs after a cloud storage file download succeeds. It closes the progress dialog, then replaces
 * the app database's S_searchTable rows with those of the downloaded database file. The downloaded
 * file is attached to the app database under the alias sub_db. The delete and insert run inside
 * one transaction, so an exception in either leaves the old rows in place. After the transaction
 * is marked successful, the owner's download button is hidden and its history button, search view
 * and result count are shown. On any exception, the owner shows a message that includes the error
 * text.
 */
package app.section;

import android.app.ProgressDialog;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.dravera.application.kouzaiv1.R;

public class DatabaseRestoreCallback implements OnSuccessListener<Object>
{

    @Override
    public void onSuccess(Object result)
    {
        // The cast requires the task this listener is registered on to produce a FileDownloadTask
        // snapshot; the snapshot is not read afterwards.
        FileDownloadTask.TaskSnapshot importResult = (FileDownloadTask.TaskSnapshot) result;

        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        //----------------------------------------
        //DBのインポート
        //----------------------------------------
        // データベースヘルパを取得
        SheetDatabaseHelper sdh = new SheetDatabaseHelper(owner.mainActivity);
        // データベースを開く
        // （既定のエラー処理は、取り込むファイルが壊れているとアプリのデータベースごと削除するので使わない）
        SQLiteDatabase db = SQLiteDatabase.openDatabase(owner.mainActivity.getDatabasePath(sdh.getDatabaseName()).getPath(), null,
                SQLiteDatabase.OPEN_READWRITE, new DatabaseErrorHandler() {
                    @Override
                    public void onCorruption(SQLiteDatabase dbObj) {}
                });

        try {
            // The directory and file name are joined with no separator added, so dbDirectory must
            // already end with a path separator.
            String attachDbName = dbDirectory + dbFileName;
            // インポートするデータベースファイルのattach
            db.execSQL("attach database '" + attachDbName + "' as sub_db");

            // attach はトランザクションの外でしか行えないので、クリアと保存だけをまとめる
            db.beginTransaction();
            // 検索テーブルをクリア
            db.execSQL("DELETE FROM S_searchTable;");
            // インポートするデータベースに含まれる検索情報をアプリのデータベースへ保存
            db.execSQL("INSERT OR REPLACE INTO S_searchTable SELECT * FROM sub_db.S_searchTable");
            // This only marks the transaction. The DELETE and INSERT are committed when
            // endTransaction runs in the finally block, and rolled back if an exception skips this
            // line.
            db.setTransactionSuccessful();
            owner.downloadButton.setVisibility(View.GONE);
            owner.historyButton.setVisibility(View.VISIBLE);
            owner.searchView.setVisibility(View.VISIBLE);
            owner.resultCount.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            System.out.println(">>>>>>>>> Exception >>" + e);
            owner.mainActivity.showMessage(owner.resources.getString(R.string.vl_Msg27) + "\n" + e);

        } finally {
            // endTransaction is called only when a transaction is open, because an exception
            // thrown by the attach statement happens before beginTransaction.
            if(db != null) {
                if(db.inTransaction()) db.endTransaction();
                db.close();
            }
        }
    }

    public final SearchDialog owner;
    public final ProgressDialog progressDialog;
    public final String dbDirectory;
    public final String dbFileName;
    public DatabaseRestoreCallback(SearchDialog owner, ProgressDialog progressDialog, String dbDirectory, String dbFileName) {
        this.owner = owner;
        this.progressDialog = progressDialog;
        this.dbDirectory = dbDirectory;
        this.dbFileName = dbFileName;
    }
}
