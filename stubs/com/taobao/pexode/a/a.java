// Stand-in for the pexode decoder's image formats (com.taobao.pexode.a.a).
package com.taobao.pexode.a;

public class a {

    public static final a WEBP = new a("webp");
    public static final a WEBP_A = new a("webp_a");

    public final String name;

    private a(String name) {
        this.name = name;
    }
}
