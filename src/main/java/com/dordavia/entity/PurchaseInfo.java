/*
 * Holds the figures for one purchase: balances, the bound bank card, profit dates and rates, buy
 * limits and security flags. The fields use the snake_case names of the keys they hold and carry
 * no @SerializedName, so a mapper that matches by field name, as Gson does by default, binds them
 * directly. Flags are ints except due_action, dates are ints, and every value is read and written
 * through getter and setter pairs named after the same underscore names.
 */
package com.dordavia.entity;

import java.io.Serializable;

/**
 * Renaming a field changes what a name-matching mapper looks for, so the renamed field would stay
 * at its default of 0, false or null; with no serialVersionUID declared, such edits also change
 * the derived one and can stop instances serialized earlier from loading.
 */
public class PurchaseInfo implements Serializable {

    private String product_name;//产品名称
    private double plat_usable_amount;//平台可用余额
    private double can_buy_amount;//可用金额
    private double wallet_amount;//结余
    /**
     * is_bind_card, is_trade_password, need_recharge_code and is_six_password are ints, so a check
     * must compare against the number the response sends instead of testing a boolean; an absent
     * key reads as 0.
     */
    private int is_bind_card;//是否绑定银行卡
    private String bankcard_number;//末四位银行卡号码
    private String bind_mobile;//绑定手机号
    private String bank_name;//绑定银行名称
    private String bank_icon;
    /**
     * The three dates are ints, not date objects, so any formatting or comparison happens in the
     * caller, and an absent key leaves 0.
     */
    private int profit_start_date;//起息时间
    private int profit_end_date;//到期时间
    private int settlement_date;//收益日
    private int duration;//收益天数
    /**
     * The base, plus, actual and compound rates arrive as four separate numbers; nothing here
     * derives one from the others, so setting one does not update the rest.
     */
    private double profit_rate_base;//基础利率
    private double profit_rate_plus;//浮动利率
    private double profit_actual_rate;//实际利率
    private double compound_year_rate;//折合年化利率
    /**
     * day_max_buy, single_max_buy and single_min_buy are independent values; nothing here checks
     * that the minimum is below the maximums or that an amount lies between them.
     */
    private double day_max_buy;//每日购买限额
    private double single_max_buy;//单笔最高购买
    private double single_min_buy;//单笔最低购买
    private int is_trade_password;//是否设置买入时进行密码验证
    private int need_recharge_code;//是否显示充值验证码
    private int is_six_password;
    /**
     * Kept as a String rather than a URI, so any parsing happens wherever the link is opened.
     */
    private String agreement_url;
    /**
     * The only boolean among the flags; a missing key leaves it false.
     */
    private boolean due_action;
    /**
     * token and bank_status are Strings and stay null when the response omits them.
     */
    private String token;
    private String bank_status;

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public double getPlat_usable_amount() {
        return plat_usable_amount;
    }

    public void setPlat_usable_amount(double plat_usable_amount) {
        this.plat_usable_amount = plat_usable_amount;
    }

    public String getBank_icon() {
        return bank_icon;
    }

    public void setBank_icon(String bank_icon) {
        this.bank_icon = bank_icon;
    }

    public String getAgreement_url() {
        return agreement_url;
    }

    public void setAgreement_url(String agreement_url) {
        this.agreement_url = agreement_url;
    }

    /**
     * Prints all 27 fields in declaration order, with String values wrapped in single quotes, so a
     * null String shows as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "PurchaseInfo{" +
                "product_name='" + product_name + '\'' +
                ", plat_usable_amount=" + plat_usable_amount +
                ", can_buy_amount=" + can_buy_amount +
                ", wallet_amount=" + wallet_amount +
                ", is_bind_card=" + is_bind_card +
                ", bankcard_number='" + bankcard_number + '\'' +
                ", bind_mobile='" + bind_mobile + '\'' +
                ", bank_name='" + bank_name + '\'' +
                ", bank_icon='" + bank_icon + '\'' +
                ", profit_start_date=" + profit_start_date +
                ", profit_end_date=" + profit_end_date +
                ", settlement_date=" + settlement_date +
                ", duration=" + duration +
                ", profit_rate_base=" + profit_rate_base +
                ", profit_rate_plus=" + profit_rate_plus +
                ", profit_actual_rate=" + profit_actual_rate +
                ", compound_year_rate=" + compound_year_rate +
                ", day_max_buy=" + day_max_buy +
                ", single_max_buy=" + single_max_buy +
                ", single_min_buy=" + single_min_buy +
                ", is_trade_password=" + is_trade_password +
                ", need_recharge_code=" + need_recharge_code +
                ", is_six_password=" + is_six_password +
                ", agreement_url='" + agreement_url + '\'' +
                ", due_action=" + due_action +
                ", token='" + token + '\'' +
                ", bank_status='" + bank_status + '\'' +
                '}';
    }

    /**
     * can_buy_amount, plat_usable_amount and wallet_amount are separate fields, and this getter
     * returns the stored value without comparing it to the other two.
     */
    public double getCan_buy_amount() {
        return can_buy_amount;
    }

