/*
 * Fans SDK events out to registered application listeners. Six capped, duplicate-free lists hold
 * listeners by category. Each notify method converts internal values to public API types, then
 * submits one task per listener to a shared cached thread pool, so callbacks run off the caller's
 * thread. Base and reader listeners are routed to their V2 or V1 interface by an instanceof check
 * at delivery time, and some events reach V2 listeners only. Reader file events first look the
 * record up in the repository. Apart from the two connect notifications, which wait for each
 * callback in turn, notify methods return as soon as their tasks are queued.
 */
package com.telmerex.mobile.sdk.events;

import com.telmerex.mobile.sdk.common.DataFormat;
import com.telmerex.mobile.sdk.common.FileAddressingType;
import com.telmerex.mobile.sdk.common.InternalRfInterface;
import com.telmerex.mobile.sdk.common.InterfaceState;
import com.telmerex.mobile.sdk.model.EncryptedKeyMaterial;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkBaseEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkPasswordEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkRegistrationEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkSynchronizeEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexNeonFileEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexNeonFileEventListenerV2;
import com.telmerex.mobile.sdk.api.listener.TelmerexReaderEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexReaderEventListenerV2;
import com.telmerex.mobile.sdk.api.types.LcMessageMode;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkError;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkFileAddressingMode;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkStatus;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFile;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonSubFile;
import com.telmerex.mobile.sdk.api.types.RfInterface;
import com.telmerex.mobile.sdk.api.types.RfInterfaceState;
import com.telmerex.mobile.sdk.mapping.NeonFileConverter;
import com.telmerex.mobile.sdk.mapping.StatusFactory;
import com.telmerex.mobile.sdk.model.FileRecord;
import com.telmerex.mobile.sdk.error2.SdkStatus;
import com.telmerex.mobile.sdk.core.FileRepository;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each notify method puts the converted values and the listener into final locals so the anonymous
 * Callable can still use them after the method returns. Tasks never read the listener lists
 * themselves.
 */
public class EventDispatcher {

    /**
     * Read only by the reader file read/write notifications. They locate the passed record here
     * and convert the stored instance, not the argument.
     */
    private FileRepository fileRepository;
    /**
     * File-event listeners. At delivery each entry is cast to TelmerexNeonFileEventListenerV2 if
     * it implements it, otherwise to TelmerexNeonFileEventListener.
     */
    private LinkedList<TelmerexMobileSdkBaseEventListener> baseListeners;
    /**
     * Reader listeners kept under the base type. Delivery casts each one to
     * TelmerexReaderEventListenerV2 or, failing that, to TelmerexReaderEventListener.
     */
    private LinkedList<TelmerexMobileSdkBaseEventListener> readerListeners;
    private LinkedList<TelmerexMobileSdkRegistrationEventListener> registrationListeners;
    private LinkedList<TelmerexMobileSdkEventListener> sdkListeners;
    private LinkedList<TelmerexMobileSdkSynchronizeEventListener> synchronizeListeners;
    private LinkedList<TelmerexMobileSdkPasswordEventListener> passwordListeners;
    /**
     * A cached pool creates threads as needed and reuses idle ones. Listeners of one event
     * therefore run concurrently, and no order holds between listeners or between successive
     * events, except where a notify method waits on the returned Future.
     */
    private ExecutorService executor;

    public EventDispatcher(FileRepository fileRepository) {
        this.fileRepository = fileRepository;
        baseListeners = new LinkedList<>();
        readerListeners = new LinkedList<>();
        registrationListeners = new LinkedList<>();
        sdkListeners = new LinkedList<>();
        synchronizeListeners = new LinkedList<>();
        passwordListeners = new LinkedList<>();
        executor = Executors.newCachedThreadPool();
    }

    /**
     * Null listeners and already registered ones (matched by equals) are ignored. Once the list
     * holds more than 50 entries, the oldest is dropped before the new one is appended, so it
     * never exceeds 51. At 50 entries an add makes 51; the next add removes the head back to 50,
     * then appends to reach 51 again.
     */
    public void addBaseListener(TelmerexMobileSdkBaseEventListener listener) {
        if (null != listener) {
            if (!baseListeners.contains(listener)) {
                if(baseListeners.size() > 50) {
                    // remove() with no argument takes the head, which is the earliest surviving
                    // registration because adds always append at the tail.
                    baseListeners.remove();
                }
                baseListeners.add(listener);
            }
        }
    }

    /**
     * Adds reject duplicates, so a listener appears at most once and removing the first match
     * removes it fully. A null or unknown listener leaves the list unchanged.
     */
    public void removeBaseListener(TelmerexMobileSdkBaseEventListener listener) {
        if (null != listener) {
            if (baseListeners.contains(listener)) {
                baseListeners.remove(listener);
            }
        }
    }

