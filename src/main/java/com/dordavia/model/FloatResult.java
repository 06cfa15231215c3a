/*
 * Holds a parsed float-box response made of two ints, appear and count, plus the list under the
 * JSON key activity, which @SerializedName maps onto floatItems.
 */
package com.dordavia.model;

import com.dordavia.entity.FloatItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * "appear": 1, "count": 1, "activity": [{ "aurl": "login:true", "id": 2807, "ath": "app",
 * "atype": "float_box", "private": 3, "title": "..."
 */
public class FloatResult {

    /**
     * appear and count are plain ints with no link to the list, so count need not equal
     * floatItems.size().
     */
    private int appear;
    private int count;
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

    /**
     * Returns the stored list reference, or null if none was set, since the field has no
     * initializer.
     */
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
