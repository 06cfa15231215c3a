/*
 * Plain data holder for one user's asset figures: balances, returns and credit as doubles, plus
 * bonus and coupon counts as ints. It has only getters, setters and a toString dump. No field is
 * computed from another: setting wallet_amount, demand_amount, term_amount or kuaitou_amount
 * leaves total_assets unchanged, so whatever fills the object has to set each figure itself.
 */
package com.dordavia.model;

/**
 * Mutable bean with no constructor of its own, so every instance starts from the field defaults
 * below and changes only through the setters.
 */
public class UserAssets {
    //总资产
    private double total_assets = 0.00;
    //钱包资产
    private double wallet_amount = 0.00;
    //钱包冻结资产
    private double wallet_freeze  = 0.00;
    //活期资产
    private double demand_amount = 0.00;
    //活期累计收益
    private double demand_total_return = 0.00;
    //活期剩余可投
    private double demand_left_amount  = 0.00 ;

    /**
     * demand_preemption is the one amount that does not start at zero: a freshly built object
     * reports 30000.0 from getDemand_preemption until setDemand_preemption overwrites it.
     */
    private double demand_preemption = 30000.0;
    //活期昨日收益
    private double demand_yesterday_return = 0.00;
    //定期总额
    private double term_amount = 0.00;
    //定期预期收益
    private double term_expect_return = 0.00;
    //快投总额
    private double kuaitou_amount = 0.00;
    //快投待收本金
    private double kuaitou_amount_due = 0.00;
    //iPhone额度
    private double iphone_credit = 0.00;
    //红包个数
    private int bonus_num = 0;
    //优惠券个数
    private int coupons_num = 0;

    /**
     * wool starts as an empty string rather than null, so a new object prints wool='' in toString.
     * setWool accepts null unchanged, and string concatenation then prints wool='null'.
     */
    private String wool = "";

    /**
     * taste_amount has a getter and setter but is the one field that toString leaves out.
     */
    private double taste_amount = 0.00;

    public double getTotal_assets() {
        return total_assets;
    }

    /**
     * Stores the value exactly as given, with no rounding and no check against the other amounts.
     */
    public void setTotal_assets(double total_assets) {
        this.total_assets = total_assets;
    }

    public double getWallet_amount() {
        return wallet_amount;
    }

    public void setWallet_amount(double wallet_amount) {
        this.wallet_amount = wallet_amount;
    }

    public double getWallet_freeze() {
        return wallet_freeze;
    }

    public void setWallet_freeze(double wallet_freeze) {
        this.wallet_freeze = wallet_freeze;
    }

    public double getDemand_amount() {
        return demand_amount;
    }

    public void setDemand_amount(double demand_amount) {
        this.demand_amount = demand_amount;
    }

    public double getDemand_total_return() {
        return demand_total_return;
    }

    public void setDemand_total_return(double demand_total_return) {
        this.demand_total_return = demand_total_return;
    }

    public double getDemand_left_amount() {
        return demand_left_amount;
    }

    public void setDemand_left_amount(double demand_left_amount) {
        this.demand_left_amount = demand_left_amount;
    }

    public double getDemand_preemption() {
        return demand_preemption;
    }

    public void setDemand_preemption(double demand_preemption) {
        this.demand_preemption = demand_preemption;
    }

    public double getDemand_yesterday_return() {
        return demand_yesterday_return;
    }

    public void setDemand_yesterday_return(double demand_yesterday_return) {
        this.demand_yesterday_return = demand_yesterday_return;
    }

    public double getTerm_amount() {
        return term_amount;
    }

    public void setTerm_amount(double term_amount) {
        this.term_amount = term_amount;
    }

    public double getTerm_expect_return() {
        return term_expect_return;
    }

    public void setTerm_expect_return(double term_expect_return) {
        this.term_expect_return = term_expect_return;
    }

    public double getKuaitou_amount() {
        return kuaitou_amount;
    }

    public void setKuaitou_amount(double kuaitou_amount) {
        this.kuaitou_amount = kuaitou_amount;
    }

    public double getIphone_credit() {
        return iphone_credit;
    }

    public void setIphone_credit(double iphone_credit) {
        this.iphone_credit = iphone_credit;
    }


    public int getBonus_num() {
        return bonus_num;
    }

    /**
     * The count is stored as given, with no lower bound, so a negative number is kept as is.
     */
    public void setBonus_num(int bonus_num) {
        this.bonus_num = bonus_num;
    }

    public int getCoupons_num() {
        return coupons_num;
    }

    public void setCoupons_num(int coupons_num) {
        this.coupons_num = coupons_num;
    }

    public double getKuaitou_amount_due() {
        return kuaitou_amount_due;
    }

    public void setKuaitou_amount_due(double kuaitou_amount_due) {
        this.kuaitou_amount_due = kuaitou_amount_due;
    }

    public String getWool() {
        return wool;
    }

    public void setWool(String wool) {
        this.wool = wool;
    }

    public double getTaste_amount() {
        return taste_amount;
    }

    public void setTaste_amount(double taste_amount) {
        this.taste_amount = taste_amount;
    }

    @Override
    public String toString() {
        // Builds a one-line dump of the fields in declaration order, minus taste_amount, using
        // Java's default double format. For a new instance that gives total_assets=0.0 and
        // demand_preemption=30000.0.
        return "UserAssets{" +
                "total_assets=" + total_assets +
                ", wallet_amount=" + wallet_amount +
                ", wallet_freeze=" + wallet_freeze +
                ", demand_amount=" + demand_amount +
                ", demand_total_return=" + demand_total_return +
                ", demand_left_amount=" + demand_left_amount +
                ", demand_preemption=" + demand_preemption +
                ", demand_yesterday_return=" + demand_yesterday_return +
                ", term_amount=" + term_amount +
                ", term_expect_return=" + term_expect_return +
                ", kuaitou_amount=" + kuaitou_amount +
                ", kuaitou_amount_due=" + kuaitou_amount_due +
                ", iphone_credit=" + iphone_credit +
                ", bonus_num=" + bonus_num +
                ", coupons_num=" + coupons_num +
                ", wool='" + wool + '\'' +
                '}';
    }
}
