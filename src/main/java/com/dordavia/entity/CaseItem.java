package com.dordavia.entity;

/**
 * A purchase example of the product page: product id, amount and HTML text.
 */
public class CaseItem {

    /**
     * With no SerializedName, the field name is the JSON key, so renaming it breaks parsing.
     */
    private int pid;
    private double amount;
    private String text;

    public int getPid() {
        return pid;
    }

    public double getAmount() {
        return amount;
    }

    public String getText() {
        return text;
    }
}
