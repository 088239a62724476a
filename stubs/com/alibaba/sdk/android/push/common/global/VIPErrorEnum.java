// Stand-in for the cloud push SDK's VIP channel result codes.
package com.alibaba.sdk.android.push.common.global;

public enum VIPErrorEnum {
    OK(200);

    private final int errorCode;

    VIPErrorEnum(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
