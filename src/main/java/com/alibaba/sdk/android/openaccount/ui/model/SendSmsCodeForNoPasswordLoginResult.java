package com.alibaba.sdk.android.openaccount.ui.model;

import com.alibaba.sdk.android.openaccount.model.CheckCodeResult;

/**
 * 短信验证码登录，发送短信验证码结果
 */
public class SendSmsCodeForNoPasswordLoginResult extends CheckCodeResult {

}
