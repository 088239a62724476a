package com.alibaba.android.fh.env.channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads the distribution channel packed with the app: the manifest meta-data "channel".
 */
public class ChannelReader {

    /**
     * Null when the app carries no channel.
     */
    public static String readChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares none; getString is also null for a
            // missing or non-string channel.
            return info.metaData != null ? info.metaData.getString("channel") : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
