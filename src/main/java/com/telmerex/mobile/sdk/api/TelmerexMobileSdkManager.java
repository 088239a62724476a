/*
 * Declares the SDK's operations: starting it; settings for addressing mode, certificate pinning
 * and BLE; backend requests for registration, synchronisation and files; local control of files
 * and RF interfaces; LC messages and passwords; push handling; and a register and unregister pair
 * for each event listener type. Only getVersion, the backend requests and the unregister calls
 * declare no TelmerexMobileSdkException, and every other method declares it.
 */
package com.telmerex.mobile.sdk.api;

import com.telmerex.mobile.sdk.api.exception.TelmerexMobileSdkException;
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
import com.telmerex.mobile.sdk.api.types.LcConfirmationMethod;
import com.telmerex.mobile.sdk.api.types.LcMessageMode;
import com.telmerex.mobile.sdk.api.types.RfInterface;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkPushType;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFile;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFileDefaultMode;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFileParameter;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFileState;

import java.util.List;

/**
 * The SDK's public operations. Backend requests (registration, synchronisation, add and remove
 * file) report their results to the registered listeners instead of throwing.
 */
public interface TelmerexMobileSdkManager {

    /**
     * isStarted itself declares the exception, so even checking state needs a try block.
     */
    boolean isStarted() throws TelmerexMobileSdkException;

    /**
     * devId is a long, and the backup base URL is passed alongside the main base URL and the
     * instance name.
     */
    void start(long devId, String serverBaseUrl, String serverInstance, String devBackupServerBaseUrl) throws TelmerexMobileSdkException;

    /**
     * Declares no checked exception, so callers need no try block here.
     */
    String getVersion();

    boolean isRegisteredToBackend() throws TelmerexMobileSdkException;

    /**
     * The addressing mode is a single boolean, read back by getLcProjectAddressingMode.
     */
    void setLcProjectAddressingMode(boolean isLcProjAddressMode) throws TelmerexMobileSdkException;

    boolean getLcProjectAddressingMode() throws TelmerexMobileSdkException;

    /**
     * Pinning is switched by two calls that take no argument and is read back by
     * isCertificatePinningEnabled.
     */
    void disableCertificatePinning() throws TelmerexMobileSdkException;

    void enableCertificatePinning() throws TelmerexMobileSdkException;

    boolean isCertificatePinningEnabled() throws TelmerexMobileSdkException;

    /**
     * The RSSI threshold is a plain int, and these signatures set no range for it.
     */
    int getBleRssiConnectionThreshold() throws TelmerexMobileSdkException;

    void setBleRssiConnectionThreshold(int newThreshold) throws TelmerexMobileSdkException;

    /**
     * The BLE role can only be read; unlike output power, no setter is declared for it.
     */
    BleRole getCurrentBleRole() throws TelmerexMobileSdkException;

    BleOutputPower getBleOutputPower() throws TelmerexMobileSdkException;

    void setBleOutputPower(BleOutputPower newPower) throws TelmerexMobileSdkException;

    /**
     * This overload omits the push token and type; the longer one takes the same pair that
     * setPushToken takes.
     */
    void initiateRegistration(String accountId, List<RfInterface> requestedRfInterfaces, LcConfirmationMethod confirmationMethod);

    void initiateRegistration(String accountId, List<RfInterface> requestedRfInterfaces, LcConfirmationMethod confirmationMethod, String pushToken, TelmerexMobileSdkPushType pushType);

    void register(String verificationCode);

    void unregister();

    void synchronizeWithBackend();

    /**
     * The second overload adds a list of file parameters; neither returns a value or declares a
     * checked exception.
     */
    void requestAddFile(TelmerexNeonFile file);

    void requestAddFile(TelmerexNeonFile file, List<TelmerexNeonFileParameter> params);

    void requestRemoveFile(TelmerexNeonFile file);

    List<TelmerexNeonFile> getAllFiles() throws TelmerexMobileSdkException;

    /**
     * Takes one TelmerexNeonFileState, so asking for several states takes several calls.
     */
    List<TelmerexNeonFile> getAllFilesWithState(TelmerexNeonFileState state) throws TelmerexMobileSdkException;

    void activateFile(TelmerexNeonFile file) throws TelmerexMobileSdkException;

    void deactivateFile(TelmerexNeonFile file) throws TelmerexMobileSdkException;

