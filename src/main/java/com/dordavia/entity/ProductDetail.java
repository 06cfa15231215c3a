package com.dordavia.entity;

import com.c.a.a.c_2;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * Summary of one product in a list, with navigation targets. Rates and durations are kept as text
 * here.
 */
public class ProductDetail implements Serializable{

    @c_2(a = "product_name")
    private String productName; //产品名称
    private double amount;//已出借金额
    private String text;//明细文本
    private List<Tag> tags;
    private int pid;
    /**
     * The key "subpid" maps to subPid. pid has no annotation and binds by its own name.
     */
    @c_2(a = "subpid")
    private int subPid;
    /**
     * "goto" is a reserved word in Java, so the field is called go. Its meaning is decided by the
     * code that reads it.
     */
    @c_2(a = "goto")
    private int go;
    @c_2(a = "goto_url")
    private String gotoUrl;
    @c_2(a = "buy_url")
    private String buyUrl;
    private int status;
    @c_2(a = "status_text")
    private String statusText;
    /**
     * The rate and type fields are Strings. Parse them before comparing or adding. The same rate
     * keys are doubles in DetailInfo.
     */
    @c_2(a = "profit_type")
    private String profitType;//收益类型
    @c_2(a = "profit_rate_base")
    private String profitRateBase;//利率
    @c_2(a = "profit_rate_plus")
    private String profitRatePlus;
    @c_2(a = "duration_type")
    private String durationType;//期限类型
    private String duration;//限制时间
    /**
     * An array of ints. The getter returns the same array, so changes made through it show up
     * here.
     */
    @c_2(a = "release_time")
    private int[] releaseTime;
    @c_2(a = "rate_max")
    private String rateMax;
    @c_2(a = "picture_url")
    private String pictureUrl;
    @c_2(a = "product_text")
    private String productText;
    /**
     * A null value means no activity entry was sent.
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
     * releaseTime goes through Arrays.toString so the elements are printed rather than the array
     * identity.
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
     * A non-static inner class. Every instance holds a reference to a ProductDetail and can only
     * be created through one. When it is serialized, that enclosing instance is written as well.
     */
    public class ChannelActivity implements Serializable {

        /**
         * This default title is shown only when nothing overwrites it. title and gotoUrl are
         * public, so they can also change without going through the setters.
         */
        public String title = "活动奖励入口";

        /**
         * The "goto" key again, this time under the name gotoType for the same reserved-word
         * reason.
         */
        @c_2(a = "goto")
        private int gotoType;

        @c_2(a = "goto_url")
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
