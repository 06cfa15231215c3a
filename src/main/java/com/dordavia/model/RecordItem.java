package com.dordavia.model;

/**
 * One trade record of the older record screen.
 */
public class RecordItem {

    private int id;
    private int serialId;
    private int status;
    private int type;
    private double fee;
    private double usableAmount;
    /**
     * Doubles. Combine amounts through AmountCalculator rather than + and -, since 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double amount;
    /**
     * A string, not seconds like the newer entities, so no time conversion applies.
     */
    private String time;
    private String productName;

    public void setId(int id) {
        this.id = id;
    }

    public void setSerialId(int serialId) {
        this.serialId = serialId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public void setUsableAmount(double usableAmount) {
        this.usableAmount = usableAmount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getType() {
        return type;
    }

    public double getAmount() {
        return amount;
    }

    public String getTime() {
        return time;
    }

    public String getProductName() {
        return productName;
    }
}
