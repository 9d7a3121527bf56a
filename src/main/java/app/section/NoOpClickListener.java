/*
 * A dialog button listener that does nothing, so the button only closes the dialog; the
 * constructor argument is not kept.
 */
package app.section;

import android.content.DialogInterface;

public class NoOpClickListener implements DialogInterface.OnClickListener
{

    public NoOpClickListener(EulaDialogInfo eulaDialogInfo)
    {
    }

    public void onClick(DialogInterface dialog, int which)
    {
    }
}
