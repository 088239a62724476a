package com.alibaba.sdk.android.openaccount.rpc;

/**
 * rpc返回的错误码
 */
public class RpcServerBizConstants {
    /**
     * 成功
     */
    public static final int SUCCESS = 1;
    /**
     * SESSION过期
     */
    public static final int SESSION_EXPIRED = 26101;
    /**
     * sdk的配置未变化，不需要更新
     */
    public static final int SDK_CONFIG_UNCHANGED = 27552;
    /**
     * refreshToken过期
     */
    public static final int REFRESH_TOKEN_EXPIRED = 26107;
    /**
     * 风控 需要验证图形验证码
     */
    public static final int RISK_CONTROL_NEED_PICTURE_CODE = 4015;
    /**
     * 二次验证
     */
    public static final int RISK_CONTROL_DOUBLE_CHECK = 4016;
    /**
     * 需要进行风控验证
     */
    public static final int RISK_CONTROL_IV = 26152;
    /**
     * 密码输入错误次数超限
     */
    public static final int PWD_ERROR_TO_MANY_TIMES = 4037;


    /**
     * action type , 回调
     */
    public static final String ACTION_TYPE_CALLBACK = "CALLBACK";
}
