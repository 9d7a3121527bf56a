package com.dravera.application.kouzaiv1;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Vibrator;
import android.provider.OpenableColumns;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;
import section.InputFormatter;
import app.section.ItemAdapter;
import app.section.ListItem;
import section.MenuCatalog;
import app.section.SheetDatabaseHelper;
import units.UnitLabels;

public class KouzaiV1 extends Activity implements Animation.AnimationListener {

    public SwipeMenuListView listView;
    public ItemAdapter listAdapter;
    public Intent shareIntent;
    public ArrayList<ListItem> items;
    public ListItem editItem;
    public ListItem selectedItem;
    public View footerView;
    public SheetDatabaseHelper mDBHelper;
    public String defaultM2Value;
    public RadioButton editRadio12;
    public int listCount;
    public MyVerticalSeekBar verticalSeekBar;
    public MenuCatalog menuCatalog;
    public Vibrator vibrator;
    public InputFormatter inputFormatter;
    public AlertDialog alertDialog;
    public Button activeButton;
    public Button sheetNameButton;
    public Button kgButton;
    public RadioButton modeRadio;
    public boolean put_flg;
    public Resources res;
    public int currentState;
    public SharedPreferences preferences;
    public ProgressDialog progressDialog;
    public Timer timer = null;
    public String currentValue2 = "";
    public String dqkgTotal = "0";
    public String currentValue = "0";
    public int CurrentSetId = 1;
    public int LatestSetId = 0;
    public int currencyValue = 0;
    public String unitText = "";
    public InputFilter[] symbolFiltr = {new SymbolFilter()};

