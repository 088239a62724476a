// Stand-in for the account SDK's QR-code sign-in task: sends the RPC for the scanned user on a
// worker thread (RpcUtils, where the account service is not available) and answers the page on the
// main thread: the answer's data on SUCCESS, else its code and message.
package com.alibaba.sdk.android.openaccount.ui.task;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.openaccount.rpc.RpcServerBizConstants;
import com.alibaba.sdk.android.openaccount.ui.OpenAccountUIConstants;
import com.alibaba.sdk.android.openaccount.util.RpcUtils;
import com.alibaba.sdk.android.openaccount.webview.BridgeCallbackContext;

import java.util.Collections;

import org.json.JSONObject;

public class LoginByQrCodeTask {

    private final BridgeCallbackContext callback;
    private final String rpcName;

    public LoginByQrCodeTask(BridgeCallbackContext callback) {
        this(callback, "loginbyqrcode");
    }

    LoginByQrCodeTask(BridgeCallbackContext callback, String rpcName) {
        this.callback = callback;
        this.rpcName = rpcName;
    }

    public void execute(final String userName) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final JSONObject answer = RpcUtils.invokeWithRiskControlInfo(rpcName,
                        Collections.<String, Object>singletonMap(OpenAccountUIConstants.LOGIN_ID, userName), rpcName);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (answer.optInt("code") == RpcServerBizConstants.SUCCESS) {
                            callback.success(String.valueOf(answer.opt("data")));
                        } else {
                            callback.onFailure(answer.optInt("code"), answer.optString("message"));
                        }
                    }
                });
            }
        }).start();
    }
}
