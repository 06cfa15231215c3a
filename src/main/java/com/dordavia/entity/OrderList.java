package com.dordavia.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of appointment orders with the success summary.
 */
public class OrderList {

    private int count;
    private List<OrderItem> list;
    @SerializedName("success_count")
    private int successCount;
    /**
     * Kept as the server's text; parse it before doing any arithmetic, and expect null when the
     * key is absent.
     */
    @SerializedName("total_amount")
    private String totalAmount;

    public int getCount() {
        return count;
    }

    public List<OrderItem> getList() {
        return list;
    }

    public int getSuccessCount() {
        return successCount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}
