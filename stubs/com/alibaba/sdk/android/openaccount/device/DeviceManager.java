// Stand-in for the account SDK's device registry: a random id for the process.
package com.alibaba.sdk.android.openaccount.device;

import java.util.UUID;

public enum DeviceManager {
    INSTANCE;

    private final String sdkDeviceId = UUID.randomUUID().toString();

    public String getSdkDeviceId() {
        return sdkDeviceId;
    }
}
