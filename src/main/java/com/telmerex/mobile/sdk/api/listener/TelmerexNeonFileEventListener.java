package com.telmerex.mobile.sdk.api.listener;

import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkStatus;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFile;
import com.telmerex.mobile.sdk.api.types.RfInterface;

/**
 * Deprecated file listener; TelmerexNeonFileEventListenerV2 has the same events and adds sub file
 * read and write events.
 */
@Deprecated
public interface TelmerexNeonFileEventListener extends TelmerexMobileSdkBaseEventListener {

    /**
     * Event triggered a file changed
     * @param file the file
     */
    void backendFileChangedEvent(TelmerexNeonFile file);

    /**
     * Event triggered when the add done
     * @param status the status
     */
    void backendRequestAddFileDoneEvent(TelmerexMobileSdkStatus status);

    /**
     * Event triggered when the remove done
     * @param status the status
     */
    void backendRequestRemoveFileDoneEvent(TelmerexMobileSdkStatus status);

    /**
     * Event triggered when a file will be read
     * @param file the file
     * @param rfInterface the rf interface
     */
    void readerReadFileEvent(TelmerexNeonFile file, RfInterface rfInterface);

    /**
     * Event triggered when a file will be written
     * @param file the file
     * @param rfInterface the rf interface
     */
    void readerWriteFileEvent(TelmerexNeonFile file, RfInterface rfInterface);
}
