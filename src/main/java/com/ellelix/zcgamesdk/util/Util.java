/*
 * Device helpers for Wi-Fi state, screen and status bar size, time and IMEI. Failures and missing
 * services return false, 0 or "" instead of throwing.
 */
package com.ellelix.zcgamesdk.util;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public final class Util {

    public static boolean isWifiConnect(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service counts as no Wi-Fi.
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnected();
    }

    public static int screenWidth() {
        // The system Resources give the whole display's metrics and need no context.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int screenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int statusBarHeight() {
        int id = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
        // An identifier of 0 means the dimen was not found, so the height is 0.
        return id > 0 ? Resources.getSystem().getDimensionPixelSize(id) : 0;
    }

    public static String getTimeMillis() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * 设备不给时为空
     */
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId can throw SecurityException without phone permission; the catch turns
            // that into "".
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }
}
