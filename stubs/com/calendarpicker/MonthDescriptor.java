// Stands in for the calendar picker's month (com.calendarpicker.MonthDescriptor; the callers also
// named it CalendarMonth): year, month (0-based, as in java.util.Calendar) and its first day.
package com.calendarpicker;

import java.util.Date;

public class MonthDescriptor {
    private final int year;
    private final int month;
    private final Date date;

    MonthDescriptor(int year, int month, Date date) {
        this.year = year;
        this.month = month;
        this.date = date;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public Date getDate() {
        return date;
    }
}
