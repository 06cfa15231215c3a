/*
 * Holds the home-page product figures as a plain mutable bean: one group of fields for the demand
 * product, and four parallel groups for the 1, 3, 6 and 12 term products. Each term group has tip
 * and reminder text, a usable amount, and a profit rate split into base and plus parts. Callers
 * fill the object through setters and read it back through getters. No method computes, validates
 * or links one field to another, and toString dumps every field for logging. Nothing here
 * synchronizes access, so an instance shared between threads needs outside coordination.
 */
package com.dordavia.model;

/**
 * 存储首页的产品信息
 *
 */
public class ProductInfo {
    /**
     * The explicit 0.0 matches Java's default for double, so a fresh object reads as zero rather
     * than absent. A getter cannot tell an unset amount from a real zero.
     */
    private double demand_usable_amount = 0.0;//活期可用剩余金额
    private double demand_compound_year_rate = 0.0;//活期复合年化利率
    /**
     * The base and plus parts are stored independently of demand_compound_year_rate. No code here
     * sums them or checks them against the total, so a caller updating one of the three must keep
     * the others consistent itself.
     */
    private double demand_compound_year_rate_base = 0.0;
    private double demand_compound_year_rate_plus = 0.0;
    /**
     * Stored exactly as given, with no scaling to or from a percentage; whatever unit the producer
     * uses is what the getter returns.
     */
    private double demand_weight_profit_years_percent = 0.0;//计算活期复合年化利率百分比

    /**
     * The text fields have no initializer and stay null until set. Readers must handle null, and
     * toString prints such a field as 'null' inside quotes.
     */
    private String demand_time;//活期时间描述
    private String demand_reminder;//活期提示语
    private String demand_tip;//剩余额度描述

    /**
     * No initializer, so it starts at 0.0 like the explicitly initialized doubles above.
     */
    private double demand_ten_thousand_profit;//活期万份收益

    /**
     * Part of the demand group. It defaults to 0.0, has a plain getter and setter, and appears in
     * toString; nothing else in this class reads it.
     */
    private double demand_preemption;

    /**
     * The 1, 3, 6 and 12 term groups repeat the same six fields. Adding another term length means
     * adding a field set, its getters and setters, and matching toString entries by hand.
     */
    private String term1_tip;
    private String term1_reminder;
    private double term1_usable_amount = 0.0;
    /**
     * As with the demand rate, this total and its base and plus parts are three separate values.
     * Nothing enforces rate = base + plus; for example, base 5.0 and plus 1.0 can sit next to a
     * rate of 0.0 if only the parts were set.
     */
    private double term1_profit_rate = 0.0;
    private double term1_profit_rate_base = 0.0;
    private double term1_profit_rate_plus = 0.0;

    private String term3_tip;
    private String term3_reminder;
    private double term3_usable_amount = 0.0;
    private double term3_profit_rate = 0.0;
    private double term3_profit_rate_base = 0.0;
    private double term3_profit_rate_plus = 0.0;

    private String term6_tip;
    private String term6_reminder;
    private double term6_usable_amount = 0.0;
    private double term6_profit_rate = 0.0;
    private double term6_profit_rate_base = 0.0;
    private double term6_profit_rate_plus = 0.0;

    private String term12_tip;
    private String term12_reminder;
    private double term12_usable_amount = 0.0;
    private double term12_profit_rate = 0.0;
    private double term12_profit_rate_base = 0.0;
    private double term12_profit_rate_plus = 0.0;

    /**
     * Free text with a null default. No code checks that it names one of the four term groups held
     * here.
     */
    private String term_recommend;//推荐期限


    /**
     * Defaults to 0 until a caller stores a value. Nothing in this class stamps or compares it, so
     * any staleness check lives with the caller.
     */
    private long last_refresh_time;
    /**
     * Returns the stored value unchanged, including 0 when it was never set.
     */
    public long getLast_refresh_time() {
        return last_refresh_time;
    }

    public void setLast_refresh_time(long last_refresh_time) {
        this.last_refresh_time = last_refresh_time;
    }

    public String getDemand_time() {
        return demand_time;
    }

    public void setDemand_time(String demand_time) {
        this.demand_time = demand_time;
    }

    public String getDemand_reminder() {
        return demand_reminder;
    }

    public void setDemand_reminder(String demand_reminder) {
        this.demand_reminder = demand_reminder;
    }

    public String getDemand_tip() {
        return demand_tip;
    }

    public void setDemand_tip(String demand_tip) {
        this.demand_tip = demand_tip;
    }

    /**
     * Accessors appear in no fixed field order; each one reads or writes a single field directly,
     * with no copying or validation.
     */
    public String getTerm1_tip() {
        return term1_tip;
    }

    public void setTerm1_tip(String term1_tip) {
        this.term1_tip = term1_tip;
    }

    /**
     * Setters for doubles accept any value as given, including negatives and NaN; range rules must
     * be applied before calling them.
     */
    public double getDemand_usable_amount() {
        return demand_usable_amount;
    }

