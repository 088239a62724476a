// Stand-in for WindVane's package-app registry (android.taobao.windvane.packageapp.h): offline page
// packages are not used here, so the settings are not kept.
package android.taobao.windvane.packageapp;

public class h {

    public static void registerWvPackageAppConfig(c_2 packageAppConfig) {
    }
}
