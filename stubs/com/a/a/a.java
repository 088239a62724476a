// Stand-in for the leak watcher's entry point (com.a.a.a): no heap analyser can be run here, so
// installing gives a watcher that watches nothing.
package com.a.a;

import android.app.Application;
import android.content.Context;

public class a {

    /**
     * True in the watcher's own analyser process, the app's ":leakcanary" process.
     */
    public static boolean a(Context context) {
        return (context.getPackageName() + ":leakcanary").equals(Application.getProcessName());
    }

    public static b a(Application application) {
        return new b();
    }
}
