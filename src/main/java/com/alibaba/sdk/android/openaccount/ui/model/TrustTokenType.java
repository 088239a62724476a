package com.alibaba.sdk.android.openaccount.ui.model;

/**
 * trustToken类型
 */
public class TrustTokenType {
    
    /**
     * 更换手机号
     */
    public final static String UPDATE_MOBILE = "update_mobile";
    
}
