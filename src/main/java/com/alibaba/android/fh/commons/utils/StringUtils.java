package com.alibaba.android.fh.commons.utils;

import android.text.TextUtils;

/**
 * Null-safe string checks; equals and isEqual are the same.
 */
public class StringUtils {

    /**
     * True for null and for zero length.
     */
    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * Null equals only null; non-null texts match by their characters.
     */
    public static boolean equals(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    public static boolean isEqual(String a, String b) {
        return equals(a, b);
    }
}
