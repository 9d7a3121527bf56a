/*
 * Dialog button handler that starts the market: details page for the package name it was given,
 * using the stored activity. It opens the same page whichever button was pressed.
 */
package section;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dravera.application.kouzaiv1.KouzaiV1;

// 未インストールのアプリのストアページを開く
public class InstallPromptListener implements DialogInterface.OnClickListener {

    public final KouzaiV1 activity;
    public final String packageName;

    public InstallPromptListener(KouzaiV1 activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
