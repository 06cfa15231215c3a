/*
 * Bundles the uss, puss and sequence_id strings set by the constructor; uss and puss are public
 * and non-final, while sequence_id can only be read.
 */
package com.dordavia.model;

public class LoginModel {
    public String uss;
    public String puss;
    private String sequence_id;
    public LoginModel(String uss, String puss,String sequence_id) {
        this.uss = uss;
        this.puss = puss;
        this.sequence_id = sequence_id;
    }

    public String getUss() {
        return uss;
    }

    public String getPuss() {
        return puss;
    }

    public String getSequence_id() {
        return sequence_id;
    }


}
