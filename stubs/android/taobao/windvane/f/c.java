// Stand-in for WindVane's event result (android.taobao.windvane.f.c; WVEventResult is the readable
// name and extends it): whether the listener handled the event.
package android.taobao.windvane.f;

public class c {

    public final boolean isSuccess;

    public c(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
