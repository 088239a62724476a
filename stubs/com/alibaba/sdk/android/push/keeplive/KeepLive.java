// Stand-in for the cloud push SDK's keep-alive module: the executor its background tasks run on.
package com.alibaba.sdk.android.push.keeplive;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class KeepLive {

    public static ExecutorService executor = Executors.newSingleThreadExecutor();
}
