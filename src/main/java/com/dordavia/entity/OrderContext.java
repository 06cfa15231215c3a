/*
 * Holds card-binding and trade-password flags as ints, demand balance and limit figures, top-up
 * bounds and two URL strings, all decoded by Gson through @SerializedName except today, which maps
 * by its own name. The class adds no logic beyond getters, setters and a toString, and a key
 * missing from the response leaves 0 or null.
 */
package com.dordavia.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java derives one from the class structure, so adding or
 * renaming fields can make instances serialized before the change fail to load.
 */
public class OrderContext implements Serializable{

    /**
     * The key is bind_card but the field and accessors say hasBindCard; it is an int, so callers
     * compare numbers rather than test a boolean.
     */
    @SerializedName("bind_card")
    private int hasBindCard;

    @SerializedName("has_trade_pwd")
    private int hasTradePwd;

    @SerializedName("demand_amount_left")
    private double demandAmountLeft;

    @SerializedName("demand_limit")
    private double demandLimit;

    @SerializedName("demand_asset")
    private double demandAsset;

    /**
     * rechargeLimit and rechargeLimitMin are independent values; nothing here checks that the
     * minimum stays below the limit.
     */
    @SerializedName("recharge_limit")
    private double rechargeLimit;

    @SerializedName("recharge_limit_min")
    private double rechargeLimitMin;

    @SerializedName("protocol_url")
    private String protocolUrl;

    @SerializedName("rule_url")
    private String ruleUrl;

    /**
     * Carries no annotation, so it binds to a key named "today" under Gson's default naming.
     */
    private int today;

    public int getToday() {
        return today;
    }

    public void setToday(int today) {
        this.today = today;
    }

    public int getHasBindCard() {
        return hasBindCard;
    }

    public void setHasBindCard(int hasBindCard) {
        this.hasBindCard = hasBindCard;
    }

    public int getHasTradePwd() {
        return hasTradePwd;
    }

    public void setHasTradePwd(int hasTradePwd) {
        this.hasTradePwd = hasTradePwd;
    }

    public double getDemandAmountLeft() {
        return demandAmountLeft;
    }

    public void setDemandAmountLeft(double demandAmountLeft) {
        this.demandAmountLeft = demandAmountLeft;
    }

    public double getRechargeLimit() {
        return rechargeLimit;
    }

    public void setRechargeLimit(double rechargeLimit) {
        this.rechargeLimit = rechargeLimit;
    }

    public double getRechargeLimitMin() {
        return rechargeLimitMin;
    }

    public void setRechargeLimitMin(double rechargeLimitMin) {
        this.rechargeLimitMin = rechargeLimitMin;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }

    public void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
    }

    public String getRuleUrl() {
        return ruleUrl;
    }

    public void setRuleUrl(String ruleUrl) {
        this.ruleUrl = ruleUrl;
    }

    /**
     * Leaves out today, demandLimit and demandAsset, so those three values never appear in the
     * logged text.
     */
    @Override
    public String toString() {
        return "OrderContext{" +
                "hasBindCard=" + hasBindCard +
                ", hasTradePwd=" + hasTradePwd +
                ", demandAmountLeft=" + demandAmountLeft +
                ", rechargeLimit=" + rechargeLimit +
                ", rechargeLimitMin=" + rechargeLimitMin +
                ", protocolUrl='" + protocolUrl + '\'' +
                ", ruleUrl='" + ruleUrl + '\'' +
                '}';
    }

    public double getDemandLimit() {
        return demandLimit;
    }

    public void setDemandLimit(double demandLimit) {
        this.demandLimit = demandLimit;
    }

    public double getDemandAsset() {
        return demandAsset;
    }

    public void setDemandAsset(double demandAsset) {
        this.demandAsset = demandAsset;
    }
}
