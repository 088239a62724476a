package com.alibaba.android.fh.alipay.pay;

/**
 * 支付服务的运行状态
 */
public enum PayServiceRunStatus {
    /* 空闲 */
    IDLE,
    /* 请求服务端支付参数 */
    REQUEST,
    /* 支付宝支付中 */
    DOING_ALIPAY
}
