/*
 * Holds two ints, appear and count, and a list of float items that Gson decodes from the JSON key
 * "activity", so the Java name and the key differ.
 */
package com.dordavia.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FloatResult {

    private int appear;
    private int count;

    /**
     * Renaming this field leaves parsing unchanged; changing the annotation string changes which
     * key is read.
     */
    @SerializedName("activity")
    private List<FloatItem> floatItems;

    public int getAppear() {
        return appear;
    }

    public void setAppear(int appear) {
        this.appear = appear;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<FloatItem> getFloatItems() {
        return floatItems;
    }

    public void setFloatItems(List<FloatItem> floatItems) {
        this.floatItems = floatItems;
    }


    @Override
    public String toString() {
        return "FloatResult{" +
                "appear=" + appear +
                ", count=" + count +
                ", floatItems=" + floatItems +
                '}';
    }
}
