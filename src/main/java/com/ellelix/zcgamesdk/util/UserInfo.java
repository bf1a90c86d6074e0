/*
 * Account read from the user/info response, plus a helper that builds the Authorization value from
 * the saved session.
 */
package com.ellelix.zcgamesdk.util;

import android.text.TextUtils;

/**
 * user/info 返回的账号
 */
public class UserInfo {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Authorization 头：保存的会话，未登录时为空
     */
    public static String getToken(ConfigUtil cfg) {
        String token = cfg.getToken();
        // Token "abc" gives "Bearer abc"; no token gives "".
        return TextUtils.isEmpty(token) ? "" : "Bearer " + token;
    }
}
