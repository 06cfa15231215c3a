package com.dordavia.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One home-page banner. needLogin: 0 logged out only, 1 logged in only, 2 always.
 */
public class Banner {

    @SerializedName("activity_id")
    private int activityId;
    private String title;
    private String name;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("detail_url")
    private String detailUrl;
    /**
     * A missing need_login leaves 0, so such a banner counts as logged-out only.
     */
    @SerializedName("need_login")
    private int needLogin;

    public int getActivityId() {
        return activityId;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public int getNeedLogin() {
        return needLogin;
    }
}
