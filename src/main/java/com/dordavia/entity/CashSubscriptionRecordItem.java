/*
 * Describes one subscription record: serial ids, amount, status code, withdraw date and two text
 * fields, filled by Gson from JSON and printed by toString.
 */
package com.dordavia.entity;

import com.google.gson.annotations.SerializedName;

public class CashSubscriptionRecordItem {

    /**
     * 流水号
     */
    @SerializedName("serial_id")
    private int serialId;

    /**
     * 交易流水号
     */
    @SerializedName("trade_serial_id")
    private int tradeSerialId;

    /**
     * 预约金额
     */
    private double amount;

    /**
     * 预约状态
     */
    private int status;

    /**
     * 申请人取现日期
     */
    @SerializedName("withdraw_date")
    private int withdrawDate;

    /**
     * Without SerializedName this field and remark are read from the camel-case key statusDesc and
     * the key remark, unlike the snake_case keys above.
     */
    private String statusDesc;

    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public int getSerialId() {
        return serialId;
    }

    @Override
    public String toString() {
        return "CashSubscriptionRecordItem{" +
                "serialId=" + serialId +
                ", tradeSerialId=" + tradeSerialId +
                ", amount=" + amount +
                ", status=" + status +
                ", withdrawDate=" + withdrawDate +
                ", statusDesc='" + statusDesc + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }

    public void setSerialId(int serialId) {
        this.serialId = serialId;
    }

    public int getTradeSerialId() {
        return tradeSerialId;
    }

    public void setTradeSerialId(int tradeSerialId) {
        this.tradeSerialId = tradeSerialId;
    }

    /**
     * Amount as a double, so decimal sums such as 0.1 + 0.2 give 0.30000000000000004 rather than
     * 0.3.
     */
    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * A raw integer code; CashSubscriptionList carries a statusMap keyed by Integer, but this
     * class does no lookup itself.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * An int, not a date type; how the number encodes a date is left to the code that reads it.
     */
    public int getWithdrawDate() {
        return withdrawDate;
    }

    public void setWithdrawDate(int withdrawDate) {
        this.withdrawDate = withdrawDate;
    }

}
