/*
 * Runnable posted once from the first onResume that starts click tracking at the content root; any
 * exception in the walk is ignored, leaving tracking partly or fully unbound.
 */
package com.dordavia.base;

import android.view.View;

class DelayedClickBinder implements Runnable {
    final BaseActivity activity;

    DelayedClickBinder(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            View view = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            activity.bindClickTracking(view);
        }catch(Exception e){
        }
    }
}
