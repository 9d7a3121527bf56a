package com.dravera.application.kouzaiv1;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * A device's SurfaceView has a surface to draw on; Robolectric's gives no canvas (lockCanvas is null).
 * This shadow (robolectric.properties) gives MaterialView a surface of its size, kept as a bitmap.
 */
@Implements(SurfaceView.class)
public class DeviceSurface extends ShadowSurfaceView {

    @RealObject
    private SurfaceView view;

    public Bitmap surface;

    private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
        @Override
        public Canvas lockCanvas() {
            // A view not yet laid out has width or height 0 and createBitmap rejects a zero size,
            // so each side is at least 1.
            int width = Math.max(view.getWidth(), 1), height = Math.max(view.getHeight(), 1);
            // The bitmap is reused while the view keeps its size, so what was drawn stays
            // readable; a new size replaces it and drops the earlier drawing.
            if (surface == null || surface.getWidth() != width || surface.getHeight() != height) {
                surface = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            return new Canvas(surface);
        }
    };

    @Implementation
    protected SurfaceHolder getHolder() {
        return holder;
    }
}
