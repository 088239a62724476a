// Stand-in for the scan service SDK's logger (com.alipay.mobile.bqcscanservice, outside and not
// served): writes to Android's log.
package com.alipay.mobile.bqcscanservice;

import android.util.Log;

public class MPaasLogger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
