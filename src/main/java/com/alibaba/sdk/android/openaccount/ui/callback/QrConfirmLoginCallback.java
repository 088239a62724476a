/*
 * Success carries no data. Failures arrive through the methods inherited from FailureCallback.
 */
package com.alibaba.sdk.android.openaccount.ui.callback;

import com.alibaba.sdk.android.openaccount.callback.FailureCallback;

public interface QrConfirmLoginCallback extends FailureCallback {

    void onSuccess();
}
