package com.dordavia.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One credit card repayment; time in seconds.
 */
public class RepayItemInfo {

    /**
     * A double, so combine amounts through AmountCalculator to avoid binary rounding noise.
     */
    private double amount;
    /**
     * Seconds. Use time * 1000L for milliseconds, because time * 1000 overflows int.
     */
    private int time;
    private int status;
    @SerializedName("bank_name")
    private String bankName;
    @SerializedName("bank_icon")
    private String bankIcon;
    @SerializedName("bankcard_number")
    private String bankCardNumber;

    public double getAmount() {
        return amount;
    }

    public int getTime() {
        return time;
    }

    public int getStatus() {
        return status;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankIcon() {
        return bankIcon;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }
}
