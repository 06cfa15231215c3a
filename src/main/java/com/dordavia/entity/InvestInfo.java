package com.dordavia.entity;

import java.io.Serializable;

/**
 * Investor count and total amount. Serializable: cached through AppPreferences.setObject.
 */
public class InvestInfo implements Serializable {

    /**
     * Adding or renaming fields changes the default serial version, so cached copies fail to read
     * back.
     */
    private int total;
    private double amount;

    public int getTotal() {
        return total;
    }

    public double getAmount() {
        return amount;
    }
}
