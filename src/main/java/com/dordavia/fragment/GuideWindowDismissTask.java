package com.dordavia.fragment;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Closes the first-shield guide popup and shows the share button that was hidden while it was
 * up.
 */
class GuideWindowDismissTask implements Runnable {

    final ZRBIncomeFragment fragment;

    final PopupWindow window;

    GuideWindowDismissTask(ZRBIncomeFragment fragment, PopupWindow window) {
        this.fragment = fragment;
        this.window = window;
    }

    @Override
    public void run() {
        // Exceptions are swallowed in case the fragment's views are gone by the time the delay
        // runs.
        try {
            if (window != null && window.isShowing()) {
                window.dismiss();
                fragment.binding.btnShare.setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored) {
        }
    }
}
