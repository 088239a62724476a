package com.telmerex.mobile.sdk.common;

/**
 * Internal file addressing: by LC project id or by mobile app id.
 */
public enum FileAddressingType {
    /**
     * Comes with the reader service events and tells which kind of id the service id is.
     */
    ProjectIdMode,
    MobileAppIdMode
}
