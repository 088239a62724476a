// Stand-in for the analytics SDK's global settings (com.alibaba.analytics.core, outside and not
// served): the request key, the signer and the self-monitor switch, as the SDK sets them.
package com.alibaba.analytics.core;

import com.ut.mini.core.sign.IUTRequestAuthentication;

public class GlobalConfig {
    private static final GlobalConfig instance = new GlobalConfig();
    public String requestKey;
    public IUTRequestAuthentication requestAuthentication;
    public boolean selfMonitorEnabled;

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
        return selfMonitorEnabled;
    }
}
