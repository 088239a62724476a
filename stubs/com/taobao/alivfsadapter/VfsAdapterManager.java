// Stand-in for the AVFS adapter's manager under its readable name
// (com.taobao.alivfsadapter.VfsAdapterManager): keeps the Application the file caches live under.
// The app calls the same manager as a_2, which extends this class; there is one instance.
package com.taobao.alivfsadapter;

import android.app.Application;

public class VfsAdapterManager {

    private Application application;

    public static VfsAdapterManager getInstance() {
        return a_2.a();
    }

    public boolean isInitialized() {
        return application != null;
    }

    public void init(Application application) {
        this.application = application;
    }
}
