// Stand-in for the ACCS channel's client start (com.taobao.accs.a_2.a): no ACCS server can be had
// here, so starting the client only writes its config to the Android log.
package com.taobao.accs;

import android.content.Context;
import android.util.Log;

public class a_2 {

    public static void a(Context context, b_2 config) throws AccsException {
        Log.i("ACCS", "client " + config.tag + " for app " + config.appKey);
    }
}
