/*
 * Stand-in for the QuickSDK framework's user info: the name and UID of the signed-in account.
 */
package com.quicksdk.entity;

public class UserInfo {
	private String userName;
	private String uid;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUID() {
		return uid;
	}

	public void setUID(String uid) {
		this.uid = uid;
	}
}
