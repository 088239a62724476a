// Stand-in for WindVane's package-app settings (android.taobao.windvane.packageapp.c_2): offline
// page packages are not used here.
package android.taobao.windvane.packageapp;

public class c_2 {
}
