package com.dordavia.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's credit cards, the most cards allowed and the help page URL.
 */
public class MyCreditModel {

    /**
     * Null when the key is absent. countLimit is 0 in the same case.
     */
    private List<MyCreditItem> list;
    @SerializedName("count_limit")
    private int countLimit;
    private String help;

    public List<MyCreditItem> getList() {
        return list;
    }

    public int getCountLimit() {
        return countLimit;
    }

    public String getHelp() {
        return help;
    }
}
