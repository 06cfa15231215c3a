/*
 * Runnable that scrolls LoginActivity's scroll view fully down when run, bringing its last content
 * into view.
 */
package com.dordavia.ui;

import android.widget.ScrollView;

class LoginScrollRunnableAlt implements Runnable {

    final LoginActivity activity;

    LoginScrollRunnableAlt(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.binding.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }

}
