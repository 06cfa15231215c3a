/*
 * Runnable that, when run, scrolls the login activity's scroll view to its bottom so the content
 * at the end comes into view.
 */
package com.dordavia.ui;

import android.widget.ScrollView;

class LoginScrollRunnable implements Runnable {

    final LoginActivity activity;

    LoginScrollRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }

}
