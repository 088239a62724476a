// Stand-in for the HTTPDNS SDK's resolver service: no DNS-over-HTTP server can be had here, so it
// hands each lookup on to the system resolver and keeps the answers.
package com.alibaba.sdk.android.httpdns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HttpDnsService {

    private final Map<String, String> resolved = new ConcurrentHashMap<>();
    private DegradationFilter degradationFilter;

    public void setDegradationFilter(DegradationFilter filter) {
        this.degradationFilter = filter;
    }

    /**
     * The hosts are resolved on their first lookup.
     */
    public void setPreResolveHosts(ArrayList<String> hosts) {
    }

    /**
     * Answers are kept for the process, so an expired answer is always allowed.
     */
    public void setExpiredIPEnabled(boolean enabled) {
    }

    /**
     * The host's address, or null when it is degraded to the system DNS or cannot be resolved.
     */
    public String getIpByHostAsync(String host) {
        if (host == null || (degradationFilter != null && degradationFilter.shouldDegradeHttpDNS(host))) {
            return null;
        }
        String ip = resolved.get(host);
        if (ip == null) {
            try {
                // This lookup blocks the caller. The SDK's async lookup returns at once, giving
                // null until the host is resolved.
                ip = InetAddress.getByName(host).getHostAddress();
                resolved.put(host, ip);
            } catch (UnknownHostException e) {
                return null;
            }
        }
        return ip;
    }
}
