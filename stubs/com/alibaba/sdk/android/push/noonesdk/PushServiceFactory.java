// Stand-in for the cloud push SDK's entry point: one push service for the app.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {

    private static CloudPushService service;

    public static synchronized void init(Context context) {
        service = new CloudPushService(context);
    }

    public static synchronized CloudPushService getCloudPushService() {
        return service;
    }
}
