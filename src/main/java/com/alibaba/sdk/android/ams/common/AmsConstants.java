/*
 * Shared constants: the log tag used by AmsGlobalSetter, and a length limit.
 */
package com.alibaba.sdk.android.ams.common;

public interface AmsConstants {
    String TAG = "AMS";
    int APP_VERSION_MAX_LENGTH = 32;
}
