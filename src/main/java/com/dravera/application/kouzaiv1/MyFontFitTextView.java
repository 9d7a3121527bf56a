/*
 * TextView that lowers its font size one pixel at a time from a given maximum until the current
 * text fits the width inside its padding.
 */
package com.dravera.application.kouzaiv1;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 文字列が幅に収まるまで文字を小さくする TextView
 */
public class MyFontFitTextView extends TextView {

    public MyFontFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // maxSize (px) から始めて、幅（余白を除く）に収まる大きさまで下げる
    public void fitText(float maxSize) {
        // Uses the laid-out width; before layout this is 0 minus the padding, so nothing fits and
        // the loop runs down to size 1.
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        String text = getText().toString();
        Paint paint = new Paint(getPaint());
        float size = maxSize;
        paint.setTextSize(size);
        // Stops at size 1 at the least; e.g. maxSize 20, available 120 and text 150 px wide at 20
        // shrinks until the measured width is at most 120.
        while (size > 1 && paint.measureText(text) > available) {
            size--;
            paint.setTextSize(size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
