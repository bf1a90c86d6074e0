/*
 * Stand-in for the QuickSDK framework's user holder: the user info of the account signed in.
 */
package com.quicksdk;

import com.quicksdk.entity.UserInfo;

public class User {
	private static final User instance = new User();

	private UserInfo userInfo;

	public static User getInstance() {
		return instance;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}
}
