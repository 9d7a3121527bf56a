/*
 * Forwards every click to the owner's listener with key number 3, passing along the clicked view.
 */
package app.section;

import android.view.View;

public class Keypad3Listener implements View.OnClickListener
{
    public void onClick( View v )
    {
        owner.listener.onKeyPressed( v, 3 );
    }

    public final KeypadView owner;
    public Keypad3Listener( KeypadView owner )
    {
        this.owner = owner;
    }
}
