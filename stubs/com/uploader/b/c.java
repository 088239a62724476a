// Stand-in for the file uploader SDK's environment config (com.uploader.b.c).
package com.uploader.b;

import android.content.Context;

public class c {

    public int env;

    public c(Context context) {
    }

    public void a(int env) {
        this.env = env;
    }
}
