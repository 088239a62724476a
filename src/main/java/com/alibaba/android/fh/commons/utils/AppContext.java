package com.alibaba.android.fh.commons.utils;

import android.app.Application;
import android.content.Context;

/**
 * Holds the Application that FHApplication sets at start; get() and getContext() are the same.
 */
public class AppContext {

    /**
     * Null until init runs, so every getter returns null before then.
     */
    private static Application application;

    public static void init(Application application) {
        AppContext.application = application;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return application;
    }

    public static Context get() {
        return getContext();
    }
}