    /**
     * Same null, duplicate and 51-entry rules as addBaseListener. The parameter is the base type,
     * but delivery casts every entry to one of the two reader interfaces. An entry implementing
     * neither throws ClassCastException inside its own task, where the discarded Future keeps it.
     */
    public void addReaderListener(TelmerexMobileSdkBaseEventListener listener) {
        if (null != listener) {
            if (!readerListeners.contains(listener)) {
                if(readerListeners.size() > 50){
                    readerListeners.remove();
                }
                readerListeners.add(listener);
            }
        }
    }

    /**
     * Removes the listener if present; at most one copy can exist.
     */
    public void removeReaderListener(TelmerexMobileSdkBaseEventListener listener) {
        if (null != listener) {
            if (readerListeners.contains(listener)) {
                readerListeners.remove(listener);
            }
        }
    }

    /**
     * Same null, duplicate and 51-entry rules as addBaseListener. Registration listeners receive
     * the start, finish and unregister results.
     */
    public void addRegistrationListener(TelmerexMobileSdkRegistrationEventListener listener) {
        if (null != listener) {
            if (!registrationListeners.contains(listener)) {
                if(registrationListeners.size() > 50){
                    registrationListeners.remove();
                }
                registrationListeners.add(listener);
            }
        }
    }

    /**
     * Removes the single copy, if any; null is ignored.
     */
    public void removeRegistrationListener(TelmerexMobileSdkRegistrationEventListener listener) {
        if (null != listener) {
            if (registrationListeners.contains(listener)) {
                registrationListeners.remove(listener);
            }
        }
    }

    /**
     * Same null, duplicate and 51-entry rules as addBaseListener. These listeners receive
     * activation, deactivation and RF interface state events.
     */
    public void addSdkListener(TelmerexMobileSdkEventListener listener) {
        if (null != listener) {
            if (!sdkListeners.contains(listener)) {
                if(sdkListeners.size() > 50) {
                    sdkListeners.remove();
                }
                sdkListeners.add(listener);
            }
        }
    }

    /**
     * Removes the single copy, if any; null is ignored.
     */
    public void removeSdkListener(TelmerexMobileSdkEventListener listener) {
        if (null != listener) {
            if (sdkListeners.contains(listener)) {
                sdkListeners.remove(listener);
            }
        }
    }

    /**
     * Same null, duplicate and 51-entry rules as addBaseListener, for the synchronize start and
     * done events.
     */
    public void addSynchronizeListener(TelmerexMobileSdkSynchronizeEventListener listener) {
        if (null != listener) {
            if (!synchronizeListeners.contains(listener)) {
                if(synchronizeListeners.size() > 50) {
                    synchronizeListeners.remove();
                }
                synchronizeListeners.add(listener);
            }
        }
    }

    /**
     * Removes the single copy, if any; null is ignored.
     */
    public void removeSynchronizeListener(TelmerexMobileSdkSynchronizeEventListener listener) {
        if (null != listener) {
            if (synchronizeListeners.contains(listener)) {
                synchronizeListeners.remove(listener);
            }
        }
    }

    /**
     * Same null, duplicate and 51-entry rules as addBaseListener. Whether this list is empty
     * decides the return value of notifyPasswordRequest.
     */
    public void addPasswordListener(TelmerexMobileSdkPasswordEventListener listener) {
        if (null != listener) {
            if (!passwordListeners.contains(listener)) {
                if(passwordListeners.size() > 50){
                    passwordListeners.remove();
                }
                passwordListeners.add(listener);
            }
        }
    }

    /**
     * Removes the single copy, if any; null is ignored.
     */
    public void removePasswordListener(TelmerexMobileSdkPasswordEventListener listener) {
        if (null != listener) {
            if (passwordListeners.contains(listener)) {
                passwordListeners.remove(listener);
            }
        }
    }

