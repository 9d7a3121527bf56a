/*
 * Shows the import error dialogs for .stk files. Each show method passes a message string id to
 * showError, which opens an AlertDialog under the shared import-error title.
 */
package section;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;

import com.dravera.application.kouzaiv1.R;

import app.section.Catalogue;

// .stk ファイル読み込み前の検査 (検査そのものは KouzaiV1.onActivityResult) とそのエラー表示
public class ImportValidator {
    public Context context;
    public Resources resources;
    public Catalogue itemTable;

    public ImportValidator(Context context) {
        this.context = context;
        resources = context.getResources();
        itemTable = new Catalogue(context);
    }

    public Context getContext() {
        return context;
    }

    // 1行目がこのアプリのパッケージ名でない
    public void showPackageError() {
        showError(R.string.vl_Msg24);
    }

    // 列の数が合わない
    public void showFormatError() {
        showError(R.string.vl_Msg25);
    }

    // 品目がメニューにない
    public void showRangeError() {
        // Uses the same message id as showFormatError, so both cases show one text.
        showError(R.string.vl_Msg25);
    }

    public void showError(int messageId) {
        new AlertDialog.Builder(context).setTitle(resources.getString(R.string.vl_TitleInporterror))
                .setMessage(resources.getString(messageId)).show();
    }
}
