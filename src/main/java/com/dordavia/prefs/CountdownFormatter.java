package com.dordavia.prefs;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Countdown texts and the next of a product's release times (epoch seconds).
 */
public class CountdownFormatter {

    // 90061 gives "1天01:01:01", 61 gives "00:01:01".
    public static String formatCountdown(int seconds) {
        int days = seconds / 86400;
        String time = String.format(Locale.US, "%02d:%02d:%02d",
                seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
        return days > 0 ? days + "天" + time : time;
    }

    // The earliest release time still ahead, or null when all have passed.
    public static Calendar findNextTime(List<Integer> times) {
        long now = System.currentTimeMillis() / 1000;
        long next = -1;
        for (Integer time : times) {
            // Null entries and times at or before now are skipped; -1 stands for no time found
            // yet.
            if (time != null && time > now && (next == -1 || time < next)) {
                next = time;
            }
        }
        if (next == -1) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        // next is a long, so the product in milliseconds cannot overflow as an int would.
        calendar.setTimeInMillis(next * 1000);
        return calendar;
    }

    /**
     * The same as findNextTime, under another name.
     */
    public static Calendar nextReleaseCalendar(List<Integer> times) {
        return findNextTime(times);
    }
}
