// Stand-in for the Nav URL router (com.taobao.android.nav.Nav): opens a URL in the app's own screen
// for it, an ACTION_VIEW intent within the app's package that the manifest's intent filters resolve
// (http and https pages go to the in-app browser). a(ctx).a(url) and from(ctx).toUri(url) are the
// same.
package com.taobao.android.nav;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Nav {

    private final Context context;

    private Nav(Context context) {
        this.context = context;
    }

    public static Nav a(Context context) {
        return new Nav(context);
    }

    public static Nav from(Context context) {
        return a(context);
    }

    /** False when no screen of the app takes the URL. */
    public boolean a(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }

    public boolean toUri(String url) {
        return a(url);
    }
}
