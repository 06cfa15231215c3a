package com.dordavia.prefs;

/**
 * Texts of the pay screens: the customer service phone they tell the user to call.
 */
public class PayUtils {

    /**
     * All four methods return the same phone from ConsumeConfig, under the names different screens
     * call.
     */
    public static String getServicePhone() {
        return ConsumeConfig.consumePhone();
    }

    public static String getServiceHotline() {
        return ConsumeConfig.consumePhone();
    }

    public static String getMaskedInfo() {
        return ConsumeConfig.consumePhone();
    }

    public static String getRechargeTipValue() {
        return ConsumeConfig.consumePhone();
    }
}
