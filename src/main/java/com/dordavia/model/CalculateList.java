/*
 * Wraps the JSON key product_list as a list of CalculateInfo entries through Gson; the field has
 * no initializer, so getProductList returns null until a list is set.
 */
package com.dordavia.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * "product_list": [{
 */

public class CalculateList {

    @SerializedName("product_list")
    private List<CalculateInfo> productList;

    public List<CalculateInfo> getProductList() {
        return productList;
    }

    public void setProductList(List<CalculateInfo> productList) {
        this.productList = productList;
    }

    @Override
    public String toString() {
        return "CalculateList{" +
                "productList=" + productList +
                '}';
    }
}
