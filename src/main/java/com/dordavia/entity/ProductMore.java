/*
 * Pairs a display text with a URL, both Strings that Gson binds from more_text and more_url;
 * missing keys leave null, and the class adds nothing but accessors and a toString.
 */
package com.dordavia.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductMore implements Serializable {

    @SerializedName("more_text")
    private String moreText;

    @SerializedName("more_url")
    private String moreUrl;

    public String getMoreText() {
        return moreText;
    }

    public void setMoreText(String moreText) {
        this.moreText = moreText;
    }

    public String getMoreUrl() {
        return moreUrl;
    }

    public void setMoreUrl(String moreUrl) {
        this.moreUrl = moreUrl;
    }

    @Override
    public String toString() {
        return "ProductMore{" +
                "moreText='" + moreText + '\'' +
                ", moreUrl='" + moreUrl + '\'' +
                '}';
    }
}
