/*
 * Pairs a result code with a message for the verify JS bridge; its one constant reports bad input
 * params with code 0.
 */
package com.alibaba.android.fh.alipay.verify.jsbridge;

/**
 * JS 接口调用的结果
 */
public enum JSVerifyResultEnum {
    /* 输入参数错误 */
    FAIL_TO_INPUT_PARAMS(0, "params invalid");

    private final int result;
    private final String message;

    JSVerifyResultEnum(int result, String message) {
        this.result = result;
        this.message = message;
    }

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
