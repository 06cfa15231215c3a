/*
 * Blocks touch input to its children. onInterceptTouchEvent takes every event and onTouchEvent
 * declines it, so nothing inside receives touches and each gesture goes back unhandled to the
 * parent.
 */
package com.dordavia.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class NotouchLayout extends RelativeLayout {
    public NotouchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotouchLayout(Context context) {
        super(context);
    }

    //拦截所有触摸事件，不传给子视图
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event){
        return true;
    }

    //自身也不消费触摸事件
    @Override
    public boolean onTouchEvent(MotionEvent event){
        return false;
    }
}
