// Stand-in for WindVane's plugin manager (android.taobao.windvane.jsbridge.o; WVPluginManager is the
// readable name and extends it): the registry of plugins by name with their aliases, the web views
// that are alive, and the dispatch of a page's call Plugin.action(params) to the plugin's execute.
// A page reaches call through the web view's JavaScript interface (WVUCWebView).
package android.taobao.windvane.jsbridge;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.taobao.windvane.util.k;
import android.taobao.windvane.webview.b;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public class o {

    private static final String TAG = "WVPluginManager";

    private static final Map<String, Class<? extends e>> plugins = new ConcurrentHashMap<>();
    private static final Map<String, String[]> aliases = new ConcurrentHashMap<>();
    /** The plugins each live web view has used, by name. */
    private static final Map<b, Map<String, e>> webViews = new WeakHashMap<>();

    /**
     * Registers a plugin class under a name; a later registration of the name replaces it. Every
     * plugin is kept per web view here, cached or not.
     */
    public static void a(String name, Class<? extends e> plugin, boolean cached) {
        plugins.put(name, plugin);
    }

    /** Sends the page's calls of object.method to toObject.toMethod. */
    public static void a(String object, String method, String toObject, String toMethod) {
        aliases.put(object + "." + method, new String[]{toObject, toMethod});
    }

    /**
     * A page's call, on the main thread: the web view's own instance of the plugin executes it; when
     * no plugin takes it and none answered, the page gets the failure HY_NO_HANDLER.
     */
    public static void call(b webView, String object, String method, String params, i callback) {
        String[] target = aliases.get(object + "." + method);
        if (target != null) {
            object = target[0];
            method = target[1];
        }
        k.a(TAG, "call " + object + "." + method + " " + params);
        e plugin = plugin(webView, object);
        if ((plugin == null || !plugin.execute(method, params, callback)) && !callback.isAnswered()) {
            k.b(TAG, "no handler for " + object + "." + method);
            p result = new p();
            result.ret = p.NO_HANDLER;
            callback.b(result);
        }
    }

    private static synchronized e plugin(b webView, String name) {
        Class<? extends e> type = plugins.get(name);
        Map<String, e> own = webViews.get(webView);
        if (type == null || own == null) {
            return null;
        }
        e plugin = own.get(name);
        if (plugin == null) {
            try {
                plugin = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException ex) {
                throw new IllegalStateException("can not make plugin " + name, ex);
            }
            plugin.initialize(webView.getContext(), webView);
            own.put(name, plugin);
        }
        return plugin;
    }

    /** A web view that can take calls and events, until detach. */
    public static synchronized void attach(b webView) {
        webViews.put(webView, new HashMap<String, e>());
    }

    /** The web view is destroyed: its plugins are told and dropped. */
    public static void detach(b webView) {
        Map<String, e> own;
        synchronized (o.class) {
            own = webViews.remove(webView);
        }
        if (own != null) {
            for (e plugin : own.values()) {
                plugin.onDestroy();
            }
        }
    }

    public static synchronized List<b> liveWebViews() {
        return new ArrayList<>(webViews.keySet());
    }

    public static void onActivityResult(b webView, int requestCode, int resultCode, Intent intent) {
        List<e> own;
        synchronized (o.class) {
            own = new ArrayList<>(webViews.containsKey(webView) ? webViews.get(webView).values() : Collections.<e>emptyList());
        }
        for (e plugin : own) {
            plugin.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /** Web views are touched on the main thread only. */
    public static void onMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
