package com.dordavia.model;

/**
 * One day of profit; date in seconds.
 */
public class Profit {

    /**
     * Seconds in an int. Use date * 1000L for milliseconds, because date * 1000 overflows.
     */
    private int date;
    /**
     * A double, so sums over days should go through AmountCalculator.add to stay exact.
     */
    private double profit;
    private double profit_accumulate;
    private double principal;

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public void setProfit_accumulate(double profit_accumulate) {
        this.profit_accumulate = profit_accumulate;
    }

    public double getPrincipal() {
        return principal;
    }

    public void setPrincipal(double principal) {
        this.principal = principal;
    }
}
