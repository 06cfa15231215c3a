package com.dordavia.entity;

import java.util.List;

/**
 * One page of index/kuaitoulist products and the total count.
 */
public class KuaiList {

    /**
     * Total over all pages. The list holds one page.
     */
    private int count;
    private List<ProductResult> list;

    public int getCount() {
        return count;
    }

    public List<ProductResult> getList() {
        return list;
    }
}
