// Stand-in for WindVane's event service (android.taobao.windvane.f.d): the app's listeners, called
// in the order they were added with each event a web view fires (a page fires event 3005 through
// WVStandardEventCenter.postNotificationToNative).
package android.taobao.windvane.f;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class d {

    private static final d INSTANCE = new d();

    private final List<b> listeners = new CopyOnWriteArrayList<>();

    public static d a() {
        return INSTANCE;
    }

    public void a(b listener) {
        listeners.add(listener);
    }

    /** Fires an event to every listener. */
    public void a(int id, a context, Object... args) {
        for (b listener : listeners) {
            listener.onEvent(id, context, args);
        }
    }
}
