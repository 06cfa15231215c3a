package com.dordavia.entity;

/**
 * QQ customer service state: status 1 online, otherwise tip is shown.
 */
public class QqInfo {

    /**
     * Any value other than 1 means offline; a missing status reads as 0.
     */
    private int status;
    private String tip;

    public int getStatus() {
        return status;
    }

    public String getTip() {
        return tip;
    }
}
