/*
 * Wraps a list of BuyItem objects read from the JSON key list, which stays null when absent.
 */
package com.dordavia.entity;

import java.util.List;

public class BuyItemList {

    private List<BuyItem> list;

    public List<BuyItem> getList() {
        return list;
    }

    public void setList(List<BuyItem> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "BuyItemList{" +
                "list=" + list +
                '}';
    }
}
