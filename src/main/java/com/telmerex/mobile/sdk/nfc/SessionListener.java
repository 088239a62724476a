package com.telmerex.mobile.sdk.nfc;

import com.telmerex.mobile.sdk.nfc.LibTypes.AddressingMode;
import com.telmerex.mobile.sdk.nfc.LibTypes.LibSource;
import com.telmerex.mobile.sdk.nfc.LibTypes.LibState;

import java.util.UUID;

/**
 * Callbacks through which the BLE and HCE layers report an ongoing reader session.
 */
public interface SessionListener {

    /**
     * Reports that the reader has taken the response data package of a session (its read is
     * complete).
     *
     * @param dataPackage the data package
     * @param uuid        the session uuid
     */
    void dataReceived(LibSource src, long transactionId, AddressingMode addressingMode, byte[] dataPackage, UUID uuid);

    /**
     * Reports a command data package the reader sent in a session, with the same parameters as the
     * received case.
     */
    void dataSent(LibSource src, long transactionId, AddressingMode addressingMode, byte[] dataPackage, UUID uuid);

    /**
     * Reports a state change of the given source.
     *
     * @param state Actual lib state
     */
    void stateChanged(LibSource src, LibState state);

    /**
     * Asks whether the session with this uuid is still valid for the given source, transaction and
     * addressing mode.
     */
    boolean isSessionValid(LibSource src, long transactionId, AddressingMode addressingMode, UUID uuid);

    /**
     * The transaction id and addressing mode identify the session in later calls.
     */
    void sessionStarted(LibSource src, long transactionId, AddressingMode addressingMode);

    void sessionStopped(LibSource src, long transactionId, AddressingMode addressingMode);
}
