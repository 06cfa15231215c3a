/*
 * Reads the service hours, phone and QQ lists from the stored platform record and turns them into
 * values for display and time checks; isServiceHour expects the four-hour array that
 * consumeTimeRange returns.
 */
package com.dordavia.prefs;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class ConsumeConfig {
	/**
	 * The setting must hold four comma-separated hours: weekday start, weekday end, weekend start
	 * and weekend end. Any other count keeps the defaults 9, 21, 9 and 18, and a field that is not
	 * a number throws NumberFormatException.
	 */
	public static int[] consumeTimeRange() {
		String consumeTime = AppPreferences.getInstance().loadPlatform().getConsume_time();
		String[] consumeTimes = consumeTime.split(",");
		int t0 = 9;
		int t1 = 21;
		int t2 = 9;
		int t3 = 18;
		if (consumeTimes.length == 4) {
			t0 = Integer.valueOf(consumeTimes[0]);
			t1 = Integer.valueOf(consumeTimes[1]);
			t2 = Integer.valueOf(consumeTimes[2]);
			t3 = Integer.valueOf(consumeTimes[3]);
		}
		return new int[] { t0, t1, t2, t3 };
	}

	public static String consumePhone() {
		String consumePhone = AppPreferences.getInstance().loadPlatform().getConsume_phone();
		String[] consumePhones = consumePhone.split(",");
		String phone = consumePhones.length > 0 ? consumePhones[0] : "12345678";
		if (StringUtils.isEmpty(phone) || phone.length() < 7) {
			phone = "12345678";
		}
		// Splits after the fourth character, so 40012345 becomes 4001-2345.
		return phone.substring(0, 4) + "-" + phone.substring(4);
	}

	public static boolean isServiceHour(int[] timeSections) {
		int t0 = timeSections[0];
		int t1 = timeSections[1];
		int t2 = timeSections[2];
		int t3 = timeSections[3];

		final Calendar calendar = Calendar.getInstance();
		final int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
		final int currentDay = calendar.get(Calendar.DAY_OF_WEEK);

		// In Calendar, Sunday is 1 and Saturday is 7. The end hour is exclusive, so with an end of
		// 18 the hour 17 passes and 18 fails.
		if (currentDay == 1 || currentDay == 7) { // weekend
			if (currentHour < t2 || currentHour > (t3 - 1)) {
				return false;
			}
		}
		else if (currentDay >= 2 && currentDay <= 6) {
			if (currentHour < t0 || currentHour > (t1 - 1)) {
				return false;
			}
		}
		return true;
	}

	public static String randomQq() {
		String qqlist = AppPreferences.getInstance().loadPlatform().getQqlist();
		List<String> qqNumbers = Arrays.asList(qqlist.split(","));
		// split drops trailing empty strings, so only a string of nothing but commas gives zero
		// entries; an empty string gives one empty entry, and that entry is returned.
		if (qqNumbers.size() == 0) {
			return "1234567890";
		}
		int i = new Random().nextInt(qqNumbers.size());
		return qqNumbers.get(i);
	}
}
