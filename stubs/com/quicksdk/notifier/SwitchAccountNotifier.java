/*
 * Stand-in for the QuickSDK framework's switch-account notifier, which the game sets to learn
 * which account was signed in, or that the switch failed.
 */
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface SwitchAccountNotifier {
	void onSuccess(UserInfo userInfo);

	void onFailed(String message);
}
