// Stand-in for the account SDK's callbacks.
package com.alibaba.sdk.android.openaccount.callback;

public interface FailureCallback {

    void onFailure(int code, String message);
}
