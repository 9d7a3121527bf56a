/*
 * Click handler that reports key 7 to the listener held by its KeypadView, passing along the
 * clicked view.
 */
package app.section;

import android.view.View;

public class Keypad7Listener implements View.OnClickListener
{
    public void onClick( View v )
    {
        owner.listener.onKeyPressed( v, 7 );
    }

    public final KeypadView owner;
    public Keypad7Listener( KeypadView owner )
    {
        this.owner = owner;
    }
}
