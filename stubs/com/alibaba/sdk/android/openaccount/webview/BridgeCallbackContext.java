// Stand-in for the account SDK's answer channel from a web bridge method back to its page.
package com.alibaba.sdk.android.openaccount.webview;

public interface BridgeCallbackContext {

    void success(String result);

    void onFailure(int code, String message);
}
