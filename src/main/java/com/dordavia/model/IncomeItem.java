/*
 * Holds one figure of the account summary as a data-binding observable parsed with Gson
 * annotations: an amount with a label, a jump target, a count and a preemption value. Defaults
 * mark unset state: amount is -1, is_new is true, and count and preemption are 0.
 */
package com.dordavia.model;

import com.google.gson.annotations.SerializedName;

/**
 * 'goto': 0 1:自系统 2:外系统 'goto_url':'...',
 * 'is_new':True 'amount':1000 'text':'稳赢金 年化11%' 'count':1, //代金券数量 'preemption' : 34573.51//优预算
 */

public class IncomeItem extends android.databinding.BaseObservable {

    @SerializedName("goto")
    private int goto_wap;
    private String goto_url;

    /**
     * is_new starts true, so an item that was never written reports as new.
     */
    private boolean is_new = true;

    private double amount = -1;

    private String text;

    private int count = 0;

    private double preemption = 0;

    /**
     * asset_name is declared below its accessors but is an ordinary field and is included in
     * toString.
     */
    public String getAsset_name() {
        return asset_name;
    }

    public void setAsset_name(String asset_name) {
        this.asset_name = asset_name;
    }

    private String asset_name;

    public double getPreemption() {
        return preemption;
    }

    public void setPreemption(double preemption) {
        this.preemption = preemption;
    }

    public int getGoto_wap() {
        return goto_wap;
    }

    public void setGoto_wap(int goto_wap) {
        this.goto_wap = goto_wap;
    }

    public String getGoto_url() {
        return goto_url;
    }

    public void setGoto_url(String goto_url) {
        this.goto_url = goto_url;
    }

    public boolean is_new() {
        return is_new;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIs_new(boolean is_new) {
        this.is_new = is_new;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Prints all eight fields and quotes the three strings.
     */
    @Override
    public String toString() {
        return "IncomeItem{" +
                "goto_wap=" + goto_wap +
                ", goto_url='" + goto_url + '\'' +
                ", is_new=" + is_new +
                ", amount=" + amount +
                ", text='" + text + '\'' +
                ", count=" + count +
                ", preemption=" + preemption +
                ", asset_name='" + asset_name + '\'' +
                '}';
    }
}
