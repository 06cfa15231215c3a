package com.dordavia.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 卡券 (red packet, rate-boost or limit coupon). Serializable: passed back to PurchaseActivity in
 * an Intent. The older screens fill it by hand from the same JSON keys.
 */
public class Coupon implements Serializable {

    /**
     * Holds only primitives and Strings, so the whole object serializes for the Intent.
     */
    private int id;
    /**
     * 卡券类型: 1, 2, 3 red packets; 102 rate boost; 103 limit boost.
     */
    private int type;
    /**
     * 0 usable, 1 used, 2 expired, -1 not yet active.
     */
    private int status;
    private double amount;
    /**
     * Minimum single purchase amount.
     */
    private double limit;
    private int time;
    @SerializedName("expire_time")
    private int expireTime;
    @SerializedName("remain_days")
    private int remainDays;
    @SerializedName("is_new")
    private boolean isNew;
    @SerializedName("activity_id")
    private String activityId;
    /**
     * Type name; the older screens call it typeDes or typeName.
     */
    @SerializedName("type_str")
    private String typeStr;
    /**
     * Usage rule text; the older screens call it rule or restriction.
     */
    @SerializedName("rule_str")
    private String ruleStr;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Alias of setStatus that writes the same field.
     */
    public void setState(int state) {
        this.status = state;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getLimit() {
        return limit;
    }

    public void setLimit(double limit) {
        this.limit = limit;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getExpireTime() {
        return expireTime;
    }

    /**
     * Integer.parseInt throws NumberFormatException on null, empty or non-digit text.
     */
    public void setExpireTime(String expireTime) {
        this.expireTime = Integer.parseInt(expireTime);
    }

    /**
     * Returns the raw number as text, not a formatted date. For example, expireTime 86400 gives
     * "86400", and an unset value gives "0".
     */
    public String getExpDate() {
        return String.valueOf(expireTime);
    }

    /**
     * Same parse as setExpireTime, with the same exception on non-numeric text.
     */
    public void setExpDate(String expDate) {
        this.expireTime = Integer.parseInt(expDate);
    }

    public int getRemainDays() {
        return remainDays;
    }

    public boolean isNew() {
        return isNew;
    }

    public String getActivityId() {
        return activityId;
    }

    /**
     * The underscore name matches the key the older screens use.
     */
    public void setActivity_id(String activityId) {
        this.activityId = activityId;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public String getTypeDes() {
        return typeStr;
    }

    /**
     * setTypeDes and setTypeName write the same field, so the last call wins.
     */
    public void setTypeDes(String typeDes) {
        this.typeStr = typeDes;
    }

    public void setTypeName(String typeName) {
        this.typeStr = typeName;
    }

    public String getRuleStr() {
        return ruleStr;
    }

    /**
     * setRule and setRestriction write the same field, so the last call wins.
     */
    public void setRule(String rule) {
        this.ruleStr = rule;
    }

    public void setRestriction(String restriction) {
        this.ruleStr = restriction;
    }
}
