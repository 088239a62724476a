package com.alibaba.android.fh.shadow.knight.protocol.report;

import com.alibaba.android.fh.aliha.AliHaInitializer;

/**
 * Takes error and debug reports and writes them to the app's log (AliHA).
 */
public class Reporter {

    public void reportError(String tag, String error, String name, String message) {
        // Joined into one line, e.g. error "E1", name "n", message "m" gives "E1 name:n
        // message:m"; a null part prints as "null".
        AliHaInitializer.error(tag, error + " name:" + name + " message:" + message);
    }

    public void reportDebug(String tag, String message, String errorCode, String errorMessage) {
        AliHaInitializer.debug(tag, message + " errorCode:" + errorCode + " errorMessage:" + errorMessage);
    }
}
