package com.dordavia.prefs;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The distribution channel of this build.
 */
public class ChannelUtil {

    // The UMENG_CHANNEL meta-data of the manifest; "" when there is none.
    public static String getChannel(Context context) {
        // Only a missing package is caught; it is reported to the log and the method returns "".
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                // String.valueOf turns a numeric meta-data value into its digits rather than
                // failing a cast.
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
