/*
 * Lets the test channel record whether it has its own exit dialog.
 */
package com.quicksdk.apiadapter.undefined;

import com.quicksdk.QuickSDK;

/**
 * 测试渠道的SDK适配
 */
public final class SdkAdapter {
	/**
	 * 设置渠道是否有退出框，QuickSDK.isShowExitDialog()此后返回该值
	 */
	public static void setChannelHasExitDialog(boolean hasExitDialog) {
		QuickSDK.getInstance().setIsShowExitDialog(hasExitDialog);
	}
}
