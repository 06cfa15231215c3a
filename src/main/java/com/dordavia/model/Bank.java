/*
 * Holds one bank or bank-card record as plain fields, with a getter and setter for most of them.
 * It implements Serializable, so a whole instance can be written out and read back. Nothing here
 * computes or validates; each setter stores its argument as given, and toString joins a subset of
 * the fields into a one-line bracketed string.
 */
package com.dordavia.model;

import java.io.Serializable;

public class Bank implements Serializable {

    /**
     * Java serialization checks this value against the one stored in serialized data, so changing
     * it makes older serialized Bank objects fail to read with InvalidClassException.
     */
    private static final long serialVersionUID = 9273129312731L;
    private String type;

    /**
     * Starts as an empty string, so getName returns non-null until setName is passed null.
     */
    private String name = "";

    private String verify_min;

    private String bind_mobile;

    // Bind state read by the older recharge screens.
    private int bound_status;

    /**
     * bound_status has no setter here, so outside deserialization or reflection it stays at the
     * int default of 0.
     */
    public int getBound_status() {
        return bound_status;
    }

    public String getBind_mobile() {
        return bind_mobile;
    }

    public void setBind_mobile(String bind_mobile) {
        this.bind_mobile = bind_mobile;
    }

    public String getVerify_min() {
        return verify_min;
    }

    public void setVerify_min(String verify_min) {
        this.verify_min = verify_min;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * bank_type is a separate field from type, and no code here keeps the two in step.
     */
    public String getBank_type() {
        return bank_type;
    }

    public void setBank_type(String bank_type) {
        this.bank_type = bank_type;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public int getAtime() {
        return atime;
    }

    public void setAtime(int atime) {
        this.atime = atime;
    }

    public int getDaily() {
        return daily;
    }

    public void setDaily(int daily) {
        this.daily = daily;
    }

    private boolean allow_bind;

    private int channel_type;

    private String bank_code;

    private String bankcard_number;

    private int atime;

    private int daily;

    private int id;

    private String bank_type;

    private String logo_url;

    public String getBankcard_number() {
        return bankcard_number;
    }

    public void setBankcard_number(String bankcard_number) {
        this.bankcard_number = bankcard_number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isAllow_bind() {
        return allow_bind;
    }

    public void setAllow_bind(boolean allow_bind) {
        this.allow_bind = allow_bind;
    }

    public int getChannel_type() {
        return channel_type;
    }

    public void setChannel_type(int channel_type) {
        this.channel_type = channel_type;
    }

    public String getBank_code() {
        return bank_code;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    /**
     * Leaves out verify_min, bind_mobile, bound_status and bank_type, so those values never show
     * up in output built from this string.
     */
    @Override
    public String toString() {
        return "Bank [type=" + type + ", name=" + name + ", allow_bind="
                + allow_bind + ", channel_type=" + channel_type + ", bank_code="
                + bank_code + ", bankcard_number=" + bankcard_number + ", atime="
                + atime + ", daily=" + daily + ", id=" + id + ", logo_url=" + logo_url
                + "]";
    }


}
