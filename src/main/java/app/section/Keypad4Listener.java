/*
 * Forwards every click to the owner's listener with key number 4, passing along the clicked view.
 */
package app.section;

import android.view.View;

public class Keypad4Listener implements View.OnClickListener
{
    public void onClick( View v )
    {
        owner.listener.onKeyPressed( v, 4 );
    }

    public final KeypadView owner;
    public Keypad4Listener( KeypadView owner )
    {
        this.owner = owner;
    }
}
