package com.telmerex.mobile.sdk.common;

/**
 * Scope of a default file: app-wide or within its LC project.
 */
public enum InternalDefaultMode {
    GLOBAL_DEFAULT,
    /**
     * A project default only replaces another default that has the same LC project id.
     */
    PROJECT_DEFAULT
}
