package com.dordavia.entity;

import java.util.List;

/**
 * One page of the login log and the total count.
 */
public class LoginRecordList {

    /**
     * Total over all pages. The list holds one page.
     */
    private int count;
    private List<LoginRecord> list;

    public int getCount() {
        return count;
    }

    public List<LoginRecord> getList() {
        return list;
    }
}
