/*
 * Makes Robolectric's package manager resolve alipays: links, as if the app were installed.
 */
package com.alibaba.android.fh.alipay;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The Alipay app on the phone: a screen that opens alipays:// links.
 */
public class AlipayApp {

    public static void install() {
        ComponentName alipay = new ComponentName("com.eg.android.AlipayGphone", "com.eg.android.AlipayGphone.Launcher");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The activity must exist before a filter can be attached to it. An implicit VIEW intent
        // for such a link is matched against the VIEW action, the DEFAULT category and the alipays
        // scheme.
        packages.addActivityIfNotPresent(alipay);
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme("alipays");
        packages.addIntentFilterForActivity(alipay, links);
    }
}
