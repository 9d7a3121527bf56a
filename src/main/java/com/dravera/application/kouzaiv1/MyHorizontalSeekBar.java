/*
 * SeekBar that can set its progress and immediately recompute its size-dependent thumb position.
 */
package com.dravera.application.kouzaiv1;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * 種別（材質・スケジュールなどの列）を選ぶ横シークバー
 */
public class MyHorizontalSeekBar extends SeekBar {

    public MyHorizontalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 位置を変えて、つまみも描き直す
    public synchronized void setProgressAndThumb(int progress) {
        setProgress(progress);
        // Passing the current size makes SeekBar place the thumb for the new progress without
        // waiting for a real resize.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }
}
