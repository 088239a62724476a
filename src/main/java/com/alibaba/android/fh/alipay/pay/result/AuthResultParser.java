/*
 * Reads the resultStatus entry of an Alipay auth result map once, in the constructor; a null map
 * leaves the status null.
 */
package com.alibaba.android.fh.alipay.pay.result;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果: resultStatus "9000" 为授权成功; removeBrackets 时去掉值外层的 {}
 */
public class AuthResultParser {

    private String resultStatus;

    public AuthResultParser(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
            // Only a value that both starts with { and ends with } loses one layer: "{9000}"
            // becomes "9000", while "{9000" stays as it is.
            if (removeBrackets && !TextUtils.isEmpty(resultStatus) && resultStatus.startsWith("{")
                    && resultStatus.endsWith("}")) {
                resultStatus = resultStatus.substring(1, resultStatus.length() - 1);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
