/*
 * Forwards create-time results to the notifier on the handler's thread: what 1 passes the bundle's
 * "createTime" string, what 0 reports failure, and other values are ignored.
 */
package com.qk.plugin.qkfx;

import android.os.Handler;
import android.os.Message;

class PluginHandler extends Handler {
	public static final int GET_CREATETIME_SUCCESS = 1;
	public static final int GET_CREATETIME_FAILED = 0;

	private CreateTimeNotifier notifier;

	public PluginHandler(CreateTimeNotifier notifier) {
		this.notifier = notifier;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case GET_CREATETIME_SUCCESS:
			// Null if the bundle lacks the key.
			String createTime=msg.getData().getString("createTime");
			notifier.getCreateTimeSuccess(createTime);
			break;
		case GET_CREATETIME_FAILED:
			notifier.getCreateTimeFailed();
			break;
		default:
			break;
		}
	}
}
