/*
 * Exposes two methods marked @BridgeMethod. Each one builds a new task bound to the caller's
 * BridgeCallbackContext and runs it with the user name it was given.
 */
package com.alibaba.sdk.android.openaccount.ui.bridge;

import com.alibaba.sdk.android.openaccount.ui.task.LoginByQrCodeTask;
import com.alibaba.sdk.android.openaccount.ui.task.QrLoginConfirmTask;
import com.alibaba.sdk.android.openaccount.webview.BridgeCallbackContext;
import com.alibaba.sdk.android.openaccount.webview.BridgeMethod;

public class LoginBridge {

    /**
     * A new task object is built on every call, and no task is reused.
     */
    @BridgeMethod
    public void qrLoginSuccess(BridgeCallbackContext bridgeCallbackContext, String userName) {
        new LoginByQrCodeTask(bridgeCallbackContext).execute(userName);
    }

    @BridgeMethod
    public void openAccountQrLoginConfirm(BridgeCallbackContext bridgeCallbackContext, String userName) {
        new QrLoginConfirmTask(bridgeCallbackContext).execute(userName);
    }
}
