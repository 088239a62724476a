// Stand-in for the cloud push SDK's VIP channel result: its kind (type), code and message.
package com.alibaba.sdk.android.push.vip;

public class VipResponse {

    private final int type;
    private final int code;
    private final String message;

    public VipResponse(int type, int code, String message) {
        this.type = type;
        this.code = code;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
