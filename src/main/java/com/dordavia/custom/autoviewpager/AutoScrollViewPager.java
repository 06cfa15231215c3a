package com.dordavia.custom.autoviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that moves to the next page every interval milliseconds once auto play is started,
 * wrapping to the first page after the last. With stopScrollWhenTouch a touch pauses it until
 * the finger is lifted.
 */
public class AutoScrollViewPager extends ViewPager {
    private long interval = 1500;
    private boolean autoPlay;
    private boolean stopScrollWhenTouch;
    private boolean touching;
    private final Runnable scrollTask = new AutoScrollTask(this);

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void startAutoPlay() {
        autoPlay = true;
        removeCallbacks(scrollTask);
        postDelayed(scrollTask, interval);
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    /** One step of the auto play, run by AutoScrollTask. */
    void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        if (!autoPlay) {
            return;
        }
        if (!touching && adapter != null && adapter.getCount() > 1) {
            setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
        }
        postDelayed(scrollTask, interval);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (stopScrollWhenTouch) {
            int action = ev.getActionMasked();
            touching = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
