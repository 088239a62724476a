package com.telmerex.mobile.sdk.api.listener;

import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkStatus;

/**
 * Listener for backend synchronization; the start event carries no status, only the done event
 * reports one.
 */
public interface TelmerexMobileSdkSynchronizeEventListener extends TelmerexMobileSdkBaseEventListener {

    /**
     * Event triggered when synchronization to backend started
     */
    void backendSynchronizeStartEvent();

    /**
     * Event triggered when synchronization to backend finished
     * @param status the status
     */
    void backendSynchronizeDoneEvent(TelmerexMobileSdkStatus status);
}
