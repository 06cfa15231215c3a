/*
 * Re-arms a wake-up alarm when its broadcast arrives. It reads the saved alarm time and, unless
 * that time is -1, schedules ZRBBuyReceiver for that wall-clock moment.
 */
package com.dordavia;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dordavia.prefs.AppPreferences;

public class ZRBResartReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		long time = AppPreferences.getInstance().getAlarmTime();
		if (time != -1) {
			AlarmManager alarm = (AlarmManager) context
					.getSystemService(Context.ALARM_SERVICE);
			Intent alarmIntent = new Intent(context, ZRBBuyReceiver.class);
			// Request code 0 with no flags: a matching earlier pending intent for the same
			// receiver intent is reused rather than duplicated.
			PendingIntent pending = PendingIntent.getBroadcast(context, 0,
					alarmIntent, 0);
			alarm.set(AlarmManager.RTC_WAKEUP, time, pending);
		}
	}
}
