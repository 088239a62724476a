/*
 * Routes a VipResponse to a CommonCallback's onSuccess or onFailed according to the response's
 * type. For types 1 and 4 the response code is compared with a fixed success code. For other
 * types, a converter looked up in a static map by type turns the raw code into an error code, a
 * success flag and a message. The class holds only static state, shared by all callers.
 */
package com.alibaba.sdk.android.push.vip;

import com.alibaba.sdk.android.ams.common.logger.AmsLogger;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.common.global.SdkErrorEnum;
import com.alibaba.sdk.android.push.common.global.VIPErrorEnum;
import com.alibaba.sdk.android.push.convert.ErrorConverter;

import java.util.HashMap;
import java.util.Map;

public final class CallbackConvert {
    static AmsLogger logger = AmsLogger.getLogger("MPS:CallbackConvert");
    /**
     * Keyed by response type; the static block registers a single converter, for type 2.
     */
    static Map<Integer, ErrorConverter> converters = new HashMap();

    static {
        converters.put(Integer.valueOf(2), new ErrorConverter());
    }

    // Types 1 and 4 carry their own result codes; other types are translated by a registered converter.
    public static void dispatch(CommonCallback commonCallback, VipResponse vipResponse) {
        int type = vipResponse.getType();
        if (type == 1) {
            if (vipResponse.getCode() == VIPErrorEnum.OK.getErrorCode()) {
                commonCallback.onSuccess(vipResponse.getMessage());
            } else {
                commonCallback.onFailed(String.valueOf(vipResponse.getCode()), vipResponse.getMessage());
            }
        } else if (type == 4) {
            if (vipResponse.getCode() == SdkErrorEnum.SUCCESS.getErrorCode()) {
                commonCallback.onSuccess(vipResponse.getMessage());
            } else {
                commonCallback.onFailed(String.valueOf(vipResponse.getCode()), vipResponse.getMessage());
            }
        } else {
            // Each of the three values below is derived from the same raw code, so the converter
            // decides both the outcome and what the callback sees.
            ErrorConverter converter = converters.get(Integer.valueOf(type));
            String errorCode = converter.getErrorCode(vipResponse.getCode());
            boolean success = converter.isSuccess(vipResponse.getCode());
            String message = converter.getMessage(vipResponse.getCode());
            AmsLogger amsLogger = logger;
            // Logs the translated outcome before the callback runs, so the log line appears even
            // if the callback throws.
            amsLogger.i("[AMS]errorCode:" + errorCode + " -- process:" + success + " -- message:" + message);
            if (success) {
                commonCallback.onSuccess(message);
            } else {
                commonCallback.onFailed(errorCode, message);
            }
        }
    }
}
