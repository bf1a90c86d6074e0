/*
 * Creates the Retrofit proxy for ZCSDKApiService once, at class load, which also builds the shared
 * HTTP engine.
 */
package com.ellelix.zcgamesdk.http;

/**
 * 请求类
 */

public final class ZCSDKHttpApi {

    private static ZCSDKHttpApi sInstance = new ZCSDKHttpApi();

    private final ZCSDKApiService apiService;

    private ZCSDKHttpApi() {
        apiService = ZCHttpEngine.getRetrofit().create(ZCSDKApiService.class);
    }

    public static ZCSDKApiService service() {
        return sInstance.apiService;
    }

}
