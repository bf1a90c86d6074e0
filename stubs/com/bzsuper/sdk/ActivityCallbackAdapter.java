/*
 * Stand-in for the BzSDK framework's (com.bzsuper.sdk) activity callback adapter: no-op methods
 * that a plug-in overrides; BzSDK calls them when the game activity forwards its lifecycle.
 */
package com.bzsuper.sdk;

public class ActivityCallbackAdapter {

	public void onResume() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onRestart() {
	}

	public void onDestroy() {
	}

	public void onBackPressed() {
	}

	public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
	}
}
