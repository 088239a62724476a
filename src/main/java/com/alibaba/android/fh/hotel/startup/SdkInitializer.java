/*
 * Creates the SDK object and keeps it in a static field, but only when the check run on the
 * application returns false.
 */
package com.alibaba.android.fh.hotel.startup;

import android.app.Application;
import android.content.Context;

/**
 * Sdk初始化器
 *
 */

public class SdkInitializer {

    private static com.a.a.b sdk = null;

    public final static void init(Application application) {
        if (!com.a.a.a.a((Context) application)) {
            sdk = com.a.a.a.a(application);
        }
    }
}
