/*
 * Serializable result of a registration login, holding verification strings and a
 * LoginSuccessResult; when that field is non-null, serialization also needs LoginSuccessResult to
 * be serializable.
 */
package com.alibaba.sdk.android.openaccount.ui.model;

import com.alibaba.sdk.android.openaccount.model.LoginSuccessResult;

import java.io.Serializable;

/**
 * 注册登录成功后返回结果
 * @hide
 */
public class RegisterResult implements Serializable {

    private static final long serialVersionUID = 4749747351683353560L;
    public String smsCheckTrustToken;
    public String clientVerifyData;
    public String checkCodeUrl;
    public LoginSuccessResult loginSuccessResult;
    
}
