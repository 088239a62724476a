// Stand-in for the account SDK's lookup of the app's resources by name.
package com.alibaba.sdk.android.openaccount.util;

import android.content.Context;

public class ResourceUtils {

    public static int getRId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public static String getString(Context context, String name) {
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }
}
