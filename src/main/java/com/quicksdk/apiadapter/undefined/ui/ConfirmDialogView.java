/*
 * Builds the content of the integration-requirements dialog in code, top to bottom: a bold
 * centered title, a one-high divider, a block of numbered requirement text and a full-width
 * confirm button. The view only lays things out. ConfirmDialog attaches the dismiss action to
 * confirmButton and asks getDialogParams for the window size.
 */
package com.quicksdk.apiadapter.undefined.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 支付接入要求：ApiChecker在支付时检查的各项，以及关闭按钮
 */
public final class ConfirmDialogView extends LinearLayout
{
	/**
	 * This field is package-private and the view sets no listener on it, so the owning
	 * ConfirmDialog supplies the click action. Outside ConfirmDialog the button does nothing.
	 */
	Button confirmButton;
	private UiHelper uiHelper;

	public ConfirmDialogView(Context context)
	{
		super(context);
		// This is kept as a field because getDialogParams needs it after construction.
		uiHelper = new UiHelper(context);

		setOrientation(VERTICAL);
		setBackgroundDrawable(uiHelper.createDialogBackground());

		TextView titleView = new TextView(context);
		titleView.setLayoutParams(uiHelper.createLayoutParams(LayoutParams.MATCH_PARENT, 36));
		titleView.setGravity(Gravity.CENTER);
		titleView.setText("接入要求");
		titleView.setTextColor(Color.parseColor("#303030"));
		titleView.setTextSize(14);
		titleView.getPaint().setFakeBoldText(true);
		addView(titleView);

		ImageView divider = new ImageView(context);
		divider.setLayoutParams(uiHelper.createLayoutParams(LayoutParams.MATCH_PARENT, 1));
		divider.setBackgroundColor(Color.parseColor("#F0F0F0"));
		addView(divider);

		TextView requirementView = new TextView(context);
		requirementView.setLayoutParams(uiHelper.createLayoutParamsWithMargins(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 20, 10, 20, 0));
		requirementView.setTextColor(Color.parseColor("#757575"));
		requirementView.setTextSize(12);
		// The text is fixed and nothing here reads ApiStatus, so the dialog shows the same list
		// whether or not the game met the requirements.
		requirementView.setText("1. 支付前须调用setGameRoleInfo提交角色信息\n"
				+ "2. 须接入生命周期接口onCreate、onStart等\n"
				+ "3. 角色信息和支付参数的gameRoleID、gameRoleLevel、gameRoleName、serverID、serverName"
				+ "不能为null或空字符串");
		addView(requirementView);

		confirmButton = new Button(context);
		confirmButton.setLayoutParams(uiHelper.createLayoutParamsWithMargins(
				LayoutParams.MATCH_PARENT, 28, 20, 10, 20, 14));
		// Padding is cleared so the label fits inside the 28-high button.
		confirmButton.setPadding(0, 0, 0, 0);
		confirmButton.setText("我知道了");
		confirmButton.setTextColor(Color.parseColor("#FFFFFF"));
		confirmButton.setTextSize(12);
		confirmButton.setBackgroundDrawable(uiHelper.createBlueButtonBackground());
		addView(confirmButton);
	}

	/**
	 * Returns 260 wide and wrap-content high. ConfirmDialog passes this to setContentView, so the
	 * width is fixed while the height follows the requirement text.
	 */
	LinearLayout.LayoutParams getDialogParams()
	{
		return uiHelper.createLayoutParams(260, LayoutParams.WRAP_CONTENT);
	}
}
