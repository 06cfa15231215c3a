/*
 * Turns numbers and Unix times into display strings through shared static DecimalFormat and
 * SimpleDateFormat objects. Each method sets the rounding mode or time zone on its formatter right
 * before formatting, because some formatters serve more than one method: decimal2 and grouped0
 * serve both floor and ceiling methods, and dateWeek takes either seconds or milliseconds. The
 * methods after the date group are other names that route to the core ones.
 */
package com.dordavia.prefs;

import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TextFormatter {
	/**
	 * In these patterns a # digit is dropped when it is zero and a 0 digit is always printed, so
	 * #.## turns 2.0 into 2 while 0.00 turns it into 2.00. The commas group thousands, turning
	 * 1234567 into 1,234,567.
	 */
	static final DecimalFormat groupedDecimal = new DecimalFormat("###,###.##");
	static final DecimalFormat groupedFixed2 = new DecimalFormat("###,##0.00");
	static final DecimalFormat decimal3Opt = new DecimalFormat("###.###");
	static final DecimalFormat groupedDecimal4 = new DecimalFormat("###,###.####");
	static final DecimalFormat decimal2 = new DecimalFormat("#.##");
	static final DecimalFormat decimal3 = new DecimalFormat("#.###");
	static final DecimalFormat grouped0 = new DecimalFormat("###,###");

	static final DecimalFormat fixed2 = new DecimalFormat("0.00");
	static final DecimalFormat decimal2Alt = new DecimalFormat("#.##");
	static final DecimalFormat decimal1 = new DecimalFormat("#.#");
	/**
	 * SimpleDateFormat keeps the time zone set on it; every date method below sets GMT+8 before
	 * formatting, so output does not follow the device's zone.
	 */
	static final DateFormat dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	static final DateFormat date = new SimpleDateFormat("yyyy-MM-dd");
	static final DateFormat monthDay = new SimpleDateFormat("MM-dd");
	static final DateFormat dateWeek = new SimpleDateFormat("yyyy-MM-dd E");
	static final DateFormat dateTimeDot = new SimpleDateFormat("yyyy.MM.dd HH:mm");
	static final DateFormat dateTimeAlt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	static final DateFormat chineseMonthDay = new SimpleDateFormat("M月dd日");
	private static final TextFormatter	instance	= new TextFormatter();

	/**
	 * Returns the one shared instance; all formatting methods are static and need no instance.
	 */
	public static final TextFormatter getInstance() {
		return instance;
	}

	public static String formatFloor2(final double d) {
		// FLOOR rounds toward negative infinity, so 3.149 gives 3.14 and -1.231 gives -1.24, not
		// -1.23.
		TextFormatter.decimal2.setRoundingMode(RoundingMode.FLOOR);
		return TextFormatter.decimal2.format(d);
	}



	public static String formatFloor3(final double d) {
		TextFormatter.decimal3.setRoundingMode(RoundingMode.FLOOR);
		return TextFormatter.decimal3.format(d);
	}

	public static String formatCeil2(final double d) {
		// CEILING must be set again on each call because formatFloor2 leaves decimal2 in FLOOR
		// mode; 3.141 gives 3.15.
		TextFormatter.decimal2.setRoundingMode(RoundingMode.CEILING);
		return TextFormatter.decimal2.format(d);
	}

	public static String formatFloor1(final double d) {
		TextFormatter.decimal1.setRoundingMode(RoundingMode.FLOOR);
		return TextFormatter.decimal1.format(d);
	}

	public static String formatFloorAlt2(final double d) {
		TextFormatter.decimal2Alt.setRoundingMode(RoundingMode.FLOOR);
		return TextFormatter.decimal2Alt.format(d);
	}

	public static String formatFixed2Floor(final double d) {
		TextFormatter.fixed2.setRoundingMode(RoundingMode.FLOOR);
		return TextFormatter.fixed2.format(d);
	}

	public static String formatGroupedFloor(final double d) {
		// grouped0 has no fraction digits, so 1234.9 gives 1,234 here and 1,235 in
		// formatGroupedCeil.
		TextFormatter.grouped0.setRoundingMode(RoundingMode.FLOOR);
		return TextFormatter.grouped0.format(d);
	}

	public static String formatGroupedCeil(final double d) {
		TextFormatter.grouped0.setRoundingMode(RoundingMode.CEILING);
		return TextFormatter.grouped0.format(d);
	}

	public static String formatGroupedDecimal(final double d) {
		TextFormatter.groupedDecimal.setRoundingMode(RoundingMode.FLOOR);
		return TextFormatter.groupedDecimal.format(d);
	}

	public static String formatGroupedFixed2(final double d) {
		TextFormatter.groupedFixed2.setRoundingMode(RoundingMode.FLOOR);
		return TextFormatter.groupedFixed2.format(d);
	}

	public static String formatDecimal3(final double d) {
		// No grouping and up to three decimals, so 1234.5678 gives 1234.567.
		TextFormatter.decimal3Opt.setRoundingMode(RoundingMode.FLOOR);
		return TextFormatter.decimal3Opt.format(d);
	}

	public static String formatGroupedDecimal4(final double d) {
		// Grouping with up to four decimals, so 1234.56789 gives 1,234.5678.
		TextFormatter.groupedDecimal4.setRoundingMode(RoundingMode.FLOOR);
		return TextFormatter.groupedDecimal4.format(d);
	}

	public static String formatDateTime(final long timestamp) {
		TextFormatter.dateTime.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		// The argument is in seconds and is multiplied by 1000 for Date, so timestamp 0 gives
		// 1970-01-01 08:00.
		return TextFormatter.dateTime.format(new Date(timestamp * 1000));
	}

	public static String formatDate(final long timestamp) {
		TextFormatter.date.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		return TextFormatter.date.format(new Date(timestamp * 1000));
	}

	public static String formatDateWeekMillis(final long timestamp) {
		TextFormatter.dateWeek.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		// Unlike the other date methods, this one takes its argument already in milliseconds.
		return TextFormatter.dateWeek.format(new Date(timestamp));
	}

	public static String formatDateWeek(final long timestamp) {
		TextFormatter.dateWeek.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		return TextFormatter.dateWeek.format(new Date(timestamp * 1000));
	}

	public static String formatChineseMonthDay(final long timestamp) {
		TextFormatter.chineseMonthDay.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		// Gives the month without a leading zero and a two-digit day, as in 3月05日.
		return TextFormatter.chineseMonthDay.format(new Date(timestamp * 1000));
	}

	public static String formatDateTimeDot(final long timestamp) {
		TextFormatter.dateTimeDot.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		return TextFormatter.dateTimeDot.format(new Date(timestamp * 1000));
	}

	public static String formatDateTimeAlt(final long timestamp) {
		TextFormatter.dateTimeAlt.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		return TextFormatter.dateTimeAlt.format(new Date(timestamp * 1000));
	}

	// Names used by the older screens.
	public static String format(final double d) {
		// Two fixed decimals, floored, so 2.5 gives 2.50.
		return formatFixed2Floor(d);
	}

	public static String formatAmount(final double d) {
		return formatFloor2(d);
	}

	public static String formatDecimal(final double d) {
		return formatFloor2(d);
	}

	public static String formatNumber(final double d) {
		return formatFloor2(d);
	}

	public static String formatPercent(final double d) {
		return formatFloor2(d);
	}

	public static String formatRate(final double d) {
		return formatFloor2(d);
	}

	public static String formatMoney(final double d) {
		return formatFixed2Floor(d);
	}

	public static String formatBalance(final double d) {
		return formatFixed2Floor(d);
	}

	public static String formatLimit(final double d) {
		return formatFixed2Floor(d);
	}

	// Amounts under 100 earn only a few cents, so one more decimal is kept.
	public static String formatSmallMoney(final double d) {
		return formatFloor3(d);
	}

	// Rounded up, so the shares or the recharge cover the whole shortfall.
	public static String formatShare(final double d) {
		return formatCeil2(d);
	}

	public static String toAmountString(final double d) {
		return formatCeil2(d);
	}

	public static String formatTime(final long timestamp) {
		return formatDateTime(timestamp);
	}

	public static String formatFloor(final double d) {
		return formatFloor2(d);
	}

	public static String formatPreciseMoney(final double d) {
		// Grouped with two fixed decimals, floored, so 1234.567 gives 1,234.56.
		return formatGroupedFixed2(d);
	}

	public static String formatMoneyThousand(final double d) {
		// Drops trailing zeros in the fraction, so 1234.5 gives 1,234.5.
		return formatGroupedDecimal(d);
	}

	public static String formatMessageTime(final long timestamp) {
		return formatDateTime(timestamp);
	}
}
