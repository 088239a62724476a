package com.telmerex.mobile.sdk.logging;

import android.util.Log;

/**
 * Logs core errors met while synchronising, with the mobile app instance they concern.
 */
public class ErrorLogger {

    private static final String TAG = "TelmerexSdk";

    public void logError(String instanceId, Exception e) {
        // Passing e as the last argument also logs its stack trace.
        Log.e(TAG, "Instance " + instanceId + ": " + e, e);
    }
}
