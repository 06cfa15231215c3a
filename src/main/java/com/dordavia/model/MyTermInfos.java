/*
 * Holds term totals and a MyTermList of items as a Serializable data-binding object. amount,
 * profit_exp and profit_amount start at -1 to mark unset values. list_info starts as an empty
 * MyTermList, so getList_info is non-null until a setter stores null.
 */
package com.dordavia.model;

import java.io.Serializable;

public class MyTermInfos extends android.databinding.BaseObservable implements Serializable {


    /**
     * Serializing this object also serializes list_info, so MyTermList must be Serializable too,
     * and a changed UID breaks reading older data.
     */
    private static final long serialVersionUID = 1720022981271928731L;

    public double getProfit_exp() {
        return profit_exp;
    }

    public void setProfit_exp(double profit_exp) {
        this.profit_exp = profit_exp;
    }

    public MyTermList getList_info() {
        return list_info;
    }

    public void setList_info(MyTermList list_info) {
        this.list_info = list_info;
    }

    public double getProfit_amount() {
        return profit_amount;
    }

    public void setProfit_amount(double profit_amount) {
        this.profit_amount = profit_amount;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    private double profit_exp = -1;

    private double profit_amount = -1;

    private MyTermList list_info = new MyTermList();

    private double amount = -1;

    @Override
    public String toString() {
        return "MyTermInfos{" +
                "amount=" + amount +
                ", profit_exp=" + profit_exp +
                ", profit_amount=" + profit_amount +
                ", list_info=" + list_info +
                '}';
    }
}
