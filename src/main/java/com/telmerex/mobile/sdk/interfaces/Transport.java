/*
 * Contract for passing commands, packets, key requests and file data tagged with an
 * InterfaceSource and, for data calls, a session UUID. Only verifyData returns a result, a
 * boolean. No method declares a checked exception, so callers get no thrown error from this
 * interface.
 */
package com.telmerex.mobile.sdk.interfaces;

import com.telmerex.mobile.sdk.error2.FileId;
import com.telmerex.mobile.sdk.types.AddressingMode;
import com.telmerex.mobile.sdk.types.FileKeyMode;
import com.telmerex.mobile.sdk.types.InterfaceSource;
import com.telmerex.mobile.sdk.types.InterfaceState;

import java.util.UUID;

public interface Transport {

    void receiveCommand(final long apdu, AddressingMode addressingMode, InterfaceSource state);

    void sendCommand(final long sentApdu, AddressingMode addressingMode, InterfaceSource interfaceType);

    /**
     * sendPacket differs from sendCommand only by its extra windowSize argument.
     */
    void sendPacket(final long sentApdu, AddressingMode addressingMode, int windowSize, InterfaceSource interfaceType);

    /// change plugin interface state
    /// @param state - state of interface
    void notifyInterfaceState(final InterfaceSource source, final InterfaceState state);

    void sendKeyRequest(FileKeyMode mode, InterfaceSource source, UUID sessionId);

    boolean verifyData(byte[] readData, InterfaceSource source, FileId fileId, UUID sessionId);

    void sendData(byte[] sendData, InterfaceSource source, UUID sessionId);

    /**
     * readFile and writeFile share one shape: a file id, a project file id, whether a key set is
     * needed, the source, the session, and an offset plus a length.
     */
    void readFile(FileId fileId, FileId projectFileId, boolean requiresKeySet, InterfaceSource source, UUID sessionId,
            long offset, long length);

    void sendEncryptedData(byte[] sendData, FileKeyMode keyMode, InterfaceSource source, UUID sessionId);

    void writeFile(FileId fileId, FileId projectFileId, boolean requiresKeySet, InterfaceSource source, UUID sessionId,
            long offset, long length);
}
