/*
 * Runnable that AboutActivity posts two seconds after the tenth quick tap; it starts
 * ConfigTestActivity with the About activity as context.
 */
package com.dordavia.ui.customer;

import android.content.Intent;

import com.dordavia.ConfigTestActivity;

class ConfigTestStarter implements Runnable {

    final AboutActivity activity;

    ConfigTestStarter(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent();
        intent.setClass(activity, ConfigTestActivity.class);
        activity.startActivity(intent);
    }
}
