/*
 * Public, unvalidated fields holding the result of checking a registration SMS code; each starts
 * as null.
 */
package com.alibaba.sdk.android.openaccount.ui.model;

public class CheckSmsCodeForRegisterResult {
    /**
     * 校验用户通过后返回的token
     */
    public String token;
    
    public String clientVerifyData;
    
    /**
     * 服务端触发验证码验证的地址
     */
    public String checkCodeUrl;
}
