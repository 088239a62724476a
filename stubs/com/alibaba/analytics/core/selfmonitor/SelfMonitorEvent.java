// Stand-in for the analytics SDK's self-monitor event (com.alibaba.analytics.core.selfmonitor,
// outside and not served).
package com.alibaba.analytics.core.selfmonitor;

public class SelfMonitorEvent {
    public static final String SEND_ERROR = "send_error";
    public final String type;
    public final String args;
    public final double value;

    private SelfMonitorEvent(String type, String args, double value) {
        this.type = type;
        this.args = args;
        this.value = value;
    }

    public static SelfMonitorEvent build(String type, String args, double value) {
        return new SelfMonitorEvent(type, args, value);
    }
}
