// Stand-in for the account SDK's callbacks.
package com.alibaba.sdk.android.openaccount.callback;

public interface LogoutCallback extends FailureCallback {

    void onSuccess();
}
