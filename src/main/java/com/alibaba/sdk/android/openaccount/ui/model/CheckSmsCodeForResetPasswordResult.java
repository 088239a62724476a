/*
 * Holds the result of checking a password-reset SMS code in three public strings, each null by
 * default.
 */
package com.alibaba.sdk.android.openaccount.ui.model;

public class CheckSmsCodeForResetPasswordResult {
    public String token;
    
    /**
     * smsToken
     */
    public String smsCheckTrustToken;
    
    public String clientVerifyData;
}
