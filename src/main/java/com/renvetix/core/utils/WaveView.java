/*
 * Draws expanding, fading circles at the view center. start runs drawRunnable, which adds a Ripple
 * at most once per speed milliseconds and reposts itself until stop clears running. onDraw draws
 * each ripple with a radius and alpha derived from its age through the shared interpolator, drops
 * ripples older than duration, and redraws every 10 ms while any remain. After stop, existing
 * ripples finish their animation instead of being cleared.
 */
package com.renvetix.core.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WaveView extends View {
    private float initialRadius; // 初始半径
    private long duration = 2000; // 每个水波纹的持续时间
    private int speed = 500; // 扩散速度，相隔多长时间一个水波纹
    private Paint paint;

    private boolean running; // 是否已开始扩散了
    private float maxRadius; // 最大半径
    private float maxRadiusRate = 0.85f; // 最大半径占 View 半径的比例
    private boolean maxRadiusSet; // 是否设置了最大半径
    /**
     * Time the last ripple was added; addRipple uses it to keep new ripples at least speed
     * milliseconds apart.
     */
    private long lastRippleTime;

    private Interpolator interpolator;
    private List<Ripple> ripples;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        interpolator = new LinearInterpolator();
        ripples = new ArrayList<>();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        setStyle(Paint.Style.FILL);
    }

    private void addRipple() {
        long now = System.currentTimeMillis();
        // 不断地去调用 addRipple，但是不会每次都重绘
        if (now - lastRippleTime < speed) {
            return;
        }

        Ripple ripple = new Ripple();
        ripples.add(ripple);
        invalidate();
        lastRippleTime = now;
    }

    public void start() {
        if (!running) {
            running = true;
            // Removing any pending callback first keeps a quick stop/start pair from leaving two
            // drawRunnable loops posted at once.
            removeCallbacks(drawRunnable);
            drawRunnable.run();
        }
    }

    public void stop() {
        running = false;
    }

    private Runnable drawRunnable = new Runnable() {
        @Override
        public void run() {
            if (running) {
                addRipple();
                // The runnable reposts itself every speed milliseconds while running is true. If
                // speed changes between posts, the time check in addRipple still keeps ripples at
                // least speed apart.
                postDelayed(drawRunnable, speed);
            }
        }
    };

    @Override
    protected void onDraw(Canvas canvas) {
        Iterator<Ripple> iterator = ripples.iterator();
        while (iterator.hasNext()) {
            Ripple ripple = iterator.next();

            long now = System.currentTimeMillis();

            // A ripple is drawn while its age is below duration. For example, with duration 2000
            // and a linear interpolator, at 500 ms the alpha is (int)(255 × 0.75) = 191 and the
            // radius is initialRadius + 0.25 × (maxRadius − initialRadius).
            if (now - ripple.startTime < duration) {
                // 不断更新会不断地设置 alpha
                paint.setAlpha(ripple.computeAlpha());
                // 不断地改变 ripple 的半径，绘制不同半径的圆
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, ripple.computeRadius(), paint);
            } else {
                iterator.remove();
            }
        }

        // 每隔 10 毫秒重绘一次
        if (ripples.size() > 0) {
            postInvalidateDelayed(10);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (!maxRadiusSet) { // 如果没有自定义最大半径
            // The default maximum radius follows the view size. For example, a 400×300 view with
            // rate 0.85 gets 300 × 0.85 / 2 = 127.5. Once setMaxRadius has set maxRadiusSet, later
            // size changes keep the custom value.
            maxRadius = Math.min(w, h) * maxRadiusRate / 2;
        }
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInitialRadius(float initialRadius) {
        this.initialRadius = initialRadius;
    }

    /**
     * Passing null restores a linear interpolator, so computeAlpha and computeRadius always have
     * one to call.
     */
    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        if (this.interpolator == null) {
            this.interpolator = new LinearInterpolator();
        }
    }

    public void setMaxRadius(float maxRadius) {
        this.maxRadius = maxRadius;
        this.maxRadiusSet = true;
    }

    /**
     * A new rate takes effect only at the next onSizeChanged, and only when no explicit maximum
     * radius has been set.
     */
    public void setMaxRadiusRate(float maxRadiusRate) {
        this.maxRadiusRate = maxRadiusRate;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    /**
     * A Ripple stores only its start time. Alpha and radius are recomputed on every draw from the
     * current clock and the view's duration, interpolator, initialRadius and maxRadius, so setter
     * changes also affect ripples already in flight.
     */
    private class Ripple {
        long startTime;

        public Ripple() {
            this.startTime = System.currentTimeMillis();
        }

        public int computeAlpha() {
            float percent = (System.currentTimeMillis() - startTime) * 1.0f / duration; // 已过时间占持续时间的比例
            //插值器自身是可以根据百分比来控制变化的变化率，比如自由落体，就可以使用在插值器中
            return (int) (255 * (1.0f - interpolator.getInterpolation(percent)));
        }

        public float computeRadius() {
            float percent = (System.currentTimeMillis() - startTime) * 1.0f / duration; // 已过时间占持续时间的比例
            //不断地去改变初始化大小， 并且获取 插值器一定百分比率的进度， 达到不同动画的效果
            return initialRadius + interpolator.getInterpolation(percent) * (maxRadius - initialRadius);
        }
    }
}
