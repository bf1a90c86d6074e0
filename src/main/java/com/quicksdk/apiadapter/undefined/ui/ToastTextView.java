/*
 * Gives toasts a dark, rounded box with light text and equal padding on all sides, sized to its
 * text. The corner radius and padding both come from UiHelper.dpToPx, so they are computed from
 * the context when each view is built.
 */
package com.quicksdk.apiadapter.undefined.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.AbsListView;
import android.widget.TextView;

/**
 * 吐司UI样式
 */
final class ToastTextView extends TextView
{
	private UiHelper helper;

	public ToastTextView(Context context)
	{
		super(context);
		helper = new UiHelper(context);

		int color = Color.parseColor("#545454");
		int radius = helper.dpToPx(4);
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(color);
		gd.setCornerRadius(radius);
		setBackgroundDrawable(gd);
		// Wraps the text in both directions, so the box grows with the message.
		setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT,
				AbsListView.LayoutParams.WRAP_CONTENT));
		setTextColor(Color.parseColor("#F8F8FF"));
		setTextSize(12);
		int padding = helper.dpToPx(6);
		setPadding(padding, padding, padding, padding);
	}

	@SuppressWarnings("unused")
	private Drawable createBackground()
	{
		int color = Color.parseColor("#545454");
		int radius = helper.dpToPx(4);
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(color);
		gd.setCornerRadius(radius);

		return gd;
	}
}
