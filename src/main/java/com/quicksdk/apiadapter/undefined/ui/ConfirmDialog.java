/*
 * Wraps a ConfirmDialogView in a dialog that closes when its confirm button is tapped and routes
 * every dismissal into the onDismiss hook, so a subclass can react after the user has read the
 * view.
 */
package com.quicksdk.apiadapter.undefined.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * 显示ConfirmDialogView的对话框；每次消失后都会调用onDismiss()
 */
public class ConfirmDialog extends Dialog
{
	public ConfirmDialog(ConfirmDialogView view)
	{
		// The style is looked up by name at run time; if the package has no such style the lookup
		// gives 0 and the dialog uses the default theme.
		super(view.getContext(), view.getContext().getResources().getIdentifier(
				"qk_game_style_loading", "style", view.getContext().getPackageName()));
		// Taps outside the dialog do not close it, so only the button or the back key does.
		setCanceledOnTouchOutside(false);
		view.confirmButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dismiss();
			}
		});
		// Every way out (button or back key) ends in a dismiss, so onDismiss runs for each.
		setOnDismissListener(new DialogInterface.OnDismissListener()
		{
			@Override
			public void onDismiss(DialogInterface dialog)
			{
				ConfirmDialog.this.onDismiss();
			}
		});
		setContentView(view, view.getDialogParams());
	}

	/**
	 * 对话框消失后调用，子类覆盖
	 */
	public void onDismiss()
	{
	}
}
