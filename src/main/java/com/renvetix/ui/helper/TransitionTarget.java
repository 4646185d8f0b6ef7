/*
 * Animates from a source view into an overlay laid over an activity window, optionally zooming a
 * bitmap snapshot toward a target view inside the content view. TransitionHolder gathers the
 * settings, and build either starts an activity, storing the source view and activity in the
 * shared static fields for a later holder, or calls showOverlay. showOverlay adds a placeholder
 * view at once, then, in later UI-thread posts, builds the overlay, measures both views, computes
 * scale and translation into the holder and picks an opening animation. close must only follow a
 * completed showOverlay, since it uses the overlay, animView and targetRect set there.
 */
package com.renvetix.ui.helper;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.renvetix.y.view.BaseFramlayout;
import com.renvetix.y.view.BaseView;

public class TransitionTarget extends BaseTransition {

    protected View snapshotView;

    /**
     * Instances come only from TransitionHolder.build, which sets builder before showOverlay or
     * launchIntent reads it.
     */
    private TransitionTarget() {

    }

    /**
     * onOpen is called from showOverlay once animView is laid out, and onClose is called at the
     * start of close.
     */
    public interface TransitionCallback {
        void onOpen();

        void onDismiss();

        void onClose();

        void onReset();
    }

    public static class TransitionHolder {
        public TransitionCallback callback;
        /**
         * Scale and translation stay 0 unless a target view is found, in which case showOverlay
         * fills them in from the measured rectangles.
         */
        private float scaleX = 0, scaleY = 0, pivotX = 0, translateX = 0, translateY = 0;
        /**
         * duration times close; zoomDuration times runOpenAnimation.
         */
        private long duration = 800;
        /**
         * With View.NO_ID, findViewById returns null, so the target-view branches in showOverlay
         * are skipped.
         */
        private int targetViewId = View.NO_ID;
        private TimeInterpolator interpolator = new LinearInterpolator();
        private long zoomDuration = 400;

        private View targetView;
        private View sourceView;
        private Activity activity;
        private View contentView;
        private boolean fullscreen = true;
        private int color = 0;

        private boolean showSnapshot = true;
        private int alpha = 205;
        private boolean forResult = false;
        private int requestCode = -1;
        private Intent intent;

        public TransitionHolder(Activity activity, View sourceView) {
            this.activity = activity;
            this.sourceView = sourceView;
        }

        /**
         * Sets the alpha that build passes to showOverlay; it defaults to 205.
         */
        public TransitionHolder setRadius(int alpha) {
            this.alpha = alpha;
            return this;
        }

        public TransitionHolder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public TransitionTarget build() {
            TransitionTarget transitionTarget = new TransitionTarget();
            transitionTarget.builder = this;

            // A null intent shows the overlay in the current activity. Otherwise the activity is
            // launched with window animations disabled, and no overlay is built here.
            if (intent == null) {
                // Falls back to the view stored by an earlier launchIntent, so a holder created
                // with a null source view can still animate from the launching screen's view.
                if (sourceView == null && BaseTransition.sourceView != null)
                    sourceView = BaseTransition.sourceView;
                transitionTarget.showOverlay(activity, sourceView, contentView, fullscreen, color, alpha, showSnapshot);
            } else
                transitionTarget.launchIntent(activity, sourceView, intent, forResult, requestCode);
            return transitionTarget;
        }
    }

