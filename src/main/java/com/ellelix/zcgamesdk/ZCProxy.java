/*
 * Static entry point of the ZC SDK. init stores the activity, game id, key and receiver, starts
 * the play-time clock and fetches config. Login shows LoginPage, saves the token and fetches user
 * info. Logout sends signout with the seconds played. Exit asks for confirmation, reports the
 * duration and finishes the activity, and roles and payments are passed on to the server and
 * PayPage. All state is static and shared; init must run before any method whose callbacks use
 * mReceiver. Play time only accumulates between onZCResume and onZCPause.
 */
package com.ellelix.zcgamesdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ellelix.zcgamesdk.http.RequestCallback;
import com.ellelix.zcgamesdk.http.ResponseError;
import com.ellelix.zcgamesdk.http.ZCHttpEngine;
import com.ellelix.zcgamesdk.http.ZCSDKHttpApi;
import com.ellelix.zcgamesdk.minterface.ZCSDKEventReceiver;
import com.ellelix.zcgamesdk.model.ConfigBean;
import com.ellelix.zcgamesdk.model.GameRoleInfo;
import com.ellelix.zcgamesdk.model.PayInfo;
import com.ellelix.zcgamesdk.model.SubAccount;
import com.ellelix.zcgamesdk.util.ConfigUtil;
import com.ellelix.zcgamesdk.util.UserInfo;
import com.ellelix.zcserver.LoginPage;
import com.ellelix.zcserver.PayPage;
import com.zennotro.lzxmw2.R;

/**
 * ZC SDK 入口
 */
public class ZCProxy {

    /**
     * Replaced by the Activity passed to each entry point.
     */
    public static Activity activity;
    public static String mGameId;
    public static String mGameKey;

    private static int mOrientation;
    private static ZCSDKEventReceiver mReceiver;

    // 游戏在前台的时长（毫秒）
    private static long playedMillis;
    /**
     * elapsedRealtime at the start of the current foreground span; only meaningful while inFront
     * is true.
     */
    private static long frontSince;
    /**
     * Guards the clock so that a repeated pause or resume does not count a span twice.
     */
    private static boolean inFront;

    public static void attachBaseContext(Context context) {
        // Hands the context to ZCHttpEngine ahead of init's first request.
        ZCHttpEngine.setContext(context);
    }

    public static void init(Activity act, String appId, String appKey, int orientation, ZCSDKEventReceiver receiver) {
        activity = act;
        mGameId = appId;
        mGameKey = appKey;
        mOrientation = orientation;
        mReceiver = receiver;
        // Each init resets play time to zero and opens a foreground span at once.
        playedMillis = 0;
        inFront = true;
        frontSince = SystemClock.elapsedRealtime();
        ZCSDKHttpApi.service().config().enqueue(new RequestCallback<ConfigBean>() {
            @Override
            protected void onSuccess(ConfigBean data) {
                // The config body is not read; only success or failure reaches the receiver.
                mReceiver.onZCInitSuccess();
            }

            @Override
            protected void onFailure(ResponseError error) {
                mReceiver.onZCInitFailed(error.getMessage());
            }
        });
    }

    public static void onZCResume() {
        // No-op when already in front, so frontSince keeps its original start.
        if (!inFront) {
            inFront = true;
            frontSince = SystemClock.elapsedRealtime();
        }
    }

    public static void onZCPause() {
        if (inFront) {
            inFront = false;
            // Closes the open span, for example front since 10000 ms and paused at 70000 ms adds
            // 60000.
            playedMillis += SystemClock.elapsedRealtime() - frontSince;
        }
    }

    public static void onZCStop() {
    }

    public static void onZCRestart() {
    }

    public static void onZCDestroy() {
    }

    public static void onZCRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public static void onZCBackPressed(Activity act) {
        // Back press shows the same confirmation dialog as exitApp.
        exitApp(act);
    }

