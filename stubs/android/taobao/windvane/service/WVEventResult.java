// Stand-in for WindVane's WVEventResult: the readable name of the event result f.c.
package android.taobao.windvane.service;

import android.taobao.windvane.f.c;

public class WVEventResult extends c {

    public WVEventResult(boolean isSuccess) {
        super(isSuccess);
    }
}
