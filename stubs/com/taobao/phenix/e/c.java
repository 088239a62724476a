// Stand-in for the phenix image loader's log level setting (com.taobao.phenix.e.c.a).
package com.taobao.phenix.e;

public class c {

    private static int level;

    public static void a(int level) {
        c.level = level;
    }
}
