package com.dordavia.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of user/registersuccessinfo: prize title, tip, picture and button.
 */
public class RegisterSuccessPrize {

    private String title;
    private String tip;
    private String picture_url;
    /**
     * Null when the answer lacks button_config, so check it before reading text or url.
     */
    @SerializedName("button_config")
    private ButtonConfig buttonConfig;

    public String getTitle() {
        return title;
    }

    public String getTip() {
        return tip;
    }

    public String getPicture_url() {
        return picture_url;
    }

    public ButtonConfig getButtonConfig() {
        return buttonConfig;
    }

    /**
     * Text and target URL of the button; an empty URL opens the main page.
     */
    public static class ButtonConfig {
        public String text;
        /**
         * Test this for empty before opening it: empty means the main page, not a link.
         */
        public String url;
    }
}