    public void setDemand_usable_amount(double demand_usable_amount) {
        this.demand_usable_amount = demand_usable_amount;
    }

    public double getDemand_compound_year_rate() {
        return demand_compound_year_rate;
    }

    public void setDemand_compound_year_rate(double demand_compound_year_rate) {
        this.demand_compound_year_rate = demand_compound_year_rate;
    }

    public double getDemand_weight_profit_years_percent() {
        return demand_weight_profit_years_percent;
    }

    public void setDemand_weight_profit_years_percent(double demand_weight_profit_years_percent) {
        this.demand_weight_profit_years_percent = demand_weight_profit_years_percent;
    }

    public double getDemand_ten_thousand_profit() {
        return demand_ten_thousand_profit;
    }

    public void setDemand_ten_thousand_profit(double demand_ten_thousand_profit) {
        this.demand_ten_thousand_profit = demand_ten_thousand_profit;
    }

    public double getTerm1_usable_amount() {
        return term1_usable_amount;
    }

    public void setTerm1_usable_amount(double term1_usable_amount) {
        this.term1_usable_amount = term1_usable_amount;
    }

    public double getTerm1_profit_rate() {
        return term1_profit_rate;
    }

    public void setTerm1_profit_rate(double term1_profit_rate) {
        this.term1_profit_rate = term1_profit_rate;
    }

    public double getTerm3_usable_amount() {
        return term3_usable_amount;
    }

    public void setTerm3_usable_amount(double term3_usable_amount) {
        this.term3_usable_amount = term3_usable_amount;
    }

    public double getTerm3_profit_rate() {
        return term3_profit_rate;
    }

    public void setTerm3_profit_rate(double term3_profit_rate) {
        this.term3_profit_rate = term3_profit_rate;
    }

    public double getTerm6_usable_amount() {
        return term6_usable_amount;
    }

    public void setTerm6_usable_amount(double term6_usable_amount) {
        this.term6_usable_amount = term6_usable_amount;
    }

    public double getTerm6_profit_rate() {
        return term6_profit_rate;
    }

    public void setTerm6_profit_rate(double term6_profit_rate) {
        this.term6_profit_rate = term6_profit_rate;
    }

    public String getTerm1_reminder() {
        return term1_reminder;
    }

    public void setTerm1_reminder(String term1_reminder) {
        this.term1_reminder = term1_reminder;
    }

    public String getTerm3_tip() {
        return term3_tip;
    }

    public void setTerm3_tip(String term3_tip) {
        this.term3_tip = term3_tip;
    }

    public String getTerm3_reminder() {
        return term3_reminder;
    }

    public void setTerm3_reminder(String term3_reminder) {
        this.term3_reminder = term3_reminder;
    }

    public String getTerm6_tip() {
        return term6_tip;
    }

    public void setTerm6_tip(String term6_tip) {
        this.term6_tip = term6_tip;
    }

    public String getTerm6_reminder() {
        return term6_reminder;
    }

    public void setTerm6_reminder(String term6_reminder) {
        this.term6_reminder = term6_reminder;
    }

    public String getTerm_recommend() {
        return term_recommend;
    }

    public void setTerm_recommend(String term_recommend) {
        this.term_recommend = term_recommend;
    }

    /**
     * Stored and returned verbatim; the getter yields 0.0 until the setter is called.
     */
    public double getDemand_preemption() {
        return demand_preemption;
    }

    public void setDemand_preemption(double demand_preemption) {
        this.demand_preemption = demand_preemption;
    }

    /**
     * The base and plus accessors for the 1, 3 and 6 term groups follow. Each touches only its own
     * field, so setting a base does not change the matching total rate.
     */
    public double getTerm1_profit_rate_base() {
        return term1_profit_rate_base;
    }

    public void setTerm1_profit_rate_base(double term1_profit_rate_base) {
        this.term1_profit_rate_base = term1_profit_rate_base;
    }

    public double getTerm1_profit_rate_plus() {
        return term1_profit_rate_plus;
    }

    public void setTerm1_profit_rate_plus(double term1_profit_rate_plus) {
        this.term1_profit_rate_plus = term1_profit_rate_plus;
    }

    public double getTerm3_profit_rate_base() {
        return term3_profit_rate_base;
    }

    public void setTerm3_profit_rate_base(double term3_profit_rate_base) {
        this.term3_profit_rate_base = term3_profit_rate_base;
    }

    public double getTerm3_profit_rate_plus() {
        return term3_profit_rate_plus;
    }

    public void setTerm3_profit_rate_plus(double term3_profit_rate_plus) {
        this.term3_profit_rate_plus = term3_profit_rate_plus;
    }

    public double getTerm6_profit_rate_base() {
        return term6_profit_rate_base;
    }

    public void setTerm6_profit_rate_base(double term6_profit_rate_base) {
        this.term6_profit_rate_base = term6_profit_rate_base;
    }

    public double getTerm6_profit_rate_plus() {
        return term6_profit_rate_plus;
    }

