/*
 * Lists the errors the Bluetooth location plugin reports, each a string code with a Chinese
 * message for the page.
 */
package com.alibaba.android.fh.hotel.plugin;

/**
 * 蓝牙定位插件的错误：页面收到 {errorCode, errorMsg}
 */
public enum LocationError {
    /**
     * Codes are strings, not numbers, so pages compare them as "1001" to "1003".
     */
    PARAMS_ERROR("1001", "参数错误"),
    LOCATION_ERROR("1002", "没有定位权限"),
    BLUETOOTH_ERROR("1003", "蓝牙未开启");

    private final String errorCode;
    private final String errorMsg;

    LocationError(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
