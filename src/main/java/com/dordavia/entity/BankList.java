package com.dordavia.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Banks a card can be bound with (user/verifybanklist).
 */
public class BankList {

    /**
     * Null when bank_list is absent from the response.
     */
    @SerializedName("bank_list")
    private List<Bank> bankList;

    public List<Bank> getBankList() {
        return bankList;
    }
}
