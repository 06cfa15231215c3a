package com.dordavia.entity;

import java.util.List;

/**
 * One page of notices and the total count.
 */
public class NoticeList {

    /**
     * Total over all pages. The list holds one page.
     */
    private int count;
    private List<Notice> list;

    public int getCount() {
        return count;
    }

    public List<Notice> getList() {
        return list;
    }
}
