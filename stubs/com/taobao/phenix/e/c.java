// Stand-in for the phenix image loader's log level setting (com.taobao.phenix.e.c.a): no image loader
// runs here, so there is nothing to log.
package com.taobao.phenix.e;

public class c {

    public static void a(int level) {
    }
}
