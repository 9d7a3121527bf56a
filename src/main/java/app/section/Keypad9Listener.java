/*
 * Forwards every click to the owner's listener with key number 9, passing along the clicked view.
 */
package app.section;

import android.view.View;

public class Keypad9Listener implements View.OnClickListener
{
    public void onClick( View v )
    {
        owner.listener.onKeyPressed( v, 9 );
    }

    public final KeypadView owner;
    public Keypad9Listener( KeypadView owner )
    {
        this.owner = owner;
    }
}
