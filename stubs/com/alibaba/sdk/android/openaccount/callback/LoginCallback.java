// Stand-in for the account SDK's callbacks.
package com.alibaba.sdk.android.openaccount.callback;

import com.alibaba.sdk.android.openaccount.model.OpenAccountSession;

public interface LoginCallback extends FailureCallback {

    void onSuccess(OpenAccountSession session);
}
