/*
 * Builds a long, centered Toast whose view is a ToastTextView carrying the message; the caller
 * shows it, from a thread with a looper such as the UI thread.
 */
package com.quicksdk.apiadapter.undefined.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 自定义吐司
 */
public final class ToastUtils
{
	/**
	 * 生成需要显示的Toast对象
	 * 
	 * @param context
	 * @param message
	 */
	public static Toast makeToast(Context context, String message)
	{
		// The Toast constructor needs a looper thread, which is why FloatToolBar posts to the UI
		// thread before calling this.
		Toast toast = new Toast(context);
		ToastTextView tv = new ToastTextView(context);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		tv.setText(message);
		toast.setView(tv);
		return toast;
	}

}
