package com.dordavia.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of index/AppVersion: isNew 0 means a newer version exists.
 */
public class VersionT {

    /**
     * The sense is inverted: 0, which is also the value of a missing key, means a newer version
     * exists.
     */
    @SerializedName("is_new")
    private int isNew;
    private Version version;

    public int getIsNew() {
        return isNew;
    }

    public Version getVersion() {
        return version;
    }
}
