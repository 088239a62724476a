/*
 * Carries the device and OS fields reported as device info, with a toString that prints every
 * field.
 */
package com.alibaba.android.fh.browser.plugin.model;

import java.io.Serializable;

public class WVDeviceInfo implements Serializable {
    public String deviceID;
    public String osName;
    public String osVersion;

    public String ttid;
    public String utdid;

    @Override
    public String toString() {
        // Null fields print as null inside the quotes, not as an empty string.
        return "WVDeviceInfo{" +
                "deviceID='" + deviceID + '\'' +
                ", osName='" + osName + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", ttid='" + ttid + '\'' +
                ", utdid='" + utdid + '\'' +
                '}';
    }
}
