// Stand-in for WindVane's start (android.taobao.windvane.b_2): keeps the debug switch, the
// environment and the start settings; b() tells whether it has started.
package android.taobao.windvane;

import android.content.Context;
import android.taobao.windvane.config.EnvEnum;
import android.taobao.windvane.config.c;

public class b_2 {

    private static volatile c settings;
    private static volatile boolean debug;
    private static volatile EnvEnum env = EnvEnum.ONLINE;

    public static boolean b() {
        return settings != null;
    }

    public static void a(boolean isDebug) {
        debug = isDebug;
    }

    public static void a(EnvEnum environment) {
        env = environment;
    }

    public static void a(Context context, c config) {
        settings = config;
    }
}
