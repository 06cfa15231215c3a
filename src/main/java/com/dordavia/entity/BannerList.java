package com.dordavia.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Banner list of user/getbannerlist.
 */
public class BannerList {

    /**
     * The JSON key is "list". The field is null when the key is absent.
     */
    @SerializedName("list")
    private List<Banner> bannerList;

    public List<Banner> getBannerList() {
        return bannerList;
    }
}
