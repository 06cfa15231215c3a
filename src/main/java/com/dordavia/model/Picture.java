package com.dordavia.model;

import java.io.Serializable;

/**
 * One uploaded certification picture; number is its slot.
 */
public class Picture implements Serializable {

    private int id;
    /**
     * Slot number from the answer, not the position in IdCard's list.
     */
    private int number;
    private int status;
    private String url;

    public void setId(int id) {
        this.id = id;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
