package com.telmerex.mobile.sdk.api.listener;

import com.telmerex.mobile.sdk.api.types.RfInterface;

/**
 * Listener for reader password requests; the password arrives as raw bytes together with the RF
 * interface it came through.
 */
public interface TelmerexMobileSdkPasswordEventListener extends TelmerexMobileSdkBaseEventListener {

    /**
     * Event triggered when a reader requests a password
     * @param password the password
     * @param rfInterface the rf interface
     */
    void readerPasswordRequestEvent(byte[] password, RfInterface rfInterface);
}
