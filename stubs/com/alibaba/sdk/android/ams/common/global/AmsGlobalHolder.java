// Stand-in for the AMS base SDK's global holder: the environment, platform, Application and
// context that AmsGlobalSetter sets.
package com.alibaba.sdk.android.ams.common.global;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.ams.common.AmsEnv;
import com.alibaba.sdk.android.ams.common.AmsPlatform;

public class AmsGlobalHolder {

    static AmsEnv environment;
    static AmsPlatform platform;
    static Application application;
    static Context appContext;

    public static Context getAndroidAppContext() {
        return appContext;
    }

    public static AmsPlatform getPlatform() {
        return platform;
    }
}
