/*
 * Forwards every click to the owner's listener with key number 8, passing along the clicked view.
 */
package app.section;

import android.view.View;

public class Keypad8Listener implements View.OnClickListener
{
    public void onClick( View v )
    {
        owner.listener.onKeyPressed( v, 8 );
    }

    public final KeypadView owner;
    public Keypad8Listener( KeypadView owner )
    {
        this.owner = owner;
    }
}
