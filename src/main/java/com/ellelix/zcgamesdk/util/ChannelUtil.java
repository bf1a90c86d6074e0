/*
 * Reads the channel id from the manifest meta-data key ZC_CHANNEL and falls back to "" when it is
 * missing.
 */
package com.ellelix.zcgamesdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class ChannelUtil {

    private static final String META_CHANNEL = "ZC_CHANNEL";

    /**
     * 渠道号：清单 meta-data ZC_CHANNEL，没有时为空
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(META_CHANNEL) != null) {
                // String.valueOf because Android stores numeric meta-data values as numbers, not
                // strings.
                return String.valueOf(info.metaData.get(META_CHANNEL));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package also ends in "".
            e.printStackTrace();
        }
        return "";
    }
}
