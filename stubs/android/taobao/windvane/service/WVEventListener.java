// Stand-in for WindVane's WVEventListener: the readable form of the event listener f.b (the event
// service only makes WVEventContext contexts).
package android.taobao.windvane.service;

import android.taobao.windvane.f.a;
import android.taobao.windvane.f.b;
import android.taobao.windvane.f.c;

public interface WVEventListener extends b {

    WVEventResult onEvent(int id, WVEventContext context, Object... args);

    @Override
    default c onEvent(int id, a context, Object... args) {
        return onEvent(id, (WVEventContext) context, args);
    }
}
