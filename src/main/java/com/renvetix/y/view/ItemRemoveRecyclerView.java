/*
 * A RecyclerView whose rows slide left to reveal a delete button and a trash button. A touch-down
 * while no row is open picks the row under the finger and measures its buttons. Moves then scroll
 * that row's itemLayout sideways, and the release snaps it open or closed with a Scroller that
 * computeScroll steps on each frame. menuState records whether a row is closed, closing, opening
 * or open; while it is not closed, a new touch either closes the open row or is ignored. Taps on
 * the row or its buttons go to the OnItemActionListener with the position captured at touch-down.
 */
package com.renvetix.y.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.renvetix.klic.R;
import com.renvetix.core.utils.OnItemActionListener;

/**
 * 支持滑动删除的RecyclerView
 */

public class ItemRemoveRecyclerView extends RecyclerView {

    private VelocityTracker velocityTracker;
    private Scroller scroller;
    private LinearLayout contentLayout;
    private TextView deleteButton;
    private TextView trashButton;
    private int itemPosition;
    private Context context;
    private OnItemActionListener itemActionListener;
    /**
     * The sum of both button widths and the furthest the row may scroll left, for example 80 + 80
     * = 160.
     */
    private int buttonsWidth;
    private int lastX, lastY;
    private int menuState; //0 关闭  1菜单关闭 状态  2菜单打开状态 3菜单打开完成状态
    private boolean isSettling; //在滚动中
    private boolean hasMoved; //是否发生过移动
    /**
     * True while the list itself is being dragged, so a release during that time is not taken as a
     * row tap.
     */
    private boolean isDragging;

    public ItemRemoveRecyclerView(Context context) {
        this(context, null);
    }


