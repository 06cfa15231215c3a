package com.dordavia.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One login; entry 1 is a computer, otherwise a phone.
 */
public class LoginRecord {

    /**
     * Kept as a String here, unlike the int seconds of other entities.
     */
    private String time;
    @SerializedName("device_name")
    private String deviceName;
    private String address;
    private int entry;

    public String getTime() {
        return time;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getAddress() {
        return address;
    }

    public int getEntry() {
        return entry;
    }
}