    /**
     * Both setDefault and isDefault take a mode, so a file's default status is set and read per
     * TelmerexNeonFileDefaultMode.
     */
    void setDefault(TelmerexNeonFile file, TelmerexNeonFileDefaultMode mode, boolean isDefault) throws TelmerexMobileSdkException;

    boolean isDefault(TelmerexNeonFile file, TelmerexNeonFileDefaultMode mode) throws TelmerexMobileSdkException;

    /**
     * Supported, hardware-enabled and active are three separate checks on an RF interface.
     */
    boolean isRfInterfaceSupported(RfInterface rfInterface) throws TelmerexMobileSdkException;

    boolean isRfInterfaceHardwareEnabled(RfInterface rfInterface) throws TelmerexMobileSdkException;

    boolean isRfInterfaceActive(RfInterface rfInterface) throws TelmerexMobileSdkException;

    void activateRfInterface(RfInterface rfInterface) throws TelmerexMobileSdkException;

    void deactivateRfInterface(RfInterface rfInterface) throws TelmerexMobileSdkException;

    /**
     * An LC message can be sent three ways: with an explicit mode and RF interface, through an LC
     * project file, or through the LC mobile app with the message alone.
     */
    void sendLcMessage(byte[] message, LcMessageMode messageMode, RfInterface rfInterface) throws TelmerexMobileSdkException;

    void sendLcMessageThroughLcProject(byte[] message, TelmerexNeonFile lcFile) throws TelmerexMobileSdkException;

    void sendLcMessageThroughLcMobileApp(byte[] message) throws TelmerexMobileSdkException;

    int getNumberOfLcMessagesForBackend() throws TelmerexMobileSdkException;

    /**
     * As with sendLcMessage, the password is raw bytes and goes out over a chosen RF interface.
     */
    void sendPassword(byte[] password, RfInterface rfInterface) throws TelmerexMobileSdkException;

    void setPushToken(String pushToken, TelmerexMobileSdkPushType pushType) throws TelmerexMobileSdkException;

    /**
     * Takes Object, so any payload compiles; this signature does not fix which types are accepted.
     */
    void handlePushMessage(Object messageObject) throws TelmerexMobileSdkException;

    /**
     * File and reader events each have two listener versions overloaded by type; a bare null
     * argument is ambiguous and won't compile, so a cast must pick the overload.
     */
    void registerForFileEvents(TelmerexNeonFileEventListener fileEvents) throws TelmerexMobileSdkException;

    void unregisterForFileEvents(TelmerexNeonFileEventListener fileEvents);

    void registerForFileEvents(TelmerexNeonFileEventListenerV2 fileEvents) throws TelmerexMobileSdkException;

    void unregisterForFileEvents(TelmerexNeonFileEventListenerV2 fileEvents);

    void registerForReaderEvents(TelmerexReaderEventListener readerEvents) throws TelmerexMobileSdkException;

    void unregisterForReaderEvents(TelmerexReaderEventListener readerEvents);

    void registerForReaderEvents(TelmerexReaderEventListenerV2 fileEvents) throws TelmerexMobileSdkException;

    void unregisterForReaderEvents(TelmerexReaderEventListenerV2 fileEvents);

    /**
     * Each listener type has its own register and unregister pair; registering declares the SDK
     * exception, unregistering declares no checked exception.
     */
    void registerForRegistrationEvents(TelmerexMobileSdkRegistrationEventListener fileEvents) throws TelmerexMobileSdkException;

    void unregisterForRegistrationEvents(TelmerexMobileSdkRegistrationEventListener fileEvents);

    void registerForSdkEvents(TelmerexMobileSdkEventListener sdkEvents) throws TelmerexMobileSdkException;

    void unregisterForSdkEvents(TelmerexMobileSdkEventListener sdkEvents);

    void registerForSynchronizeEvents(TelmerexMobileSdkSynchronizeEventListener syncEvents) throws TelmerexMobileSdkException;

    void unregisterForSynchronizeEvents(TelmerexMobileSdkSynchronizeEventListener syncEvents);

    void registerForPasswordEvents(TelmerexMobileSdkPasswordEventListener passwordEvents) throws TelmerexMobileSdkException;

    void unregisterForPasswordEvents(TelmerexMobileSdkPasswordEventListener passwordEvents);

    /**
     * Takes the base listener type, so any listener that extends it can be passed.
     */
    void unregisterAnyEvents(TelmerexMobileSdkBaseEventListener anyEvents);
}
