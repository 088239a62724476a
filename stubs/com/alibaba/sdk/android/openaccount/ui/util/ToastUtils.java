// Stand-in for the account SDK's toasts.
package com.alibaba.sdk.android.openaccount.ui.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void toast(Context context, String message, int code) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void toastSystemError(Context context) {
        toast(context, "System error, please try again", 0);
    }
}
