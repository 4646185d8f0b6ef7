/*
 * A full-size overlay that paints a translucent fill, then either draws contentView inside bounds
 * with a scale and rotation, or erases a circle of animated radius centred on bounds.
 * setScaleXYCanvas drives the transformed-content mode. startTransition and setHolder switch to
 * circle mode: the first shrinks the hole until the fill covers everything, then fades the view
 * out and resets the transition; the second grows the hole from nothing, then fires the holder's
 * dismiss callback. onDraw reads the shared bounds, scale, rotation and radius fields on every
 * redraw.
 */
package com.renvetix.y.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.renvetix.ui.helper.TransitionTarget;

public class BaseView extends View {

    /**
     * Chooses onDraw's branch; startReveal sets it, and the offset form of setScaleXYCanvas clears
     * it.
     */
    private boolean circleMode = false;
    private float radius = 0.0f;
    private Rect bounds = new Rect();
    /**
     * The previous offsets passed to setScaleXYCanvas, so that bounds moves only by the difference
     * between calls.
     */
    float lastX, lastY;
    private Paint fillPaint, clearPaint;
    float scaleX, scaleY, rotation;
    Matrix matrix;
    private View contentView;
    private TransitionTarget transition;
    TransitionTarget.TransitionHolder holder;

    {
        // A scale of zero collapses the content to the bounds centre until setScaleXYCanvas
        // supplies real values.
        scaleX = 0;
        scaleY = 0;
        rotation = 0;
        matrix = new Matrix();
    }


    public BaseView(Context context, int color, int alpha) {
        super(context);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(color);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(10);
        fillPaint.setAlpha(alpha);
        // Copies fillPaint's settings; under the CLEAR transfer mode the colour has no effect and
        // every covered pixel becomes fully transparent.
        clearPaint = new Paint(fillPaint);
        clearPaint.setColor(Color.RED);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // The software layer gives the view its own bitmap, so the CLEAR circle erases only this
        // view's fill and leaves a see-through hole.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public BaseView(Context context, Rect bounds, View contentView, int color, int alpha) {
        super(context);
        this.bounds = bounds;
        this.contentView = contentView;

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(color);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(10);
        fillPaint.setAlpha(alpha);
        clearPaint = new Paint(fillPaint);
        clearPaint.setColor(Color.RED);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Resets the transition and notifies its builder's callback, then nulls the field, so the
     * second call that follows a cancel (cancel and end both fire) does nothing.
     */
    private void finishTransition() {
        if (transition != null) {
            transition.reset();
            if (transition.builder != null
                    && transition.builder.callback != null)
                transition.builder.callback.onReset();
            transition = null;
        }
    }

    /**
     * Animates radius over 800 ms with ease-in-out, invalidating on each frame so that onDraw
     * redraws the circle.
     */
    public void animateRadius(float from, float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(800);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                radius = (float) valueAnimator.getAnimatedValue();
                invalidate();
                // Only the final frame reaches fraction 1.0; if a transition is set at that point,
                // the view fades out over 300 ms before finishTransition runs.
                if (valueAnimator.getAnimatedFraction() == 1.0f
                        && transition != null) {
                    animate().alpha(0.0f).setDuration(300)
                            .setListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animator) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animator) {
                                    finishTransition();
                                }

                                @Override
                                public void onAnimationCancel(Animator animator) {
                                    finishTransition();
                                }

                                @Override
                                public void onAnimationRepeat(Animator animator) {

                                }
                            }).start();
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Fires the holder's dismiss callback once, when the radius animation ends or is
                // cancelled, and then drops the holder.
                if (holder != null && holder.callback != null) {
                    holder.callback.onDismiss();
                    holder = null;
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                if (holder != null && holder.callback != null) {
                    holder.callback.onDismiss();
                    holder = null;
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    public void setHolder(TransitionTarget.TransitionHolder holder) {
        this.holder = holder;
        startReveal(false);
    }


    public void startTransition(TransitionTarget transition) {
        this.transition = transition;
        startReveal(true);
    }

    public void startReveal(boolean in) {
        radius = 0;
        circleMode = true;
        int w = this.getWidth();
        int h = this.getHeight();

        // The radius must cover the whole view. r1 is the view's diagonal (a 1080 by 1920 view
        // gives about 2203), and r2 is the distance from the origin to the bounds' bottom-right
        // corner; the larger of the two is used.
        float r1 = (float) Math.sqrt(w * w + h * h);
        float r2 = (float) Math.sqrt(bounds.right * bounds.right + bounds.bottom * bounds.bottom);

        // in shrinks the hole from full size to zero, covering the view with fill; otherwise the
        // hole grows from zero and reveals what lies beneath.
        if (in)
            animateRadius(Math.max(r1, r2), 0);
        else
            animateRadius(0, Math.max(r1, r2));
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The fill is painted first on each frame, so the content or the cleared circle lands on
        // top of it.
        canvas.drawRect(0, 0, getWidth(), getBottom(), fillPaint);
        if (!circleMode && contentView != null) {
            canvas.save();
            matrix.reset();
            // The order matters: content is moved to the bounds' top-left, then scaled and rotated
            // about the bounds' centre; with bounds 100,200,300,400 and a scale of 0.5, the
            // content shrinks toward 200,300.
            matrix.postTranslate(bounds.left, bounds.top);
            matrix.postScale(scaleX, scaleY, bounds.centerX(), bounds.centerY());
            matrix.postRotate(rotation, bounds.centerX(), bounds.centerY());
            canvas.concat(matrix);
            contentView.draw(canvas);
            canvas.restore();
        } else {
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius, clearPaint);
        }
    }

    /**
     * Keeps the caller's Rect itself, so later offsets from setScaleXYCanvas move that same
     * object.
     */
    public void setRect(Rect bounds) {
        this.bounds = bounds;
    }

    public void setScaleXYCanvas(float scaleX, float scaleY, float rotation) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.rotation = rotation;
        invalidate();
    }

    public void setScaleXYCanvas(float scaleX, float scaleY, float rotation, float offsetX
            , float offsetY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.rotation = rotation;
        // Moves bounds by the change since the last call: offsets of 30 and then 45 shift it by 30
        // and then by 15 pixels, with fractions truncated.
        bounds.offset((int) (offsetX - lastX), (int) (offsetY - lastY));
        lastX = offsetX;
        lastY = offsetY;
        circleMode = false;
        invalidate();
    }
}
