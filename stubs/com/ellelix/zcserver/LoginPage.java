/*
 * Stand-in for the ZC SDK's sign-in page (not rebuilt here): the form of layout
 * dialog_bzsdk_login_view. "Success" with an account signs it in at the server stand-in
 * (ZCServer.signIn) and hands back its session token; "fail" is a failed sign-in; back closes the
 * page; an empty account shows a toast and keeps the form open.
 */
package com.ellelix.zcserver;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.zennotro.lzxmw2.R;

public final class LoginPage {

	public interface Listener {
		void onSuccess(String token);

		void onFailed(String message);

		void onCancel();
	}

	public static Dialog show(final Activity activity, final Listener listener) {
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_bzsdk_login_view);
		dialog.setCanceledOnTouchOutside(false);
		final EditText account = dialog.findViewById(R.id.et_bzsdk_login_username);
		dialog.findViewById(R.id.btn_bzsdk_login_sucess).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String name = account.getText().toString().trim();
				if (name.isEmpty()) {
					Toast.makeText(activity, "请输入账号", Toast.LENGTH_SHORT).show();
					return;
				}
				dialog.dismiss();
				listener.onSuccess(ZCServer.signIn(name));
			}
		});
		dialog.findViewById(R.id.btn_bzsdk_login_fail).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				listener.onFailed("登录失败");
			}
		});
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface d) {
				listener.onCancel();
			}
		});
		dialog.show();
		return dialog;
	}
}