    /**
     * Runs for a fixed 300 ms regardless of builder.duration. The sourceView in the listener is
     * the static field, so finishing clears the view stored for other instances.
     */
    private void animateSnapshot(View animatedView, final View targetView) {
        animatedView.animate().setInterpolator(new LinearInterpolator()).setDuration(300).scaleX(builder.scaleX)
                .scaleY(builder.scaleY).translationX(builder.translateX)
                .translationY(builder.translateY).setListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {
                started = true;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animView.setHolder(builder);
                sourceView = null;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }
        });
    }

    /**
     * Interpolates from identity toward the holder's scale and translation. This runs only when no
     * target view was found, so the scale is normally still 0: at fraction 0.5 the scale is 1 - (1
     * - 0) * 0.5 = 0.5, and it ends at 0.
     */
    private void runOpenAnimation() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(builder.zoomDuration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                animView.setScaleXYCanvas(1 - (1 - builder.scaleX) * valueAnimator.getAnimatedFraction(), 1 - (1 - builder.scaleY)
                        * valueAnimator.getAnimatedFraction(), builder.pivotX * valueAnimator.getAnimatedFraction(),
                        builder.translateX * valueAnimator.getAnimatedFraction(), builder.translateY
                                * valueAnimator.getAnimatedFraction());
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                started = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The holder is handed to animView only when the animation ends normally; a cancel
                // just clears the static sourceView.
                animView.setHolder(builder);
                sourceView = null;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                sourceView = null;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        valueAnimator.setInterpolator(builder.interpolator);
        valueAnimator.start();
    }

    @Override
    protected void launchIntent(Activity activity, View sourceView, Intent intent,
                                boolean forResult, int requestCode) {
        // Stores the source view and activity in the static fields before starting the activity,
        // so a holder built in the launched activity can find them.
        if (intent != null) {
            BaseTransition.sourceView = sourceView;
            BaseTransition.sourceActivity = activity;
            if (!forResult)
                activity.startActivity(intent);
            else
                activity.startActivityForResult(intent, requestCode);
            // Passing 0 for both resources disables the default activity animation, which leaves
            // the overlay animation as the only one visible.
            activity.overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void showOverlay(final Activity activity, final View sourceView, final View contentView,
                               boolean fullscreen, final int color, final int alpha,
                               final boolean showSnapshot) {
        // Without a source view, nothing is added and started stays false.
        if (sourceView == null)
            return;

        started = true;
        // In fullscreen mode the views attach to the decor view; otherwise they attach to the
        // android.R.id.content frame.
        ViewGroup parent = (ViewGroup) (fullscreen ? activity.getWindow().getDecorView()
                : activity.getWindow().getDecorView().findViewById(android.R.id.content));
        // A placeholder BaseView is attached immediately and is replaced once the posted runnable
        // below has rebuilt it from the measured rectangles.
        animView = new BaseView(activity, builder.color, builder.alpha);
        parent.addView(animView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        activity.getWindow().getDecorView().post(new Runnable() {

            @Override
            public void run() {
                overlay = new BaseFramlayout(activity);
                // Touch interception is enabled only when no launching activity is stored, and the
                // white background is set only when launchIntent has stored no source view.
                if (sourceActivity == null)
                    overlay.setTouchIntecepted(true);
                if (BaseTransition.sourceView == null)
                    overlay.setBackgroundColor(Color.WHITE);
                TransitionTarget.this.contentView = contentView;
                if (TransitionTarget.this.contentView != null) {
                    builder.targetView = TransitionTarget.this.contentView.findViewById(builder.targetViewId);
                    overlay.addView(TransitionTarget.this.contentView, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }

                // targetRect holds the source view's rectangle and sourceRect holds the target
                // view's; the names are used as they stand.
                targetRect = getScreenRect(sourceView, fullscreen);
                if (animView != null)
                    parent.removeView(animView);
                if (builder.targetView != null) {
                    sourceRect = getScreenRect(builder.targetView, fullscreen);
                    animView = new BaseView(activity, sourceRect, null, color, alpha);
                } else {
                    // The source view is passed to BaseView only when showSnapshot is set.
                    if (!showSnapshot)
                        animView = new BaseView(activity, targetRect, null, color, alpha);
                    else
                        animView = new BaseView(activity, targetRect, sourceView, color, alpha);
                }

                overlay.addView(animView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                parent.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                // Recomputes the target rectangle after the overlay is attached, then derives the
                // move from source to target. For example, targetRect (0,0,100,100) and sourceRect
                // (100,200,300,400) give a translation of (150, 250) and a scale of 2.0 on both
                // axes.
                if (builder.targetView != null) {
                    builder.targetView.post(new Runnable() {

                        @Override
                        public void run() {

                            sourceRect = getScreenRect(builder.targetView, fullscreen);
                            builder.translateX = sourceRect.centerX() - targetRect.centerX();
                            builder.translateY = sourceRect.centerY() - targetRect.centerY();
                            builder.scaleX = (float) sourceRect.width() / targetRect.width();
                            builder.scaleY = (float) sourceRect.height() / targetRect.height();
                            animView.setRect(sourceRect);

                        }
                    });
                }

                // This runnable is queued after the targetView runnable above, on the same UI
                // thread, so the holder's scale and translation are already set when
                // animateSnapshot reads them.
                animView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (builder.callback != null)
                            builder.callback.onOpen();
                        if (builder.targetView != null) // with snapshot
                        {
                            // The snapshot is a bitmap of the target view, sized and placed at the
                            // source view's rectangle, which is then animated onto the target.
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(targetRect.width(),
                                    targetRect.height());
                            params.setMargins(targetRect.left, targetRect.top, targetRect.right, targetRect.bottom);
                            snapshotView = new View(activity);
                            snapshotView.setBackgroundDrawable(new BitmapDrawable(captureView(builder.targetView)));
                            snapshotView.setLayoutParams(params);
                            overlay.addView(snapshotView);
                            animateSnapshot(snapshotView, builder.targetView);
                        } else if (sourceView == null) // no snapshot
                        {
                            started = true;
                            animView.setHolder(builder);
                        } else if (showSnapshot)
                            // with snapshot
                            runOpenAnimation();
                        else {
                            // no snapshot
                            started = true;
                            animView.setHolder(builder);
                            // Clears the static field, not the parameter, through the instance
                            // reference.
                            TransitionTarget.this.sourceView = null;
                        }
                    }
                });
            }
        });
    }

    /**
     * Reverses the snapshot zoom over duration - 200 ms (600 ms by default) and fades the content
     * view over duration + 200 ms (1000 ms by default).
     */
    public void close() {

        if (snapshotView != null) {
            animView.setRect(targetRect);
            snapshotView.animate().setInterpolator(new LinearInterpolator()).setDuration(builder.duration - 200)
                    .scaleX(1).scaleY(1).translationX(0).translationY(0).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    overlay.removeView(snapshotView);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    overlay.removeView(snapshotView);
                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }

        // onClose fires before either animation completes.
        if (builder.callback != null)
            builder.callback.onClose();
        overlay.setBackgroundColor(Color.TRANSPARENT);
        if (contentView != null)
            contentView.animate().alpha(0.0f).setDuration(builder.duration + 200).start();
        animView.startTransition(this);
        // Clears the static source view so that a later build does not reuse it.
        sourceView = null;
    }

}
