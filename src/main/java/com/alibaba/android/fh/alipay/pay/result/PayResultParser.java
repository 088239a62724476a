/*
 * Holds a pay result map and reads its resultStatus only when parse() runs; before that call, or
 * for a null map, getResultStatus gives null.
 */
package com.alibaba.android.fh.alipay.pay.result;

import java.util.Map;

/**
 * 支付宝支付结果: resultStatus "9000" 为支付成功
 */
public class PayResultParser {

    private final Map<String, String> rawResult;
    private String resultStatus;

    public PayResultParser(Map<String, String> rawResult) {
        this.rawResult = rawResult;
    }

    public void parse() {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
