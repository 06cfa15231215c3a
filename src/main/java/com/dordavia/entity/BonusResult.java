/*
 * Holds one page of coupons from a Gson-parsed response, with page and total counts and three
 * lookup maps keyed by integers. Absent keys leave the list and maps null and the counts at 0.
 */
package com.dordavia.entity;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class BonusResult {

    /**
     * 分页数
     */
    @SerializedName("page_count")
    private int pageCount;

    /**
     * 总条数
     */
    @SerializedName("total_count")
    private int totalCount;

    @SerializedName("list")
    private
    List<Coupon> couponList;

    /**
     * Gson reads JSON object keys as strings and converts them to Integer here, so a key that is
     * not a whole number makes parsing fail; the same applies to the two maps below.
     */
    @SerializedName("typ_map")
    private
    HashMap<Integer, String> typMap;

    @SerializedName("rule_map")
    private
    HashMap<Integer, String> ruleMap;

    /**
     * Two levels of Integer keys ending in an Integer value; a lookup needs a null check at each
     * level, since either get can return null.
     */
    @SerializedName("min_amount_map")
    private
    HashMap<Integer, HashMap<Integer, Integer>> minAmountMap;


    public List<Coupon> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<Coupon> couponList) {
        this.couponList = couponList;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public HashMap<Integer, String> getTypMap() {
        return typMap;
    }

    public void setTypMap(HashMap<Integer, String> typMap) {
        this.typMap = typMap;
    }

    public HashMap<Integer, String> getRuleMap() {
        return ruleMap;
    }

    public void setRuleMap(HashMap<Integer, String> ruleMap) {
        this.ruleMap = ruleMap;
    }

    public HashMap<Integer, HashMap<Integer, Integer>> getMinAmountMap() {
        return minAmountMap;
    }

    public void setMinAmountMap(HashMap<Integer, HashMap<Integer, Integer>> minAmountMap) {
        this.minAmountMap = minAmountMap;
    }

    /**
     * Prints the full coupon list and all three maps, so the output grows with the page size.
     */
    @Override
    public String toString() {
        return "BonusResult{" +
                "pageCount=" + pageCount +
                ", totalCount=" + totalCount +
                ", couponList=" + couponList +
                ", typMap=" + typMap +
                ", ruleMap=" + ruleMap +
                ", minAmountMap=" + minAmountMap +
                '}';
    }
}
