/*
 * Carries the data Gson parses before a repayment: wallet and demand balances, two 0-or-1 password
 * flags, a nested card record, five outstanding amounts and an agreement link. Fields with
 * @SerializedName read the snake_case keys. lap, las, lasr, lau and laur have none, so Gson reads
 * JSON keys with exactly those names. Both the model and its nested card type are Serializable,
 * and the accessors only get and set fields, with no checks or conversion.
 */
package com.dordavia.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RepayBeforeModel implements Serializable {
    /**
     * 钱包余额
     */
    @SerializedName("wallet_amount")
    private double walletAmount;
    /**
     * 活期余额
     */
    @SerializedName("demand_amount")
    private double demandAmount;
    /**
     * 0为没设置交易密码  1设置了
     */
    @SerializedName("is_trade_password")
    private int isTradePassword;
    /**
     *0为没设置6位数支付密码  1为有了六位数支付密码
     */
    @SerializedName("is_six_password")
    private int isSixPassword;
    /**
     * 信用卡信息
     */
    @SerializedName("credit_card_info")
    private CreditCardInfo creditCardInfo;
    /**
     * 信借现金待还本金
     */
    private double lap;
    /**
     * 信借现金待还收益
     */
    private double las;
    /**
     * 信借现金待还服务费
     */
    private double lasr;
    /**
     * 信用卡代还待还本金
     */
    private double lau;
    /**
     * 信用卡代还待还手续费
     */
    private double laur;
    /**
     * 协议连接
     */
    @SerializedName("protocol_url")
    private String protocolUrl;

    /**
     * Returns the raw string from protocol_url, which stays null when that key is absent.
     */
    public String getProtocolUrl() {
        return protocolUrl;
    }

    public void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
    }

    /**
     * Amounts are plain doubles with no rounding here, so adding 0.1 and 0.2 gives
     * 0.30000000000000004. Round before showing totals.
     */
    public double getWalletAmount() {
        return walletAmount;
    }

    public void setWalletAmount(double walletAmount) {
        this.walletAmount = walletAmount;
    }

    public double getDemandAmount() {
        return demandAmount;
    }

    public void setDemandAmount(double demandAmount) {
        this.demandAmount = demandAmount;
    }

    /**
     * Returns the raw int, not a boolean. Values other than 0 and 1 pass through unchanged, so
     * test against 1 explicitly.
     */
    public int getIsTradePassword() {
        return isTradePassword;
    }

    public void setIsTradePassword(int isTradePassword) {
        this.isTradePassword = isTradePassword;
    }

    public int getIsSixPassword() {
        return isSixPassword;
    }

    public void setIsSixPassword(int isSixPassword) {
        this.isSixPassword = isSixPassword;
    }

    /**
     * Null when credit_card_info is missing from the JSON, so check it before reading card fields.
     */
    public CreditCardInfo getCreditCardInfo() {
        return creditCardInfo;
    }

    public void setCreditCardInfo(CreditCardInfo creditCardInfo) {
        this.creditCardInfo = creditCardInfo;
    }

    /**
     * Renaming lap or any of the four fields after it changes the JSON key Gson reads, because
     * these field names are the keys.
     */
    public double getLap() {
        return lap;
    }

    public void setLap(double lap) {
        this.lap = lap;
    }

    public double getLas() {
        return las;
    }

    public void setLas(double las) {
        this.las = las;
    }

    public double getLasr() {
        return lasr;
    }

    public void setLasr(double lasr) {
        this.lasr = lasr;
    }

    public double getLau() {
        return lau;
    }

    public void setLau(double lau) {
        this.lau = lau;
    }

    public double getLaur() {
        return laur;
    }

    public void setLaur(double laur) {
        this.laur = laur;
    }

    @Override
    public String toString() {
        // creditCardInfo prints through Object's default toString, giving its class name and hash
        // rather than the card fields, because the nested type has no override.
        return "RepayBeforeModel{" +
                "walletAmount=" + walletAmount +
                ", demandAmount=" + demandAmount +
                ", isTradePassword=" + isTradePassword +
                ", isSixPassword=" + isSixPassword +
                ", creditCardInfo=" + creditCardInfo +
                ", lap=" + lap +
                ", las=" + las +
                ", lasr=" + lasr +
                ", lau=" + lau +
                ", laur=" + laur +
                ", protocolUrl='" + protocolUrl + '\'' +
                '}';
    }

    /**
     * 类说明:信用卡
     */
    public class CreditCardInfo implements Serializable {
        /**
         * 卡号
         */
        @SerializedName("bankcard_number")
        private String bankcardNumber;
        /**
         * 银行的图标路径
         */
        @SerializedName("bank_icon")
        private String bankIcon;
        /**
         * 银行卡名称
         */
        @SerializedName("bank_name")
        private String bankName;
        /**
         * 提前几天还款
         */
        @SerializedName("remind_day")
        private int remindDay;

        /**
         * As a non-static inner class, it can be created from outside only through an enclosing
         * RepayBeforeModel instance.
         */
        public String getBankcardNumber() {
            return bankcardNumber;
        }

        public void setBankcardNumber(String bankcardNumber) {
            this.bankcardNumber = bankcardNumber;
        }

        public String getBankIcon() {
            return bankIcon;
        }

        public void setBankIcon(String bankIcon) {
            this.bankIcon = bankIcon;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        /**
         * Returns the raw day count from remind_day with no range check, and 0 when the key is
         * absent.
         */
        public int getRemindDay() {
            return remindDay;
        }

        public void setRemindDay(int remindDay) {
            this.remindDay = remindDay;
        }
    }


}
