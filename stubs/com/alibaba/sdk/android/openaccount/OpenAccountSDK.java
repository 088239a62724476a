// Stand-in for the account SDK (OpenAccount) entry: sign-in is not rebuilt here. One service
// object (impl.OpenAccountServiceImpl) serves sign-in, the session and its manager.
package com.alibaba.sdk.android.openaccount;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.openaccount.callback.InitResultCallback;
import com.alibaba.sdk.android.openaccount.impl.OpenAccountServiceImpl;

public class OpenAccountSDK {

    private static final OpenAccountServiceImpl SERVICE = new OpenAccountServiceImpl();

    /**
     * The one service object when it serves type, else null.
     */
    public static <T> T getService(Class<T> type) {
        return type.isInstance(SERVICE) ? type.cast(SERVICE) : null;
    }

    public static void turnOnDebug() {
    }

    public static void asyncInit(Context context, final InitResultCallback callback) {
        SERVICE.setContext(context);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }
}