    public void setCan_buy_amount(double can_buy_amount) {
        this.can_buy_amount = can_buy_amount;
    }

    public String getBankcard_number() {
        return bankcard_number;
    }

    public void setBankcard_number(String bankcard_number) {
        this.bankcard_number = bankcard_number;
    }

    public double getWallet_amount() {
        return wallet_amount;
    }

    public void setWallet_amount(double wallet_amount) {
        this.wallet_amount = wallet_amount;
    }

    public int getIs_bind_card() {
        return is_bind_card;
    }

    public void setIs_bind_card(int is_bind_card) {
        this.is_bind_card = is_bind_card;
    }

    public int getProfit_start_date() {
        return profit_start_date;
    }

    public void setProfit_start_date(int profit_start_date) {
        this.profit_start_date = profit_start_date;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public int getProfit_end_date() {
        return profit_end_date;
    }

    public void setProfit_end_date(int profit_end_date) {
        this.profit_end_date = profit_end_date;
    }

    public int getSettlement_date() {
        return settlement_date;
    }

    public void setSettlement_date(int settlement_date) {
        this.settlement_date = settlement_date;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public double getProfit_rate_plus() {
        return profit_rate_plus;
    }

    public void setProfit_rate_plus(double profit_rate_plus) {
        this.profit_rate_plus = profit_rate_plus;
    }

    public double getProfit_rate_base() {
        return profit_rate_base;
    }

    public void setProfit_rate_base(double profit_rate_base) {
        this.profit_rate_base = profit_rate_base;
    }

    public double getProfit_actual_rate() {
        return profit_actual_rate;
    }

    public void setProfit_actual_rate(double profit_actual_rate) {
        this.profit_actual_rate = profit_actual_rate;
    }

    public double getCompound_year_rate() {
        return compound_year_rate;
    }

    public void setCompound_year_rate(double compound_year_rate) {
        this.compound_year_rate = compound_year_rate;
    }

    public double getDay_max_buy() {
        return day_max_buy;
    }

    public void setDay_max_buy(double day_max_buy) {
        this.day_max_buy = day_max_buy;
    }

    public double getSingle_max_buy() {
        return single_max_buy;
    }

    public void setSingle_max_buy(double single_max_buy) {
        this.single_max_buy = single_max_buy;
    }

    public int getIs_trade_password() {
        return is_trade_password;
    }

    public void setIs_trade_password(int is_trade_password) {
        this.is_trade_password = is_trade_password;
    }

    public double getSingle_min_buy() {
        return single_min_buy;
    }

    public void setSingle_min_buy(double single_min_buy) {
        this.single_min_buy = single_min_buy;
    }

    public int getNeed_recharge_code() {
        return need_recharge_code;
    }

    public void setNeed_recharge_code(int need_recharge_code) {
        this.need_recharge_code = need_recharge_code;
    }

    public int getIs_six_password() {
        return is_six_password;
    }

    public void setIs_six_password(int is_six_password) {
        this.is_six_password = is_six_password;
    }

    public String getBind_mobile() {
        return bind_mobile;
    }

    public void setBind_mobile(String bind_mobile) {
        this.bind_mobile = bind_mobile;
    }

    /**
     * The boolean getter uses the is prefix, giving isDue_action, which is the exact name
     * bean-style tools look for.
     */
    public boolean isDue_action() {
        return due_action;
    }

    public void setDue_action(boolean due_action) {
        this.due_action = due_action;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getBank_status() {
        return bank_status;
    }

    public void setBank_status(String bank_status) {
        this.bank_status = bank_status;
    }
}
