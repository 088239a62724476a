/*
 * Receives the register response on success, or an error code and message.
 */
package com.alibaba.android.fh.push.listener;

public interface RegisterCallback {
    void onSuccess(String clientId);

    void onFailure(String errorCode, String errorMessage);
}
