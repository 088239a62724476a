// Stand-in for the HTTPDNS SDK's DegradationFilter: true sends a host to the system DNS instead.
package com.alibaba.sdk.android.httpdns;

public interface DegradationFilter {
    boolean shouldDegradeHttpDNS(String hostName);
}
