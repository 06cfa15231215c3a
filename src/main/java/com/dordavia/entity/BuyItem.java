package com.dordavia.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One recent purchase shown on the product page.
 */
public class BuyItem {

    /**
     * No setters, so values come from the JSON keys.
     */
    @SerializedName("user_name")
    private String userName;
    private double amount;

    public String getUserName() {
        return userName;
    }

    public double getAmount() {
        return amount;
    }
}
