/*
 * Broadcast receiver for the waiting screen: it reads the target Class from the intent extra,
 * starts that class with every extra of the broadcast copied over, and then finishes the waiting
 * screen.
 */
package com.dordavia.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class WaitingStartReceiver extends BroadcastReceiver {
        final WaitingActivity activity;

        WaitingStartReceiver(WaitingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Class startClass = (Class) intent.getSerializableExtra("WaitingActivity.EXTRA_KEY_START_CLASS");
            Intent in = new Intent(activity, startClass);
            in.putExtras(intent);
            activity.startActivity(in);
            activity.finish();
        }
    }
