// Stand-in for the image library's strategy (com.taobao.tao.image.a): URL size suffix, WebP and
// low-network choices the app supplies.
package com.taobao.tao.image;

public abstract class a {

    public abstract String a(String url, String sizeParam, String defaultParam);

    public abstract boolean a();

    public abstract boolean b();
}
