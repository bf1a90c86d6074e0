/*
 * Draws the floating test button as a round, filled text view with a white label, sized 48 by 48
 * through UiHelper and marked clickable so its owner can attach the menu action.
 */
package com.quicksdk.apiadapter.undefined.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 悬浮球：纯色圆形，上面写着"测试"
 */
public final class FloatButton extends TextView
{
	public FloatButton(Activity activity)
	{
		super(activity);
		UiHelper uiHelper = new UiHelper(activity);

		GradientDrawable gd = new GradientDrawable();
		gd.setShape(GradientDrawable.OVAL);
		gd.setColor(Color.parseColor("#e026adf0"));
		setBackgroundDrawable(gd);

		setLayoutParams(uiHelper.createLayoutParams(48, 48));
		setGravity(Gravity.CENTER);
		setText("测试");
		setTextColor(Color.parseColor("#FFFFFF"));
		setTextSize(12);
		setClickable(true);
	}
}
