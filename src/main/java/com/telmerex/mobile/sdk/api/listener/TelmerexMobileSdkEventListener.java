package com.telmerex.mobile.sdk.api.listener;

import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkFileAddressingMode;
import com.telmerex.mobile.sdk.api.types.RfInterface;
import com.telmerex.mobile.sdk.api.types.RfInterfaceState;

/**
 * Listener for activation state: activation and deactivation on a reader, and changes of an RF
 * interface's state.
 */
public interface TelmerexMobileSdkEventListener extends TelmerexMobileSdkBaseEventListener {

    /**
     * Event triggered when library is activated on a reader
     * @param lcProjectId the lc project id
     * @param fileAddressingMode the file addressing mode
     * @param rfInterface the rf interface
     */
    void sdkActivatedEvent(long lcProjectId, TelmerexMobileSdkFileAddressingMode fileAddressingMode, RfInterface rfInterface);

    /**
     * Event triggered when library is deactivated on a reader
     * @param lcProjectId the lc project id
     * @param fileAddressingMode the file addressing mode
     * @param rfInterface the rf interface
     */
    void sdkDeactivatedEvent(long lcProjectId, TelmerexMobileSdkFileAddressingMode fileAddressingMode, RfInterface rfInterface);

    /**
     * Event triggered when an RfInterface changed its state
     * @param rfInterface the rf interface
     * @param rfInterfaceState the rf interface state
     */
    void sdkRfInterfaceChangeEvent(RfInterface rfInterface, RfInterfaceState rfInterfaceState);
}
