/*
 * Sends a click on the keypad's decimal-point key to the owning KeypadView's listener as key code
 * 10.
 */
package app.section;

import android.view.View;

public class KeypadDotListener implements View.OnClickListener
{
    public void onClick( View v )
    {
        owner.listener.onKeyPressed( v, 10 );
    }

    public final KeypadView owner;
    public KeypadDotListener( KeypadView owner )
    {
        this.owner = owner;
    }
}
