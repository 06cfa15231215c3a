/*
 * When run, scrolls the step-one screen's scroll view to its bottom so the content at the end
 * becomes visible.
 */
package com.dordavia.ui;

import android.view.View;

class ForgetPasswdStep1ScrollRunnable implements Runnable {
    final ForgetPasswdStep1Activity activity;

    ForgetPasswdStep1ScrollRunnable(ForgetPasswdStep1Activity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.binding.scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
