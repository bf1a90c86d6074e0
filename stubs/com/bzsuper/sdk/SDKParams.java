/*
 * Stand-in for the BzSDK framework's (com.bzsuper.sdk) channel settings: the game's key/value
 * settings (APPID, APPKEY, ...) that the framework hands to a plug-in.
 */
package com.bzsuper.sdk;

import java.util.HashMap;
import java.util.Map;

public class SDKParams {

	private final Map<String, String> values;

	public SDKParams(Map<String, String> values) {
		this.values = new HashMap<String, String>(values);
	}

	public String getString(String key) {
		return values.get(key);
	}
}
