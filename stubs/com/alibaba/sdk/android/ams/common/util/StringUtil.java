// Stand-in for the AMS base SDK's string helper.
package com.alibaba.sdk.android.ams.common.util;

import android.text.TextUtils;

public class StringUtil {

    public static boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }
}
