package com.dordavia.prefs;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Current time in the units the server uses, and the default withdrawal date.
 */
public class TimeUtils {

    // seconds, like the server's timestamps
    public static long currentTime() {
        // Whole seconds; the milliseconds are dropped.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * The same as currentTime.
     */
    public static long currentSecond() {
        return currentTime();
    }

    /**
     * The day after the given server time (in milliseconds; the device clock when not positive),
     * at 0:00 GMT+8, in milliseconds: the earliest date the withdrawal calendar offers.
     */
    public static long getDefaultDate(long serverTime) {
        // A GMT+8 calendar, so midnight falls on that zone's day and not the device's.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        if (serverTime > 0) {
            calendar.setTimeInMillis(serverTime);
        }
        // The day is added first and then the time is cleared: 15:20 on the 5th, GMT+8, gives 0:00
        // on the 6th.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
