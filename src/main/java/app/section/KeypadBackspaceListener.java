/*
 * Sends a click on the keypad's backspace key to the owning KeypadView's listener as key code 11.
 */
package app.section;

import android.view.View;

public class KeypadBackspaceListener implements View.OnClickListener
{
    public void onClick( View v )
    {
        owner.listener.onKeyPressed( v, 11 );
    }

    public final KeypadView owner;
    public KeypadBackspaceListener( KeypadView owner )
    {
        this.owner = owner;
    }
}
