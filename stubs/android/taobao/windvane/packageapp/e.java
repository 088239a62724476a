// Stand-in for WindVane's package-app manager (android.taobao.windvane.packageapp.e): offline page
// packages are not used here; pages load from the network.
package android.taobao.windvane.packageapp;

import android.content.Context;

public class e {

    private static final e INSTANCE = new e();

    public static e getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean isDebug) {
    }
}
