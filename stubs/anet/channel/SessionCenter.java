// Stand-in for the anet network library's session center: the app's HTTP goes through OkHttp here,
// so init only keeps the config.
package anet.channel;

import android.content.Context;
import android.util.Log;

public class SessionCenter {

    private static Config config;

    public static void init(Context context, Config config) {
        SessionCenter.config = config;
        Log.i("anet", "session center for app " + config.appKey);
    }
}
