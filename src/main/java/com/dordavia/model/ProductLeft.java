/*
 * Holds remaining amounts for the demand product and the 1, 3, 6 and 12 term products, plus one
 * int id, as a plain bean. Callers set and read each value directly, and toString prints all six
 * fields.
 */
package com.dordavia.model;

public class ProductLeft {
    /**
     * Doubles default to 0.0 when unset, so a missing value and an exhausted amount look the same
     * to readers.
     */
    private double demand_left;//活期金额

    private double term1_left;//定期：1个月大类总额度

    private double term3_left;//定期：3个月大类总额度

    private double term6_left;//定期：6个月大类总额度

    private double term12_left;//定期：12个月大类总额度

    /**
     * An int that defaults to 0 until set; it is returned exactly as stored.
     */
    private int kuaitou_lastest_id;//快投最新期id

    /**
     * Accessor order differs from field order. Each accessor only reads or writes its one field.
     */
    public double getTerm12_left() {
        return term12_left;
    }

    public void setTerm12_left(double term12_left) {
        this.term12_left = term12_left;
    }

    public double getDemand_left() {
        return demand_left;
    }

    public void setDemand_left(double demand_left) {
        this.demand_left = demand_left;
    }

    public double getTerm1_left() {
        return term1_left;
    }

    public void setTerm1_left(double term1_left) {
        this.term1_left = term1_left;
    }

    public double getTerm3_left() {
        return term3_left;
    }

    public void setTerm3_left(double term3_left) {
        this.term3_left = term3_left;
    }

    public double getTerm6_left() {
        return term6_left;
    }

    public void setTerm6_left(double term6_left) {
        this.term6_left = term6_left;
    }

    public int getKuaitou_lastest_id() {
        return kuaitou_lastest_id;
    }

    public void setKuaitou_lastest_id(int kuaitou_lastest_id) {
        this.kuaitou_lastest_id = kuaitou_lastest_id;
    }

    @Override
    public String toString() {
        return "ProductLeft{" +
                "demand_left=" + demand_left +
                ", term1_left=" + term1_left +
                ", term3_left=" + term3_left +
                ", term6_left=" + term6_left +
                ", term12_left=" + term12_left +
                ", kuaitou_lastest_id=" + kuaitou_lastest_id +
                '}';
    }
}