    public ItemRemoveRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ItemRemoveRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        scroller = new Scroller(context, new LinearInterpolator());
    }

    @Override
    public void computeScroll() {
        if (this.scroller.computeScrollOffset()) {
            //滚动动画还没结束，在这里继续执行动画
            contentLayout.scrollTo(this.scroller.getCurrX(), this.scroller.getCurrY());
            invalidate();
        } else if (isSettling) {
            isSettling = false;
            if (menuState == 1) {
                menuState = 0;
            }
            if (menuState == 2) {
                menuState = 3;
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_DRAGGING) {
            isDragging = true;
        } else {
            isDragging = false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Obtained when attached and recycled when detached, so touch handling expects the view to
        // be attached.
        velocityTracker = VelocityTracker.obtain();
    }

    @Override
    protected void onDetachedFromWindow() {
        velocityTracker.recycle();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        velocityTracker.addMovement(event);

        final int x = (int) event.getX();
        final int y = (int) event.getY();
        int scrollDistance = 0;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on a down, as when no row is under the finger, means the rest of
                // that gesture is not delivered here. The holder must be an ItemHolder whose
                // itemLayout contains item_delete and item_tong.
                if (menuState == 0) {
                    View view = findChildViewUnder(x, y);
                    if (view == null) return false;
                    ItemHolder holder = (ItemHolder) getChildViewHolder(view);
                    contentLayout = holder.itemLayout;
                    itemPosition = holder.getAdapterPosition();
                    deleteButton = (TextView) contentLayout.findViewById(R.id.item_delete);
                    // The widths are read from the laid-out buttons on every down, so they follow
                    // any change in button size.
                    buttonsWidth = deleteButton.getWidth();
                    deleteButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Reports the position captured at touch-down and snaps the row closed
                            // at once, without animation.
                            itemActionListener.onDeleteClick(itemPosition);
                            contentLayout.scrollTo(0, 0);
                            menuState = 0;
                        }
                    });

                    trashButton = (TextView) contentLayout.findViewById(R.id.item_tong);
                    buttonsWidth += trashButton.getWidth();
                    trashButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            itemActionListener.onTrashClick(itemPosition);
                            contentLayout.scrollTo(0, 0);
                            menuState = 0;
                        }
                    });

                } else if (menuState == 3) {
                    // An open row is animated closed over 200 ms by scrolling back buttonsWidth,
                    // for example from 160 to 0, and the touch is otherwise ignored.
                    scroller.startScroll(contentLayout.getScrollX(), 0, -buttonsWidth, 0, 200);
                    invalidate();
                    menuState = 0;
                    return false;
                } else { // 滚动过程中点击屏幕，没有反应，立即拦截触屏事件
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Counts as a row tap only if the finger never moved more sideways than up and
                // down and the list was not being dragged.
                if (!hasMoved && !isDragging && itemActionListener != null) {
                    itemActionListener.onItemClick(contentLayout, itemPosition);
                }
                hasMoved = false;

                //执行水平滑动
                velocityTracker.computeCurrentVelocity(1000);
                // computeCurrentVelocity(1000) gives these velocities in pixels per second.
                float xVelocity = velocityTracker.getXVelocity();
                float yVelocity = velocityTracker.getYVelocity();
                int scrollX = contentLayout.getScrollX();

                // A fast sideways fling is decided by its direction: left opens, right closes.
                // Otherwise the position decides: with buttonsWidth 160, a scrollX of 70 is under
                // half and scrolls back 70 to close, while 90 scrolls on by 70 to open.
                if (Math.abs(xVelocity) > 100 && Math.abs(xVelocity) > Math.abs(yVelocity)) {
                    if (xVelocity <= -100) { //手指往左滑动,快速滚动到显示删除按钮界面
                        scrollDistance = buttonsWidth - scrollX;
                        menuState = 2;
                    } else if (xVelocity > 100) { //手指往右滑动，快速滚动到删除按钮界面左侧（隐藏删除按钮）
                        scrollDistance = -scrollX;
                        menuState = 1;
                    }
                } else {
                    if (scrollX < buttonsWidth / 2) {//隐藏的删除按钮宽度少于一半，滚动到隐藏删除按钮
                        scrollDistance = -scrollX;
                        menuState = 1;
                    } else {
                        scrollDistance = buttonsWidth - scrollX;
                        menuState = 2;
                    }
                }
                // Settles in 200 ms; isSettling lets computeScroll finalise menuState when the
                // animation ends.
                scroller.startScroll(scrollX, 0, scrollDistance, 0, 200);
                isSettling = true;
                invalidate();
                velocityTracker.clear();
                break;
            case MotionEvent.ACTION_MOVE:
                //执行水平滑动
                int deltaX = lastX - x;
                // deltaX is positive when the finger moves left, which raises scrollX and uncovers
                // the buttons at the row's right end.
                int deltaY = lastY - y;

                scrollX = contentLayout.getScrollX();
                if (Math.abs(deltaX) > Math.abs(deltaY)) {//水平距离大于垂直距离，则满足我们水平滑动的要求
                    hasMoved = true;
                    // The row's scroll is clamped between 0 and buttonsWidth; returning true at
                    // either limit keeps the move from reaching RecyclerView.
                    if (scrollX + deltaX <= 0) {//已经超过左边，则自动滚动到初始位置
                        contentLayout.scrollTo(0, 0);
                        return true;
                    } else if (scrollX + deltaX >= buttonsWidth) {//超过右边，则自动显示删除按钮
                        contentLayout.scrollTo(buttonsWidth, 0);
                        return true;
                    } else {
                        contentLayout.scrollBy(deltaX, 0);
                    }
                }
                break;
        }

        // Stored on every path that reaches this point, so the next move measures its delta from
        // here.
        lastX = x;
        lastY = y;
        return super.onTouchEvent(event);
    }

    /**
     * Registers the receiver of row taps and of both button taps; row taps are skipped while it is
     * null.
     */
    public void setOnItemClickListener(OnItemActionListener listener) {
        this.itemActionListener = listener;
    }
}
