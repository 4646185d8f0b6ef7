/*
 * An EditText that toggles between masked and visible password text when the user taps its
 * right-hand compound drawable. Each constructor registers the view as its own touch listener.
 * When a tap is released inside the icon area, the icon and the input type are swapped together.
 */
package com.renvetix.y.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.renvetix.klic.R;

public class EditText_PassWordDisplay extends EditText implements View.OnTouchListener {

    /**
     * Starts as masked, so the first tap on the icon reveals the text.
     */
    private boolean passwordHidden = true; //开始密文

    public EditText_PassWordDisplay(Context context) {
        super(context);
        initTouchListener();
    }

    public EditText_PassWordDisplay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchListener();
    }

    public EditText_PassWordDisplay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTouchListener();
    }


    public void initTouchListener() {
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // Hit test on the right edge: a width of 600, right padding of 20 and an icon 50
                // wide accept x above 530.
                if (event.getX() > getWidth() - getPaddingRight() - getCompoundDrawables()[2].getIntrinsicWidth()) {
                    passwordHidden = !passwordHidden;
                    if (passwordHidden) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_password_not_visible);
                        //这一步必须要做,否则不会显示.
                        drawable.setBounds(0, 0, 50, 50);
                        setCompoundDrawables(null, null, drawable, null);
                        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    } else {
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_password_visible);
                        //这一步必须要做,否则不会显示.
                        drawable.setBounds(0, 0, 50, 50);
                        setCompoundDrawables(null, null, drawable, null);
                        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    }
                    // Consuming the release keeps it from reaching the EditText's own handling;
                    // all other events return false and are handled normally.
                    return true;
                }
            }
        }


        return false;
    }
}
