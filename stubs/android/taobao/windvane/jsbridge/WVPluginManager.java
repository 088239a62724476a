// Stand-in for WindVane's WVPluginManager: the readable names of the plugin manager o.
package android.taobao.windvane.jsbridge;

public class WVPluginManager extends o {

    public static void registerPlugin(String name, Class<? extends e> plugin) {
        a(name, plugin, false);
    }
}
