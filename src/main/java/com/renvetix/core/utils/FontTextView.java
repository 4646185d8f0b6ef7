/*
 * A TextView that, in each of its three constructors, sets its typeface to fonts/iconfont.ttf from
 * the app assets, so its characters render as that font's glyphs.
 */
package com.renvetix.core.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 字体图标显示用的TextView
 *
 */
public class FontTextView extends AppCompatTextView {

    public FontTextView(Context context) {
        super(context);
        loadIconFont(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadIconFont(context);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadIconFont(context);
    }

    /**
     * 加载图标字体库
     *
     * @param context
     */
    private void loadIconFont(Context context) {
        // A new Typeface is created from assets for every view instance.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        setTypeface(typeface);
    }

    public void setTextColor(Color color){

    }

}
