// Stand-in for the MAN (mobile analytics) SDK's network error kinds.
package com.alibaba.sdk.android.man.network;

/**
 * Each builder gives an error info whose only entry is its code string.
 */
public class MANNetworkErrorCodeBuilder {

    public static MANNetworkErrorInfo buildHttpCodeClientError4XX() {
        return new MANNetworkErrorInfo("http4xx");
    }

    public static MANNetworkErrorInfo buildHttpCodeServerError5XX() {
        return new MANNetworkErrorInfo("http5xx");
    }

    public static MANNetworkErrorInfo buildSocketTimeoutException() {
        return new MANNetworkErrorInfo("socketTimeout");
    }

    public static MANNetworkErrorInfo buildCustomErrorCode(int code) {
        return new MANNetworkErrorInfo(String.valueOf(code));
    }
}
