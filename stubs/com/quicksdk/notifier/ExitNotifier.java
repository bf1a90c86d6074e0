/*
 * Stand-in for the QuickSDK framework's exit notifier, which the game sets to learn that the
 * player chose to leave.
 */
package com.quicksdk.notifier;

public interface ExitNotifier {
	void onSuccess();
}
