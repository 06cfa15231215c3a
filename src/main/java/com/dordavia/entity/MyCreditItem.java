package com.dordavia.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One credit card of the user.
 */
public class MyCreditItem implements java.io.Serializable {

    private int id;
    @SerializedName("bankcard_number")
    private String bankcardNumber;
    @SerializedName("bank_name")
    private String bankName;
    @SerializedName("bank_icon")
    private String bankIcon;
    /**
     * 0 when remind_day is absent.
     */
    @SerializedName("remind_day")
    private int remindDay;

    public int getId() {
        return id;
    }

    public String getBankcardNumber() {
        return bankcardNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankIcon() {
        return bankIcon;
    }

    public int getRemindDay() {
        return remindDay;
    }
}
