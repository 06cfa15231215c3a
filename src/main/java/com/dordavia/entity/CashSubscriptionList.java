/*
 * Holds a user's subscription records as parsed from JSON, with a total count, a status map keyed
 * by integer and a current time value.
 */
package com.dordavia.entity;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class CashSubscriptionList {

    /**
     * 预约总数
     */
    @SerializedName("total_count")
    private int totalCount;

    /**
     * 预约记录列表
     */
    private List<CashSubscriptionRecordItem> list;

    /**
     * Keys must be whole-number strings in the JSON for conversion to Integer to succeed.
     */
    @SerializedName("status_map")
    private HashMap<Integer, String> statusMap;

    /**
     * No SerializedName, so Gson reads the key cur_time by field name; the 0 initializer stays
     * when the key is missing. toString leaves this field out.
     */
    private long cur_time = 0;

    public long getCur_time() {
        return cur_time;
    }

    public void setCur_time(long cur_time) {
        this.cur_time = cur_time;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<CashSubscriptionRecordItem> getList() {
        return list;
    }

    public void setList(List<CashSubscriptionRecordItem> list) {
        this.list = list;
    }

    public HashMap<Integer, String> getStatusMap() {
        return statusMap;
    }

    public void setStatusMap(HashMap<Integer, String> statusMap) {
        this.statusMap = statusMap;
    }

    @Override
    public String toString() {
        return "CashSubscriptionList{" +
                "totalCount=" + totalCount +
                ", list=" + list +
                ", statusMap=" + statusMap +
                '}';
    }
}
