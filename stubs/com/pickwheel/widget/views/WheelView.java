// Stands in for the wheel picker view (com.pickwheel.widget.views.WheelView), which is not served:
// shows visibleItems rows of its adapter with the current item in the middle. Dragging up or down
// by one row height moves the current item by one; listeners hear each change and the start and
// end of a drag.
package com.pickwheel.widget.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.pickwheel.widget.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends LinearLayout {
    private AbstractWheelTextAdapter adapter;
    private int currentItem;
    private int visibleItems = 5;
    private View[] slots = new View[0];
    private float lastY;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        this.adapter = adapter;
        rebuild();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuild();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (adapter == null || index < 0 || index >= adapter.getItemsCount() || index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        rebuild();
        for (OnWheelChangedListener l : new ArrayList<OnWheelChangedListener>(changingListeners)) {
            l.onChanged(this, old, index);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    // Fills the rows around the current item; rows beyond either end stay empty.
    private void rebuild() {
        removeAllViews();
        View[] old = slots;
        slots = new View[visibleItems];
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < visibleItems; i++) {
            int index = currentItem - visibleItems / 2 + i;
            View cached = i < old.length ? old[i] : null;
            View item = adapter.getItem(index, cached, this);
            if (item == null) {
                item = new View(getContext());
            } else {
                slots[i] = item;
            }
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a fixed height every row takes the height of the middle item.
        int middle = visibleItems / 2;
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && middle < slots.length
                && slots[middle] != null) {
            View item = slots[middle];
            item.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(item.getMeasuredHeight() * visibleItems,
                    MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Moves only in whole rows as the finger passes each row height, with no fling or scroll
        // animation, unlike the android-wheel WheelView, which flings and scrolls smoothly.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                for (OnWheelScrollListener l : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
                    l.onScrollingStarted(this);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float rowHeight = visibleItems > 0 ? (float) getHeight() / visibleItems : 0;
                if (rowHeight <= 0) {
                    return true;
                }
                float dy = event.getY() - lastY;
                // Dragging up brings the next item into the middle.
                while (dy <= -rowHeight && adapter != null && currentItem < adapter.getItemsCount() - 1) {
                    setCurrentItem(currentItem + 1);
                    lastY -= rowHeight;
                    dy += rowHeight;
                }
                while (dy >= rowHeight && currentItem > 0) {
                    setCurrentItem(currentItem - 1);
                    lastY += rowHeight;
                    dy -= rowHeight;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                for (OnWheelScrollListener l : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
                    l.onScrollingFinished(this);
                }
                return true;
            default:
                return true;
        }
    }
}
