// Stand-in for the phenix compat network loader setup (com.taobao.phenix.compat.a_2.a): images load
// with the platform here, so there is nothing to set up.
package com.taobao.phenix.compat;

public class a_2 {

    public static void a() {
    }
}
