/*
 * A SwipeRefreshLayout that stops intercepting a gesture once it moves sideways beyond the touch
 * slop, so children that scroll horizontally keep the touch. Before a pull-to-refresh can start,
 * it asks an optional callback whether the child can still scroll up. The ACTION_DOWN x position
 * is kept in downX and compared on each ACTION_MOVE.
 */
package com.dordavia.custom;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**某些情况下支持其子view和自己的滚动事件*/
public class ChildScrollSwipeLayout extends SwipeRefreshLayout {

    /**
     * Supplied by the host; returning true means the content is not at its top, so a downward pull
     * scrolls it instead of starting a refresh.
     */
    public interface ChildScrollUpCallback {
        boolean canScrollUp();
    }

    private float downX;
    /**
     * Scaled touch slop in pixels, read in each constructor; a move must exceed it horizontally
     * before interception is given up.
     */
    private int touchSlop;
    private ChildScrollUpCallback childScrollUpListener;

    public ChildScrollSwipeLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnChildScrollUpListener(ChildScrollUpCallback callback) {
        childScrollUpListener = callback;
    }

    public ChildScrollSwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // 横向移动超过touchSlop时不拦截，交给子view处理
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = MotionEvent.obtain(event).getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: down at x=100 with slop 16; a move to x=120 gives xDiff 20 > 16, so
                // false is returned and the child keeps the gesture, while a move to x=110 falls
                // through to the parent's handling.
                float xDiff = Math.abs(event.getX() - downX);
                if (xDiff > touchSlop) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean canChildScrollUp() {
        // With no callback set this reports false, so the child is treated as being at its top.
        return (childScrollUpListener == null) ? false : childScrollUpListener.canScrollUp();
    }
}
