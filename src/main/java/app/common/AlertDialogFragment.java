/*
 * Supplies the dialog this DialogFragment displays: a dialog assigned from outside if one is set,
 * otherwise a cached empty AlertDialog. Cancellation is passed on to an optional listener.
 */
package app.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Objects;

/**
  * Fragment that shows the given dialog, or an empty AlertDialog
  * when no dialog has been set.
  */
public class AlertDialogFragment extends DialogFragment {

    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;
    public Dialog defaultDialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // When dialog is unset, the fragment stops showing itself as a dialog and builds an empty
        // AlertDialog once, then reuses it on later calls.
        Dialog result = this.dialog;
        if (result == null) {
            setShowsDialog(false);
            if (this.defaultDialog == null) {
                Context context = this.getContext();
                // getContext() is null while the fragment is not attached, so that case throws a
                // NullPointerException here.
                Objects.requireNonNull(context, "null reference");
                this.defaultDialog = (new AlertDialog.Builder(context)).create();
            }
            result = this.defaultDialog;
        }

        return result;
    }

    /**
     * Dialog.OnCancelListener
     */
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (this.cancelListener != null) {
            this.cancelListener.onCancel(dialogInterface);
        }

    }

}
