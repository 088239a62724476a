package com.telmerex.mobile.sdk.api.listener;

import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkStatus;

/**
 * Listener for backend registration: one event when registration starts, one when it finishes, and
 * one when unregistering completes, each carrying a status.
 */
public interface TelmerexMobileSdkRegistrationEventListener extends TelmerexMobileSdkBaseEventListener {

    /**
     * Event triggered when registration to backend started
     * @param status the status
     */
    void backendRegistrationStartDoneEvent(TelmerexMobileSdkStatus status);

    /**
     * Event triggered when registration to backend finished
     * @param status the status
     */
    void backendRegistrationFinishedDoneEvent(TelmerexMobileSdkStatus status);

    /**
     * Event triggered when unregister from backend completed
     * @param status the status
     */
    void backendUnregisterDoneEvent(TelmerexMobileSdkStatus status);
}
