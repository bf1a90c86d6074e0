/*
 * Builds dp-scaled layout params and rounded drawables for the dialog UI, and keeps a user name
 * and two first-shown flags in the private SharedPreferences file "userInfo". Every size goes
 * through dpToPx, so callers pass dp values. Each is-first method reads true until its matching
 * set method stores false, and every write uses commit, which saves synchronously.
 */
package com.quicksdk.apiadapter.undefined.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.LinearLayout;

public final class UiHelper {
	private Context context;

	public UiHelper(Context context) {
		super();
		this.context = context;
	}

	public int dpToPx(float dpValue) {
		// Zero and negative values pass through unscaled, which keeps MATCH_PARENT (-1) and
		// WRAP_CONTENT (-2) intact. Positive values are scaled and rounded by adding 0.5: 3 dp at
		// density 1.5 gives 4.5 + 0.5 = 5 px.
		return dpValue <= 0 ? (int) dpValue : (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public LinearLayout.LayoutParams createLayoutParams(int width,int height){
		return createLayoutParamsWithMargins(width, height, 0, 0, 0, 0);
	}
	public LinearLayout.LayoutParams createLayoutParamsWithMargins(int width,int height,int left,int top,int right,int bottom){
		// Width and height are converted as well, so pass dp values or the negative LayoutParams
		// constants.
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(dpToPx(width),dpToPx(height));
		p.setMargins(dpToPx(left), dpToPx(top), dpToPx(right), dpToPx(bottom));
		return p;
	}
	/**
	 * 获取保存的用户名
	 * @return 用户名
	 */
	public String getUserName() {
		SharedPreferences sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		// Returns the empty string when no name has been saved.
		return sp.getString("userName", "");
	}
	/**
	 * 保存用户名
	 * @param user 用户名
	 */
	public void saveUserName(String user){
		SharedPreferences sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("userName", user);
		// The boolean result of commit is not checked, so a failed write goes unnoticed here.
		editor.commit();
	}
	/**
	 * 设置登录提示框已经显示过
	 */
	public void setLoginAlertShown() {
		SharedPreferences sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("isFirstShowLoginAlert", false);
		editor.commit();
	}
	/**
	 * 判断是否第一次显示登录提示框
	 */
	public boolean isFirstLoginAlert() {
		SharedPreferences sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		// Defaults to true, so a fresh install or cleared app data reports the alert as not yet
		// shown.
		return sp.getBoolean("isFirstShowLoginAlert",true);
	}
	/**
	 * 设置支付提示框已经显示过
	 */
	public void setPayAlertShown() {
		SharedPreferences sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("isFirstShowPayAlert", false);
		editor.commit();
	}
	/**
	 * 判断是否第一次显示支付提示框
	 */
	public boolean isFirstPayAlert() {
		SharedPreferences sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		return sp.getBoolean("isFirstShowPayAlert",true);
	}
	public Drawable createDialogBackground(){
		// At density 1.5, 0.6 dp gives 0.9 + 0.5 = 1.4, truncated to a 1 px border.
		int strokeWidth = dpToPx(0.6f);
		int radius = dpToPx(5f);
		int strokeColor = Color.parseColor("#D4D4D4");
		int bgColor = Color.parseColor("#FFFFFF");
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(bgColor);
		gd.setCornerRadius(radius);
		gd.setStroke(strokeWidth, strokeColor);
		return gd;
	}
	public Drawable createBlueButtonBackground(){
		int radius = dpToPx(3f);
		int pressedColor = Color.parseColor("#0d9be1");
		int normalColor = Color.parseColor("#26adf0");

		GradientDrawable pressedGD = new GradientDrawable();
		pressedGD.setColor(pressedColor);
		pressedGD.setCornerRadius(radius);

		GradientDrawable normalGD = new GradientDrawable();
		normalGD.setColor(normalColor);
		normalGD.setCornerRadius(radius);

		StateListDrawable sld = new StateListDrawable();
		// State order matters: the first matching entry wins, so pressed is tried before the
		// empty state set, which matches every other state and shows the normal drawable.
		sld.addState(new int[]{android.R.attr.state_pressed}, pressedGD);
		sld.addState(new int[]{}, normalGD);
		return sld;
	}
	public Drawable createGrayButtonBackground(){
		int radius = dpToPx(3f);
		int pressedColor = Color.parseColor("#969696");
		int normalColor = Color.parseColor("#CCCCCC");
		
		GradientDrawable pressedGD = new GradientDrawable();
		pressedGD.setColor(pressedColor);
		pressedGD.setCornerRadius(radius);
		
		GradientDrawable normalGD = new GradientDrawable();
		normalGD.setColor(normalColor);
		normalGD.setCornerRadius(radius);
		
		StateListDrawable sld = new StateListDrawable();
		sld.addState(new int[]{android.R.attr.state_pressed}, pressedGD);
		// Same state layout as the blue button.
		sld.addState(new int[]{}, normalGD);
		return sld;
	}
	public Drawable createEditTextBackground(){
		int strokeWidth = dpToPx(0.5f);
		int radius = dpToPx(3f);
		int strokeColor = Color.parseColor("#969696");
		int strokeNormal = Color.parseColor("#CCCCCC");
		int bgColor = Color.parseColor("#FFFFFF");
		
		GradientDrawable focus = new GradientDrawable();
		focus.setColor(bgColor);
		focus.setCornerRadius(radius);
		focus.setStroke(strokeWidth, strokeColor);
		
		GradientDrawable normal = new GradientDrawable();
		normal.setColor(bgColor);
		normal.setCornerRadius(radius);
		normal.setStroke(strokeWidth, strokeNormal);
		
		StateListDrawable sld = new StateListDrawable();
		sld.addState(new int[]{android.R.attr.state_focused}, focus);
		// The focused state gets the darker stroke. The explicit not-focused entry covers every
		// other state, and the two sets never overlap, so their order does not matter.
		sld.addState(new int[]{-android.R.attr.state_focused}, normal);
		return sld;
	}
}
