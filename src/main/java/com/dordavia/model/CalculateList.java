package com.dordavia.model;

import com.c.a.a.c_2;

import java.util.List;

/**
 * "product_list": [{
 */

public class CalculateList {

    /**
     * Stays null until set; callers must check before iterating.
     */
    @c_2(a="product_list")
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
