package com.alibaba.android.fh.commons.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Screen size in pixels, and the window's full-screen flag.
 */
public class DisplayUtils {

    public static int getScreenWidth() {
        // Read on each call, so values follow the current orientation.
        return AppContext.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return AppContext.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Hides the status bar for this window; may be called before the content is set.
     */
    public static void setFullScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
