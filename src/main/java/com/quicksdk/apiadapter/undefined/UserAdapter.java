/*
 * Test channel user adapter, one shared instance. The adapter owns a single ApiStatus; the
 * ApiRecorder is built on first use with the application context and shares that status. logout
 * counts the call, checks it and notifies the logout notifier. switchAccount shows a result
 * dialog, and on success reuses or creates a saved test user, sets it as the current user, counts
 * the login, checks init and notifies the switch notifier. Notifiers are read from QuickSDK at
 * call time, so registering one later still works, and a missing one is skipped.
 */
package com.quicksdk.apiadapter.undefined;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.quicksdk.apiadapter.undefined.ui.ApiRecorder;
import com.quicksdk.apiadapter.undefined.ui.ApiStatus;
import com.quicksdk.apiadapter.undefined.ui.LoadingDialog;
import com.quicksdk.apiadapter.undefined.ui.UiHelper;

import java.util.Random;

/**
 * 测试渠道的用户接口：注销与模拟切换账号，调用计入唯一的ApiStatus和ApiRecorder
 */
public final class UserAdapter {
	private static UserAdapter instance;

	private final ApiStatus apiStatus = new ApiStatus();
	/**
	 * Null until the first getApiRecorder call; later calls ignore their context.
	 */
	private ApiRecorder apiRecorder;

	private UserAdapter() {
	}

	public static synchronized UserAdapter getInstance() {
		if (instance == null) {
			instance = new UserAdapter();
		}
		return instance;
	}

	public ApiStatus getApiStatus() {
		return apiStatus;
	}

	/**
	 * The recorder is built on first use with the application context and serves the adapter from
	 * then on.
	 */
	public synchronized ApiRecorder getApiRecorder(Context context) {
		if (apiRecorder == null) {
			apiRecorder = new ApiRecorder(context.getApplicationContext(), apiStatus);
		}
		return apiRecorder;
	}

	public void logout(Activity activity) {
		// The count is updated before checkLogout runs.
		apiStatus.addLogoutCount();
		getApiRecorder(activity).checkLogout();
		LogoutNotifier notifier = QuickSDK.getInstance().getLogoutNotifier();
		if (notifier != null) {
			notifier.onSuccess();
		}
	}

	/**
	 * 模拟登录：成功时以测试用户登录并通知游戏切换了账号，失败或取消时通知失败
	 */
	public void switchAccount(final Activity activity) {
		// Three outcomes: success logs in, while failure and cancel (back or touch outside) report
		// failure with different messages.
		new LoadingDialog.Builder(activity)
				.setTitle("QuickSDK登录")
				.setContent("模拟切换账号，请选择登录结果")
				.setPositiveButton("成功", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						loginSuccess(activity);
					}
				})
				.setNegativeButton("失败", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switchFailed("切换账号失败");
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						switchFailed("切换账号取消");
					}
				})
				.create().show();
	}

	private void loginSuccess(Activity activity) {
		UiHelper uiHelper = new UiHelper(activity);
		String userName = uiHelper.getUserName();
		// A saved name is reused; otherwise it is "test" plus a number from 100000 to 999999
		// (nextInt 23456 gives test123456), saved so later switches keep it.
		if ("".equals(userName)) {
			userName = "test" + (100000 + new Random().nextInt(900000));
			uiHelper.saveUserName(userName);
		}
		UserInfo userInfo = new UserInfo();
		userInfo.setUserName(userName);
		// The user name doubles as the UID.
		userInfo.setUID(userName);
		User.getInstance().setUserInfo(userInfo);

		apiStatus.addLoginCount();
		// Login is counted before checkInit runs.
		getApiRecorder(activity).checkInit();

		SwitchAccountNotifier notifier = QuickSDK.getInstance().getSwitchAccountNotifier();
		if (notifier != null) {
			notifier.onSuccess(userInfo);
		}
	}

	private void switchFailed(String message) {
		SwitchAccountNotifier notifier = QuickSDK.getInstance().getSwitchAccountNotifier();
		if (notifier != null) {
			notifier.onFailed(message);
		}
	}
}
