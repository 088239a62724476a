// Stand-in for the file uploader SDK's global setup (com.uploader.a.m): no upload service can be had
// here, so it writes what it is given to the Android log.
package com.uploader.a;

import android.content.Context;
import android.util.Log;

public class m {

    public static void a(Context context) {
    }

    public static void a(int env, String appKey) {
        Log.i("Uploader", "env " + env + ", app " + appKey);
    }

    public static void a(com.uploader.b.a dependency) {
        Log.i("Uploader", "dependency set for env " + dependency.config.env);
    }
}
