// Stand-in for WindVane's start (android.taobao.windvane.b_2): keeps the start settings; b() tells
// whether it has started. The debug switch and the environment are not used here.
package android.taobao.windvane;

import android.content.Context;
import android.taobao.windvane.config.EnvEnum;
import android.taobao.windvane.config.c;

public class b_2 {

    private static volatile c settings;

    public static boolean b() {
        return settings != null;
    }

    public static void a(boolean isDebug) {
    }

    public static void a(EnvEnum environment) {
    }

    public static void a(Context context, c config) {
        settings = config;
    }
}
