package com.alibaba.android.fh.commons.utils;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.fh.display.StatusBarHelper;

/**
 * Status bar height and immersive full screen.
 */
public class WindowUtils {

    public static int getStatusBarHeight() {
        return StatusBarHelper.getStatusBarHeight(AppContext.getContext());
    }

    /**
     * Hides the status and navigation bars until the user swipes; the system clears these flags
     * when the window loses focus, so callers apply them again on resume.
     */
    public static void applyFullScreen(Activity activity) {
        // The LAYOUT_ flags lay content out as if the bars were hidden, so it does not shift when
        // they hide or come back; STICKY lets a swipe show the bars only briefly.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
