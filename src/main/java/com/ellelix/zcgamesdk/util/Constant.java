/*
 * Holds the SDK's app name constant.
 */
package com.ellelix.zcgamesdk.util;

public final class Constant {

    public static final String APP_NAME = "ZCGameSDK";
}