    /**
     * 游戏时长（秒）
     */
    private static int playSeconds() {
        // Counts the open span without closing it and truncates to whole seconds: 61500 ms stored
        // plus 2300 ms open gives 63800 ms, which is 63.
        long millis = playedMillis;
        if (inFront) {
            millis += SystemClock.elapsedRealtime() - frontSince;
        }
        return (int) (millis / 1000);
    }

    public static void startLogin(final Activity act) {
        activity = act;
        LoginPage.show(act, new LoginPage.Listener() {
            @Override
            public void onSuccess(String token) {
                // The token is saved before getUserinfo is sent, so ConfigUtil already holds it
                // when that request runs.
                ConfigUtil.ins(act).setToken(token);
                ZCSDKHttpApi.service().getUserinfo().enqueue(new RequestCallback<UserInfo>() {
                    @Override
                    protected void onSuccess(UserInfo data) {
                        ConfigUtil.ins(act).setUserName(data.getName());
                        mReceiver.onZCLoginSuccess(new SubAccount(data.getId(), data.getName()));
                    }

                    @Override
                    protected void onFailure(ResponseError error) {
                        // A failed user lookup clears the saved token, so a half-finished login
                        // leaves no session behind.
                        ConfigUtil.ins(act).clear();
                        mReceiver.onZCLoginFailed(error.getMessage());
                    }
                });
            }

            @Override
            public void onFailed(String message) {
                mReceiver.onZCLoginFailed(message);
            }

            @Override
            public void onCancel() {
                mReceiver.onZCLoginCancel("取消登录");
            }
        });
    }

    public static void exitLogin(Activity act) {
        activity = act;
        final ConfigUtil cfg = ConfigUtil.ins(act);
        if (TextUtils.isEmpty(cfg.getToken())) {
            // 没有会话：无需登出（RequestCallback 的 422 分支到此结束）
            return;
        }
        // With a session, both outcomes clear it and report logout, so the local logout happens
        // even if signout fails.
        ZCSDKHttpApi.service().signout(playSeconds()).enqueue(new RequestCallback<Object>(false) {
            @Override
            protected void onSuccess(Object data) {
                loggedOut(cfg);
            }

            @Override
            protected void onFailure(ResponseError error) {
                loggedOut(cfg);
            }
        });
    }

    private static void loggedOut(ConfigUtil cfg) {
        cfg.clear();
        mReceiver.onZCLogoutSuccess();
    }

    public static void exitApp(final Activity act) {
        activity = act;
        final Dialog dialog = new Dialog(act);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.zc_dialog_exit);
        ((TextView) dialog.findViewById(R.id.zc_dialog_exit_desc)).setText("确定要退出游戏吗？");
        dialog.findViewById(R.id.zc_dialog_exit_btnl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.zc_dialog_exit_btnr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The activity finishes in onComplete rather than in onSuccess; the left button
                // only dismisses.
                ZCSDKHttpApi.service().duration_report(playSeconds()).enqueue(new RequestCallback<Object>(false) {
                    @Override
                    protected void onSuccess(Object data) {
                    }

                    @Override
                    protected void onComplete() {
                        act.finish();
                    }
                });
            }
        });
        dialog.show();
    }

    public static void reportRoleInfo(Activity act, GameRoleInfo info) {
        activity = act;
        // toMap leaves out unset fields; the reply is ignored.
        ZCSDKHttpApi.service().reportRoleInfo(info.toMap()).enqueue(new RequestCallback<Object>() {
            @Override
            protected void onSuccess(Object data) {
            }
        });
    }

    public static void startPay(Activity act, PayInfo payInfo) {
        activity = act;
        // Each PayPage outcome maps to exactly one receiver callback.
        PayPage.open(act, payInfo, new PayPage.Listener() {
            @Override
            public void onPaid() {
                mReceiver.onZCPaySuccess();
            }

            @Override
            public void onUnpaid(String message) {
                mReceiver.onZCPayFailed(message);
            }

            @Override
            public void onCancelled() {
                mReceiver.onZCPayCancel();
            }
        });
    }
}
