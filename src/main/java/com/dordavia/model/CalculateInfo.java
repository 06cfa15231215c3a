/*
 * Maps one product entry of a JSON product list through Gson. @SerializedName binds snake_case
 * keys such as product_name and subpid to camelCase fields, while days and pid match by field
 * name. Each accessor only reads or writes its field.
 */
package com.dordavia.model;

import com.google.gson.annotations.SerializedName;

/**
 * "product_name": "定活宝", "days": 1096, "years_percent": "2.6", "day_fixed": false, "subpid": 10
 */

public class CalculateInfo {


    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getYearsPercent() {
        return yearsPercent;
    }

    public void setYearsPercent(String yearsPercent) {
        this.yearsPercent = yearsPercent;
    }

    public boolean isDayFixed() {
        return dayFixed;
    }

    public void setDayFixed(boolean dayFixed) {
        this.dayFixed = dayFixed;
    }

    @SerializedName("product_name")
    private String productName;
    private int days;
    /**
     * yearsPercent is a String, as in the "2.6" sample above, so callers must parse it before
     * doing any arithmetic on the rate.
     */
    @SerializedName("years_percent")
    private String yearsPercent;
    @SerializedName("day_fixed")
    private boolean dayFixed;
    private int pid;
    @SerializedName("subpid")
    private int subPid;

    /**
     * Prints all six fields and quotes the two string ones.
     */
    @Override
    public String toString() {
        return "CalculateInfo{" +
                "productName='" + productName + '\'' +
                ", days=" + days +
                ", yearsPercent='" + yearsPercent + '\'' +
                ", dayFixed=" + dayFixed +
                ", pid=" + pid +
                ", subPid=" + subPid +
                '}';
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getSubPid() {
        return subPid;
    }

    public void setSubPid(int subPid) {
        this.subPid = subPid;
    }

    /**
     * Declared last, but it reads the same pid field that setPid writes.
     */
    public int getPid() {

        return pid;
    }
}