    public void exportCsv() {
        ListView view = listView;
        if ((listCount = view.getCount()) == 0) {
            showMessage(res.getString(R.string.vl_Msg6));
            return;
        }
        String folder = getFilesDir().getAbsolutePath();
        try {
            FileOutputStream stream = openFileOutput("tempcsv.csv", 0);
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream,
                    preferences.getString("csvcode", "Shift-JIS")));
            // the list's last row is not exported
            listCount = view.getCount() - 1;
            writer.write(res.getString(R.string.vl_Csvtitle));
            writer.newLine();
            for (int pos = 0; pos < listCount; pos++) {
                ListItem item = (ListItem) view.getItemAtPosition(pos);
                int rowId = Integer.parseInt(item.menuRowId);
                int menuId = menuCatalog.findMenuValue(rowId, 1);
                menuCatalog.findMenuValue(rowId, 0).intValue();
                String line = "\"" + item.top + "\",";
                line += "\"" + menuCatalog.getMenuName(menuId) + "\",";
                line += "\"" + item.spec + "\",";
                // these menus have an extra empty column
                if ((menuId == 108) | (menuId > 200) | (menuId == 104)) {
                    line += "\"\",";
                }
                line += "\"" + item.dimensions.replace("×", "\",\"") + "\",";
                line += "\"" + item.bottomView + "\",";
                line += "\"" + item.at + "\",";
                line += "\"" + item.right + "\",";
                line += "\"" + item.subtotal + "\",";
                line += "\"" + item.bottomViewM2 + "\",";
                line += "\"" + item.atM2 + "\",";
                line += "\"" + item.rightM2 + "\",";
                line += "\"" + item.subtotalM2 + "\",";
                line += "\"" + item.quantity + "\",";
                line += "\"" + item.price;
                writer.write((line + "\"").replaceAll("¥", "￥").replaceAll("€", "EUR")
                        .replaceAll("₩", "won"));
                writer.newLine();
            }
            writer.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        (shareIntent = new Intent(Intent.ACTION_SEND)).setType("text/csv");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, sheetNameButton.getText());
        Uri csvUri = getFileUri(folder, "tempcsv.csv");
        shareIntent.putExtra(Intent.EXTRA_STREAM, csvUri);
        startActivity(Intent.createChooser(shareIntent, res.getString(R.string.vl_ItemCsv)));
    }

    public static String getFileName(Context pContext, Uri pUri) {
        if (null == pUri) {
            return null;
        }

        String fileName = null;
        String scheme = pUri.getScheme();
        switch (scheme) {
            case ContentResolver.SCHEME_FILE:
                File file = new File(pUri.getPath());
                fileName = file.getName();
                break;
            case ContentResolver.SCHEME_CONTENT:
                String[] columns = {OpenableColumns.DISPLAY_NAME};
                Cursor cursor = pContext.getContentResolver().query(pUri, columns, null, null, null);
                if (null != cursor) {
                    if (cursor.moveToFirst()) {
                        fileName = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
                    }
                    cursor.close();
                }
                break;
        }
        return fileName;
    }

    public void UnitSelect(int wS) {
        switch (wS) {
            case 0:
                kgButton.setText("kg");
                break;
            case 1:
                kgButton.setText("m2");
                break;
            default:
                kgButton.setText(UnitLabels.currencyLabels[currencyValue]);
                break;
        }
    }

    public void setSeekBarValue(int wY) {
        verticalSeekBar.setProgress(wY);
        verticalSeekBar.setProgressAndThumb(wY);
    }

    public final void newSheet() {

        EditText wEdittext = new EditText(this);
        wEdittext.setFilters(symbolFiltr);
        wEdittext.setInputType(InputType.TYPE_CLASS_TEXT);

        if (alertDialog != null && alertDialog.isShowing())
            return;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setTitle(res.getString(R.string.vl_TitleNewSheet));
        builder.setView(wEdittext);
        builder.setPositiveButton(res.getString(R.string.vl_Ok), null);
        builder.setNegativeButton(res.getString(R.string.vl_Can), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setCancelable(false);
        alertDialog = builder.create();
        alertDialog.show();

        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String wS = wEdittext.getText().toString();
                if (wS.length() != 0) {
                    if (isNameAvailable(wS)) {

                        resetInputs();

                        Calendar calNd = Calendar.getInstance();
                        String strDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(calNd.getTime());
                        SQLiteDatabase db = mDBHelper.getWritableDatabase();
                        try {
                            db.execSQL("INSERT INTO S_mainTable (S_name, S_createdate, S_update) VALUES (?, ?, ?);",
                                    new Object[]{wS, strDate, strDate});
                        } catch (SQLException e) {
                        }
                        // the sheet just inserted has the highest id
                        String newName = null;
                        int newId = 1;
                        try {
                            Cursor cursor = db.rawQuery(" SELECT S_id,S_name  FROM S_mainTable ORDER BY S_id DESC;", null);
                            cursor.moveToFirst();
                            newId = cursor.getInt(0);
                            newName = cursor.getString(1);
                        } catch (SQLException e) {
                        }
                        db.close();
                        CurrentSetId = newId;
                        SharedPreferences.Editor edit = preferences.edit();
                        edit.putInt("S_id", newId);
                        edit.putString("S_name", newName);
                        edit.commit();

                        refreshSheetList();
                        loadSheetItems();

                        alertDialog.dismiss();
                    } else {
                        showMessage(res.getString(R.string.vl_Msg5));
                    }
                }
            }
        });
    }

    public void shareImage(String pack, int i) {

        String folder = getFilesDir().getAbsolutePath();
        String name = "tempbmp.jpg";
        Intent sentIntent;

        File f = new File(folder, name);
        if (f.exists() == true) {
            sentIntent = new Intent();
            Uri ShareImg_uri = getFileUri(folder, name);
            switch (i) {
                case 0:
                case 1:
                case 2:
                    sentIntent.setAction(Intent.ACTION_SEND);
                    sentIntent.setPackage(pack);
                    break;
                case 3:
                    sentIntent.setAction(Intent.ACTION_SEND);
                    break;
                default:
                    return;
            }

            sentIntent.setType("image/jpeg");
            sentIntent.putExtra(Intent.EXTRA_STREAM, ShareImg_uri);
            startActivity(sentIntent);
        }
    }

    public void vibrateIfEnabled() {
        if (preferences.getBoolean("vibe_value", true))
            vibrator.vibrate(5);
    }

    public int findItemSequence(String itemCode, int menuId) {

        int resultSeqId = 0;
        SQLiteDatabase readerItem = mDBHelper.getWritableDatabase();

        String selectDataSql2 = "SELECT W1.No, W1.Menuid, W1.S1 || W1.S2 || W1.S3 || W1.S4 || W1.S5 || W1.S6 AS itemtop, (SELECT COUNT(*) FROM BuildTable W2 WHERE W2.No <= W1.No AND Menuid = " + menuId + ") AS seq";
        selectDataSql2 += " FROM BuildTable AS W1";
        selectDataSql2 += " WHERE (((W1.Menuid)=" + menuId + ") AND ((W1.S1 || W1.S2 || W1.S3 || W1.S4 || W1.S5 || W1.S6)=?));";
        Cursor _cursor = readerItem.rawQuery(selectDataSql2, new String[]{itemCode});
        _cursor.moveToFirst();
        if (_cursor.getCount() == 0) {
            resultSeqId = 0;
        } else {
            resultSeqId = _cursor.getInt(3);
        }
        readerItem.close();

        return resultSeqId;
    }

    public void recordHistory(int setId, int menuId, int rowId, int currentCnt) {
        Calendar calNd = Calendar.getInstance();
        String strDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(calNd.getTime());
        SQLiteDatabase readerItem = mDBHelper.getWritableDatabase();
        String selectDataSql = " SELECT No ,Menuid ,Date ,Cnt ,Hid ,Mid ,Ixd";
        selectDataSql += " FROM HistoryTable";
        selectDataSql += " WHERE ((Hid = " + setId + ") AND (Mid = " + menuId + ") AND (Ixd = " + rowId + "))";
        Cursor _cursor = readerItem.rawQuery(selectDataSql + ";", null);

        String historySql = "";
        if (_cursor.getCount() == 0) {
            historySql = "INSERT INTO HistoryTable (Menuid, Date, Cnt ,Hid ,Mid ,Ixd) VALUES (" + 0 + ", '" + strDate + "', " + currentCnt + ", " + setId + ", " + menuId + ", " + rowId + " );";
        } else {
            historySql = "UPDATE HistoryTable SET Cnt = Cnt + " + currentCnt + ",Date = '" + strDate + "'";
            historySql += " WHERE ((Hid = " + setId + ") AND (Mid = " + menuId + ") AND (Ixd = " + rowId + "))";
            historySql += ";";
        }

        try {
            readerItem.execSQL(historySql);
        } catch (SQLException e) {
        }
        readerItem.close();
    }

    public String formatItemCode(String pItemCode) {
        String _ret = "";
        String _lastTmpCode = pItemCode.substring(pItemCode.length() - 4);
        String _firstTemp = pItemCode.substring(0, pItemCode.length() - 4);

        _ret = _firstTemp + "0" + _lastTmpCode;

        return _ret;
    }

    public boolean importTempData() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("読み込み中");
        progressDialog.setMessage("一時ファイルを読み込んでます");
        progressDialog.show();

        int wTempid = 1;
        String wTempName = "";

        SQLiteDatabase db = mDBHelper.getWritableDatabase();

        String SelectsQL = " SELECT S_id,S_name  FROM S_mainTable;";

        try {
            Cursor cursor = db.rawQuery(SelectsQL, null);
            cursor.moveToFirst();
            wTempid = cursor.getInt(0);
            wTempName = cursor.getString(1);
        } catch (SQLException e) {
            wTempName = "";
        }

        // the totals written to the sheet are those of the last imported line
        String totalKg = "";
        String totalM2 = "";
        String tempinsertsql = "";
        Object[] tempArgs = null;
        try {
            FileInputStream inputStream = openFileInput("temp.txt");
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

            String dt = null;
            String[] val = null;
            while ((dt = reader.readLine()) != null) {
                selectedItem = new ListItem();
                val = dt.split("#");

                String[] csplt = val[2].split("×");
                String quantity = csplt[csplt.length - 1];

                tempinsertsql = "INSERT INTO S_listTable(S_id ,S_No ,S_menuid ,S_Top ,S_Bottom ,S_Bottomview ,S_At ,S_Right ,S_idSubtotal ,"
                        + "S_BottomviewM2 ,S_AtM2 ,S_RightM2 ,S_idSubtotalM2 ,S_quantity ,S_pricekg ,S_priceunit ,S_Rightprice ,S_idSubtotalPrice ) VALUES ("
                        + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,? );";
                if (val.length <= 8) {
                    // older lines have no m2 columns
                    String m2 = String.valueOf(defaultM2Value);
                    tempArgs = new Object[]{
                            wTempid,
                            Integer.valueOf(val[0]),
                            Integer.valueOf(val[6]),
                            val[1], val[2], val[3], val[4], val[5], val[7],
                            m2, m2, m2, m2,
                            quantity,
                            "", "", "", ""};
                    totalKg = "";
                    totalM2 = "";
                } else {
                    tempArgs = new Object[]{
                            wTempid,
                            Integer.valueOf(val[0]),
                            Integer.valueOf(val[6]),
                            val[1], val[2], val[3], val[4], val[5], val[7],
                            val[8], val[9], val[10], val[11],
                            quantity,
                            "", "", "", ""};
                    totalKg = val[7];
                    totalM2 = val[11];
                }
                try {
                    db.execSQL(tempinsertsql, tempArgs);
                } catch (SQLException e) {
                }
            }
            reader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        tempinsertsql = "";
        tempinsertsql += "UPDATE S_mainTable SET";
        tempinsertsql += " S_totalkg = ?";
        tempinsertsql += ",S_totalm2 = ?";
        tempinsertsql += " WHERE (S_id = " + wTempid + ");";

        try {
            db.execSQL(tempinsertsql, new Object[]{totalKg, totalM2});
        } catch (SQLException e) {
        }

        db.close();
        progressDialog.dismiss();

        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("V1450flg", true);
        edit.putInt("S_id", wTempid);
        edit.putString("S_name", wTempName);
        edit.putInt("ssort_num", 0);
        edit.putBoolean("srow_flg", false);
        edit.commit();
        return true;
    }

    public void ebtLongClick(View v) {
    }

    public Bitmap scaleBitmap(Bitmap src, float scaleW, float scaleH) {

        if (src == null) {
            return null;
        }

        int w, h;
        w = src.getWidth();
        h = src.getHeight();

        if (w < scaleW && h < scaleH) {
            return Bitmap.createScaledBitmap(src, (int) scaleW, (int) scaleH, false);
        }

        // scaled to the requested height, keeping the aspect ratio
        float factor = scaleH / h;

        return Bitmap.createScaledBitmap(src, (int) (w * factor), (int) (h * factor), false);
    }

    public void functionKeyOnClick(View v) {
        this.currentValue2 = this.activeButton.getText().toString();
        unitText = inputFormatter.extractUnit(currentValue2);
        currentValue2 = inputFormatter.stripUnit(currentValue2);
        int id = v.getId();
        if (id == R.id.KeypadBS) {
            if (this.currentValue2.length() == 0)
                return;
            this.currentValue2 = this.currentValue2.substring(0, this.currentValue2.length() - 1);
            this.put_flg = true;
        }

        this.activeButton.setText(inputFormatter.formatNumber(this.currentValue2) + unitText);
    }

    public final boolean copyDatabase(boolean toCopy) {
        SQLiteDatabase db = this.mDBHelper.getWritableDatabase();

        File inFile;
        File outFile;
        if (toCopy) {
            inFile = new File(db.getPath());
            outFile = new File(db.getPath() + "_copy");
        } else {
            inFile = new File(db.getPath() + "_copy");
            outFile = new File(db.getPath());
        }

        try {
            FileChannel src = new FileInputStream(inFile).getChannel();
            FileChannel dst = new FileOutputStream(outFile).getChannel();
            src.transferTo(0, src.size(), dst);
            src.close();
            dst.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
