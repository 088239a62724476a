// Stand-in for a WindVane start step (android.taobao.windvane.a.a); nothing to do here.
package android.taobao.windvane.a;

public class a {

    public static void a() {
    }
}
