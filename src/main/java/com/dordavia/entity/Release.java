/*
 * Holds a Gson-mapped release entry: text from release_text and an int array from release_time.
 * Its toString prints the array's elements through Arrays.toString rather than the array's
 * identity hash.
 */
package com.dordavia.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class Release {
    @SerializedName("release_text")
    private String releaseText;
    @SerializedName("release_time")
    private int[] releaseTime;

    public String getReleaseText() {
        return releaseText;
    }

    public void setReleaseText(String releaseText) {
        this.releaseText = releaseText;
    }

    /**
     * Returns the stored array itself, so changes the caller makes to it show in this object.
     */
    public int[] getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(int[] releaseTime) {
        this.releaseTime = releaseTime;
    }

    @Override
    public String toString() {
        return "Release{" +
                "releaseText='" + releaseText + '\'' +
                ", releaseTime=" + Arrays.toString(releaseTime) +
                '}';
    }
}
