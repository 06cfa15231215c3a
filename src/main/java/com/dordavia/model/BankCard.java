package com.dordavia.model;

/**
 * The user's bound bank card (user info "bank_card"; m24k_logo is its "24k_logo").
 */
public class BankCard {

    private int id;
    private String bankcard_name;
    /**
     * Kept as text, not a number: leading zeros must survive, and long card numbers do not fit an
     * int.
     */
    private String bankcard_number;
    private String bankcard_type;
    private String logo;
    /**
     * A Java name cannot begin with a digit, so "24k_logo" is held under this m-prefixed name. The
     * key does not match the name and has to be mapped explicitly.
     */
    private String m24k_logo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBankcard_name() {
        return bankcard_name;
    }

    public void setBankcard_name(String bankcard_name) {
        this.bankcard_name = bankcard_name;
    }

    public String getBankcard_number() {
        return bankcard_number;
    }

    public void setBankcard_number(String bankcard_number) {
        this.bankcard_number = bankcard_number;
    }

    public String getBankcard_type() {
        return bankcard_type;
    }

    public void setBankcard_type(String bankcard_type) {
        this.bankcard_type = bankcard_type;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getM24k_logo() {
        return m24k_logo;
    }

    public void setM24k_logo(String m24k_logo) {
        this.m24k_logo = m24k_logo;
    }
}
