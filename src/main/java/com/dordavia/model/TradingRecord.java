package com.dordavia.model;

import java.io.Serializable;

/**
 * One trading record. Serializable: passed to the detail screen in a Bundle.
 */
public class TradingRecord implements Serializable {

    /**
     * Only int, double and String fields, so the Bundle accepts the record; a new field of any
     * other type must itself be Serializable.
     */
    private int id;
    /**
     * An int, so order numbers above 2147483647 cannot be held.
     */
    private int orderNum;
    private int state;
    private int type;
    /**
     * amount, poundage and remainder are doubles. Subtract them through AmountCalculator:
     * calculateActualAmount(100.0, 0.3) gives 99.7.
     */
    private double amount;
    private double poundage;
    private double remainder;
    /**
     * Kept as display text, not seconds.
     */
    private String date;
    private String from_source;
    private String title;
    private String statusText;
    private String remark;
    private String tip;
    private String typeStr;
    private String statusStr;
    private String whoStr;
    private String whomStr;

    public void setId(int id) {
        this.id = id;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getPoundage() {
        return poundage;
    }

    public void setPoundage(double poundage) {
        this.poundage = poundage;
    }

    public double getRemainder() {
        return remainder;
    }

    public void setRemainder(double remainder) {
        this.remainder = remainder;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFrom_source() {
        return from_source;
    }

    public void setFrom_source(String from_source) {
        this.from_source = from_source;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public void setWhoStr(String whoStr) {
        this.whoStr = whoStr;
    }

    public void setWhomStr(String whomStr) {
        this.whomStr = whomStr;
    }
}
