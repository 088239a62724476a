// Stand-in for the image loader's request statistics (com.taobao.phenix.request, outside and not
// served): where the image came from.
package com.taobao.phenix.request;

public class ImageStatistics {
    public enum FromType {
        FROM_MEMORY_CACHE, FROM_LOCAL_FILE, FROM_DISK_CACHE, FROM_NETWORK, FROM_UNKNOWN, FROM_LARGE_SCALE
    }

    private FromType fromType = FromType.FROM_UNKNOWN;

    public void setFromType(FromType fromType) {
        this.fromType = fromType;
    }

    public FromType getFromType() {
        return fromType;
    }
}
