/*
 * Declares what callers can ask of the SDK core: start and settings, backend operations, file
 * records, RF interfaces with the callbacks the reader side raises, and listener registration. In
 * the implementation shown, initialize must come first, then initCore, which builds the stores and
 * the reader stack, then startSdk, which needs both. The backend operations return once the
 * request is posted, and their outcome reaches the app later through the listeners. The report
 * methods push a failure status down that same path. Most reader callbacks only turn into listener
 * events.
 */
package com.telmerex.mobile.sdk.core;

import android.content.Context;

import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkBaseEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkPasswordEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkRegistrationEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkSynchronizeEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexNeonFileEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexNeonFileEventListenerV2;
import com.telmerex.mobile.sdk.api.listener.TelmerexReaderEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexReaderEventListenerV2;
import com.telmerex.mobile.sdk.api.types.BleOutputPower;
import com.telmerex.mobile.sdk.api.types.BleRole;
import com.telmerex.mobile.sdk.common.DataFormat;
import com.telmerex.mobile.sdk.common.FileAddressingType;
import com.telmerex.mobile.sdk.common.InterfaceState;
import com.telmerex.mobile.sdk.common.InternalDefaultMode;
import com.telmerex.mobile.sdk.common.InternalRfInterface;
import com.telmerex.mobile.sdk.data.InternalPushType;
import com.telmerex.mobile.sdk.device.DeviceInfo;
import com.telmerex.mobile.sdk.error2.FileId;
import com.telmerex.mobile.sdk.error2.RfInterfaces;
import com.telmerex.mobile.sdk.error2.SdkStatus;
import com.telmerex.mobile.sdk.model.Destination;
import com.telmerex.mobile.sdk.model.EncryptedKeyMaterial;
import com.telmerex.mobile.sdk.model.FileDefinitionIdentifier;
import com.telmerex.mobile.sdk.model.FileRecord;
import com.telmerex.mobile.sdk.model.NameValuePair;
import com.telmerex.mobile.sdk.model.NotificationType;

import java.util.List;

/**
 * The SDK core as the public manager, the reader event bridge, the storage manager and the event
 * dispatcher call it.
 */
public interface FileRepository {

    // start and settings

    void initialize(Context context);

    /**
     * Needs the Context from initialize. It builds the stores and the reader stack and restores
     * stored state, so it comes before startSdk.
     */
    void initCore() throws SdkException2;

    /**
     * True only once startSdk has finished without throwing.
     */
    boolean isSdkStarted();

    /**
     * The app passes its mobile app id, the backend user and password, and the backend base URL.
     */
    void startSdk(long mobileAppId, String user, String password, String baseUrl) throws SdkException2;

    String getSdkVersion();

    /**
     * True after the backend confirmed the verification code, until unregister or a new
     * registration start.
     */
    boolean isRegistered() throws SdkException2;

    /**
     * Switching moves every active radio from the old mode's reader services to the new mode's.
     */
    void setProjectAddressingMode(boolean projectAddressingMode) throws SdkException2;

    boolean getProjectAddressingMode() throws SdkException2;

    /**
     * Both pinning calls rebuild the backend client at once.
     */
    void disableCertPinning() throws SdkException2;

    void enableCertPinning() throws SdkException2;

    boolean isCertPinningEnabled() throws SdkException2;

    int getBleRssiThreshold() throws SdkException2;

    /**
     * The threshold reaches the BLE side at once only after startSdk. It is stored either way and
     * sent at start.
     */
    void setBleRssiThreshold(int threshold) throws SdkException2;

    /**
     * There is no setter; the role is sent to the BLE side at start.
     */
    BleRole getBleRole() throws SdkException2;

    BleOutputPower getBleOutputPower() throws SdkException2;

    void setBleOutputPower(BleOutputPower power) throws SdkException2;

    DeviceInfo getDeviceInfo() throws RepositoryException;

    // backend

    void initiateRegistration(String accountId, String pushToken, InternalPushType pushType,
                              RfInterfaces rfInterfaces, NotificationType notificationType) throws SdkException2;

    /**
     * Needs the instance id from a successful initiateRegistration; the result arrives through the
     * registration listeners.
     */
    void register(String verificationCode) throws SdkException2;

    /**
     * Needs a completed registration. On success the files and the queued LC messages are dropped
     * as well.
     */
    void unregister() throws SdkException2;

    void synchronizeWithBackend() throws SdkException2;

    /**
     * Stored at once; sent to the backend only while registered.
     */
    void setPushToken(String pushToken, InternalPushType pushType) throws SdkException2;

    void requestAddFile(FileRecord record) throws SdkException2;

    void requestAddFile(FileRecord record, List<NameValuePair> parameters) throws SdkException2;

    void requestRemoveFile(FileRecord record) throws SdkException2;

    /**
     * Only queues the message; the next synchronisation sends it.
     */
    void sendLcMessageToBackend(byte[] message, Destination destination, FileId fileId) throws SdkException2;

    int getNumberOfLcMessages() throws SdkException2;

    /**
     * Each report method hands a failure status to the same listener event that the matching
     * backend operation ends with.
     */
    void reportInitiateRegistrationError(SdkStatus status);

    void reportRegisterError(SdkStatus status);

    void reportUnregisterError(SdkStatus status);

