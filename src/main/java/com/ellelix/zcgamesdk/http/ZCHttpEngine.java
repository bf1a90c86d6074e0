/*
 * Builds the single Retrofit instance that the SDK's HTTP calls go through, backed by an OkHttp
 * client with 10-second connect and read timeouts. Every request first passes a header
 * interceptor, which gathers the request's parameters and adds app, device and network headers
 * plus a signature. It then passes a logging interceptor that prints bodies only when
 * Logger.debug() is true. The Android context is held statically and read on each request; until
 * setContext supplies one, requests are sent unchanged. The engine is created lazily on the first
 * getRetrofit call, using a base URL fixed when the class loads.
 */
package com.ellelix.zcgamesdk.http;

import android.content.Context;
import android.os.Build;

import com.ellelix.zcgamesdk.ZCProxy;
import com.ellelix.zcgamesdk.ZCSDKVersion;
import com.ellelix.zcgamesdk.util.ChannelUtil;
import com.ellelix.zcgamesdk.util.ConfigUtil;
import com.ellelix.zcgamesdk.util.Constant;
import com.ellelix.zcgamesdk.util.Logger;
import com.ellelix.zcgamesdk.util.MD5Util;
import com.ellelix.zcgamesdk.util.StringRandom;
import com.ellelix.zcgamesdk.util.UserInfo;
import com.ellelix.zcgamesdk.util.Util;

import java.io.IOException;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class ZCHttpEngine {

    /**
     * Signs each request: parameters are collected into a TreeMap so they come out sorted by key,
     * with uppercase keys ahead of lowercase ones.
     */
    private Interceptor headerInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {

            Request originalRequest = chain.request();
            Request newRequest = originalRequest;
            if (context != null) {
                TreeMap<String, String> form = new TreeMap<>();
                RequestBody body = originalRequest.body();
                // Only form-encoded POST bodies and GET query strings contribute parameters; other
                // requests sign just APPID, NONCE and TIMESTAMP. A repeated name keeps one value:
                // the last form field, or the first query value.
                if ("POST".equals(originalRequest.method()) && body instanceof FormBody) {
                    FormBody formBody = (FormBody) body;
                    for (int i = 0; i < formBody.size(); i++) {
                        form.put(formBody.name(i), formBody.value(i));
                    }
                } else if ("GET".equals(originalRequest.method())) {
                    Set<String> set = originalRequest.url().queryParameterNames();
                    for (String key : set) {
                        form.put(key, originalRequest.url().queryParameter(key));
                    }
                }
                ConfigUtil cfg = ConfigUtil.ins(context);
                String network;
                if (Util.isWifiConnect(context)) {
                    network = "wifi_network";
                } else {
                    network = "mobile_network";
                }
                String model = Build.MODEL;
                String manufacturer = Build.MANUFACTURER;
                String sys = "(Android " + Build.VERSION.RELEASE + ")";
                // The reported height includes the status bar, e.g. 1080 wide, 2160 tall and an
                // 80-pixel status bar give "1080x2240".
                String screen = Util.screenWidth() + "x" + (Util.screenHeight() + Util.statusBarHeight());
                String channel = ChannelUtil.getChannel(context);

                String appid = ZCProxy.mGameId;
                String nonce = StringRandom.getStringRandom(8);

                String timestamp = Util.getTimeMillis();
                form.put("APPID", appid);
                form.put("NONCE", nonce);
                form.put("TIMESTAMP", timestamp);
                String temp="";

                // Sign: sorted key=value pairs joined by '&', followed by the game key
                for (String key : form.keySet()) {
                    // Example: form fields a=1 and b=2 give "APPID=x&NONCE=y&TIMESTAMP=z&a=1&b=2"
                    // followed by the game key, and SIGN is the uppercase MD5 of that string.
                    temp = temp + "&" + key + "=" + form.get(key);
                }
                // Drops the leading '&'; the three keys added above ensure temp is never empty
                // here.
                temp = temp.substring(1, temp.length());
                temp += ZCProxy.mGameKey;
                String sign = MD5Util.MD5(temp).toUpperCase();

                String url = originalRequest.url().toString();
                // header() replaces any existing value of a name while addHeader() appends, so
                // User-Agent ends with a single value despite the remove and add before it.
                newRequest = originalRequest.newBuilder()
                        .addHeader("Authorization", UserInfo.getToken(cfg))
                        .addHeader("Content-Type", "application/x-www-form-urlencoded")
                        .removeHeader("User-Agent")
                        .addHeader("User-Agent", manufacturer + model + sys)

                        .header("APPNAME", Constant.APP_NAME)
                        .header("User-Agent", manufacturer + model + sys)
                        .header("VERSION", ZCSDKVersion.getSDKVersion())
                        .header("IMEI", Util.getIMEI(context))
                        .header("NETWORK", network)
                        .header("SCREEN", screen)
                        .addHeader("CONNECTION", "close")

                        .header("APPID", appid)
                        .header("TIMESTAMP", timestamp)
                        .header("NONCE", nonce)
                        .header("SIGN", sign)

                        .header("CHANNEL", channel)
                        .url(url)
                        .build();
            }
            return chain.proceed(newRequest);
        }
    };

    private static final long TIME_OUT = 10;

    private OkHttpClient getOKHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS);
        // The header interceptor runs before the logging one, so logged requests show the added
        // headers.
        builder.addInterceptor(headerInterceptor);
        //=============LoggingInterceptor==============================
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT);
        builder.addInterceptor(loggingInterceptor);
        if (Logger.debug()) {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }
        return builder.build();
    }

    private final Retrofit retrofit;

    /**
     * Read by the interceptor at request time, so setContext may run after the client is built.
     */
    private static Context context;

    /**
     * volatile makes the double-checked lazy creation in getInstance publish a fully built engine.
     */
    private static volatile ZCHttpEngine sInstance = null;

    private static String BASE_URL;

    static {
        // Read once at class load; changing the property later has no effect on this engine.
        BASE_URL=System.getProperty("zcsdk.base_url", "https://api.sdkhost.example/");
    }
    public static void setContext(Context cont) {
        context = cont;
    }

    public static Context getContext() {
        return context;
    }

    private static ZCHttpEngine getInstance() {
        if (sInstance == null) {
            synchronized (ZCHttpEngine.class) {
                if (sInstance == null) {
                    sInstance = new ZCHttpEngine();
                }
            }
        }
        return sInstance;
    }

    private ZCHttpEngine() {
        OkHttpClient okHttpClient = getOKHttpClient();
        Retrofit.Builder builder = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create());
        retrofit = builder
                .client(okHttpClient)
                .baseUrl(BASE_URL)
                .build();
    }

    public static Retrofit getRetrofit() {
        return getInstance().retrofit;
    }
}
