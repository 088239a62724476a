// Stand-in for WindVane's start settings (android.taobao.windvane.config.c).
package android.taobao.windvane.config;

public class c {
    /** ttid */
    public String a;
    /** device id */
    public String b;
    /** subscriber id */
    public String c;
    /** app key */
    public String e;
    /** app tag */
    public String g;
    /** app version */
    public String h;
    /** version code */
    public String i;
}
