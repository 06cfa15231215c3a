package com.dordavia.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of brand (activity) entries and the total count.
 */
public class BrandList {

    /**
     * Total over all pages, not the size of brandList.
     */
    private int count;
    @SerializedName("list")
    private List<Brand> brandList;

    public int getCount() {
        return count;
    }

    public List<Brand> getBrandList() {
        return brandList;
    }
}
