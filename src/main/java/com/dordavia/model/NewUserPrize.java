package com.dordavia.model;

/**
 * Answer of index/TryInvest: the new-user prize text.
 */
public class NewUserPrize {

    /**
     * Null until it is filled from the answer, so check it before showing it.
     */
    private String text;

    public String getText() {
        return text;
    }
}
