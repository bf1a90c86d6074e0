/*
 * A dialog whose Builder collects the title, content, button texts and listeners and applies them
 * to a LoadingView only in create(). The cancel listener is the exception, since it goes straight
 * onto the dialog. The Builder makes one dialog and one view up front, so every create call
 * returns that same dialog.
 */
package com.quicksdk.apiadapter.undefined.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public final class LoadingDialog extends Dialog{

	public LoadingDialog(Context context) {
		// The theme is looked up by name at runtime; if no style of that name exists,
		// getIdentifier returns 0.
		super(context, context.getResources().getIdentifier("qk_game_style_loading", "style", context.getPackageName()));
		this.setCanceledOnTouchOutside(false);
	}


	public static final class Builder{
		private String titleText;
		private String positiveText;
		private String negativeText;
		private DialogInterface.OnClickListener positiveListener;
		private DialogInterface.OnClickListener negativeListener;

		private LoadingDialog dialog;

		private LoadingView view;

		private Context context;

		private String contentText;

		public Builder(Context context) {
			super();
			this.context = context;
			dialog = new LoadingDialog(context);
			view = new LoadingView(context);
		}
		private Builder setTitleResource(int title){
			this.titleText = (String) context.getText(title);
			return this;
		}
		public Builder setOnCancelListener(DialogInterface.OnCancelListener cancelListener){
			dialog.setOnCancelListener(cancelListener);
			return this;
		}


		private Builder setPositiveResource(int ok,DialogInterface.OnClickListener okListener){
			this.positiveText = (String) context.getText(ok);
			this.positiveListener = okListener;
			return this;
		}

		private Builder setNegativeResource(int cancel, DialogInterface.OnClickListener cancelListener) {
			this.negativeText = (String) context.getText(cancel);
			this.negativeListener = cancelListener;
			return this;
		}

		public Builder setTitle(String title){
			this.titleText = title;
			return this;
		}
		public Builder setPositiveButton(String ok,DialogInterface.OnClickListener okListener){
			this.positiveText = ok;
			this.positiveListener = okListener;
			return this;
		}

		public LoadingDialog create() {
			// Texts are read only when create runs, so every setter must be called before it;
			// setter calls made after create are not reflected.
			view.titleView.setText(titleText);
			view.positiveButton.setText(positiveText);
			view.setContent(contentText);
			view.positiveButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener must be set before the button is tapped, since it is called
					// without a null check; the dialog is dismissed after the listener returns.
					positiveListener.onClick(dialog, Dialog.BUTTON_POSITIVE);
					dialog.dismiss();
				}
			});
			view.negativeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					negativeListener.onClick(dialog, Dialog.BUTTON_NEGATIVE);
					dialog.dismiss();
				}
			});
			view.negativeButton.setText(negativeText);
			dialog.setContentView(view, view.createLayoutParams());
			return dialog;
		}
		public Builder setContent(String content) {
			this.contentText = content;
			return this;
		}

		public Builder setNegativeButton(String cancel, DialogInterface.OnClickListener cancelListener) {
			this.negativeText = cancel;
			this.negativeListener = cancelListener;
			return this;
		}
	}
}
