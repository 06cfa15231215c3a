/*
 * Describes one product entry as Gson decodes it from JSON, including its ids, navigation target,
 * status, rate and duration texts, release times and an optional nested ChannelActivity. Rates and
 * durations arrive here as Strings, unlike the doubles in DetailInfo, so any arithmetic needs
 * parsing by the caller. ChannelActivity is static and Serializable on its own, and the outer
 * class reaches it only through the activity field.
 */
package com.dordavia.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * With no serialVersionUID declared, Java derives one from the class structure, so adding or
 * renaming fields here can make instances serialized before the change fail to load;
 * ChannelActivity below pins its value instead.
 */
public class ProductDetail implements Serializable{

    @SerializedName("product_name")
    private String productName; //产品名称
    private double amount;//已出借金额
    private String text;//明细文本
    /**
     * Tag must itself be serializable for a ProductDetail holding tags to pass through Java
     * serialization.
     */
    private List<Tag> tags;
    private int pid;
    @SerializedName("subpid")
    private int subPid;
    /**
     * goto is a reserved word in Java, so the field is named go and the annotation keeps the wire
     * key.
     */
    @SerializedName("goto")
    private int go;
    /**
     * This link belongs to the product itself; ChannelActivity has its own goto and goto_url pair
     * for the activity entry.
     */
    @SerializedName("goto_url")
    private String gotoUrl;
    @SerializedName("buy_url")
    private String buyUrl;
    /**
     * status and statusText come as separate keys; nothing here keeps them consistent with each
     * other.
     */
    private int status;
    @SerializedName("status_text")
    private String statusText;
    @SerializedName("profit_type")
    private String profitType;//收益类型
    /**
     * Kept as a String, so a value such as "8.5" needs parsing before it can be compared or
     * summed, and a missing key leaves null rather than 0.
     */
    @SerializedName("profit_rate_base")
    private String profitRateBase;//利率
    @SerializedName("profit_rate_plus")
    private String profitRatePlus;
    @SerializedName("duration_type")
    private String durationType;//期限类型
    private String duration;//限制时间
    /**
     * An int array decoded from a JSON array of numbers; its length comes from the response, and a
     * missing key leaves it null.
     */
    @SerializedName("release_time")
    private int[] releaseTime;
    @SerializedName("rate_max")
    private String rateMax;
    @SerializedName("picture_url")
    private String pictureUrl;
    @SerializedName("product_text")
    private String productText;
    /**
     * Null when the response has no activity key, so callers must check it before reading its
     * title or link.
     */
    private ChannelActivity activity;

    public String getProductText() {
        return productText;
    }

    public void setProductText(String productText) {
        this.productText = productText;
    }

    public ChannelActivity getActivity() {
        return activity;
    }

    public void setActivity(ChannelActivity activity) {
        this.activity = activity;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * pid and subPid are ints decoded from "pid" and "subpid"; a 0 means either a missing key or a
     * real zero.
     */
    public int getPid() {
        return pid;
    }

    public int getSubPid() {
        return subPid;
    }

    public void setSubPid(int subPid) {
        this.subPid = subPid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public String getGotoUrl() {
        return gotoUrl;
    }

    public void setGotoUrl(String gotoUrl) {
        this.gotoUrl = gotoUrl;
    }

    public int getGo() {
        return go;
    }

    public void setGo(int go) {
        this.go = go;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getProfitType() {
        return profitType;
    }

    public void setProfitType(String profitType) {
        this.profitType = profitType;
    }

    public String getProfitRateBase() {
        return profitRateBase;
    }

    public void setProfitRateBase(String profitRateBase) {
        this.profitRateBase = profitRateBase;
    }

    public String getProfitRatePlus() {
        return profitRatePlus;
    }

    public void setProfitRatePlus(String profitRatePlus) {
        this.profitRatePlus = profitRatePlus;
    }

    public String getDurationType() {
        return durationType;
    }

    public void setDurationType(String durationType) {
        this.durationType = durationType;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Returns the stored array itself, so writes by the caller change this object's release times.
     */
    public int[] getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(int[] releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getRateMax() {
        return rateMax;
    }

    public void setRateMax(String rateMax) {
        this.rateMax = rateMax;
    }

    public String getBuyUrl() {
        return buyUrl;
    }

    public void setBuyUrl(String buyUrl) {
        this.buyUrl = buyUrl;
    }

    /**
     * Prints releaseTime through Arrays.toString so the numbers show instead of the array's
     * identity hash; activity prints in the default Object form, because ChannelActivity does not
     * override toString.
     */
    @Override
    public String toString() {
        return "ProductDetail{" +
                "productName='" + productName + '\'' +
                ", amount=" + amount +
                ", text='" + text + '\'' +
                ", tags=" + tags +
                ", pid=" + pid +
                ", subPid=" + subPid +
                ", go=" + go +
                ", gotoUrl='" + gotoUrl + '\'' +
                ", buyUrl='" + buyUrl + '\'' +
                ", status=" + status +
                ", statusText='" + statusText + '\'' +
                ", profitType='" + profitType + '\'' +
                ", profitRateBase='" + profitRateBase + '\'' +
                ", profitRatePlus='" + profitRatePlus + '\'' +
                ", durationType='" + durationType + '\'' +
                ", duration='" + duration + '\'' +
                ", releaseTime=" + Arrays.toString(releaseTime) +
                ", rateMax='" + rateMax + '\'' +
                ", pictureUrl='" + pictureUrl + '\'' +
                ", productText='" + productText + '\'' +
                ", activity=" + activity +
                '}';
    }

    /**
     * A static nested class. Instances hold no reference to a ProductDetail and are created and
     * serialized on their own.
     */
    public static class ChannelActivity implements Serializable {

        // The value the inner class had, so product lists cached by earlier builds still load.
        private static final long serialVersionUID = 2343755796120904703L;

        /**
         * The default text survives when the JSON has no title key, because Gson creates instances
         * through the implicit no-argument constructor, which runs this initializer.
         */
        public String title = "活动奖励入口";

        /**
         * Private, unlike the public title and gotoUrl, so this value changes only through its
         * setter while the other two can also be written directly.
         */
        @SerializedName("goto")
        private int gotoType;

        /**
         * Binds the same goto_url key name as the outer class's gotoUrl, but reads it only inside
         * the activity object.
         */
        @SerializedName("goto_url")
        public String gotoUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getGotoType() {
            return gotoType;
        }

        public void setGotoType(int gotoType) {
            this.gotoType = gotoType;
        }

        public String getGotoUrl() {
            return gotoUrl;
        }

        public void setGotoUrl(String gotoUrl) {
            this.gotoUrl = gotoUrl;
        }
    }

}
