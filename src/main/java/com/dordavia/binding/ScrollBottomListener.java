package com.dordavia.binding;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Runs the bound command when the scroll view is scrolled to the bottom of its content.
 */
final class ScrollBottomListener implements ViewTreeObserver.OnScrollChangedListener {
    final ViewGroup scrollView;
    final ObservableValue command;

    ScrollBottomListener(ViewGroup scrollView, ObservableValue command) {
        this.scrollView = scrollView;
        this.command = command;
    }

    @Override
    public void onScrollChanged() {
        // Only the first child is measured, as a ScrollView holds a single child.
        View content = scrollView.getChildAt(0);
        // This holds on every scroll event while the view is at the bottom, so the command can run
        // more than once.
        if (command != null && content != null
                && content.getBottom() <= scrollView.getHeight() + scrollView.getScrollY()) {
            command.execute();
        }
    }
}
