package com.telmerex.mobile.sdk.hce;

import com.telmerex.mobile.sdk.nfc.LibTypes;

import java.util.UUID;

/**
 * Interface used to inform about any event happened in the communication process
 */
public interface HceEventListener {

    /**
     * Informs about the end of APDU command processing.
     *
     * @param transactionId ID of the transaction
     * @param aidMode AddressingMode for AID selection.
     * @param response The response which will be sent to a card reader
     * @param caller HCE service instance
     */
    void onResponseSent(final long transactionId, final LibTypes.AddressingMode aidMode, byte[] response, UUID caller);

    /**
     * Informs about the start of APDU command processing.
     *
     * @param transactionId ID of the transaction
     * @param aidMode AddressingMode for AID selection.
     * @param apdu The APDU which was sent by a card reader.
     * @param caller HCE service instance
     */
    void onCommandReceived(final long transactionId, final LibTypes.AddressingMode aidMode, byte[] apdu, UUID caller);

    /**
     * Notifies about the state change in the application state model.
     * @param states the new state
     */
    void registerStateListener(HceStates.HceState states);

    /**
     * Notifies about the error state.
     * @param errorState Details of error
     */
    void registerStateListener(HceStates.NfcAdapterState errorState);

    /**
     * Informs about the one of the AID being selected by a card reader.
     *
     * @param transactionId ID of the transaction
     * @param aidMode AddressingMode for AID selection.
     * @param caller HCE service instance
     */
    void onAidSelected(final long transactionId, final LibTypes.AddressingMode aidMode, UUID caller);

    /**
     * Will be called if the services gets enabled by the OS.
     */
    void onServiceEnabled(final long transactionId, final LibTypes.AddressingMode aidMode);

    /**
     * Will be called if the services gets disabled by the OS.
     */
    void onServiceDisabled(final long transactionId, final LibTypes.AddressingMode aidMode);

    /**
     * Will be called if the services gets added by the OS.
     */
    void onServiceAdded(final long transactionId, final LibTypes.AddressingMode aidMode);

    /**
     * Will be called if the services gets removed by the OS.
     */
    void onServiceRemoved(final long transactionId, final LibTypes.AddressingMode aidMode);

}
