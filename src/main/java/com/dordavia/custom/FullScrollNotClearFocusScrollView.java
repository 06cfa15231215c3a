/*
 * Replaces ScrollView.fullScroll so that it only scrolls and leaves the focused view unchanged.
 * fullScroll picks the target window, scrollIntoView measures how far it lies outside the visible
 * range, and scrollByDelta moves by that amount.
 */
package com.dordavia.custom;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/*
fullScroll 只滚动，不调用 requestFocus，不改变当前焦点
 */
public class FullScrollNotClearFocusScrollView extends ScrollView {

    public FullScrollNotClearFocusScrollView(final Context context) {
        super(context);
    }

    public FullScrollNotClearFocusScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScrollNotClearFocusScrollView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    private final Rect scrollBounds = new Rect();

    @Override
    public boolean fullScroll(int direction) {
        // Any direction other than FOCUS_DOWN targets the top window, from 0 to the view height.
        boolean down = direction == View.FOCUS_DOWN;
        final int height = getHeight();

        scrollBounds.top = 0;
        scrollBounds.bottom = height;

        if (down) {
            final int count = getChildCount();
            if (count > 0) {
                final View view = getChildAt(count - 1);
                // The window ends at the last child's bottom plus bottom padding. A child bottom
                // of 2000 with no padding and a height of 800 gives a window from 1200 to 2000.
                scrollBounds.bottom = view.getBottom() + getPaddingBottom();
                scrollBounds.top = scrollBounds.bottom - height;
            }
        }

        return scrollIntoView(direction, scrollBounds.top, scrollBounds.bottom);
    }

    private boolean scrollIntoView(int direction, final int top, final int bottom) {
        boolean handled = false;

        final int height = getHeight();
        final int containerTop = getScrollY();
        final int containerBottom = containerTop + height;
        final boolean up = direction == View.FOCUS_UP;
        final int deltaY;

        // Scrolls only if the window is not fully visible. Moving up aligns the top edges,
        // otherwise the bottom edges, so at scrollY 300 going up the delta is -300.
        if (top < containerTop || bottom > containerBottom) {
            deltaY = up ? top - containerTop : bottom - containerBottom;
            scrollByDelta(deltaY);
            handled = true;
        }

        return handled;
    }

    private void scrollByDelta(final int delta) {
        // A zero delta does nothing. Otherwise smooth scrolling is used when it is enabled.
        if (delta != 0) {
            if (isSmoothScrollingEnabled()) {
                smoothScrollBy(0, delta);
            } else {
                scrollBy(0, delta);
            }
        }
    }
}
