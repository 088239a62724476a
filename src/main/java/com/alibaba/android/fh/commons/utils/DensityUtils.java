package com.alibaba.android.fh.commons.utils;

/**
 * dp to pixels at the screen's density.
 */
public class DensityUtils {

    public static int dp2px(float dp) {
        // Rounded to the nearest pixel: 10 dp at density 2.75 is 27.5, giving 28.
        return Math.round(dp * AppContext.getContext().getResources().getDisplayMetrics().density);
    }
}
