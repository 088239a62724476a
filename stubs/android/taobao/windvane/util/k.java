// Stand-in for WindVane's log (android.taobao.windvane.util.k): the container writes its lines to
// the sink the app installs.
package android.taobao.windvane.util;

import android.taobao.windvane.util.log.ILog;

public class k {

    private static volatile ILog log;

    public static void a(ILog sink) {
        log = sink;
    }

    /** Debug line. */
    public static void a(String tag, String msg) {
        ILog sink = log;
        if (sink != null) {
            sink.a(tag, msg);
        }
    }

    /** Error line. */
    public static void b(String tag, String msg) {
        ILog sink = log;
        if (sink != null) {
            sink.b(tag, msg);
        }
    }
}
