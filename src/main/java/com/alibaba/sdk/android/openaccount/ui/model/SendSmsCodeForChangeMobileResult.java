package com.alibaba.sdk.android.openaccount.ui.model;

import com.alibaba.sdk.android.openaccount.model.CheckCodeResult;

/**
 * 更换手机号，发送验证码结果
 */
public class SendSmsCodeForChangeMobileResult extends CheckCodeResult{
    
}
