/*
 * Lays out a dialog body in code: a title, a divider, a content line and a two-button row. The
 * title and buttons are exposed so a builder can fill in their text and listeners, while the
 * content only changes through setContent. Every text starts empty until the caller writes it.
 * createLayoutParams gives the size the dialog window should use.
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
 * Simulated login panel built in code: title, divider, content and a failure/success button row,
 * top to bottom.
 */
public final class LoadingView extends LinearLayout
{
	/**
	 * Title and buttons are public because LoadingDialog.Builder writes their text and listeners
	 * directly.
	 */
	public TextView titleView;
	/**
	 * Unlike the title and buttons, this is private, so content text only arrives through
	 * setContent.
	 */
	private TextView contentView;
	public Button negativeButton;
	public Button positiveButton;
	private UiHelper uiHelper;

	public LoadingView(Context context)
	{
		super(context);
		uiHelper = new UiHelper(context);

		setOrientation(VERTICAL);
		setBackgroundDrawable(uiHelper.createDialogBackground());

		titleView = new TextView(context);
		titleView.setLayoutParams(uiHelper.createLayoutParams(LayoutParams.MATCH_PARENT, 36));
		titleView.setGravity(Gravity.CENTER);
		titleView.setTextColor(Color.parseColor("#303030"));
		titleView.setTextSize(14);
		titleView.getPaint().setFakeBoldText(true);
		addView(titleView);

		ImageView divider = new ImageView(context);
		divider.setLayoutParams(uiHelper.createLayoutParams(LayoutParams.MATCH_PARENT, 1));
		divider.setBackgroundColor(Color.parseColor("#F0F0F0"));
		addView(divider);

		contentView = new TextView(context);
		contentView.setLayoutParams(uiHelper.createLayoutParamsWithMargins(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 20, 10, 20, 0));
		contentView.setTextColor(Color.parseColor("#757575"));
		contentView.setTextSize(12);
		addView(contentView);

		negativeButton = new Button(context);
		LinearLayout.LayoutParams negativeParams = uiHelper.createLayoutParamsWithMargins(
				LayoutParams.WRAP_CONTENT, 28, 0, 0, 2, 0);
		// Both buttons have weight 1, so they split the row's leftover width evenly and together
		// fill the row.
		negativeParams.weight = 1;
		negativeButton.setLayoutParams(negativeParams);
		negativeButton.setPadding(0, 0, 0, 0);
		negativeButton.setTextColor(Color.parseColor("#636363"));
		negativeButton.setTextSize(12);
		negativeButton.setBackgroundDrawable(uiHelper.createGrayButtonBackground());

		positiveButton = new Button(context);
		LinearLayout.LayoutParams positiveParams = uiHelper.createLayoutParamsWithMargins(
				LayoutParams.WRAP_CONTENT, 28, 2, 0, 0, 0);
		positiveParams.weight = 1;
		positiveButton.setLayoutParams(positiveParams);
		positiveButton.setPadding(0, 0, 0, 0);
		positiveButton.setTextColor(Color.parseColor("#FFFFFF"));
		positiveButton.setTextSize(12);
		positiveButton.setBackgroundDrawable(uiHelper.createBlueButtonBackground());

		// Failure on the left, success on the right, as in the pay dialog.
		LinearLayout buttonLayout = new LinearLayout(context);
		buttonLayout.setLayoutParams(uiHelper.createLayoutParamsWithMargins(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 20, 10, 20, 14));
		buttonLayout.setOrientation(HORIZONTAL);
		buttonLayout.addView(negativeButton);
		buttonLayout.addView(positiveButton);
		addView(buttonLayout);
	}

	/**
	 * Replaces the whole content text. Without a call, the content line stays empty.
	 */
	public void setContent(String text)
	{
		contentView.setText(text);
	}

	/**
	 * Gives the same 260-wide, wrap-content size as ConfirmDialogView, so both dialog kinds have
	 * the same width.
	 */
	public LinearLayout.LayoutParams createLayoutParams()
	{
		return uiHelper.createLayoutParams(260, LayoutParams.WRAP_CONTENT);
	}
}
