/*
 * Holds four on/off switches decoded by Gson, three of them under names that differ from their
 * JSON keys: brand feeds trend, activity feeds campaign, and business_report feeds monthReport. A
 * key absent from the response leaves its switch false.
 */
package com.dordavia.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MessageStatus implements Serializable {

    private boolean notice;

    /**
     * Code that builds or reads the raw JSON must use "brand", not "trend", for this switch.
     */
    @SerializedName("brand")
    private boolean trend;

    @SerializedName("activity")
    private boolean campaign;

    @SerializedName("business_report")
    private boolean monthReport;

    public boolean isNotice() {
        return notice;
    }

    public void setNotice(boolean notice) {
        this.notice = notice;
    }

    public boolean isTrend() {
        return trend;
    }

    public void setTrend(boolean trend) {
        this.trend = trend;
    }

    public boolean isCampaign() {
        return campaign;
    }

    public void setCampaign(boolean campaign) {
        this.campaign = campaign;
    }

    public boolean isMonthReport() {
        return monthReport;
    }

    public void setMonthReport(boolean monthReport) {
        this.monthReport = monthReport;
    }

    @Override
    public String toString() {
        return "MessageStatus{" +
                "notice=" + notice +
                ", trend=" + trend +
                ", campaign=" + campaign +
                ", monthReport=" + monthReport +
                '}';
    }
}