    /**
     * Converts the record once and hands the same TelmerexNeonFile to every listener. Unlike the
     * reader file events, it does not check the record against the repository. With no base
     * listeners it returns before converting anything.
     */
    public void notifyBackendFileChanged(final FileRecord fileRecord) {
        if (baseListeners.isEmpty()) {
            return;
        }
        // Any exception from conversion or from submitting a task is caught and dropped. If one
        // occurs mid-loop, the remaining listeners get nothing for this event.
        try {
            final TelmerexNeonFile neonFile = NeonFileConverter.toNeonFile(fileRecord);
            // notify listeners on separate thread
            for (final TelmerexMobileSdkBaseEventListener listener : baseListeners) {
                // A raw Callable lets the anonymous class return null; the result is never read.
                Callable task = new Callable() {
                    public Object call() throws Exception {
                        // V2 is checked first, so a listener implementing both interfaces gets
                        // only the V2 callback. Any entry without V2 is cast to V1, so base
                        // listeners must implement one of the two file-event interfaces.
                        if (listener instanceof TelmerexNeonFileEventListenerV2) {
                            ((TelmerexNeonFileEventListenerV2) listener).backendFileChangedEvent(neonFile);
                        } else {
                            ((TelmerexNeonFileEventListener) listener).backendFileChangedEvent(neonFile);
                        }
                        return null;
                    }
                };
                // The Future is discarded. An exception thrown by the listener stays inside it and
                // is never reported, and this method does not wait for the callback.
                executor.submit(task);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Maps the backend result to an SDK error: OK when sdkStatus.isOk(), otherwise
     * REQUEST_ADD_FILE_FAILED. StatusFactory receives both the chosen error and the raw status.
     * This runs before the try, so a null sdkStatus throws NullPointerException to the caller.
     */
    public void notifyAddFileDone(SdkStatus sdkStatus) {
        if (baseListeners.isEmpty()) {
            return;
        }
        TelmerexMobileSdkError telmerexMobileSdkError = TelmerexMobileSdkError.REQUEST_ADD_FILE_FAILED;
        if (sdkStatus.isOk()) {
            telmerexMobileSdkError = TelmerexMobileSdkError.OK;
        }
        // Final so the anonymous tasks can capture it; every listener receives this same status
        // object.
        final TelmerexMobileSdkStatus finalTelmerexMobileSdkStatus = StatusFactory.createStatus(telmerexMobileSdkError, sdkStatus);
        try {
            // notify listeners on separate thread
            for (final TelmerexMobileSdkBaseEventListener listener : baseListeners) {
                Callable task = new Callable() {
                    public Object call() throws Exception {
                        if (listener instanceof TelmerexNeonFileEventListenerV2) {
                            ((TelmerexNeonFileEventListenerV2) listener)
                                    .backendRequestAddFileDoneEvent(finalTelmerexMobileSdkStatus);
                        } else {
                            ((TelmerexNeonFileEventListener) listener)
                                    .backendRequestAddFileDoneEvent(finalTelmerexMobileSdkStatus);
                        }
                        return null;
                    }
                };
                executor.submit(task);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same flow as notifyAddFileDone, with REQUEST_REMOVE_FILE_FAILED as the failure code and the
     * remove-done callback.
     */
    public void notifyRemoveFileDone(SdkStatus sdkStatus) {
        if (baseListeners.isEmpty()) {
            return;
        }
        TelmerexMobileSdkError telmerexMobileSdkError = TelmerexMobileSdkError.REQUEST_REMOVE_FILE_FAILED;
        if (sdkStatus.isOk()) {
            telmerexMobileSdkError = TelmerexMobileSdkError.OK;
        }
        final TelmerexMobileSdkStatus finalTelmerexMobileSdkStatus = StatusFactory.createStatus(telmerexMobileSdkError, sdkStatus);
        try {
            // notify listeners on separate thread
            for (final TelmerexMobileSdkBaseEventListener listener : baseListeners) {
                Callable task = new Callable() {
                    public Object call() throws Exception {
                        if (listener instanceof TelmerexNeonFileEventListenerV2) {
                            ((TelmerexNeonFileEventListenerV2) listener)
                                    .backendRequestRemoveFileDoneEvent(finalTelmerexMobileSdkStatus);
                        } else {
                            ((TelmerexNeonFileEventListener) listener)
                                    .backendRequestRemoveFileDoneEvent(finalTelmerexMobileSdkStatus);
                        }
                        return null;
                    }
                };
                executor.submit(task);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reports a read only for records the repository holds. The argument is found with indexOf,
     * which compares by equals, and the repository's own instance is what gets converted.
     */
    public void notifyFileRead(final FileRecord fileRecord, final InternalRfInterface internalRfInterface,
            final long connectTimestamp, final long transferTimestamp) {
        if (baseListeners.isEmpty()) {
            return;
        }
        try {
            // Fetched afresh on every call and inside the try, so a repository failure silently
            // cancels the event.
            List<FileRecord> myFileList = fileRepository.getAllFileRecords();
            int indexOf = myFileList.indexOf(fileRecord);
            // A record the repository does not contain ends the call without queuing any task.
            if (indexOf == -1) {
                return;
            }
            final TelmerexNeonFile neonFile = NeonFileConverter.toNeonFile(myFileList.get(indexOf));
            // Runs inside the try, so a null interface's NullPointerException from the switch is
            // swallowed here. Interfaces other than HCE and BLE reach listeners as null.
            final RfInterface rfInterface = toRfInterface(internalRfInterface);
            // notify listeners on separate thread
            for (final TelmerexMobileSdkBaseEventListener listener : baseListeners) {
                Callable task = new Callable() {
                    public Object call() throws Exception {
                        if (listener instanceof TelmerexNeonFileEventListenerV2) {
                            ((TelmerexNeonFileEventListenerV2) listener)
                                    .readerReadFileEvent(neonFile, rfInterface);
                        } else {
                            ((TelmerexNeonFileEventListener) listener).readerReadFileEvent(neonFile,
                                    rfInterface);
                        }
                        return null;
                    }
                };
                executor.submit(task);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Like notifyFileRead, but it also converts the key material into a sub-file. A null result
     * from either conversion cancels the event before any task is queued.
     */
    public void notifySubFileRead(final EncryptedKeyMaterial encryptedKeyMaterial, final FileRecord fileRecord,
            final InternalRfInterface internalRfInterface, final long connectTimestamp, final long transferTimestamp) {
        if (baseListeners.isEmpty()) {
            return;
        }
        try {
            List<FileRecord> myFileList = fileRepository.getAllFileRecords();
            int indexOf = myFileList.indexOf(fileRecord);
            if (indexOf == -1) {
                return;
            }
            final TelmerexNeonFile neonFile = NeonFileConverter.toNeonFile(myFileList.get(indexOf));
            if (neonFile == null) {
                return;
            }
            // The sub-file comes from the key material alone. The parent file is passed alongside
            // it in the callback.
            final TelmerexNeonSubFile subFile = NeonFileConverter.toNeonSubFile(encryptedKeyMaterial);
            if (subFile == null) {
                return;
            }
            final RfInterface rfInterface = toRfInterface(internalRfInterface);
            // notify listeners on separate thread
            for (final TelmerexMobileSdkBaseEventListener listener : baseListeners) {
                // Sub-file events exist only on the V2 interface, so V1 listeners are skipped.
                if (!(listener instanceof TelmerexNeonFileEventListenerV2)) {
                    continue;
                }
                // Cast once outside the task, so the Callable captures an already typed reference.
                final TelmerexNeonFileEventListenerV2 v2Listener = (TelmerexNeonFileEventListenerV2) listener;
                Callable task = new Callable() {
                    public Object call() throws Exception {
                        v2Listener.readerReadSubFileEvent(subFile, neonFile, rfInterface);
                        return null;
                    }
                };
                executor.submit(task);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Write counterpart of notifyFileRead, with the same repository lookup. Listeners get
     * readerWriteFileEvent.
     */
    public void notifyFileWrite(final FileRecord fileRecord, final InternalRfInterface internalRfInterface,
            final long connectTimestamp, final long transferTimestamp) {
        if (baseListeners.isEmpty()) {
            return;
        }
        try {
            List<FileRecord> myFileList = fileRepository.getAllFileRecords();
            int indexOf = myFileList.indexOf(fileRecord);
            if (indexOf == -1) {
                return;
            }
            final TelmerexNeonFile neonFile = NeonFileConverter.toNeonFile(myFileList.get(indexOf));
            final RfInterface rfInterface = toRfInterface(internalRfInterface);
            // notify listeners on separate thread
            for (final TelmerexMobileSdkBaseEventListener listener : baseListeners) {
                Callable task = new Callable() {
                    public Object call() throws Exception {
                        if (listener instanceof TelmerexNeonFileEventListenerV2) {
                            ((TelmerexNeonFileEventListenerV2) listener)
                                    .readerWriteFileEvent(neonFile, rfInterface);
                        } else {
                            ((TelmerexNeonFileEventListener) listener).readerWriteFileEvent(neonFile,
                                    rfInterface);
                        }
                        return null;
                    }
                };
                executor.submit(task);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Write counterpart of notifySubFileRead, with the same repository lookup, null checks and
     * V2-only delivery.
     */
    public void notifySubFileWrite(final EncryptedKeyMaterial encryptedKeyMaterial, final FileRecord fileRecord,
            final InternalRfInterface internalRfInterface, final long connectTimestamp, final long transferTimestamp) {
        if (baseListeners.isEmpty()) {
            return;
        }
        try {
            List<FileRecord> myFileList = fileRepository.getAllFileRecords();
            int indexOf = myFileList.indexOf(fileRecord);
            if (indexOf == -1) {
                return;
            }
            final TelmerexNeonFile neonFile = NeonFileConverter.toNeonFile(myFileList.get(indexOf));
            if (neonFile == null) {
                return;
            }
            final TelmerexNeonSubFile subFile = NeonFileConverter.toNeonSubFile(encryptedKeyMaterial);
            if (subFile == null) {
                return;
            }
            final RfInterface rfInterface = toRfInterface(internalRfInterface);
            // notify listeners on separate thread
            for (final TelmerexMobileSdkBaseEventListener listener : baseListeners) {
                // V1 listeners are skipped, as in notifySubFileRead.
                if (!(listener instanceof TelmerexNeonFileEventListenerV2)) {
                    continue;
                }
                final TelmerexNeonFileEventListenerV2 v2Listener = (TelmerexNeonFileEventListenerV2) listener;
                Callable task = new Callable() {
                    public Object call() throws Exception {
                        v2Listener.readerWriteSubFileEvent(subFile, neonFile, rfInterface);
                        return null;
                    }
                };
                executor.submit(task);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Both conversions run before the try, so a null interface or data format throws
     * NullPointerException from the switch to the caller. Formats other than PLAIN and
     * ENCRYPTED_MACED_FILE_KEYS reach listeners as a null mode. Every listener receives the same
     * byte array instance.
     */
    public void notifyLcMessage(final byte[] lcMessage, final DataFormat dataFormat,
            final InternalRfInterface internalRfInterface) {
        if (readerListeners.isEmpty()) {
            return;
        }
        final RfInterface rfInterface = toRfInterface(internalRfInterface);
        final LcMessageMode lcMessageMode = toLcMessageMode(dataFormat);
        try {
            // notify listeners on separate thread
            for (final TelmerexMobileSdkBaseEventListener listener : readerListeners) {
                Callable task = new Callable() {
                    public Object call() throws Exception {
                        // V2 takes precedence. Entries implementing neither reader interface throw
                        // ClassCastException inside the task, and the discarded Future holds it.
                        if (listener instanceof TelmerexReaderEventListenerV2) {
                            ((TelmerexReaderEventListenerV2) listener).readerLcMessageEvent(
                                    lcMessage, lcMessageMode, rfInterface);
                        } else {
                            ((TelmerexReaderEventListener) listener).readerLcMessageEvent(lcMessage,
                                    lcMessageMode, rfInterface);
                        }
                        return null;
                    }
                };
                executor.submit(task);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same conversions as notifyLcMessage, but with no payload. Only the converted mode is
     * captured by the tasks.
     */
    public void notifyLcMessagePolling(DataFormat dataFormat,
            final InternalRfInterface internalRfInterface) {
        if (readerListeners.isEmpty()) {
            return;
        }
        final RfInterface rfInterface = toRfInterface(internalRfInterface);
        final LcMessageMode lcMessageMode = toLcMessageMode(dataFormat);
        try {
            // notify listeners on separate thread
            for (final TelmerexMobileSdkBaseEventListener listener : readerListeners) {
                Callable task = new Callable() {
                    public Object call() throws Exception {
                        if (listener instanceof TelmerexReaderEventListenerV2) {
                            ((TelmerexReaderEventListenerV2) listener).readerLcMessagePollingEvent(
                                    lcMessageMode, rfInterface);
                        } else {
                            ((TelmerexReaderEventListener) listener).readerLcMessagePollingEvent(
                                    lcMessageMode, rfInterface);
                        }
                        return null;
                    }
                };
                executor.submit(task);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Always reports LC_MOBILE_APP_ID as the addressing mode. Unlike most notify methods, it waits
     * for each listener's callback before submitting the next. Listeners therefore run one at a
     * time in list order, and the caller blocks until all have finished.
     */
    public void notifyMobileAppConnect(final long connectTimestamp, final int readerId,
            final InternalRfInterface internalRfInterface) {
        if (readerListeners.isEmpty()) {
            return;
        }
        final RfInterface rfInterface = toRfInterface(internalRfInterface);
        try {
            // notify listeners on separate thread
            for (final TelmerexMobileSdkBaseEventListener listener : readerListeners) {
                Callable task = new Callable() {
                    public Object call() throws Exception {
                        if (listener instanceof TelmerexReaderEventListenerV2) {
                            ((TelmerexReaderEventListenerV2) listener).readerConnectEvent(
                                    connectTimestamp, TelmerexMobileSdkFileAddressingMode.LC_MOBILE_APP_ID,
                                    readerId, rfInterface);
                        } else {
                            ((TelmerexReaderEventListener) listener).readerConnectEvent(
                                    connectTimestamp, TelmerexMobileSdkFileAddressingMode.LC_MOBILE_APP_ID,
                                    readerId, rfInterface);
                        }
                        return null;
                    }
                };
                // get() blocks until the task ends. A listener exception arrives as
                // ExecutionException and an interrupt as InterruptedException; both are caught
                // below, which stops delivery to the listeners still left in the list.
                executor.submit(task).get();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same as notifyMobileAppConnect, including the blocking one-at-a-time delivery, but it
     * reports LC_PROJECT_ID.
     */
    public void notifyProjectConnect(final long connectTimestamp, final int readerId,
            final InternalRfInterface internalRfInterface) {
        if (readerListeners.isEmpty()) {
            return;
        }
        final RfInterface rfInterface = toRfInterface(internalRfInterface);
        try {
            // notify listeners on separate thread
            for (final TelmerexMobileSdkBaseEventListener listener : readerListeners) {
                Callable task = new Callable() {
                    public Object call() throws Exception {
                        if (listener instanceof TelmerexReaderEventListenerV2) {
                            ((TelmerexReaderEventListenerV2) listener).readerConnectEvent(
                                    connectTimestamp, TelmerexMobileSdkFileAddressingMode.LC_PROJECT_ID,
                                    readerId, rfInterface);
                        } else {
                            ((TelmerexReaderEventListener) listener).readerConnectEvent(
                                    connectTimestamp, TelmerexMobileSdkFileAddressingMode.LC_PROJECT_ID,
                                    readerId, rfInterface);
                        }
                        return null;
                    }
                };
                // Waits for this listener before the loop moves on; a failure here skips the rest
                // of the list.
                executor.submit(task).get();
            }
        } catch (Exception e) {
        }
    }

    /**
     * The interface is converted before the try, so a null value throws to the caller.
     */
    public void notifyReaderAddedLcMessage(final int readerId,
            final InternalRfInterface internalRfInterface) {
        if (readerListeners.isEmpty()) {
            return;
        }
        final RfInterface rfInterface = toRfInterface(internalRfInterface);
        try {
            // notify listeners on separate thread
            for (final TelmerexMobileSdkBaseEventListener listener : readerListeners) {
                // Only the V2 reader interface has readerAddedLcMessageEvent, so V1 listeners are
                // skipped.
                if (!(listener instanceof TelmerexReaderEventListenerV2)) {
                    continue;
                }
                final TelmerexReaderEventListenerV2 v2Listener = (TelmerexReaderEventListenerV2) listener;
                Callable task = new Callable() {
                    public Object call() throws Exception {
                        v2Listener.readerAddedLcMessageEvent(readerId, rfInterface);
                        return null;
                    }
                };
                executor.submit(task);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Status is OK when sdkStatus.isOk(), otherwise REGISTRATION_FAILED. The same failure code is
     * used by notifyRegistrationFinished.
     */
    public void notifyRegistrationStart(SdkStatus sdkStatus) {
        if (registrationListeners.isEmpty()) {
            return;
        }
        TelmerexMobileSdkError telmerexMobileSdkError = TelmerexMobileSdkError.REGISTRATION_FAILED;
        if (sdkStatus.isOk()) {
            telmerexMobileSdkError = TelmerexMobileSdkError.OK;
        }
        final TelmerexMobileSdkStatus finalTelmerexMobileSdkStatus = StatusFactory.createStatus(telmerexMobileSdkError,
                sdkStatus);
        try {
            // notify listeners on separate thread
            for (final TelmerexMobileSdkRegistrationEventListener listener : registrationListeners) {
                Callable task = new Callable() {
                    public Object call() throws Exception {
                        listener.backendRegistrationStartDoneEvent(finalTelmerexMobileSdkStatus);
                        return null;
                    }
                };
                executor.submit(task);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same mapping as notifyRegistrationStart, delivered through
     * backendRegistrationFinishedDoneEvent.
     */
    public void notifyRegistrationFinished(SdkStatus sdkStatus) {
        if (registrationListeners.isEmpty()) {
            return;
        }
        TelmerexMobileSdkError telmerexMobileSdkError = TelmerexMobileSdkError.REGISTRATION_FAILED;
        if (sdkStatus.isOk()) {
            telmerexMobileSdkError = TelmerexMobileSdkError.OK;
        }
        final TelmerexMobileSdkStatus finalTelmerexMobileSdkStatus = StatusFactory.createStatus(telmerexMobileSdkError,
                sdkStatus);
        try {
            // notify listeners on separate thread
            for (final TelmerexMobileSdkRegistrationEventListener listener : registrationListeners) {
                Callable task = new Callable() {
                    public Object call() throws Exception {
                        listener.backendRegistrationFinishedDoneEvent(finalTelmerexMobileSdkStatus);
                        return null;
                    }
                };
                executor.submit(task);
            }
        } catch (Exception e) {
        }
    }

    /**
     * UNREGISTER_FAILED is the failure code here; registration listeners receive the status
     * through backendUnregisterDoneEvent.
     */
    public void notifyUnregister(SdkStatus sdkStatus) {
        if (registrationListeners.isEmpty()) {
            return;
        }
        TelmerexMobileSdkError telmerexMobileSdkError = TelmerexMobileSdkError.UNREGISTER_FAILED;
        if (sdkStatus.isOk()) {
            telmerexMobileSdkError = TelmerexMobileSdkError.OK;
        }
        final TelmerexMobileSdkStatus finalTelmerexMobileSdkStatus = StatusFactory.createStatus(telmerexMobileSdkError,
                sdkStatus);
        try {
            // notify listeners on separate thread
            for (final TelmerexMobileSdkRegistrationEventListener listener : registrationListeners) {
                Callable task = new Callable() {
                    public Object call() throws Exception {
                        listener.backendUnregisterDoneEvent(finalTelmerexMobileSdkStatus);
                        return null;
                    }
                };
                executor.submit(task);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Both values are converted before the try. An addressing type other than the two known modes
     * is reported as LC_MOBILE_APP_ID, and a null one throws to the caller.
     */
    public void notifySdkActivated(final long timestamp, FileAddressingType addressingType,
            InternalRfInterface internalRfInterface) {
        if (sdkListeners.isEmpty()) {
            return;
        }
        final TelmerexMobileSdkFileAddressingMode fileAddressingMode = toFileAddressingMode(addressingType);
        final RfInterface rfInterface = toRfInterface(internalRfInterface);
        try {
            // notify listeners on separate thread
            for (final TelmerexMobileSdkEventListener listener : sdkListeners) {
                Callable task = new Callable() {
                    public Object call() throws Exception {
                        listener.sdkActivatedEvent(timestamp, fileAddressingMode, rfInterface);
                        return null;
                    }
                };
                executor.submit(task);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Mirror of notifySdkActivated, calling sdkDeactivatedEvent with the same conversions and
     * fallbacks.
     */
    public void notifySdkDeactivated(final long timestamp, FileAddressingType addressingType,
            InternalRfInterface internalRfInterface) {
        if (sdkListeners.isEmpty()) {
            return;
        }
        final TelmerexMobileSdkFileAddressingMode fileAddressingMode = toFileAddressingMode(addressingType);
        final RfInterface rfInterface = toRfInterface(internalRfInterface);
        try {
            // notify listeners on separate thread
            for (final TelmerexMobileSdkEventListener listener : sdkListeners) {
                Callable task = new Callable() {
                    public Object call() throws Exception {
                        listener.sdkDeactivatedEvent(timestamp, fileAddressingMode, rfInterface);
                        return null;
                    }
                };
                executor.submit(task);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Unmapped states become UNKNOWN rather than null, while unmapped interfaces still become
     * null.
     */
    public void notifyRfInterfaceChanged(final InternalRfInterface internalRfInterface,
            final InterfaceState interfaceState) {
        if (sdkListeners.isEmpty()) {
            return;
        }
        final RfInterface rfInterface = toRfInterface(internalRfInterface);
        final RfInterfaceState rfInterfaceState = toRfInterfaceState(interfaceState);
        try {
            // notify listeners on separate thread
            for (final TelmerexMobileSdkEventListener listener : sdkListeners) {
                Callable task = new Callable() {
                    public Object call() throws Exception {
                        listener.sdkRfInterfaceChangeEvent(rfInterface, rfInterfaceState);
                        return null;
                    }
                };
                executor.submit(task);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Carries no data; each listener's start callback is invoked with no arguments.
     */
    public void notifySynchronizeStart() {
        if (synchronizeListeners.isEmpty()) {
            return;
        }
        try {
            // notify listeners on separate thread
            for (final TelmerexMobileSdkSynchronizeEventListener listener : synchronizeListeners) {
                Callable task = new Callable() {
                    public Object call() throws Exception {
                        listener.backendSynchronizeStartEvent();
                        return null;
                    }
                };
                executor.submit(task);
            }
        } catch (Exception e) {
        }
    }

    /**
     * SYNCHRONIZE_FAILED is chosen when sdkStatus is not OK. As elsewhere, the status is built
     * before the try.
     */
    public void notifySynchronizeDone(SdkStatus sdkStatus) {
        if (synchronizeListeners.isEmpty()) {
            return;
        }
        TelmerexMobileSdkError telmerexMobileSdkError = TelmerexMobileSdkError.SYNCHRONIZE_FAILED;
        if (sdkStatus.isOk()) {
            telmerexMobileSdkError = TelmerexMobileSdkError.OK;
        }
        final TelmerexMobileSdkStatus finalTelmerexMobileSdkStatus = StatusFactory.createStatus(telmerexMobileSdkError,
                sdkStatus);
        try {
            // notify listeners on separate thread
            for (final TelmerexMobileSdkSynchronizeEventListener listener : synchronizeListeners) {
                Callable task = new Callable() {
                    public Object call() throws Exception {
                        listener.backendSynchronizeDoneEvent(finalTelmerexMobileSdkStatus);
                        return null;
                    }
                };
                executor.submit(task);
            }
        } catch (Exception e) {
        }
    }

    public void release() {
    }

    /**
     * Tells the caller whether anyone will handle the request. It returns false only when no
     * password listener is registered and true otherwise, even if submitting a task threw. It
     * neither waits for the listeners nor learns anything from how they handle the message.
     */
    public boolean notifyPasswordRequest(final byte[] message, InternalRfInterface internalRfInterface) {
        if (passwordListeners.isEmpty()) {
            return false;
        }
        // Converted before the try, so a null interface throws to the caller instead of returning
        // a value.
        final RfInterface passwordRfInterface = toRfInterface(internalRfInterface);
        try {
            // notify listeners on separate thread
            for (final TelmerexMobileSdkPasswordEventListener listener : passwordListeners) {
                Callable task = new Callable() {
                    public Object call() throws Exception {
                        listener.readerPasswordRequestEvent(message, passwordRfInterface);
                        return null;
                    }
                };
                executor.submit(task);
            }
        } catch (Exception e) {
        }
        // Reached both after a full loop and after a swallowed exception.
        return true;
    }

    /**
     * Checks all six lists. The typed lists accept a base-type argument because LinkedList.remove
     * takes Object, and equals decides the match. A null argument removes nothing, since the add
     * methods never store null.
     */
    public void removeListenerFromAll(TelmerexMobileSdkBaseEventListener listener) {
        if (baseListeners.contains(listener)) {
            baseListeners.remove(listener);
        }
        if (readerListeners.contains(listener)) {
            readerListeners.remove(listener);
        }
        if (registrationListeners.contains(listener)) {
            registrationListeners.remove(listener);
        }
        if (sdkListeners.contains(listener)) {
            sdkListeners.remove(listener);
        }
        if (synchronizeListeners.contains(listener)) {
            synchronizeListeners.remove(listener);
        }
        if (passwordListeners.contains(listener)) {
            passwordListeners.remove(listener);
        }
    }

    /**
     * Only PLAIN and ENCRYPTED_MACED_FILE_KEYS have counterparts; every other format yields null.
     * A null argument throws NullPointerException from the switch.
     */
    private LcMessageMode toLcMessageMode(DataFormat dataFormat) {
        LcMessageMode x;
        switch (dataFormat) {
            case PLAIN: {
                x = LcMessageMode.PLAIN;
                break;
            }
            case ENCRYPTED_MACED_FILE_KEYS: {
                x = LcMessageMode.ENCRYPTED_MACED_FILE_KEYS;
                break;
            }
            default: {
                x = null;
                break;
            }
        }
        return x;
    }

    /**
     * Unlike toLcMessageMode and toRfInterface, the default here falls back to a real mode,
     * LC_MOBILE_APP_ID, so this method never returns null.
     */
    private TelmerexMobileSdkFileAddressingMode toFileAddressingMode(
            FileAddressingType addressingType) {
        TelmerexMobileSdkFileAddressingMode x;
        switch (addressingType) {
            case ProjectIdMode: {
                x = TelmerexMobileSdkFileAddressingMode.LC_PROJECT_ID;
                break;
            }
            case MobileAppIdMode: {
                x = TelmerexMobileSdkFileAddressingMode.LC_MOBILE_APP_ID;
                break;
            }
            default: {
                x = TelmerexMobileSdkFileAddressingMode.LC_MOBILE_APP_ID;
                break;
            }
        }
        return x;
    }

    /**
     * HCE maps to NFC_HCE and BLE to BLE. Any other interface yields null, which is passed to
     * listeners unchanged. A null argument throws NullPointerException.
     */
    private RfInterface toRfInterface(InternalRfInterface internalRfInterface) {
        RfInterface x;
        switch (internalRfInterface) {
            case HCE: {
                x = RfInterface.NFC_HCE;
                break;
            }
            case BLE: {
                x = RfInterface.BLE;
                break;
            }
            default: {
                x = null;
                break;
            }
        }
        return x;
    }

    /**
     * Five states map directly, with NOT_HW_ENABLED and HW_ENABLED becoming the spelled-out
     * hardware values. Every other state falls to UNKNOWN.
     */
    private RfInterfaceState toRfInterfaceState(InterfaceState interfaceState) {
        RfInterfaceState rfInterfaceState;
        switch (interfaceState) {
            case ACTIVATED: {
                rfInterfaceState = RfInterfaceState.ACTIVATED;
                break;
            }
            case DEACTIVATED: {
                rfInterfaceState = RfInterfaceState.DEACTIVATED;
                break;
            }
            case NOT_HW_ENABLED: {
                rfInterfaceState = RfInterfaceState.NOT_HARDWARE_ENABLED;
                break;
            }
            case HW_ENABLED: {
                rfInterfaceState = RfInterfaceState.HARDWARE_ENABLED;
                break;
            }
            case NOT_SUPPORTED: {
                rfInterfaceState = RfInterfaceState.NOT_SUPPORTED;
                break;
            }
            default: {
                rfInterfaceState = RfInterfaceState.UNKNOWN;
                break;
            }
        }
        return rfInterfaceState;
    }
}
