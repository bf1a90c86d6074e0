/*
 * Validation helpers that append readable problem messages to a caller-supplied list instead of
 * throwing, so one pass collects several problems. Instance checks read call counters from the
 * shared ApiStatus and settings from the Context and AppConfig; static checks look only at the
 * current thread or at a GameRoleInfo. ApiRecorder decides when each check runs and which list
 * receives the messages.
 */
package com.quicksdk.apiadapter.undefined.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;

import com.quicksdk.QuickSdkSplashActivity;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.utility.AppConfig;

import java.util.List;

public final class ApiChecker {
	private Context context;
	private ApiStatus status;

	/**
	 * These only choose the message prefix in checkInfoFields; both values run the same five field
	 * checks.
	 */
	private static final int PARAM_PAY = 1;
	private static final int PARAM_ROLE = 2;
	public ApiChecker(Context context,ApiStatus status) {
		super();
		this.context = context;
		this.status = status;
	}
	private boolean splashDestroyed = false;
	@SuppressLint("NewApi")
	private void registerLifecycleCallbacks(Context context){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
				@Override
				public void onActivityStopped(Activity activity) {
				}
				@Override
				public void onActivityStarted(Activity activity) {
				}
				@Override
				public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
				}
				@Override
				public void onActivityResumed(Activity activity) {
				}
				@Override
				public void onActivityPaused(Activity activity) {
				}
				@Override
				public void onActivityDestroyed(Activity activity) {
					if(isSplashDescendant(activity.getClass())){
						splashDestroyed = true;
					}
				}
				@Override
				public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

				}
			});
		}

	}
	public static void checkMainThread(List<String> list,String methodName){
		// Any thread other than the main looper's thread gets a message naming methodName.
		if(Thread.currentThread() != Looper.getMainLooper().getThread()){
			list.add(methodName+"接口应在UI线程上调用");
		}
	}
	public void checkInitRepeated(List<String> list){
		if(status.getInitCount()>1){
			list.add("初始化被多次调用");
		}
	}
	public void checkTargetSdk(List<String> list){
		try {
			int sdkVersion = context.getApplicationInfo().targetSdkVersion;
			// Any target above KITKAT (API 19) is flagged: a target of 23 adds the message, while
			// 19 or lower passes; failures are printed and add nothing.
			if(sdkVersion>Build.VERSION_CODES.KITKAT){
				list.add("为了保证渠道sdk能够在6.0机型上正常运行，targetVersion应设置为"+Build.VERSION_CODES.KITKAT);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public void checkOrientation(List<String> list){
		try {
			int orientation = context.getResources().getConfiguration().orientation;
			// Landscape expects the AppConfig flag to be true; portrait and every other
			// orientation take the else branch and expect it to be false.
			if(orientation==Configuration.ORIENTATION_LANDSCAPE){
				if(!AppConfig.getInstance().isLandScape()){
					list.add("setIsLandScape是否设置为true，并且在调用初始化接口之前被调用");
				}
			}else{
				if(AppConfig.getInstance().isLandScape()){
					list.add("setIsLandScape是否设置为false，并且在调用初始化接口之前被调用");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static boolean hasSplashSuperclass(Class<?> c) {
		boolean result = false;
		while (c.getSuperclass() != null) {
			if (c.getSuperclass().getName().equals(QuickSdkSplashActivity.class.getName())) {
				result = true;
				break;
			}
			c = c.getSuperclass();
		}
		return result;
	}

	private static boolean isSplashDescendant(Class c) {
		boolean result = false;
		Class superclass;
		// Only ancestors are compared, by class name: a subclass of QuickSdkSplashActivity returns
		// true, but QuickSdkSplashActivity itself returns false.
		while (c.getSuperclass() != null) {
			superclass = c.getSuperclass();
			if (superclass.getName().equals(QuickSdkSplashActivity.class.getName())) {
				result = true;
				break;
			} else {
				c = c.getSuperclass();
			}
		}
		return result;
	}
	public void checkInitInOnCreate(List<String> list){
		if(status.getInitCount()==0){
			list.add("init接口应在Activity的onCreate方法中被调用");
		}
	}
	public static void checkRoleInfo(List<String> list,GameRoleInfo roleInfo){
		checkInfoFields(list,roleInfo,PARAM_ROLE);
	}
	private static void checkInfoFields(List<String> list,GameRoleInfo roleInfo,int type){
		// An unknown type keeps the empty prefix, so messages start with the field name.
		String prefix = "";
		switch (type) {
		case PARAM_PAY:
			prefix = "支付参数";
			break;
		case PARAM_ROLE:
			prefix = "上传角色信息参数";
			break;

		default:
			break;
		}
		// roleInfo must be non-null because its getters are called directly; each null or empty
		// field adds its own entry, up to five per call.
		if(null == roleInfo.getGameRoleID() || "".equals(roleInfo.getGameRoleID())){
			list.add(prefix+"gameRoleID不能为null或空字符串");
		}
		if(null == roleInfo.getGameRoleLevel() || "".equals(roleInfo.getGameRoleLevel())){
			list.add(prefix+"gameRoleLevel不能为null或空字符串");
		}
		if(null == roleInfo.getGameRoleName() || "".equals(roleInfo.getGameRoleName())){
			list.add(prefix+"gameRoleName不能为null或空字符串");
		}
		if(null == roleInfo.getServerID() || "".equals(roleInfo.getServerID())){
			list.add(prefix+"serverID不能为null或空字符串");
		}
		if(null == roleInfo.getServerName() || "".equals(roleInfo.getServerName())){
			list.add(prefix+"serverName不能为null或空字符串");
		}
	}
	public static void checkPayInfo(List<String> list,GameRoleInfo roleInfo){
		checkInfoFields(list, roleInfo, PARAM_PAY);
	}
	/**
	 * 检验生命周期接口onCreate和onStart是否被调用
	 */
	public void checkLifecycleCalled(List<String> list){
		String errorMsg = "";
		// Both counts zero gives one message starting "onCreate onStart"; only onStart missing
		// gives one starting "onStart"; nothing missing adds nothing.
		if(status.getOnCreateCount()==0){
			errorMsg = "onCreate";
		}
		if(status.getOnStartCount()==0){
			String value = "".equals(errorMsg) ? "onStart":" onStart";
			errorMsg += value;
		}
		if(!"".equals(errorMsg)){
			errorMsg +="接口未被调用，请检查生命周期接口是否接入";
			list.add(errorMsg);
		}
	}
	/**
	 * 检验是否调用了提交角色信息接口
	 */
	public void checkRoleInfoCalled(List<String> list){
		if(status.getRoleInfoCount()==0){
			list.add("setGameRoleInfo接口没有被调用");
		}
	}
}
