package com.dordavia.entity;

import com.google.gson.annotations.SerializedName;

/**
 * An extra rate for maturity dates between startDate and endDate (seconds, inclusive).
 */
public class ProfitAdditional {

    /**
     * Both bounds count as inside the range, and an int of seconds cannot go past 2147483647.
     */
    @SerializedName("start_date")
    private int startDate;
    @SerializedName("end_date")
    private int endDate;
    @SerializedName("profit_rate_additional")
    private double profitRateAdditional;

    public int getStartDate() {
        return startDate;
    }

    public int getEndDate() {
        return endDate;
    }

    public double getProfitRateAdditional() {
        return profitRateAdditional;
    }
}
