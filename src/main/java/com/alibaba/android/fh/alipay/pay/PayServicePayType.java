package com.alibaba.android.fh.alipay.pay;

/**
 * 支付方式: CASH 现金支付, PREPAY 预授权
 */
public enum PayServicePayType {
    /**
     * Chosen by the JS action "pay"; PREPAY by "prepay".
     */
    CASH,
    PREPAY
}
