/*
 * Sets or cancels a wake-up alarm that broadcasts to ZRBBuyReceiver with the given id in the "pid"
 * extra.
 */
package com.dordavia.prefs;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dordavia.ZRBBuyReceiver;

import java.util.ArrayList;
import java.util.Calendar;

public class AlarmScheduler {

    /**
     * Returns the trigger time in epoch milliseconds when an alarm is set, and -1 otherwise: after
     * a cancel, when there is no next time, or on any exception. The id is also the PendingIntent
     * request code, so each id owns one alarm, and FLAG_UPDATE_CURRENT refreshes its extras on
     * reuse.
     */
    public static long scheduleAlarm(Context context, int id, int[] its, boolean isAlarm) {
        try {
            AlarmManager is = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent();
            intent.setClass(context, ZRBBuyReceiver.class);
            Bundle bundle = new Bundle();
            bundle.putInt("pid", id);
            intent.putExtras(bundle);
            PendingIntent pi = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // The values in its go to CountdownFormatter.findNextTime. An empty array or isAlarm
            // false cancels this id's alarm instead.
            if (isAlarm && its.length > 0) {
                ArrayList<Integer> ids = new ArrayList<Integer>();
                for (int i = 0; i < its.length; i++) {
                    ids.add(its[i]);
                }
                Calendar calendar = CountdownFormatter.findNextTime(ids);
                // When no next time is found, -1 is returned and the alarm is neither set nor
                // cancelled.
                if (calendar == null) return -1;
                long timeInMillis = calendar.getTimeInMillis();
                is.set(AlarmManager.RTC_WAKEUP, timeInMillis, pi);
                return timeInMillis;
            } else {
                is.cancel(pi);
                return -1;
            }
        } catch (Exception e) {
            return -1;
        }
    }

}
