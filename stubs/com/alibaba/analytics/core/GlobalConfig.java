// Stand-in for the analytics SDK's global settings (com.alibaba.analytics.core, outside and not
// served): the request key and the signer, as the SDK sets them; nothing here switches the
// self-monitor on.
package com.alibaba.analytics.core;

import com.ut.mini.core.sign.IUTRequestAuthentication;

public class GlobalConfig {
    private static final GlobalConfig instance = new GlobalConfig();
    public String requestKey;
    public IUTRequestAuthentication requestAuthentication;

    public static GlobalConfig getInstance() {
        return instance;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public IUTRequestAuthentication getRequestAuthentication() {
        return requestAuthentication;
    }

    public boolean isSelfMonitorEnabled() {
        return false;
    }
}
