package com.telmerex.mobile.sdk.api.listener;

import com.telmerex.mobile.sdk.api.types.LcMessageMode;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkFileAddressingMode;
import com.telmerex.mobile.sdk.api.types.RfInterface;

/**
 * Deprecated reader listener; TelmerexReaderEventListenerV2 has the same events and adds one for
 * incoming messages queued for processing.
 */
@Deprecated
public interface TelmerexReaderEventListener extends TelmerexMobileSdkBaseEventListener {

    /**
     * Event triggered when an reader connected
     * @param lcProjectId the lc project id
     * @param fileAddressingMode the file addressing mode
     * @param messageId the message id
     * @param rfInterface the rf interface
     */
    void readerConnectEvent(long lcProjectId, TelmerexMobileSdkFileAddressingMode fileAddressingMode,
                            int messageId, RfInterface rfInterface);

    /**
     * Event triggered when an reader polling
     * @param lcMessageMode the lc message mode
     * @param rfInterface the rf interface
     */
    void readerLcMessagePollingEvent(LcMessageMode lcMessageMode, RfInterface rfInterface);

    /**
     * Event triggered when an outgoing message will be send
     * @param lcMessage the lc message
     * @param lcMessageMode the lc message mode
     * @param rfInterface the rf interface
     */
    void readerLcMessageEvent(byte[] lcMessage, LcMessageMode lcMessageMode, RfInterface rfInterface);
}
