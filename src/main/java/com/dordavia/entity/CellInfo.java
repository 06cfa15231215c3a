package com.dordavia.entity;

/**
 * Cell tower of the device (filled by DeviceInfoUtils.getCellInfo).
 */
public class CellInfo {

    /**
     * There are no getters, so the values leave this object only through reflection over the
     * fields. Renaming a field changes that output.
     */
    private String radioType;
    private String mobileCountryCode;
    private String mobileNetworkCode;
    private int locationAreaCode;
    private int cellId;

    public void setRadioType(String radioType) {
        this.radioType = radioType;
    }

    public void setMobileCountryCode(String mobileCountryCode) {
        this.mobileCountryCode = mobileCountryCode;
    }

    public void setMobileNetworkCode(String mobileNetworkCode) {
        this.mobileNetworkCode = mobileNetworkCode;
    }

    public void setLocationAreaCode(int locationAreaCode) {
        this.locationAreaCode = locationAreaCode;
    }

    public void setCellId(int cellId) {
        this.cellId = cellId;
    }
}
