package com.telmerex.mobile.sdk.api.listener;

import com.telmerex.mobile.sdk.api.types.LcMessageMode;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkFileAddressingMode;
import com.telmerex.mobile.sdk.api.types.RfInterface;

/**
 * Reader listener for connect, polling and outgoing LC message events; the message id from
 * readerConnectEvent is an int like the one in readerAddedLcMessageEvent.
 */
public interface TelmerexReaderEventListenerV2 extends TelmerexMobileSdkBaseEventListener {

    /**
     * Event triggered when reader connect
     * @param lcProjectId the lc project id
     * @param fileAddressingMode the file addressing mode
     * @param messageId the message id
     * @param rfInterface the rf interface
     */
    void readerConnectEvent(long lcProjectId, TelmerexMobileSdkFileAddressingMode fileAddressingMode,
                            int messageId, RfInterface rfInterface);

    /**
     * Event triggered when reader polling
     * @param lcMessageMode the lc message mode
     * @param rfInterface the rf interface
     */
    void readerLcMessagePollingEvent(LcMessageMode lcMessageMode, RfInterface rfInterface);

    /**
     * Event triggered when reader outgoing lc message event
     * @param lcMessage the lc message
     * @param lcMessageMode the lc message mode
     * @param rfInterface the rf interface
     */
    void readerLcMessageEvent(byte[] lcMessage, LcMessageMode lcMessageMode, RfInterface rfInterface);

    /**
     * Event triggered when a incoming lc message was added to the queue
     * @param messageId the message id
     * @param rfInterface the rf interface
     */
    void readerAddedLcMessageEvent(int messageId, RfInterface rfInterface);
}
