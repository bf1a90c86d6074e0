/*
 * Error logging wrapper plus a debug flag that is fixed at false.
 */
package com.ellelix.zcgamesdk.util;

import android.util.Log;

public final class Logger {

    private static final boolean DEBUG = false;

    public static boolean debug() {
        return DEBUG;
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