    void reportSyncError(SdkStatus status);

    void reportAddFileError(SdkStatus status);

    void reportRemoveFileError(SdkStatus status);

    // files

    List<FileRecord> getAllFileRecords() throws SdkException2;

    /**
     * Throws a FILE_INVALID status when no record matches.
     */
    FileRecord findFileById(FileId fileId) throws SdkException2;

    FileRecord findFileByDefinition(FileDefinitionIdentifier definition) throws SdkException2;

    /**
     * Activation offers the file to readers and may start an LC project's reader service.
     */
    void activateFile(FileRecord record) throws SdkException2;

    void deactivateFile(FileRecord record, boolean force) throws SdkException2;

    /**
     * Setting a default clears the previous one of the same scope.
     */
    void setDefault(FileRecord record, InternalDefaultMode mode, boolean isDefault) throws SdkException2;

    boolean isDefault(FileRecord record, InternalDefaultMode mode) throws SdkException2;

    // RF interfaces and readers

    RfInterfaces getRfInterfaces() throws SdkException2;

    boolean isHardwareEnabled(InternalRfInterface rfInterface) throws SdkException2;

    boolean isRfInterfaceActive(InternalRfInterface rfInterface) throws SdkException2;

    /**
     * Starts the reader services of the current addressing mode on the radio and records the radio
     * as on.
     */
    void activateRfInterface(InternalRfInterface rfInterface) throws SdkException2;

    void deactivateRfInterface(InternalRfInterface rfInterface) throws SdkException2;

    /**
     * Both sends go out to readers on the given radio; an UNKNOWN format goes out plain.
     */
    void sendLcMessage(byte[] message, DataFormat dataFormat, InternalRfInterface rfInterface) throws SdkException2;

    void sendPassword(byte[] password, InternalRfInterface rfInterface) throws SdkException2;

    /**
     * The handle, read and write callbacks come from the reader side and turn into listener
     * events; they return nothing to it.
     */
    void handleSendCommand(long serviceId, FileAddressingType addressingType, InternalRfInterface rfInterface);

    void handleReceiveCommand(long serviceId, FileAddressingType addressingType, InternalRfInterface rfInterface);

    /**
     * Does nothing in the implementation.
     */
    void triggerUpdate();

    void handleInterfaceState(InternalRfInterface rfInterface, InterfaceState state);

    void handleMobileAppIdPacket(long serviceId, int sequenceNumber, InternalRfInterface rfInterface);

    void handleProjectIdPacket(long serviceId, int sequenceNumber, InternalRfInterface rfInterface);

    void writeRecord(FileRecord record, InternalRfInterface rfInterface, long sequence, long transactionId) throws SdkException2;

    void readRecord(FileRecord record, InternalRfInterface rfInterface, long sequence, long transactionId) throws SdkException2;

    void writeFile(EncryptedKeyMaterial subFile, FileRecord record, InternalRfInterface rfInterface, long sequence, long transactionId) throws SdkException2;

    void readFile(EncryptedKeyMaterial subFile, FileRecord record, InternalRfInterface rfInterface, long sequence, long transactionId) throws SdkException2;

    void handleEncryptedData(byte[] data, DataFormat dataFormat, InternalRfInterface rfInterface);

    void handleKeyRequest(DataFormat dataFormat, InternalRfInterface rfInterface);

    void handleData(byte[] data, InternalRfInterface rfInterface);

    /**
     * Throws when the file is unknown; the data itself is not checked.
     */
    void verifyData(byte[] data, InternalRfInterface rfInterface, FileId fileId) throws SdkException2;

    /**
     * Does nothing in the implementation.
     */
    void completeVerification(InternalRfInterface rfInterface);

    // listeners

    void registerFileListener(TelmerexNeonFileEventListener listener);

    /**
     * The V1 and V2 variants of a listener kind share one list in the dispatcher.
     */
    void unregisterFileListener(TelmerexNeonFileEventListener listener);

    void registerFileListenerV2(TelmerexNeonFileEventListenerV2 listener);

    void unregisterFileListenerV2(TelmerexNeonFileEventListenerV2 listener);

    void registerReaderListener(TelmerexReaderEventListener listener);

    void unregisterReaderListener(TelmerexReaderEventListener listener);

    void registerReaderListenerV2(TelmerexReaderEventListenerV2 listener);

    void unregisterReaderListenerV2(TelmerexReaderEventListenerV2 listener);

    void registerRegistrationListener(TelmerexMobileSdkRegistrationEventListener listener);

    void unregisterRegistrationListener(TelmerexMobileSdkRegistrationEventListener listener);

    void registerSdkListener(TelmerexMobileSdkEventListener listener);

    void unregisterSdkListener(TelmerexMobileSdkEventListener listener);

    void registerSynchronizeListener(TelmerexMobileSdkSynchronizeEventListener listener);

    void unregisterSynchronizeListener(TelmerexMobileSdkSynchronizeEventListener listener);

    void registerPasswordListener(TelmerexMobileSdkPasswordEventListener listener);

    void unregisterPasswordListener(TelmerexMobileSdkPasswordEventListener listener);

    /**
     * Removes the listener from every list, whichever kind it was added as.
     */
    void unregisterAllListeners(TelmerexMobileSdkBaseEventListener listener);
}
