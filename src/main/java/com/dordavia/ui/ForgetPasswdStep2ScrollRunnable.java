/*
 * When run, scrolls the step-two screen's scroll view to its bottom so the content at the end
 * becomes visible.
 */
package com.dordavia.ui;

import android.view.View;

class ForgetPasswdStep2ScrollRunnable implements Runnable {
    final ForgetPasswdStep2Activity activity;

    ForgetPasswdStep2ScrollRunnable(ForgetPasswdStep2Activity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.binding.scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
