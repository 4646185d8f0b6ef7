/*
 * Draws a divider drawable, taken from the theme's listDivider attribute, between RecyclerView
 * items. getItemOffsets reserves a gap after each item the size of the drawable, and onDraw paints
 * the drawable into that gap, so both steps rely on the same orientation and drawable size. The
 * orientation is set at construction or through setOrientation and picks either bottom gaps with
 * full-width lines or right-side gaps with full-height lines.
 */
package com.renvetix.core.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Holds a single attribute, so the drawable is read from index 0 of the TypedArray.
     */
    private static final int[] ATTRS = new int[]
            {android.R.attr.listDivider};
    private int orientation;
    private Drawable divider;

    public DividerItemDecoration(Context context , int orientation) {

        final TypedArray ta = context.obtainStyledAttributes(ATTRS);
        divider = ta.getDrawable(0);
        // Only the drawable is kept, so the TypedArray can be recycled as soon as it has been
        // read.
        ta.recycle();
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        // Any value other than the two LinearLayoutManager constants throws, which also makes the
        // constructor throw after the drawable has been read.
        if (orientation != LinearLayoutManager.HORIZONTAL &&
                orientation != LinearLayoutManager.VERTICAL) {

            throw new IllegalArgumentException("invalid orientation");
        }

        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // Reserves space only below each item (vertical) or to its right (horizontal); for
        // example, a drawable 2 px high adds a 2 px gap under every child, the last one included.
        if (orientation == LinearLayoutManager.VERTICAL)
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        else
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        if (orientation == LinearLayoutManager.VERTICAL)
            drawVertical(c, parent);
        else
            drawHorizontal(c, parent);


    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();
            // Places the divider just past the child's bottom margin: a child ending at y=100 with
            // bottomMargin 8 and a 2 px drawable gets bounds from 108 to 110, spanning the padded
            // width.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);

        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();
            // The same placement turned sideways: the divider starts after the child's right edge
            // plus its rightMargin and is as wide as the drawable's intrinsic width.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);

        }
    }

}
