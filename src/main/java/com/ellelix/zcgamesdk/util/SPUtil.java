/*
 * Stores the auto-login flag in prefs file zcsdk_sp, separate from the session file used by
 * ConfigUtil.
 */
package com.ellelix.zcgamesdk.util;

import android.content.Context;

public final class SPUtil {

    private static final String SP_NAME = "zcsdk_sp";
    private static final String KEY_AUTO_LOGIN = "auto_login";

    public static void setAutoLogin(Context context, boolean autoLogin) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_AUTO_LOGIN, autoLogin).apply();
    }
}
