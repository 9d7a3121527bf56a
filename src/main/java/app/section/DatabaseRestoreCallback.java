package app.section;

import android.app.ProgressDialog;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;

public class DatabaseRestoreCallback implements OnSuccessListener<Object>
{

    @Override
    public void onSuccess(Object result)
    {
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
        SQLiteDatabase db = sdh.getWritableDatabase();

        // 検索テーブルをクリア
        try {
            db.execSQL("DELETE FROM S_searchTable;");

            String attachDbName = dbDirectory + dbFileName;
            // インポートするデータベースファイルのattach
            db.execSQL("attach database '" + attachDbName + "' as sub_db");

            db.beginTransaction();
            // インポートするデータベースに含まれる検索情報をアプリのデータベースへ保存
            db.execSQL("INSERT OR REPLACE INTO S_searchTable SELECT * FROM sub_db.S_searchTable");
            db.setTransactionSuccessful();

        } catch (Exception e) {
            System.out.println(">>>>>>>>> Exception >>" + e);

        } finally {
            if(db != null) {
                db.endTransaction();
                db.close();
                owner.downloadButton.setVisibility(View.GONE);
                owner.historyButton.setVisibility(View.VISIBLE);
                owner.searchView.setVisibility(View.VISIBLE);
                owner.resultCount.setVisibility(View.VISIBLE);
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
