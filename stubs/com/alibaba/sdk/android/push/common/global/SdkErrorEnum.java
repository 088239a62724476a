// Stand-in for the cloud push SDK's own result codes.
package com.alibaba.sdk.android.push.common.global;

public enum SdkErrorEnum {
    SUCCESS(0);

    private final int errorCode;

    SdkErrorEnum(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
