/*
 * Posted task for the second reset step; fullScroll with FOCUS_DOWN jumps the scroll view to its
 * end and can move focus to the bottom-most focusable view.
 */
package com.dordavia.ui;

import android.widget.ScrollView;

// 自动向下滚动
    class ResetPasswdStep2ScrollRunnable implements Runnable {
        final ResetPasswdStep2Activity activity;

        ResetPasswdStep2ScrollRunnable(ResetPasswdStep2Activity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        }
    }
