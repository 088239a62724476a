package com.telmerex.mobile.sdk.data;

/**
 * Push service of the registered push token, stored by its code.
 */
public enum InternalPushType {
    /**
     * Codes are what is stored, so keep each constant's number when adding or reordering.
     */
    UNKNOWN(0),
    GCM(1),
    FCM(2);

    private final int code;

    InternalPushType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Unknown codes map to UNKNOWN.
     */
    public static InternalPushType fromCode(int code) {
        for (InternalPushType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        // A stored code with no constant, such as 3, reads back as UNKNOWN instead of failing.
        return UNKNOWN;
    }
}
