/*
 * Groups repayment entries under one month of one year, with a key string and a showYear flag.
 * Fields are public and also have accessors, so both routes change the same state.
 */
package com.dordavia.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明:已还记录
 */
public class RepayRecordItem {

    public int month;
    public int year;
    public String key;
    public boolean showYear;
    /**
     * Starts as an empty ArrayList, so entries can be added without calling a setter.
     * setRepayItemInfos swaps in the caller's own list object, and passing null removes that
     * guarantee.
     */
    public List<RepayItemInfo> repayItemInfos = new ArrayList<>();

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public List<RepayItemInfo> getRepayItemInfos() {
        return repayItemInfos;
    }

    public void setRepayItemInfos(List<RepayItemInfo> repayItemInfos) {
        this.repayItemInfos = repayItemInfos;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isShowYear() {
        return showYear;
    }

    public void setShowYear(boolean showYear) {
        this.showYear = showYear;
    }

    @Override
    public String toString() {
        return "RepayRecordItem{" +
                "month=" + month +
                ", year=" + year +
                ", repayItemInfos=" + repayItemInfos +
                ", key='" + key + '\'' +
                ", showYear=" + showYear +
                '}';
    }
}
