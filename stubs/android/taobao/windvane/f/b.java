// Stand-in for WindVane's event listener (android.taobao.windvane.f.b; WVEventListener is the
// readable name and extends it).
package android.taobao.windvane.f;

public interface b {

    /** May return null. */
    c onEvent(int id, a context, Object... args);
}
