// Stand-in for the image loader's logger (com.taobao.phenix.log, outside and not served): writes
// to Android's log.
package com.taobao.phenix.log;

import android.util.Log;

public class Logger {
    public static void warn(String tag, String format, Object... args) {
        Log.w(tag, String.format(format, args));
    }
}
