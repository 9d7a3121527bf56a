/*
 * Forwards every click to the owner's listener with key number 5, passing along the clicked view.
 */
package app.section;

import android.view.View;

public class Keypad5Listener implements View.OnClickListener
{
    public void onClick( View v )
    {
        owner.listener.onKeyPressed( v, 5 );
    }

    public final KeypadView owner;
    public Keypad5Listener( KeypadView owner )
    {
        this.owner = owner;
    }
}
