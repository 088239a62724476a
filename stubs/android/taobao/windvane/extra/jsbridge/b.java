// Stand-in for the UC core's JavaScript bridge start (android.taobao.windvane.extra.jsbridge.b):
// each WVUCWebView sets up its own bridge here, so there is nothing to do.
package android.taobao.windvane.extra.jsbridge;

public class b {

    public static void a() {
    }
}
