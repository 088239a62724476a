// Stand-in for WindVane's environment names.
package android.taobao.windvane.config;

public enum EnvEnum {
    ONLINE, PRE
}
