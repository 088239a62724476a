// Stand-in for WindVane's registration of its built-in plugins (android.taobao.windvane.jsbridge.api.d).
package android.taobao.windvane.jsbridge.api;

import android.taobao.windvane.jsbridge.o;
import android.taobao.windvane.standardmodal.WVStandardEventCenter;

public class d {

    public static void a() {
        o.a("WVStandardEventCenter", WVStandardEventCenter.class, false);
    }
}
