// Stand-in for the phenix image loader's engine under its readable name
// (com.taobao.phenix.core.Engine): the context the app gives the loader. The app configures the
// same engine as com.taobao.phenix.g.b, which extends this class; there is one instance.
package com.taobao.phenix.core;

import android.content.Context;

import com.taobao.phenix.g.b;

public class Engine {

    protected Context context;

    public static Engine instance() {
        return b.g();
    }

    public Context applicationContext() {
        return context;
    }
}
