// Stand-in for WindVane's package-app registry (android.taobao.windvane.packageapp.h): offline page
// packages are not used here, so the settings are only kept.
package android.taobao.windvane.packageapp;

public class h {

    private static c_2 config;

    public static void registerWvPackageAppConfig(c_2 packageAppConfig) {
        config = packageAppConfig;
    }
}
