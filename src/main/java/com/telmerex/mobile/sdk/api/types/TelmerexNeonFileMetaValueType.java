/*
 * Kind of a file meta value, matching its string, long or base64 accessor, each with a fixed
 * integer code.
 */
package com.telmerex.mobile.sdk.api.types;

public enum TelmerexNeonFileMetaValueType {

    unknownValue(0),
    stringValue(1),
    longValue(2),
    base64Value(3);

    private final int mValue;

    TelmerexNeonFileMetaValueType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
