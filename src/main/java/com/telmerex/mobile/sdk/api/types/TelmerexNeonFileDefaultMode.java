package com.telmerex.mobile.sdk.api.types;

/**
 * Default file scope: 0 for the app-wide default, 1 for the default within a project.
 */
public enum TelmerexNeonFileDefaultMode {

    /**
     * TELMEREX Mobile App specific default file
     */
    MOBILE_APP_DEFAULT(0),

    /**
     * TELMEREX project specific default file
     */
    LC_PROJECT_DEFAULT(1);

    private int mValue;

    TelmerexNeonFileDefaultMode(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
