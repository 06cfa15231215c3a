/*
 * Groups an account summary into two profit doubles and eight IncomeItem slots, each labelled by
 * its field comment. It extends the data-binding BaseObservable so layouts can bind to it. Every
 * slot starts as a fresh IncomeItem, so the getters return non-null objects until a setter is
 * passed null. toString prints every field in declaration order.
 */
package com.dordavia.model;

public class Income extends android.databinding.BaseObservable {

    //总收益
    private double  profit_amount = -1;

    //昨日总收益
    private double  profit_today_exp = -1;

    //总资产
    private IncomeItem account_amount  = new IncomeItem();

    //可用余额
    private IncomeItem account_balance  = new IncomeItem();

    //随心存
    private IncomeItem demand  = new IncomeItem();

    //定活宝
    private IncomeItem term  = new IncomeItem();

    //稳赢贷
    private IncomeItem kuaitou  = new IncomeItem();

    //众联贷
    private IncomeItem letou  = new IncomeItem();

    //体验金
    private IncomeItem trying_invest  = new IncomeItem();

    //优惠券
    private IncomeItem coupon  = new IncomeItem();

    /**
     * Both profit fields start at -1 rather than 0, so -1 marks a total that was never set,
     * distinct from a real zero profit.
     */
    public double getProfit_amount() {
        return profit_amount;
    }

    public void setProfit_amount(double profit_amount) {
        this.profit_amount = profit_amount;
    }

    public double getProfit_today_exp() {
        return profit_today_exp;
    }

    public void setProfit_today_exp(double profit_today_exp) {
        this.profit_today_exp = profit_today_exp;
    }

    /**
     * A fresh IncomeItem itself starts with amount -1, so an unloaded slot also reads -1 through
     * getAmount.
     */
    public IncomeItem getAccount_amount() {
        return account_amount;
    }

    public void setAccount_amount(IncomeItem account_amount) {
        this.account_amount = account_amount;
    }

    public IncomeItem getAccount_balance() {
        return account_balance;
    }

    public void setAccount_balance(IncomeItem account_balance) {
        this.account_balance = account_balance;
    }

    public IncomeItem getDemand() {
        return demand;
    }

    public void setDemand(IncomeItem demand) {
        this.demand = demand;
    }

    public IncomeItem getTerm() {
        return term;
    }

    public void setTerm(IncomeItem term) {
        this.term = term;
    }

    /**
     * Setters replace the whole IncomeItem, so code still holding the old instance keeps reading
     * the old values.
     */
    public IncomeItem getKuaitou() {
        return kuaitou;
    }

    public void setKuaitou(IncomeItem kuaitou) {
        this.kuaitou = kuaitou;
    }

    public IncomeItem getTrying_invest() {
        return trying_invest;
    }

    public void setTrying_invest(IncomeItem trying_invest) {
        this.trying_invest = trying_invest;
    }

    public IncomeItem getCoupon() {
        return coupon;
    }

    public void setCoupon(IncomeItem coupon) {
        this.coupon = coupon;
    }

    public IncomeItem getLetou() {
        return letou;
    }

    public void setLetou(IncomeItem letou) {
        this.letou = letou;
    }

    /**
     * Each IncomeItem slot prints through IncomeItem.toString, so one call dumps all nested
     * values.
     */
    @Override
    public String toString() {
        return "Income{" +
                "profit_amount=" + profit_amount +
                ", profit_today_exp=" + profit_today_exp +
                ", account_amount=" + account_amount +
                ", account_balance=" + account_balance +
                ", demand=" + demand +
                ", term=" + term +
                ", kuaitou=" + kuaitou +
                ", letou=" + letou +
                ", trying_invest=" + trying_invest +
                ", coupon=" + coupon +
                '}';
    }
}
