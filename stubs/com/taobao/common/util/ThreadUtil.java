// Stand-in for the common utilities' thread check (com.taobao.common.util, outside and not served):
// asks MainThreadHolder, which holds the main thread.
package com.taobao.common.util;

import com.taobao.android.util.MainThreadHolder;

public class ThreadUtil {
    public static boolean isMainThread() {
        return MainThreadHolder.isMainThread();
    }
}
