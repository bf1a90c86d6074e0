package com.qk.plugin.qkfx;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quicksdk.apiadapter.undefined.ui.CrossButton;

/**
 * 退出弹框的布局：右上角的关闭按钮（id 10004，AlertDialog 按此 id 查找）
 */
public class AlertDialogLayout extends FrameLayout {

	public AlertDialogLayout(Activity activity) {
		super(activity);
		// CrossButton draws its 60x60 cross unscaled from the top left, so the button keeps that size.
		CrossButton closeButton = new CrossButton(activity);
		closeButton.setId(10004);
		addView(closeButton, new LayoutParams(60, 60, Gravity.RIGHT | Gravity.TOP));
	}

	public ViewGroup.LayoutParams getMyLayoutParams() {
		// Wrap content both ways, so the layout's size comes from its children, here the 60x60
		// close button.
		return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
	}
}
