/*
 * Stand-in for the BzSDK framework's (com.bzsuper.sdk) application listener: the calls that the
 * framework's Application passes on to a plug-in's proxy application.
 */
package com.bzsuper.sdk;

import android.content.Context;
import android.content.res.Configuration;

public interface IApplicationListener {

	void onProxyCreate();

	void onProxyConfigurationChanged(Configuration newConfig);

	void onProxyTerminate();

	void onProxyAttachBaseContext(Context base);
}
