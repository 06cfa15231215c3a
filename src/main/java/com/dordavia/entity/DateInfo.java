package com.dordavia.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Date bounds of the custom-term calendar, all in seconds.
 */
public class DateInfo {

    /**
     * All values are seconds. Convert as a long, e.g. 1000L * getStartDate(), because an int times
     * 1000 overflows.
     */
    private int time;
    @SerializedName("last_date")
    private int lastDate;
    @SerializedName("start_date")
    private int startDate;
    @SerializedName("end_date")
    private int endDate;
    @SerializedName("default_date")
    private int defaultDate;

    public int getTime() {
        return time;
    }

    public int getLastDate() {
        return lastDate;
    }

    public int getStartDate() {
        return startDate;
    }

    public int getEndDate() {
        return endDate;
    }

    public int getDefaultDate() {
        return defaultDate;
    }
}
