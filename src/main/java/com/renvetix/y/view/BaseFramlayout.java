/*
 * A FrameLayout whose own touch handling can be switched, through setTouchIntecepted, to swallow
 * every event that reaches it.
 */
package com.renvetix.y.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class BaseFramlayout extends FrameLayout {

    private boolean touchIntercepted = false;

    public BaseFramlayout(Context context) {
        super(context);
    }

    public BaseFramlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseFramlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes the event, so it does not reach views behind this layout;
        // children still get touches first because only onTouchEvent is overridden.
        if (touchIntercepted) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setTouchIntecepted(boolean touchIntecepted) {
        this.touchIntercepted = touchIntecepted;
    }
}
