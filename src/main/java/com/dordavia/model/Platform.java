/*
 * Holds platform-wide settings: qqlist, consume time and phone strings, a version string, and
 * show-and-description pairs for ID card, recharge and bank binding. It also holds share and
 * splash objects, an address, a risk assessment page URL and a demand preemption value. Field
 * names match the snake_case keys in the sample above, so a name-based mapper needs no
 * annotations. Each accessor only reads or writes its field.
 */
package com.dordavia.model;

/**
 * "qqlist": "...", "consume_time": "周一至周日09:00-23:00", "consume_phone": "...",
 * "version": "...", "id_card_show": false, "id_card_desc": "", "recharge_show":
 * false, "recharge_desc": "", "bind_bank_show": false, "bind_bank_desc": ""
 */

public class Platform {

    private String qqlist;

    private String consume_time;

    private String consume_phone;

    /**
     * version is a String, and nothing here checks its format.
     */
    private String version;

    /**
     * The three *_show booleans default to false, and each pairs by name with a *_desc string; no
     * code here ties a description to its flag.
     */
    private boolean id_card_show;

    private String id_card_desc;

    private boolean recharge_show;

    private String recharge_desc;

    private boolean bind_bank_show;

    private String bind_bank_desc;

    /**
     * share, address, splash, risk_assess_wap_url and demand_preemption do not appear in the
     * sample above but follow the same snake_case naming.
     */
    private Share share;

    private String address;

    private Splash splash;

    private String risk_assess_wap_url;

    /**
     * Defaults to 0.0 when never set, unlike the -1 defaults used in the income models.
     */
    private double demand_preemption;

    public double getDemand_preemption() {
        return demand_preemption;
    }

    public void setDemand_preemption(double demand_preemption) {
        this.demand_preemption = demand_preemption;
    }

    public String getRisk_assess_wap_url() {
        return risk_assess_wap_url;
    }

    public void setRisk_assess_wap_url(String risk_assess_wap_url) {
        this.risk_assess_wap_url = risk_assess_wap_url;
    }

    /**
     * Returns null when no splash was set, since the field has no initializer; the same holds for
     * share and every string field here.
     */
    public Splash getSplash() {
        return splash;
    }

    public void setSplash(Splash splash) {
        this.splash = splash;
    }

    public Share getShare() {
        return share;
    }

    public void setShare(Share share) {
        this.share = share;
    }

    public String getQqlist() {
        return qqlist;
    }

    public void setQqlist(String qqlist) {
        this.qqlist = qqlist;
    }

    public String getConsume_time() {
        return consume_time;
    }

    public void setConsume_time(String consume_time) {
        this.consume_time = consume_time;
    }

    public String getConsume_phone() {
        return consume_phone;
    }

    public void setConsume_phone(String consume_phone) {
        this.consume_phone = consume_phone;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean isId_card_show() {
        return id_card_show;
    }

    public void setId_card_show(boolean id_card_show) {
        this.id_card_show = id_card_show;
    }

    public String getId_card_desc() {
        return id_card_desc;
    }

    public void setId_card_desc(String id_card_desc) {
        this.id_card_desc = id_card_desc;
    }

    public boolean isRecharge_show() {
        return recharge_show;
    }

    public void setRecharge_show(boolean recharge_show) {
        this.recharge_show = recharge_show;
    }

    public String getRecharge_desc() {
        return recharge_desc;
    }

    public void setRecharge_desc(String recharge_desc) {
        this.recharge_desc = recharge_desc;
    }

    public boolean isBind_bank_show() {
        return bind_bank_show;
    }

    public void setBind_bank_show(boolean bind_bank_show) {
        this.bind_bank_show = bind_bank_show;
    }

    public String getBind_bank_desc() {
        return bind_bank_desc;
    }

    public void setBind_bank_desc(String bind_bank_desc) {
        this.bind_bank_desc = bind_bank_desc;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Prints all fifteen fields; share and splash go through their own toString, so the output is
     * only as detailed as those classes make it.
     */
    @Override
    public String toString() {
        return "Platform{" +
                "qqlist='" + qqlist + '\'' +
                ", consume_time='" + consume_time + '\'' +
                ", consume_phone='" + consume_phone + '\'' +
                ", version='" + version + '\'' +
                ", id_card_show=" + id_card_show +
                ", id_card_desc='" + id_card_desc + '\'' +
                ", recharge_show=" + recharge_show +
                ", recharge_desc='" + recharge_desc + '\'' +
                ", bind_bank_show=" + bind_bank_show +
                ", bind_bank_desc='" + bind_bank_desc + '\'' +
                ", share=" + share +
                ", address='" + address + '\'' +
                ", splash=" + splash +
                ", risk_assess_wap_url='" + risk_assess_wap_url + '\'' +
                ", demand_preemption=" + demand_preemption +
                '}';
    }

}
