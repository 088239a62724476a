// Stand-in for the AliHA adapter's plugin names.
package com.alibaba.ha.adapter;

public enum Plugin {
    crashreporter, tlog, telescope, onlineMonitor
}
