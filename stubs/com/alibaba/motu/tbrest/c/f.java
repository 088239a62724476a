// Stand-in for the crash-report REST sender's error log call (com.alibaba.motu.tbrest.c.f.c):
// writes to the Android log.
package com.alibaba.motu.tbrest.c;

import android.util.Log;

public class f {

    public static void c(String msg) {
        Log.e("tbrest", msg);
    }
}
