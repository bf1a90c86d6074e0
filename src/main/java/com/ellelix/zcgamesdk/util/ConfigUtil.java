/*
 * Login session kept in the SharedPreferences file zcsdk_config: the token and user name behind
 * one shared instance, with "" standing for an absent value.
 */
package com.ellelix.zcgamesdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK 保存的登录会话
 */
public final class ConfigUtil {

    private static final String SP_NAME = "zcsdk_config";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_NAME = "user_name";

    private static ConfigUtil instance;

    private final Context context;
    private final SharedPreferences sp;

    private ConfigUtil(Context context) {
        this.context = context;
        this.sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized ConfigUtil ins(Context context) {
        Context app = context.getApplicationContext();
        // Keyed on the application context, so an Activity and its Application share one instance;
        // a new one is built only when the application context changes.
        if (instance == null || instance.context != app) {
            instance = new ConfigUtil(app);
        }
        return instance;
    }

    public String getToken() {
        return sp.getString(KEY_TOKEN, "");
    }

    public void setToken(String token) {
        // apply() updates memory at once and writes to disk later, so getToken sees the new value
        // straight away.
        sp.edit().putString(KEY_TOKEN, token).apply();
    }

    public String getUserName() {
        return sp.getString(KEY_USER_NAME, "");
    }

    public void setUserName(String name) {
        sp.edit().putString(KEY_USER_NAME, name).apply();
    }

    public void clear() {
        // Removes both keys in a single edit.
        sp.edit().remove(KEY_TOKEN).remove(KEY_USER_NAME).apply();
    }
}
