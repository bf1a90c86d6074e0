/*
 * Shows a dialog that the back key and outside touches cannot dismiss. It is built either from a
 * caller's AlertDialogLayout or from a new one made for an Activity. Both constructors apply the
 * same style, looked up by name, then wire a close button that reports success to QuickSDK's exit
 * notifier.
 */
package com.qk.plugin.qkfx;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.quicksdk.QuickSDK;

public class AlertDialog extends Dialog {

	private Button closeButton;

	public AlertDialog(AlertDialogLayout layout){
		// The style is resolved by name at runtime; if the package has no such style,
		// getIdentifier yields 0 and the dialog falls back to the default theme.
		super(layout.getContext(), layout.getContext().getResources().getIdentifier("qk_game_style_loading","style",layout.getContext().getPackageName()));

		setCancelable(false);
		 
		//点返回键不消失
		setOnCancelListener(new OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
			
			}
			 
		});
		
		setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
		
				return false;
			}
		});

		setContentView(layout, layout.getMyLayoutParams());
		
		// Must follow setContentView, since the button is searched for in that content; if no view
		// has id 10004, no click handler is attached.
		closeButton = findViewById(10004);
		if(closeButton != null){
			closeButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
	
					if(QuickSDK.getInstance().getExitNotifier() != null){
						QuickSDK.getInstance().getExitNotifier().onSuccess();
					}
					
				}
			});
		}
	}
	
	@Override  
    public void show() {  
		super.show();
    }  

	public AlertDialog(Activity context) {
		super(context, context.getResources().getIdentifier("qk_game_style_loading","style",context.getPackageName()));
		setCancelable(false);
		//点返回键不消失
		setOnCancelListener(new OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
				
			}
			 
		});
		
		setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				return false;
			}
		});

		AlertDialogLayout layout = new AlertDialogLayout(context);	
		setContentView(layout, layout.getMyLayoutParams());

		closeButton = findViewById(10004);
		if(closeButton != null){
			closeButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					if(QuickSDK.getInstance().getExitNotifier() != null){
						QuickSDK.getInstance().getExitNotifier().onSuccess();
					}
					
				}
			});
		}
	}
}
