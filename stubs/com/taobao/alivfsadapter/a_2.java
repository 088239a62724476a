// Stand-in for the AVFS adapter's manager (com.taobao.alivfsadapter.a_2): the app's name for
// VfsAdapterManager, which keeps the Application the file caches live under.
package com.taobao.alivfsadapter;

import android.app.Application;

public class a_2 extends VfsAdapterManager {

    private static final a_2 INSTANCE = new a_2();

    public static a_2 a() {
        return INSTANCE;
    }

    public void a(Application application) {
        init(application);
    }
}
