/*
 * Supported platforms, each carrying a display label such as Android or iOS.
 */
package com.telmerex.mobile.sdk.model;

public enum  Platform {
    ANDROID("Android"),
    IOS("iOS");

    private String label;

    private Platform(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
