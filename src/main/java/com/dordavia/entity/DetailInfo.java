/*
 * Holds one product's detail as Gson decodes it from JSON: @SerializedName binds each snake_case
 * key to a camelCase field, and a field without the annotation takes the key spelled like the
 * field under Gson's default naming. Rates and amounts arrive as doubles, and nested parts such as
 * tags, release, cases, dates, festivals and profit points arrive as typed objects and lists.
 * Every value is read and replaced through plain getter and setter pairs with no checks. Lists are
 * stored and returned by reference, so a caller that edits a returned list changes this object
 * too.
 */
package com.dordavia.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DetailInfo {

    private String title;//产品标题

    /**
     * profit_rate_base and profit_rate_plus are kept as two separate numbers; nothing here adds
     * them, so any combined rate has to be summed by the caller.
     */
    @SerializedName("profit_rate_base")
    private double profitRateBase;//基本利率(预期利率)

    @SerializedName("profit_rate_plus")
    private double profitRatePlus;//基本利率(奖励利率)

    /**
     * The field name drops the word the key starts with, so searching the code for the JSON key
     * finds only this annotation.
     */
    @SerializedName("weight_profit_years_percent")
    private double weightYearsPercent;

    /**
     * A missing key leaves a double field at 0.0, which the getters cannot tell apart from a real
     * zero sent by the response.
     */
    @SerializedName("usable_amount")
    private double usableAmount;

    private List<Tag> tags;

    private Release release;//标的信息

    @SerializedName("case_list")
    private List<CaseItem> caseList;

    /**
     * Java identifiers cannot begin with a digit, so this key can only be bound through the
     * annotation; unlike the other amounts it is kept as a String.
     */
    @SerializedName("3min_amount")
    private String threeMinAmount;

    /**
     * The -1 survives parsing when the key is absent because Gson builds the object through the
     * implicit no-argument constructor, which runs this initializer; a response that sends the key
     * replaces it. Callers must compare against -1, not 0, to decide whether an order exists.
     */
    @SerializedName("order_id")
    private int orderId = -1;//-1代表未生成，不等于-1代表存在

    private String security;

    private String more;

    @SerializedName("ten_thousand_profit")
    private double tenThousandProfit;

    private int preemption;

    @SerializedName("date_info")
    private DateInfo dateInfo;

    /**
     * festival_calendar and festival_sample are two separate keys that both decode to lists of the
     * same Festival type.
     */
    @SerializedName("festival_calendar")
    private List<Festival> festivalCalendar;

    @SerializedName("festival_sample")
    private List<Festival> festivalSample;

    @SerializedName("profit_point")
    private List<ProfitPoint> profitPoint;

    @SerializedName("profit_additional_point")
    private List<ProfitAdditional> profitAdditionals;

    @SerializedName("profit_info")
    private String profitInfo;

    public double getWeightYearsPercent() {
        return weightYearsPercent;
    }

    public void setWeightYearsPercent(double weightYearsPercent) {
        this.weightYearsPercent = weightYearsPercent;
    }

    public double getProfitRateBase() {
        return profitRateBase;
    }

    public void setProfitRateBase(double profitRateBase) {
        this.profitRateBase = profitRateBase;
    }

    public double getProfitRatePlus() {
        return profitRatePlus;
    }

    public void setProfitRatePlus(double profitRatePlus) {
        this.profitRatePlus = profitRatePlus;
    }

    public double getTenThousandProfit() {
        return tenThousandProfit;
    }

    public void setTenThousandProfit(double tenThousandProfit) {
        this.tenThousandProfit = tenThousandProfit;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Concatenates every field except orderId, so the logged text does not show whether an order
     * exists; nested objects and lists print through their own toString, and null parts print as
     * "null".
     */
    @Override
    public String toString() {
        return "DetailInfo{" +
                "title='" + title + '\'' +
                ", profitRateBase=" + profitRateBase +
                ", profitRatePlus=" + profitRatePlus +
                ", weightYearsPercent=" + weightYearsPercent +
                ", usableAmount=" + usableAmount +
                ", tags=" + tags +
                ", release=" + release +
                ", caseList=" + caseList +
                ", threeMinAmount='" + threeMinAmount + '\'' +
                ", security='" + security + '\'' +
                ", more='" + more + '\'' +
                ", tenThousandProfit=" + tenThousandProfit +
                ", preemption=" + preemption +
                ", dateInfo=" + dateInfo +
                ", festivalCalendar=" + festivalCalendar +
                ", festivalSample=" + festivalSample +
                ", profitPoint=" + profitPoint +
                ", profitAdditionals=" + profitAdditionals +
                ", profitInfo='" + profitInfo + '\'' +
                '}';
    }

    public int getPreemption() {
        return preemption;
    }

    public void setPreemption(int preemption) {
        this.preemption = preemption;
    }

    public double getUsableAmount() {
        return usableAmount;
    }

    public void setUsableAmount(double usableAmount) {
        this.usableAmount = usableAmount;
    }

    /**
     * Returns the stored list itself, which is null when the response had no tags key.
     */
    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public Release getRelease() {
        return release;
    }

    public void setRelease(Release release) {
        this.release = release;
    }

    public List<CaseItem> getCaseList() {
        return caseList;
    }

    public void setCaseList(List<CaseItem> caseList) {
        this.caseList = caseList;
    }

    public String getThreeMinAmount() {
        return threeMinAmount;
    }

    public void setThreeMinAmount(String threeMinAmount) {
        this.threeMinAmount = threeMinAmount;
    }

    public String getSecurity() {
        return security;
    }

    public void setSecurity(String security) {
        this.security = security;
    }

    public String getMore() {
        return more;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public DateInfo getDateInfo() {
        return dateInfo;
    }

    public void setDateInfo(DateInfo dateInfo) {
        this.dateInfo = dateInfo;
    }

    public List<ProfitPoint> getProfitPoint() {
        return profitPoint;
    }

    public void setProfitPoint(List<ProfitPoint> profitPoint) {
        this.profitPoint = profitPoint;
    }

    public List<ProfitAdditional> getProfitAdditionals() {
        return profitAdditionals;
    }

    public void setProfitAdditionals(List<ProfitAdditional> profitAdditionals) {
        this.profitAdditionals = profitAdditionals;
    }

    public String getProfitInfo() {
        return profitInfo;
    }

    public void setProfitInfo(String profitInfo) {
        this.profitInfo = profitInfo;
    }

    public List<Festival> getFestivalCalendar() {
        return festivalCalendar;
    }

    public void setFestivalCalendar(List<Festival> festivalCalendar) {
        this.festivalCalendar = festivalCalendar;
    }

    public List<Festival> getFestivalSample() {
        return festivalSample;
    }

    public void setFestivalSample(List<Festival> festivalSample) {
        this.festivalSample = festivalSample;
    }

    /**
     * Returns -1 until a response or setOrderId supplies another value.
     */
    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
