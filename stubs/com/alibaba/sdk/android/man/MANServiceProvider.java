// Stand-in for the MAN (mobile analytics) SDK's service provider.
package com.alibaba.sdk.android.man;

public class MANServiceProvider {

    private static final MANService SERVICE = new MANService();

    public static MANService getService() {
        return SERVICE;
    }
}
