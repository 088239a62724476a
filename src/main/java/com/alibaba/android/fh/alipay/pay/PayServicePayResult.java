/*
 * Fixed codes and messages that AlipayPayService returns from pay() and passes to the callback.
 * Each constant pairs an int code from 0 to 9 with a message. Because enum constants are shared,
 * calling a setter changes that constant for every later use in the app.
 */
package com.alibaba.android.fh.alipay.pay;

/**
 * 支付的结果信息
 */
public enum PayServicePayResult {
    /* 空闲状态 */
    NONE(0, "空闲状态"),
    /* 请求数据状态 */
    PARAMS_INVAILD(1, "请求数据状态"),
    /* 支付宝处理中状态 */
    DOING(2, "支付宝处理中状态"),
    /* 网络错误 */
    NETWORK_FAIL(3, "网络错误"),
    /* 网关系统错误 */
    SYSTEM_FAIL(4, "网络系统错误"),
    /* 支付宝未安装 */
    FAIL_NOT_INSTALL_ALIPAY(5, "支付宝未安装"),
    /* 支付失败 */
    FAIL(6, "支付失败"),
    /* 响应无数据 */
    RES_NOT_DATA(7, "响应无数据"),
    /* 接口调用成功 */
    CALL_SUCCESS(8, "接口调用成功"),
    /** 支付成功 */
    SUCCESS(9, "支付成功");

    private int result;
    private String message;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    PayServicePayResult(int r, String str){
        result = r;
        message = str;
    }
}
