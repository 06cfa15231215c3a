package com.dordavia.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A bank offered in the bank list, with its purchase limits in yuan. Not the user's bound card,
 * which is model.Bank.
 */
public class Bank {

    @SerializedName("bank_name")
    private String bankName;
    @SerializedName("bank_type")
    private String bankType;
    private String icon;
    private List<String> tag;
    /**
     * A key absent from the JSON leaves the limits at 0 and the tag list null.
     */
    @SerializedName("single_max_buy")
    private double singleMaxBuy;
    @SerializedName("day_max_buy")
    private double dayMaxBuy;

    public String getBankName() {
        return bankName;
    }

    public String getBankType() {
        return bankType;
    }

    public String getIcon() {
        return icon;
    }

    public List<String> getTag() {
        return tag;
    }

    public double getSingleMaxBuy() {
        return singleMaxBuy;
    }

    public double getDayMaxBuy() {
        return dayMaxBuy;
    }
}
