/*
 * Turns the stock horizontal SeekBar into a vertical one: sizes are swapped when measuring and
 * resizing, the canvas is rotated before drawing, and touches become progress here instead of in
 * SeekBar. It keeps its own copy of the change listener so its touch code can send the start and
 * stop tracking calls.
 */
package com.dravera.application.kouzaiv1;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * サイズの行を選ぶ縦シークバー。横の SeekBar を90度回して描く（上端が先頭の行、下へ行くほど次の行）
 */
public class MyVerticalSeekBar extends SeekBar {
    public OnSeekBarChangeListener listener;

    public MyVerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
        super.setOnSeekBarChangeListener(listener);
    }

    // 縦横を入れ替えて横の SeekBar として計る
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // SeekBar lays its track along the width it is given, so passing the height runs the track
        // down the view's long side.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas c) {
        // Rotating 90° about the origin turns the bar downward but moves it off the left edge;
        // translating by -width brings it back, leaving progress 0 at the top.
        c.rotate(90);
        c.translate(0, -getWidth());
        super.onDraw(c);
    }

    // 指の高さを位置にする
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                // Truncated max × y / height, e.g. max 10, height 200, y 130 gives 6; a finger
                // past either end gives a value that setProgress clamps to 0..max.
                setProgressAndThumb((int) (getMax() * event.getY() / getHeight()));
                break;
            case MotionEvent.ACTION_MOVE:
                setProgressAndThumb((int) (getMax() * event.getY() / getHeight()));
                break;
            case MotionEvent.ACTION_UP:
                // No break here: after the final position is set, the cancel code ends the press
                // and the tracking.
                setProgressAndThumb((int) (getMax() * event.getY() / getHeight()));
                // fall through
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                break;
        }
        return true;
    }

    // 位置を変えて、つまみも描き直す
    public synchronized void setProgressAndThumb(int progress) {
        setProgress(progress);
        // Because onSizeChanged here swaps its arguments, width and height reach SeekBar as height
        // and width, which matches how the track is laid out.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }
}
