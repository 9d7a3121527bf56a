/*
 * Reports a failed file download. It dismisses the progress dialog if that dialog is still
 * showing, then shows the search dialog's activity a message with the exception text on a new
 * line.
 */
package app.section;

import android.app.ProgressDialog;

import com.google.android.gms.tasks.OnFailureListener;
import com.dravera.application.kouzaiv1.R;

public
class DownloadErrorListener implements OnFailureListener {
	public DownloadErrorListener(final SearchDialog searchDialog, final ProgressDialog progressDialog) {
		owner = searchDialog;
		this.progressDialog = progressDialog;
	}
	@Override public void onFailure( final Exception e) {
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
		owner.mainActivity.showMessage(owner.resources.getString(R.string.vl_Msg27) + "\n" + e);
	}
	public final SearchDialog owner;
	public final ProgressDialog progressDialog;
}
