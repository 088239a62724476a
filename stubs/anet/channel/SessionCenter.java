// Stand-in for the anet network library's session center: the app's HTTP goes through OkHttp here,
// so init only logs the config's app key.
package anet.channel;

import android.content.Context;
import android.util.Log;

public class SessionCenter {

    public static void init(Context context, Config config) {
        Log.i("anet", "session center for app " + config.appKey);
    }
}
