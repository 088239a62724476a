// Stand-in for the phenix compat memory-trim setup (com.taobao.phenix.compat.c.a): nothing to set up
// without the image loader.
package com.taobao.phenix.compat;

public class c {

    public static void a() {
    }
}
