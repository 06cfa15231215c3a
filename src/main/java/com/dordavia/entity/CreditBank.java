package com.dordavia.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Bank of a credit card (user/GetBankcardInfo). Serializable: passed in an Intent and held by
 * CreditBeforeInfo.
 */
public class CreditBank implements Serializable {

    /**
     * All fields are Strings, so the object serializes whole into an Intent.
     */
    @SerializedName("bank_type")
    private String bankType;
    @SerializedName("bank_name")
    private String bankName;
    @SerializedName("bank_icon")
    private String bankIcon;

    public String getBankType() {
        return bankType;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankIcon() {
        return bankIcon;
    }
}
