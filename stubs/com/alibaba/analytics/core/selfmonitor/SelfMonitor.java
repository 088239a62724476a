// Stand-in for the analytics SDK's self-monitor (com.alibaba.analytics.core.selfmonitor, outside
// and not served): logs each event.
package com.alibaba.analytics.core.selfmonitor;

import com.alibaba.analytics.utils.Logger;

public class SelfMonitor {
    public void onEvent(SelfMonitorEvent event) {
        Logger.debug("SelfMonitor", event.type, event.args, event.value);
    }
}
