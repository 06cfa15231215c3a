/*
 * Pairs a count with a list of RepayItemInfo entries. The list is null until set, and nothing ties
 * count to the list's size, so a count of 20 and a list of 10 can coexist.
 */
package com.dordavia.entity;

import java.util.List;

/**
 * 类说明: 已还款记录
 */

public class RepayRecordResult {

    private int count;

    private List<RepayItemInfo> list;


    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<RepayItemInfo> getList() {
        return list;
    }

    public void setList(List<RepayItemInfo> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "RepayRecordResult{" +
                "count=" + count +
                ", list=" + list +
                '}';
    }
}
