package com.telmerex.mobile.sdk.api.listener;

import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkStatus;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFile;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonSubFile;
import com.telmerex.mobile.sdk.api.types.RfInterface;

/**
 * File listener covering backend add, remove and change events plus reader read and write events;
 * sub file events also pass the parent file.
 */
public interface TelmerexNeonFileEventListenerV2 extends TelmerexMobileSdkBaseEventListener {

    /**
     * Event triggered file changed
     * @param file the file
     */
    void backendFileChangedEvent(TelmerexNeonFile file);

    /**
     * Event triggered add done
     * @param status the status
     */
    void backendRequestAddFileDoneEvent(TelmerexMobileSdkStatus status);

    /**
     * Event triggered removed done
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
     * Event triggered when a sub file will be read
     * @param file the sub file which will be read
     * @param parentFile the parent file
     * @param rfInterface the rf interface
     */
    void readerReadSubFileEvent(TelmerexNeonSubFile file, TelmerexNeonFile parentFile, RfInterface rfInterface);

    /**
     * Event triggered when a file will be written
     * @param file the file which will be written
     * @param rfInterface the rf interface
     */
    void readerWriteFileEvent(TelmerexNeonFile file, RfInterface rfInterface);

    /**
     * Event triggered when a sub file will be written
     * @param subFile the sub file which will be written
     * @param parentFile the parent file
     * @param rfInterface the rf interface
     */
    void readerWriteSubFileEvent(TelmerexNeonSubFile subFile, TelmerexNeonFile parentFile, RfInterface rfInterface);
}
