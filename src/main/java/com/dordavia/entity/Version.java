package com.dordavia.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A released app version; forceUpdate 1 forces the update.
 */
public class Version {

    @SerializedName("version_id")
    private String versionId;
    private String url;
    @SerializedName("new_feature")
    private String newFeature;
    /**
     * Only 1 forces the update; a missing key reads as 0 and leaves it optional.
     */
    @SerializedName("force_update")
    private int forceUpdate;

    public String getVersionId() {
        return versionId;
    }

    public String getUrl() {
        return url;
    }

    public String getNewFeature() {
        return newFeature;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }
}
