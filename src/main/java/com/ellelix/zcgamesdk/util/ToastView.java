/*
 * Shows a short toast with the given text.
 */
package com.ellelix.zcgamesdk.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastView {

    public static void makeText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
