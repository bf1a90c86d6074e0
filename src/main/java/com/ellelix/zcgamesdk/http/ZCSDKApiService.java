package com.ellelix.zcgamesdk.http;

import com.ellelix.zcgamesdk.model.AdsBean;
import com.ellelix.zcgamesdk.model.ConfigBean;
import com.ellelix.zcgamesdk.model.PluginBean;
import com.ellelix.zcgamesdk.util.UserInfo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 提供Auth通用API
 */
public interface ZCSDKApiService {

    /**
     * 初始化
     */
    @GET("auth/config")
    Call<ConfigBean> config();

    /**
     * 激活
     */
    @POST("auth/activate")
    Call<Object> active();

    /**
     * 切换账号
     */
    @FormUrlEncoded
    @POST("game/signout")
    Call<Object> signout(@Field("duration") int duration);

    /**
     * 打开游戏时长
     */
    @FormUrlEncoded
    @POST("game/duration_report")
    Call<Object> duration_report(@Field("duration") int duration);


    /**
     * 获取用户详情
     */
    @GET("user/info")
    Call<UserInfo> getUserinfo();

    /**
     * 上传角色数据
     */
    @FormUrlEncoded
    @POST("game/role")
    Call<Object> reportRoleInfo(@FieldMap Map<String, String> body);


    /**
     * 检查插件更新
     */
    @FormUrlEncoded
    @POST("upgrade/check")
    Call<PluginBean> getPlugin(@Field("plugin_version") String version);

    /**
     * 退出游戏时是否弹框
     */
    @GET("ad/exit_game")
    Call<AdsBean> getExitAds();

    /**
     * 点击广告统计
     */
    @GET("ad/click")
    Call<Object> submitAdClick(@Query("id") String id);

    /**
     * 退出游戏时的已安装应用广告
     */
    @GET("ad/exit_game_install_app")
    Call<AdsBean> getExitAppAds();


}
