package com.dordavia.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * ScrollView that takes over a drag only when it is more vertical than horizontal, so sideways
 * swipes reach pagers and lists inside it.
 */
public class CustomScrollview extends ScrollView {
    private final int touchSlop;
    private float downX;
    private float downY;

    public CustomScrollview(Context context) {
        this(context, null);
    }

    public CustomScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down event still reaches super below, so the scroll view keeps tracking the
                // gesture.
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // A drag past the slop sideways and wider than tall is left to the child; dx 30,
                // dy 10 with slop 16 is one. Other drags go to super, which applies its own slop.
                if (dx > touchSlop && dx > dy) {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
