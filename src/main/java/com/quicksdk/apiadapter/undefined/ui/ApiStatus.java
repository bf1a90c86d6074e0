package com.quicksdk.apiadapter.undefined.ui;

/**
 * How many times the game has called each adapter interface; the adapter adds one per call and
 * ApiChecker/ApiRecorder read the counts.
 */
public final class ApiStatus {
	/**
	 * Every count starts at zero and only grows by one per call. Nothing here resets them, so a
	 * fresh instance is the only way to start over.
	 */
	private int initCount;
	private int onCreateCount;
	private int onStartCount;
	private int roleInfoCount;
	private int payCount;
	private int loginCount;
	private int logoutCount;

	public void addInitCount() {
		initCount++;
	}
	public void addOnCreateCount() {
		onCreateCount++;
	}
	public void addOnStartCount() {
		onStartCount++;
	}
	public void addRoleInfoCount() {
		roleInfoCount++;
	}
	public void addPayCount() {
		payCount++;
	}
	public void addLoginCount() {
		loginCount++;
	}
	public void addLogoutCount() {
		logoutCount++;
	}
	/**
	 * The getters return raw totals, so a value above one means that interface was called more
	 * than once.
	 */
	public int getInitCount() {
		return initCount;
	}
	public int getOnCreateCount() {
		return onCreateCount;
	}
	public int getOnStartCount() {
		return onStartCount;
	}
	public int getRoleInfoCount() {
		return roleInfoCount;
	}
	public int getPayCount() {
		return payCount;
	}
	public int getLoginCount() {
		return loginCount;
	}
	public int getLogoutCount() {
		return logoutCount;
	}
}
