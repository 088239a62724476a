// Stand-in for the file uploader SDK's dependency holder (com.uploader.b.a): context and config.
package com.uploader.b;

import android.content.Context;

public class a {

    public final c config;

    public a(Context context, c config) {
        this.config = config;
    }
}
