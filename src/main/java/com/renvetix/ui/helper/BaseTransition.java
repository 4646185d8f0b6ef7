/*
 * Holds the shared state for a view transition that draws over an activity window, and leaves
 * launching an activity and showing the overlay to subclasses. The static sourceView and
 * sourceActivity let one instance record the launching screen's view so that a later instance can
 * animate from it. reset detaches the overlay and clears both static fields.
 */
package com.renvetix.ui.helper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.renvetix.y.view.BaseFramlayout;
import com.renvetix.y.view.BaseView;

public abstract class BaseTransition {
    protected static View sourceView;
    public static Activity sourceActivity;

    public TransitionTarget.TransitionHolder builder;

    protected BaseFramlayout overlay;
    protected BaseView animView;
    protected View contentView;

    protected boolean started = false;
    protected Rect targetRect;
    protected Rect sourceRect;

    protected abstract void launchIntent(Activity activity, View sourceView, Intent intent,
                                         boolean forResult, int requestCode);

    protected abstract void showOverlay(Activity activity,
                                        final View sourceView, final View contentView, boolean fullscreen, final int color, final int alpha,
                                        boolean showSnapshot);

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size. The view must already be
     * laid out, since createBitmap rejects a zero width or height.
     */
    protected Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        canvas.setBitmap(null);
        return bitmap;
    }

    /**
     * Uses window-relative coordinates plus the measured size. For example, a view at (40, 100)
     * measuring 200x80 gives Rect(40, 100, 240, 180).
     */
    protected Rect getScreenRect(View baseView, boolean fullscreen) {
        int[] sourceLocation = new int[2];
        baseView.getLocationInWindow(sourceLocation);

        return new Rect(sourceLocation[0], sourceLocation[1], sourceLocation[0] + baseView.getMeasuredWidth(),
                sourceLocation[1] + baseView.getMeasuredHeight());
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * The overlay must be attached to a parent, otherwise getParent returns null and the
     * removeView call fails.
     */
    public void reset() {
        started = false;
        ((ViewGroup) overlay.getParent()).removeView(overlay);
        sourceView = null;
        sourceActivity = null;
    }
}
