/*
 * Stand-in for the BzSDK framework (com.bzsuper.sdk), which loads the channel plug-in EllelixSDK.
 * Not the framework: it keeps the game's activity and listener, passes results on to the listener
 * and the game activity's lifecycle on to the callback that the plug-in registers.
 */
package com.bzsuper.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class BzSDK {

	public interface Listener {
		void onResult(int code, String msg);

		void onLoginResult(String result);

		void onLogout();
	}

	private static BzSDK instance;

	private Activity context;
	private Listener listener;
	private ActivityCallbackAdapter activityCallback;

	public static synchronized BzSDK getInstance() {
		if (instance == null) {
			instance = new BzSDK();
		}
		return instance;
	}

	public void setContext(Activity context) {
		this.context = context;
	}

	public Activity getContext() {
		return context;
	}

	public void setSDKListener(Listener listener) {
		this.listener = listener;
	}

	public void setActivityCallback(ActivityCallbackAdapter callback) {
		this.activityCallback = callback;
	}

	public void onResult(int code, String msg) {
		if (listener != null) {
			listener.onResult(code, msg);
		}
	}

	public void onLoginResult(String result) {
		if (listener != null) {
			listener.onLoginResult(result);
		}
	}

	public void onLogout() {
		if (listener != null) {
			listener.onLogout();
		}
	}

	public void runOnMainThread(Runnable runnable) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			runnable.run();
		} else {
			new Handler(Looper.getMainLooper()).post(runnable);
		}
	}

	public void onResume() {
		if (activityCallback != null) {
			activityCallback.onResume();
		}
	}

	public void onPause() {
		if (activityCallback != null) {
			activityCallback.onPause();
		}
	}

	public void onStop() {
		if (activityCallback != null) {
			activityCallback.onStop();
		}
	}

	public void onRestart() {
		if (activityCallback != null) {
			activityCallback.onRestart();
		}
	}

	public void onDestroy() {
		if (activityCallback != null) {
			activityCallback.onDestroy();
		}
	}

	public void onBackPressed() {
		if (activityCallback != null) {
			activityCallback.onBackPressed();
		}
	}

	public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
		if (activityCallback != null) {
			activityCallback.onRequestPermissionResult(requestCode, permissions, grantResults);
		}
	}
}
