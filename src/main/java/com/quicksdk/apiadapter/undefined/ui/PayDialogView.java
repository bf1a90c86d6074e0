/*
 * Builds, in code and without XML, the vertical content of the payment dialog: a title, a thin
 * divider, a message, a row with failure and success buttons, and a right-aligned requirement
 * link. Sizes, margins and backgrounds come from UiHelper. LoadingDialog2's Builder fills the
 * title, button texts and message after construction, hooks up the buttons and link, and passes
 * getDialogParams to setContentView.
 */
package com.quicksdk.apiadapter.undefined.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class PayDialogView extends LinearLayout
{
	private Context context;
	/**
	 * Title and both buttons are public so the builder can set their text and click handlers
	 * directly.
	 */
	public TextView titleView;
	private TextView messageView;
	private TextView requirementView;
	public Button negativeButton;
	public Button positiveButton;
	private UiHelper uiHelper;

	public PayDialogView(Context ctx)
	{
		super(ctx);
		context = ctx;
		uiHelper = new UiHelper(context);
		initViews();
	}

	private void setTitle(String title)
	{
		titleView.setText(title);
	}

	private void initViews()
	{
		setOrientation(VERTICAL);
		// Matches the parent's width and wraps height, so the panel grows with the message text.
		setLayoutParams(uiHelper.createLayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		setBackgroundDrawable(uiHelper.createDialogBackground());

		// titleView
		titleView = new TextView(context);
		titleView.setLayoutParams(uiHelper.createLayoutParams(
				LayoutParams.MATCH_PARENT, 36));
		titleView.setGravity(Gravity.CENTER);
		// Default title; create always overwrites it with the builder's title, which shows as
		// empty text if none was set.
		titleView.setText("QuickSDK支付");
		titleView.setTextColor(Color.parseColor("#303030"));
		titleView.setTextSize(14);
		// Fake bold makes the paint draw thicker strokes without needing a bold typeface.
		titleView.getPaint().setFakeBoldText(true);
		addView(titleView);

		// dividerView
		ImageView dividerView = new ImageView(context);
		dividerView.setLayoutParams(uiHelper.createLayoutParamsWithMargins(
				LayoutParams.MATCH_PARENT, 1, 0, 0, 0, 0));
		dividerView.setBackgroundColor(Color.parseColor("#F0F0F0"));
		addView(dividerView);

		// messageView
		messageView = new TextView(context);
		messageView.setLayoutParams(uiHelper.createLayoutParamsWithMargins(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 20, 10, 20, 0));
		messageView.setTextColor(Color.parseColor("#757575"));
		messageView
				.setTextSize(12);
		messageView.setText("");
		addView(messageView);

		// negativeButton
		negativeButton = new Button(context);
		LinearLayout.LayoutParams negativeButtonLayoutParams = uiHelper
				.createLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, 28, 0,
						0, 2, 0);
		// Both buttons get weight 1, so the row's free width is shared evenly between them.
		negativeButtonLayoutParams.weight = 1;
		negativeButton.setLayoutParams(negativeButtonLayoutParams);
		negativeButton.setPadding(0, 0, 0, 0);
		// Placeholder label; create replaces it with the builder's text.
		negativeButton.setText("失败");
		negativeButton.setTextColor(Color.parseColor("#636363"));
		negativeButton.setTextSize(12);
		negativeButton.setBackgroundDrawable(uiHelper.createGrayButtonBackground());

		// positiveButton
		positiveButton = new Button(context);
		LinearLayout.LayoutParams positiveButtonLayoutParams = uiHelper
				.createLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, 28, 2,
						0, 0, 0);
		positiveButtonLayoutParams.weight = 1;
		positiveButton.setLayoutParams(positiveButtonLayoutParams);
		positiveButton.setText("成功");
		positiveButton.setPadding(0, 0, 0, 0);
		positiveButton.setTextColor(Color.parseColor("#FFFFFF"));
		positiveButton.setTextSize(12);
		positiveButton
				.setBackgroundDrawable(uiHelper.createBlueButtonBackground());

		// buttonLayout
		LinearLayout buttonLayout = new LinearLayout(context);
		buttonLayout.setLayoutParams(uiHelper.createLayoutParamsWithMargins(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 20, 10, 20, 0));
		buttonLayout.setOrientation(HORIZONTAL);
		buttonLayout.addView(negativeButton);
		buttonLayout.addView(positiveButton);
		addView(buttonLayout);

		// requirementView
		requirementView = new TextView(context);
		LinearLayout.LayoutParams textParams = uiHelper
				.createLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT, 20, 6, 20, 6);

		// Gravity in the layout params pushes the view to the right of the column, while
		// setGravity aligns the text inside the view.
		textParams.gravity = Gravity.RIGHT;
		requirementView.setLayoutParams(textParams);
		requirementView.setGravity(Gravity.RIGHT);
		requirementView.setText("接入要求");
		requirementView.setTextColor(Color.parseColor("#dc5961"));
		requirementView.setTextSize(10);
		// Alpha 00 makes the background fully transparent, so only the red text shows.
		requirementView.setBackgroundColor(Color.parseColor("#00ffffff"));
		addView(requirementView);
	}

	public final TextView getRequirementView()
	{
		return requirementView;
	}

	private void setNegativeText(String text)
	{
		negativeButton.setText(text);
	}

	private Button getNegativeButton()
	{
		return negativeButton;
	}

	private void setPositiveText(String text)
	{
		positiveButton.setText(text);
	}

	private Button getPositiveButton()
	{
		return positiveButton;
	}

	public final void setMessage(String message)
	{
		messageView.setText(message);
	}

	public final LayoutParams getDialogParams()
	{
		// A new params object on each call; width 260 through UiHelper fixes the dialog's width
		// while the height wraps the content.
		return uiHelper.createLayoutParams(
				260, LayoutParams.WRAP_CONTENT);
	}
}
