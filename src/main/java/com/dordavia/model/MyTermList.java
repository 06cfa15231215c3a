/*
 * Holds a count, a page number and a list of TermItem entries, and is both observable for data
 * binding and Serializable.
 */
package com.dordavia.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyTermList extends android.databinding.BaseObservable implements Serializable {

    private static final long serialVersionUID = 1720042981271928731L;

    /**
     * count is stored separately and never updated from list.size(), so it may differ from the
     * number of items held.
     */
    private int count;

    private int page_number;

    public int getPage_number() {
        return page_number;
    }

    public void setPage_number(int page_number) {
        this.page_number = page_number;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<TermItem> getList() {
        return list;
    }

    public void setList(List<TermItem> list) {
        this.list = list;
    }

    /**
     * Starts as an empty ArrayList, so getList is non-null by default; setList replaces it with
     * the caller's own list object.
     */
    private List<TermItem> list = new ArrayList<>();

    @Override
    public String toString() {
        return "MyTermList{" +
                "count=" + count +
                ", page_number=" + page_number +
                ", list=" + list +
                '}';
    }
}
