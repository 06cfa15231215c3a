/*
 * Holds a user's demand-deposit asset snapshot parsed by Gson: the agreement link, bought and
 * available amounts, rates and profit figures, platform usable amount, a preemption order id and
 * amount, and a credit card repayment switch. Each field reads its SerializedName key, except
 * additional, which has no annotation and reads the key additional. Missing keys leave numbers at
 * 0 or 0.0, the link null and the switch false. The class is Serializable without a declared
 * serialVersionUID.
 */
package com.dordavia.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 用户活期资产
 */


public class DemandAssert implements Serializable {


    /**
     * 合同地址(协议url)
     */
    @SerializedName("agreement_url")
    private String agreementUrl;
    /**
     * 累计投资金额
     */
    @SerializedName("bought_amount")
    private double boughtAmount;
    /**
     * 用户可用余额
     */
    @SerializedName("available_amount")
    private double availableAmount;

    /**
     * 复合年利率
     */
    @SerializedName("compound_year_rate")
    private double compoundYearRate;

    /**
     * 额外加成
     */
    private double additional;

    /**
     * 昨日收益
     */
    @SerializedName("yesterday_profit")
    private double yesterdayProfit;

    /**
     * 历史累计收益
     */
    @SerializedName("total_return")
    private double totalReturn;

    /**
     * 加权收益率
     */

    @SerializedName("weight_profit_years_percent")
    private double weightProfitYearsPercent;

    /**
     * 万份收益
     */
    @SerializedName("ten_thousand_profit")
    private double tenThousandProfit;


    /**
     * 平台可用额度
     */
    @SerializedName("plat_usable_amount")
    private double platUsableAmount;


    /**
     * 抢购订单id
     */
    @SerializedName("order_id")
    private int orderId;


    /**
     * 抢购订单金额
     */
    @SerializedName("preemption_amount")
    private double preemptionAmount;


    /**
     * 是否支持信用卡还款
     */
    @SerializedName("credit_card_repayment")
    private boolean creditCardRepayment;

    /**
     * False when credit_card_repayment is absent as well as when it is false.
     */
    public boolean isCreditCardRepayment() {
        return creditCardRepayment;
    }

    public void setCreditCardRepayment(boolean creditCardRepayment) {
        this.creditCardRepayment = creditCardRepayment;
    }

    /**
     * null when agreement_url is missing, since Gson sets nothing for an absent key.
     */
    public String getAgreementUrl() {
        return agreementUrl;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    /**
     * 0 when order_id is missing, which a caller cannot tell apart from an order id of 0.
     */
    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    /**
     * Money values here are doubles, so arithmetic on them is binary floating point: adding 0.1
     * and 0.2 gives 0.30000000000000004.
     */
    public double getPreemptionAmount() {
        return preemptionAmount;
    }

    public void setPreemptionAmount(double preemptionAmount) {
        this.preemptionAmount = preemptionAmount;
    }


    public double getPlatUsableAmount() {
        return platUsableAmount;
    }

    public void setPlatUsableAmount(double platUsableAmount) {
        this.platUsableAmount = platUsableAmount;
    }

    /**
     * Returned as received; nothing here derives it from the rate or amounts.
     */
    public double getTenThousandProfit() {
        return tenThousandProfit;
    }

    public void setTenThousandProfit(double tenThousandProfit) {
        this.tenThousandProfit = tenThousandProfit;
    }

    public double getWeightProfitYearsPercent() {
        return weightProfitYearsPercent;
    }

    public void setWeightProfitYearsPercent(double weightProfitYearsPercent) {
        this.weightProfitYearsPercent = weightProfitYearsPercent;
    }

    public double getTotalReturn() {
        return totalReturn;
    }

    public void setTotalReturn(double totalReturn) {
        this.totalReturn = totalReturn;
    }

    public double getYesterdayProfit() {
        return yesterdayProfit;
    }

    public void setYesterdayProfit(double yesterdayProfit) {
        this.yesterdayProfit = yesterdayProfit;
    }

    /**
     * Mapped from the JSON key additional by field name, so renaming this field changes the key
     * Gson looks for.
     */
    public double getAdditional() {
        return additional;
    }

    public void setAdditional(double additional) {
        this.additional = additional;
    }

    public double getCompoundYearRate() {
        return compoundYearRate;
    }

    public void setCompoundYearRate(double compoundYearRate) {
        this.compoundYearRate = compoundYearRate;
    }

    public double getAvailableAmount() {
        return availableAmount;
    }

    public void setAvailableAmount(double availableAmount) {
        this.availableAmount = availableAmount;
    }

    public double getBoughtAmount() {
        return boughtAmount;
    }

    public void setBoughtAmount(double boughtAmount) {
        this.boughtAmount = boughtAmount;
    }

    /**
     * Lists every field, with preemptionAmount printed before orderId, the reverse of their
     * declaration order.
     */
    @Override
    public String toString() {
        return "DemandAssert{" +
                "agreementUrl='" + agreementUrl + '\'' +
                ", boughtAmount=" + boughtAmount +
                ", availableAmount=" + availableAmount +
                ", compoundYearRate=" + compoundYearRate +
                ", additional=" + additional +
                ", yesterdayProfit=" + yesterdayProfit +
                ", totalReturn=" + totalReturn +
                ", weightProfitYearsPercent=" + weightProfitYearsPercent +
                ", tenThousandProfit=" + tenThousandProfit +
                ", platUsableAmount=" + platUsableAmount +
                ", preemptionAmount=" + preemptionAmount +
                ", orderId=" + orderId +
                ", creditCardRepayment=" + creditCardRepayment +

                '}';
    }
}
