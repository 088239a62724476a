// Stand-in for the account SDK's callbacks.
package com.alibaba.sdk.android.openaccount.callback;

public interface InitResultCallback extends FailureCallback {

    void onSuccess();
}
