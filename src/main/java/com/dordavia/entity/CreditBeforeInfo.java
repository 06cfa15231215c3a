/*
 * Carries a card holder name and a list of banks read by Gson, and is Serializable so it can pass
 * through Java serialization.
 */
package com.dordavia.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CreditBeforeInfo implements Serializable {


    /**
     * Both fields are public, so code can assign them directly without going through the setters.
     */
    @SerializedName("id_card_name")
    public String idCardName;

    @SerializedName("bank_list")
    public List<CreditBank> bankList;

    public String getIdCardName() {
        return idCardName;
    }

    public void setIdCardName(String idCardName) {
        this.idCardName = idCardName;
    }

    public List<CreditBank> getBankList() {
        return bankList;
    }

    public void setBankList(List<CreditBank> bankList) {
        this.bankList = bankList;
    }

    @Override
    public String toString() {
        return "CreditBeforeInfo{" +
                "idCardName='" + idCardName + '\'' +
                ", bankList=" + bankList +
                '}';
    }
}
