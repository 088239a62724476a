// Stand-in for the cloud push SDK's converter of VIP channel codes into its own: the VIP OK code is
// the SDK's SUCCESS, any other code an error under its own number.
package com.alibaba.sdk.android.push.convert;

import com.alibaba.sdk.android.push.common.global.SdkErrorEnum;
import com.alibaba.sdk.android.push.common.global.VIPErrorEnum;

public class ErrorConverter {

    public boolean isSuccess(int code) {
        return code == VIPErrorEnum.OK.getErrorCode();
    }

    public String getErrorCode(int code) {
        return String.valueOf(isSuccess(code) ? SdkErrorEnum.SUCCESS.getErrorCode() : code);
    }

    public String getMessage(int code) {
        return isSuccess(code) ? "success" : "VIP channel error " + code;
    }
}
