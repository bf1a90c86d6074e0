/*
 * Hands a context to ZCProxy.attachBaseContext when a base context is attached and again on proxy
 * creation, using the BzSDK context; configuration changes and termination are ignored.
 */
package com.u8.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.bzsuper.sdk.BzSDK;
import com.bzsuper.sdk.IApplicationListener;
import com.ellelix.zcgamesdk.ZCProxy;

public class EllelixProxyApplication extends Application implements IApplicationListener
{

	@Override
	public void onProxyCreate() {
		ZCProxy.attachBaseContext(BzSDK.getInstance().getContext());
	}

	@Override
	public void onProxyConfigurationChanged(Configuration newConfig) {
	}

	@Override
	public void onProxyTerminate() {
	}

	@Override
	public void onProxyAttachBaseContext(Context base) {
		ZCProxy.attachBaseContext(base);
	}
}
