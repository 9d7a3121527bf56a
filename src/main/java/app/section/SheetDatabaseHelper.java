/*
 * Creates and migrates the app's SQLite database, kouzai.db, at schema version 5. On a fresh
 * install onCreate builds the history and section tables with all their columns, then calls
 * createTables and createSearchTables. On an upgrade, onUpgrade applies each version step whose
 * range covers the old and new versions, in order, and reuses those same two methods for steps 4
 * and 5. createTables ignores errors from tables that already exist, and whether S_mainTable was
 * created decides whether one initial sheet is inserted, named from the Resources saved by the
 * constructor. The version 3 step fills new weight columns by converting each row's kgm1 value
 * with fixed decimal factors.
 */
package app.section;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dravera.application.kouzaiv1.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class SheetDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Set by the constructor; createTables reads the initial sheet name from it.
     */
    public Resources resources;

    public SheetDatabaseHelper(Context context) {
        // SQLiteOpenHelper calls onCreate for a new file and onUpgrade when the stored version is
        // below 5, passing 5 as newVersion.
        super(context, "kouzai.db", null, 5);
        this.resources = context.getResources();
    }

    // DBのバージョンアップ（途中のバージョンを飛ばした場合も順に適用する）
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Each step checks its own range rather than chaining else-ifs, so an upgrade from 1 to 5
        // runs all four steps in order; this step must come before version 3, which alters the
        // BuildTable created here.
        if(oldVersion < 2 && newVersion >= 2){
            // 履歴テーブルに列追加
            db.execSQL("ALTER TABLE HistoryTable ADD Hid INTEGER;");
            db.execSQL("ALTER TABLE HistoryTable ADD Mid INTEGER;");
            db.execSQL("ALTER TABLE HistoryTable ADD Ixd INTEGER;");

            { // 形鋼・押し出し断面係数テーブル拡張
                // SQLの作成

                String sql2 = "create table BuildTable (" +
                        " No integer primary key autoincrement" +
                        ",Menuid integer" +
                        ",S1 text" +
                        ",S2 text" +
                        ",S3 text" +
                        ",S4 text" +
                        ",S5 text" +
                        ",S6 text" +
                        ",Acm2 text" +
                        ",Ixcm4 text" +
                        ",Iycm4 text" +
                        ",ixcm text" +
                        ",iycm text" +
                        ",Zxcm3 text" +
                        ",Zycm3 text" +
                        ",kgm1 text" +
                        ",kgm2 text" +
                        ",kgm3 text" +
                        ",kgm4 text" +
                        ",kgm5 text" +
                        ",kgm6 text" +
                        ",kgm7 text" +
                        ");";
                db.execSQL(sql2);
            }
        }

        // ここにバージョンアップ処理を書いていく
        if(oldVersion < 3 && newVersion >= 3){

            // Adds the columns that onCreate already defines, so an upgraded BuildTable ends up
            // with the same columns as a new one.
            db.execSQL("ALTER TABLE BuildTable ADD kgm8 text;");
            db.execSQL("ALTER TABLE BuildTable ADD kgm9 text;");
            db.execSQL("ALTER TABLE BuildTable ADD kgm10 text;");
            db.execSQL("ALTER TABLE BuildTable ADD kgm11 text;");
            db.execSQL("ALTER TABLE BuildTable ADD kgmbs text;");

            // データ変換
            String sql = "" +
                    " SELECT No" +
                    " ,Menuid" +
                    " ,kgm1" +
                    " ,kgm2" +
                    " ,kgm3" +
                    " ,kgm4" +
                    " ,kgm5" +
                    " ,kgm6" +
                    " ,kgm7" +

                    " ,kgm8" +
                    " ,kgm9" +
                    " ,kgm10" +
                    " ,kgm11" +
                    " ,kgmbs" +
                    " FROM BuildTable";

            // Reads every BuildTable row, but only column 0 (No) and column 2 (kgm1) are used
            // below.
            Cursor cursor = db.rawQuery(sql,null);
            while ( cursor.moveToNext() ){

                // データ収集
                String NO = cursor.getString(0);
                String kgbs = cursor.getString(2); //Kgm取得

                // Requires kgm1 to hold a decimal number; a null or non-numeric value makes the
                // constructor throw, and the exception leaves onUpgrade.
                BigDecimal Kgbs = new BigDecimal(kgbs); // 小数点数に変換
                BigDecimal Kg1 = new BigDecimal("7.85");//鉄

                BigDecimal Kg2 = new BigDecimal("2.68");//アルミ// 比重計算
                BigDecimal Kg3 = new BigDecimal("8.82");//銅// 比重計算
                BigDecimal Kg4 = new BigDecimal("8.45");// 比重計算
                BigDecimal Kg6 = new BigDecimal("4.51");//チタン// 比重計算


                // Divides by 7.85 to six decimal places, then rounds each product to two places
                // below, both with HALF_EVEN; e.g. kgm1 "15.70" gives 2.000000, so kgm8 = 2.000000
                // × 2.68 → "5.36" and kgm9 = 2.000000 × 8.82 → "17.64".
                BigDecimal S1 = Kgbs.divide(Kg1,6, RoundingMode.HALF_EVEN);// 比重計算

                // 比重計算
                BigDecimal Kg8 = S1.multiply(Kg2);
                BigDecimal Kg9 = S1.multiply(Kg3);
                BigDecimal Kg10 = S1.multiply(Kg4);
                BigDecimal Kg11 = S1.multiply(Kg6);

                // The scale is parsed from this string for each column; changing it to "3" would
                // store three decimals in all four columns.
                String base = "2";// 変換後の小数点以下の桁数
                String Scale1 = Kg8.setScale(Integer.parseInt(base),RoundingMode.HALF_EVEN).toString();
                String Scale2 = Kg9.setScale(Integer.parseInt(base),RoundingMode.HALF_EVEN).toString();
                String Scale3 = Kg10.setScale(Integer.parseInt(base),RoundingMode.HALF_EVEN).toString();
                String Scale4 = Kg11.setScale(Integer.parseInt(base),RoundingMode.HALF_EVEN).toString();

                // Values are joined into the SQL text; kgmbs gets the original kgm1 text
                // unchanged, and NO matches the No column because SQLite column names ignore case.
                String sql2 = "UPDATE BuildTable SET ";
                sql2 = sql2 + "kgm8 = '"+ Scale1+"'";
                sql2 = sql2 + ",kgm9 = '"+ Scale2+"'";
                sql2 = sql2 + ",kgm10 = '"+ Scale3+"'";
                sql2 = sql2 + ",kgm11 = '"+ Scale4+"'";
                sql2 = sql2 + ",kgmbs = '"+ kgbs+"'";
                sql2 = sql2 + " WHERE (NO = " + NO + ");";
                db.execSQL(sql2);
            }
            cursor.close();

        }

        // バージョン3からバージョン4へアップグレード時の対応を記入
        if(oldVersion < 4 && newVersion >= 4) {
            // createTables ignores create errors, so it serves as this step as well; if
            // S_mainTable is created here, the initial sheet is inserted too.
            createTables(db); // 既存の createTables を流用
        }

        // バージョン4からバージョン5へのアップグレード時の対応を記入
        if (oldVersion < 5 && newVersion >= 5) {
            // createSearchTables has no error handling, so this step throws if either search table
            // already exists.
            createSearchTables(db);
        }
    }

    /**
     * Creates the sheet, list, weight, prefix and sort tables, ignoring each failure, so a repeat
     * call only adds tables that are missing.
     */
    public void createTables(SQLiteDatabase db) {
        // 集計表テーブル
        String sql1 = "create table S_mainTable (" +
                " S_id integer primary key autoincrement" +
                ",S_name text" +
                ",S_totalkg text" +
                ",S_totalm2 text" +
                ",S_totalyen text" +
                ",S_createdate text" +
                ",S_update text" +
                ");";

        // True only when S_mainTable is created on this call; an existing table makes execSQL
        // throw, which clears the flag and skips the initial insert, so a repeat call adds no
        // second sheet.
        boolean NewInstall = true;
        try {
            // テーブル作成
            db.execSQL(sql1);
        } catch (Exception e) {
            NewInstall = false;
        }

        // listTable
        String sql2 = "create table S_listTable (" +
                " S_id integer" +
                ",S_No integer" +
                ",S_menuid integer" +
                ",S_Top text" +
                ",S_Bottom text" +
                ",S_Bottomview text" +
                ",S_At text" +
                ",S_Right text" +
                ",S_idSubtotal text" +
                ",S_BottomviewM2 text" +
                ",S_AtM2 text" +
                ",S_RightM2 text" +
                ",S_idSubtotalM2 text" +
                ",S_quantity text" +
                ",S_pricekg text" +
                ",S_priceunit text" +

                ",S_Rightprice text" +
                ",S_idSubtotalPrice text" +

                ");";
        // A failure here, such as the table already existing, is ignored and the remaining tables
        // are still created.
        try {
            db.execSQL(sql2);
        } catch (Exception e) {}

        // 集計表テーブルを新規作成できた場合のみ初期シートを登録
        if (NewInstall) {

            // テーブル更新日付取得
            Calendar calendar = Calendar.getInstance();
            // One timestamp serves as both S_createdate and S_update, formatted with the device's
            // default time zone and locale.
            String wDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .format(calendar.getTime());

            // Localized name for the first sheet, read from the string resources.
            String wSheetname = resources.getString(R.string.vl_btn_sheetname);
            String sql = "" +
                    "INSERT INTO S_mainTable (S_name, S_createdate, S_update)" +
                    " VALUES ('" + wSheetname + "'" + ", '" + wDate + "'" + ", '" + wDate + "'" + ");";

            // A failed insert is ignored, leaving S_mainTable without a sheet.
            try{ db.execSQL(sql); } // SQL実行
            catch(SQLException ex){ }
        }

        String sql3 = "create table B_weightTable (" +
                " B_No integer" +
                ",B_name text" +

                ",B_weight text" +
                ");";
        try {
            db.execSQL(sql3);
        } catch (Exception e) {}

        // テーブル作成pre
        String sql4 = "create table P_prefixTable (" +
                " P_menuid integer" +
                ",P_name text" +
                ");";
        try {
            db.execSQL(sql4);
        } catch (Exception e) {
        }

        //テーブル作成 ソート順
        String sql5 = "create table S_sortmenuTable (" +
                " S_orderNo integer" +
                ",S_sortNo integer" +
                ");";
        try {
            db.execSQL(sql5);
        } catch (Exception e) {}
    }


    // create table for search sheet & search list
    public void createSearchTables(SQLiteDatabase db) {
        // S_searchTables
        String S_searchTable_sql = "create table S_searchTable (" +
                " S_id integer primary key autoincrement" +
                ",S_text1 text" +
                ");";
        // Unlike createTables, a failure here propagates to the caller.
        db.execSQL(S_searchTable_sql);

        // S_searchListTable
        String S_searchListTable_sql = "create table S_searchListTable (" +
                " S_id integer primary key autoincrement" +
                ",S_text1 text" +
                ");";
        db.execSQL(S_searchListTable_sql);
    }

    // DB生成
    @Override
    public void onCreate(SQLiteDatabase db) {
        // 履歴テーブル
        String sql = "create table HistoryTable (" +
                " No integer primary key autoincrement" +
                ",Menuid integer" +
                ",Date text" +
                ",Cnt integer" +
                ",Hid INTEGER " +
                ",Mid INTEGER " +
                ",Ixd INTEGER" +
                ");";

        // Errors are ignored so that an existing HistoryTable does not stop the remaining tables
        // from being created.
        try {
            db.execSQL(sql); // テーブル作成
        } catch (Exception e) {}

        { // 形鋼・押し出し断面係数テーブル拡張
            // Includes the kgm8 to kgmbs columns that the version 3 upgrade adds, so a fresh
            // database needs no conversion step.
            String sql1 = "create table BuildTable (" +
                    " No integer primary key autoincrement" +
                    ",Menuid integer" +
                    ",S1 text" +
                    ",S2 text" +
                    ",S3 text" +
                    ",S4 text" +
                    ",S5 text" +
                    ",S6 text" +
                    ",Acm2 text" +
                    ",Ixcm4 text" +
                    ",Iycm4 text" +
                    ",ixcm text" +
                    ",iycm text" +
                    ",Zxcm3 text" +
                    ",Zycm3 text" +
                    ",kgm1 text" +
                    ",kgm2 text" +
                    ",kgm3 text" +
                    ",kgm4 text" +
                    ",kgm5 text" +
                    ",kgm6 text" +
                    ",kgm7 text" +

                    ",kgm8 text" +
                    ",kgm9 text" +
                    ",kgm10 text" +
                    ",kgm11 text" +
                    ",kgmbs text" +

                    ");";

            try {
                db.execSQL(sql1); // テーブル作成
            } catch (Exception e) {}
        }
        // On a fresh database S_mainTable is new, so this call also inserts the initial sheet.
        createTables(db);

        // 検索枠作成
        createSearchTables(db);
    }
}
