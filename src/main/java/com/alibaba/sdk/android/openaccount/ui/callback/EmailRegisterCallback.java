/*
 * Adds a notice that the email was sent, with the address, to the login callback.
 */
package com.alibaba.sdk.android.openaccount.ui.callback;

import com.alibaba.sdk.android.openaccount.callback.LoginCallback;

public interface EmailRegisterCallback extends LoginCallback {

    /**
     * 邮件发送成功
     */
    void onEmailSent(String email);
}
