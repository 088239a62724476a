package com.alibaba.sdk.android.openaccount.ui.model;

import com.alibaba.sdk.android.openaccount.model.CheckCodeResult;

/**
 * 注册服务发送短信验证码返回结果
 */
public class SendSmsCodeForRegisterResult extends CheckCodeResult{
    
}
