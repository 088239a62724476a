/*
 * Logs a message to Logcat when the environment provider enables logging and the message is
 * non-empty, and always forwards it to AliHaInitializer.error.
 */
package com.alibaba.android.fh.gateway.utils;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.fh.aliha.AliHaInitializer;
import com.alibaba.android.fh.gateway.FHClient;

public class LogUtils {

  public static void log(String message) {
    if (FHClient.envProvider.isLogEnabled(FHClient.config.context)) {
      if (!TextUtils.isEmpty(message)) {
        Log.d(Constants.SDK_NAME, message);
      }
    }
    AliHaInitializer.error(Constants.LOG_TAG, message);
  }

}