    public void setTerm6_profit_rate_plus(double term6_profit_rate_plus) {
        this.term6_profit_rate_plus = term6_profit_rate_plus;
    }

    /**
     * Accessors for the demand base and plus parts are independent of demand_compound_year_rate,
     * in the same way as the term groups.
     */
    public double getDemand_compound_year_rate_base() {
        return demand_compound_year_rate_base;
    }

    public void setDemand_compound_year_rate_base(double demand_compound_year_rate_base) {
        this.demand_compound_year_rate_base = demand_compound_year_rate_base;
    }

    public double getDemand_compound_year_rate_plus() {
        return demand_compound_year_rate_plus;
    }

    public void setDemand_compound_year_rate_plus(double demand_compound_year_rate_plus) {
        this.demand_compound_year_rate_plus = demand_compound_year_rate_plus;
    }

    /**
     * The term12 getters and setters are split: this getter sits before toString, and the rest
     * come after it.
     */
    public String getTerm12_tip() {
        return term12_tip;
    }

    /**
     * Concatenates all 36 fields in declaration order, using Java's default number formatting. For
     * example, a usable amount of 10000000.0 prints as 1.0E7 and 0.0 prints as 0.0, so parse the
     * output with care if it is ever read back.
     */
    @Override
    public String toString() {
        return "ProductInfo{" +
                "demand_usable_amount=" + demand_usable_amount +
                ", demand_compound_year_rate=" + demand_compound_year_rate +
                ", demand_compound_year_rate_base=" + demand_compound_year_rate_base +
                ", demand_compound_year_rate_plus=" + demand_compound_year_rate_plus +
                ", demand_weight_profit_years_percent=" + demand_weight_profit_years_percent +
                ", demand_time='" + demand_time + '\'' +
                ", demand_reminder='" + demand_reminder + '\'' +
                ", demand_tip='" + demand_tip + '\'' +
                ", demand_ten_thousand_profit=" + demand_ten_thousand_profit +
                ", demand_preemption=" + demand_preemption +
                ", term1_tip='" + term1_tip + '\'' +
                ", term1_reminder='" + term1_reminder + '\'' +
                ", term1_usable_amount=" + term1_usable_amount +
                ", term1_profit_rate=" + term1_profit_rate +
                ", term1_profit_rate_base=" + term1_profit_rate_base +
                ", term1_profit_rate_plus=" + term1_profit_rate_plus +
                ", term3_tip='" + term3_tip + '\'' +
                ", term3_reminder='" + term3_reminder + '\'' +
                ", term3_usable_amount=" + term3_usable_amount +
                ", term3_profit_rate=" + term3_profit_rate +
                ", term3_profit_rate_base=" + term3_profit_rate_base +
                ", term3_profit_rate_plus=" + term3_profit_rate_plus +
                ", term6_tip='" + term6_tip + '\'' +
                ", term6_reminder='" + term6_reminder + '\'' +
                ", term6_usable_amount=" + term6_usable_amount +
                ", term6_profit_rate=" + term6_profit_rate +
                ", term6_profit_rate_base=" + term6_profit_rate_base +
                ", term6_profit_rate_plus=" + term6_profit_rate_plus +
                ", term12_tip='" + term12_tip + '\'' +
                ", term12_reminder='" + term12_reminder + '\'' +
                ", term12_usable_amount=" + term12_usable_amount +
                ", term12_profit_rate=" + term12_profit_rate +
                ", term12_profit_rate_base=" + term12_profit_rate_base +
                ", term12_profit_rate_plus=" + term12_profit_rate_plus +
                ", term_recommend='" + term_recommend + '\'' +
                ", last_refresh_time=" + last_refresh_time +
                '}';
    }

    /**
     * The remaining term12 accessors behave like the other term groups, with plain field reads and
     * writes and no checks.
     */
    public void setTerm12_tip(String term12_tip) {
        this.term12_tip = term12_tip;
    }

    public String getTerm12_reminder() {
        return term12_reminder;
    }

    public void setTerm12_reminder(String term12_reminder) {
        this.term12_reminder = term12_reminder;
    }

    public double getTerm12_usable_amount() {
        return term12_usable_amount;
    }

    public void setTerm12_usable_amount(double term12_usable_amount) {
        this.term12_usable_amount = term12_usable_amount;
    }

    public double getTerm12_profit_rate() {
        return term12_profit_rate;
    }

    public void setTerm12_profit_rate(double term12_profit_rate) {
        this.term12_profit_rate = term12_profit_rate;
    }

    public double getTerm12_profit_rate_base() {
        return term12_profit_rate_base;
    }

    public void setTerm12_profit_rate_base(double term12_profit_rate_base) {
        this.term12_profit_rate_base = term12_profit_rate_base;
    }

    public double getTerm12_profit_rate_plus() {
        return term12_profit_rate_plus;
    }

    public void setTerm12_profit_rate_plus(double term12_profit_rate_plus) {
        this.term12_profit_rate_plus = term12_profit_rate_plus;
    }
}
