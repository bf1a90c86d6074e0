/*
 * Shows a single account-conflict dialog with the saved user name; its button dismisses the dialog
 * and starts login again through ZCProxy.startLogin.
 */
package com.ellelix.zcgamesdk.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ellelix.zcgamesdk.ZCProxy;
import com.zennotro.lzxmw2.R;

/**
 * 账号冲突（在其他设备登录）提示，按钮重新登录
 */
public final class DialogConflict {

    private static DialogConflict instance;

    private Dialog dialog;
    private Activity owner;

    public static synchronized DialogConflict getInstance() {
        if (instance == null) {
            instance = new DialogConflict();
        }
        return instance;
    }

    public void showDialog(final Activity activity) {
        // A dialog still showing for the same activity is left alone; a dismissed one, or a
        // different activity, gets a new dialog.
        if (dialog != null && dialog.isShowing() && owner == activity) {
            return;
        }
        owner = activity;
        final Dialog d = new Dialog(activity);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.zc_dialog_conflict);
        ((TextView) d.findViewById(R.id.conflict_login_username)).setText(ConfigUtil.ins(activity).getUserName());
        d.findViewById(R.id.conflict_login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
                ZCProxy.startLogin(activity);
            }
        });
        dialog = d;
        d.show();
    }
}
