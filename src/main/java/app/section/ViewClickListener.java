package app.section;

import android.view.View;

public class ViewClickListener implements View.OnClickListener {
    public final KeypadView owner;

    public ViewClickListener(KeypadView keypad) {
        this.owner = keypad;
    }

    @Override
    public void onClick(View view) {
        this.owner.listener.onKeyPressed(view,1);

    }
}
