package app.section;

import android.view.View;

public class Key9ClickListener implements View.OnClickListener
{
    public void onClick( View v )
    {
        owner.listener.onKeyPressed( v, 9 );
    }

    public final KeypadView owner;
    public Key9ClickListener( KeypadView owner )
    {
        this.owner = owner;
    }
}
