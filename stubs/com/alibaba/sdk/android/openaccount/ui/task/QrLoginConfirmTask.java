// Stand-in for the account SDK's task that confirms a QR-code sign-in on another device; works as
// LoginByQrCodeTask with its own RPC.
package com.alibaba.sdk.android.openaccount.ui.task;

import com.alibaba.sdk.android.openaccount.webview.BridgeCallbackContext;

public class QrLoginConfirmTask extends LoginByQrCodeTask {

    public QrLoginConfirmTask(BridgeCallbackContext callback) {
        super(callback, "qrloginconfirm");
    }
}
