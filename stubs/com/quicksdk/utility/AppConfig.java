/*
 * Stand-in for the QuickSDK framework's app settings: whether the game runs in landscape, which
 * the game sets before init.
 */
package com.quicksdk.utility;

public class AppConfig {
	private static final AppConfig instance = new AppConfig();

	private boolean landScape;

	public static AppConfig getInstance() {
		return instance;
	}

	public boolean isLandScape() {
		return landScape;
	}

	public void setIsLandScape(boolean landScape) {
		this.landScape = landScape;
	}
}
