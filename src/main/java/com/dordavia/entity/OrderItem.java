package com.dordavia.entity;

/**
 * One appointment order; status 1 is success, time in seconds.
 */
public class OrderItem {

    /**
     * Seconds. Multiply by 1000L for milliseconds.
     */
    private int time;
    private int status;

    public int getTime() {
        return time;
    }

    public int getStatus() {
        return status;
    }
}
