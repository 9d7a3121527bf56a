// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/ call.
package ads;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseWriteTask implements Runnable {

    public DatabaseWriteTask(SQLiteDatabase db, String kind, PendingWrite item) {
    }

    public void run() {
    }
}
