// Stand-in for the phenix statistics' network error classifier interface: names of the extra
// fields, and which exceptions are of each kind.
package com.taobao.phenix.compat.stat;

public interface c {
    String a();

    String b();

    String c();

    String d();

    String e();

    String f();

    boolean a(Throwable e);

    boolean b(Throwable e);

    boolean c(Throwable e);

    boolean d(Throwable e);

    boolean e(Throwable e);

    boolean f(Throwable e);

    boolean g(Throwable e);
}
