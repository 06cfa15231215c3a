package com.dordavia.model;

/**
 * A product of the profit calculator; years_percent may be a "min~max" range.
 */
public class Product {

    private int days;
    private String productName;
    /**
     * Kept as text because it may be a range such as "5~8"; split on "~" before reading either end
     * as a number.
     */
    private String years_percent;

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getYears_percent() {
        return years_percent;
    }

    public void setYears_percent(String years_percent) {
        this.years_percent = years_percent;
    }
}
