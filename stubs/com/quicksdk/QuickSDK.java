/*
 * Stand-in for the QuickSDK framework (com.quicksdk), which loads the test-channel adapter and the
 * qkfx plug-in. Not the framework: it only keeps the notifiers that the game sets and the
 * exit-dialog flag that the adapter sets.
 */
package com.quicksdk;

import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

public class QuickSDK {
	private static final QuickSDK instance = new QuickSDK();

	private ExitNotifier exitNotifier;
	private LogoutNotifier logoutNotifier;
	private SwitchAccountNotifier switchAccountNotifier;
	private boolean showExitDialog;

	public static QuickSDK getInstance() {
		return instance;
	}

	public QuickSDK setExitNotifier(ExitNotifier notifier) {
		exitNotifier = notifier;
		return this;
	}

	public ExitNotifier getExitNotifier() {
		return exitNotifier;
	}

	public QuickSDK setLogoutNotifier(LogoutNotifier notifier) {
		logoutNotifier = notifier;
		return this;
	}

	public LogoutNotifier getLogoutNotifier() {
		return logoutNotifier;
	}

	public QuickSDK setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
		switchAccountNotifier = notifier;
		return this;
	}

	public SwitchAccountNotifier getSwitchAccountNotifier() {
		return switchAccountNotifier;
	}

	public void setIsShowExitDialog(boolean show) {
		showExitDialog = show;
	}

	public boolean isShowExitDialog() {
		return showExitDialog;
	}
}
