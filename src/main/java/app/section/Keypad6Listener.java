/*
 * Forwards every click to the owner's listener with key number 6, passing along the clicked view.
 */
package app.section;

import android.view.View;

public class Keypad6Listener implements View.OnClickListener
{
    public void onClick( View v )
    {
        owner.listener.onKeyPressed( v, 6 );
    }

    public final KeypadView owner;
    public Keypad6Listener( KeypadView owner )
    {
        this.owner = owner;
    }
}
