/*
 * Holds one point of a profit series as Gson decodes it: an overall rate, a base rate and a plus
 * rate as doubles, and an int duration. Nothing here relates the three rates to one another, so
 * each is only what the response sent.
 */
package com.dordavia.entity;

import com.google.gson.annotations.SerializedName;

public class ProfitPoint {

    @SerializedName("profit_rate")
    private double profitRate;

    @SerializedName("profit_rate_base")
    private double profitRateBase;

    /**
     * The field and its accessors carry the spelling profitRratePlus, so callers must use
     * getProfitRratePlus, while the JSON key stays profit_rate_plus.
     */
    @SerializedName("profit_rate_plus")
    private double profitRratePlus;

    private int duration;

    public double getProfitRratePlus() {
        return profitRratePlus;
    }

    public void setProfitRratePlus(double profitRratePlus) {
        this.profitRratePlus = profitRratePlus;
    }

    public double getProfitRateBase() {
        return profitRateBase;
    }

    public void setProfitRateBase(double profitRateBase) {
        this.profitRateBase = profitRateBase;
    }

    public double getProfitRate() {
        return profitRate;
    }

    public void setProfitRate(double profitRate) {
        this.profitRate = profitRate;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public String toString() {
        return "ProfitPoint{" +
                "profitRate=" + profitRate +
                ", profitRateBase=" + profitRateBase +
                ", profitRratePlus=" + profitRratePlus +
                ", duration=" + duration +
                '}';
    }
}
