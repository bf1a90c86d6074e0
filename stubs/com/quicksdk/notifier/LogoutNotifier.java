/*
 * Stand-in for the QuickSDK framework's logout notifier, which the game sets to learn that the
 * account was signed out.
 */
package com.quicksdk.notifier;

public interface LogoutNotifier {
	void onSuccess();
}
