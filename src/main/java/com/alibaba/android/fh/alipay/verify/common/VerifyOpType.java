package com.alibaba.android.fh.alipay.verify.common;

/**
 * 验证类型的枚举
 * Person: 验证身份
 * ECard: e卡认证
 */

public enum  VerifyOpType {
    /**
     * PERSION is the constant for identity verification, so its spelling has to stay exactly as it
     * is.
     */
    PERSION,
    ECARD,
    ERROR;

    private VerifyOpType(){

    }
}
