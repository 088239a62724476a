/*
 * Turns SDK calls into work on three collaborators. FileManager handles file listing and commit,
 * ReaderFacade handles radio settings and the interface lifecycle, and SessionStore holds file
 * records, the per-interface RfInterface2 slots, and two byte values stored as a session key and a
 * challenge. setConfig fills those two values from Base64 "deviceId" and "sdkVersion" strings, and
 * activate refuses to run while either is empty. Exceptions from the lower layers are rewrapped as
 * SdkException3 with an ErrorCode. reset clears storage and records and empties the session key,
 * so deviceId must be set again before the next activate.
 */
package com.telmerex.mobile.sdk.protocol;

import com.telmerex.mobile.sdk.error2.FileId;
import com.telmerex.mobile.sdk.transport.ReaderFacade;
import com.telmerex.mobile.sdk.storage3.FileManager;
import com.telmerex.mobile.sdk.storage3.StorageException;
import com.telmerex.mobile.sdk.types.AddressingMode;
import com.telmerex.mobile.sdk.types.ErrorCode;
import com.telmerex.mobile.sdk.types.FileKeyMode;
import com.telmerex.mobile.sdk.types.FileSettings;
import com.telmerex.mobile.sdk.types.InterfaceSource;
import com.telmerex.mobile.sdk.alias.AliasException;
import com.telmerex.mobile.sdk.alias.Base64Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SdkFacade
{
    private FileManager storage;
    private ReaderFacade deviceSettings;
    private SessionStore rfInterfaces;

    public SdkFacade(FileManager storage, ReaderFacade deviceSettings, SessionStore rfInterfaces) {
        this.storage = storage;
        this.deviceSettings = deviceSettings;
        this.rfInterfaces = rfInterfaces;
    }

    public ArrayList<FileId> listFiles() throws SdkException3 {
        try {
            return storage.listFiles();
        }
        catch (StorageException se) {
            throw new SdkException3(ErrorCode.GENERAL_ERROR, se.getLocalizedMessage());
        }
    }

    /**
     * Any failure while adding the record becomes GENERAL_ERROR with an empty message, so the
     * cause is not passed to the caller.
     */
    public void saveFile(FileId fileId, boolean coupler, boolean barcode, boolean keyex) throws SdkException3{
        try {
            rfInterfaces.addRecord(fileId, coupler, barcode, keyex);
        }
        catch (Exception e) {
            throw new SdkException3(ErrorCode.GENERAL_ERROR);
        }
    }

    /**
     * A missing record is signalled by a null return and becomes FILE_NOT_FOUND. The SdkException3
     * catch sits before the general one so that this code is rethrown unchanged instead of being
     * turned into GENERAL_ERROR.
     */
    public FileSettings readFile(FileId fileId) throws SdkException3 {
        try{
            FileSettings fileSettings = rfInterfaces.getRecord(fileId);
            if(fileSettings == null){
                throw new SdkException3(ErrorCode.FILE_NOT_FOUND);
            }
            return fileSettings;
        } catch (SdkException3 se){
            throw new SdkException3(se.getErrorCode(), se.getDetailMessage());
        } catch (Exception e){
            throw new SdkException3(ErrorCode.GENERAL_ERROR);
        }
    }

    public boolean isActivated(long sessionId, AddressingMode addressingMode, InterfaceSource interfaceSource) throws SdkException3 {
        return deviceSettings.isActive(sessionId, addressingMode, interfaceSource);
    }

    /**
     * The checks run in order: sdkVersion, deviceId, and then for BLE only the role and RSSI
     * range. The first one that fails decides the message.
     */
    public boolean activate(long sessionId, AddressingMode addressingMode, InterfaceSource interfaceSource) throws SdkException3 {
        if(!hasSdkVersion()){
            throw new SdkException3(ErrorCode.ACTIVATE_INTERFACE_ERROR, "SDK Version not set");
        }
        if(!hasDeviceId()){
            throw new SdkException3(ErrorCode.ACTIVATE_INTERFACE_ERROR, "Device Id not set");
        }

        if(interfaceSource==InterfaceSource.BLE) {
            if(!hasBleRole()){
                throw new SdkException3(ErrorCode.ACTIVATE_INTERFACE_ERROR, "No BLE Role set");
            }
            if(!hasRssiThreshold()){
                throw new SdkException3(ErrorCode.ACTIVATE_INTERFACE_ERROR, "RSSI threshold not set");
            }
            boolean result;
            // When prepare fails, the interface is deactivated and released and prepare is tried
            // exactly once more. A second failure throws; otherwise the result of activate is
            // returned as is.
            if (!deviceSettings.prepare(sessionId, addressingMode, InterfaceSource.BLE)) {
                deviceSettings.deactivate(sessionId, addressingMode, InterfaceSource.BLE);
                deviceSettings.release(sessionId, addressingMode, InterfaceSource.BLE);
                if (!deviceSettings.prepare(sessionId, addressingMode, InterfaceSource.BLE)) {
                    throw new SdkException3(ErrorCode.ACTIVATE_INTERFACE_ERROR, "Activation on BLE interface failed");
                }
            }
            result = deviceSettings.activate(sessionId, addressingMode, InterfaceSource.BLE);

            return result;
        } else if(interfaceSource==InterfaceSource.HCE) {
            boolean result;
            if (!deviceSettings.prepare(sessionId, addressingMode, InterfaceSource.HCE)) {
                deviceSettings.deactivate(sessionId, addressingMode, InterfaceSource.HCE);
                deviceSettings.release(sessionId, addressingMode, InterfaceSource.HCE);
                if (!deviceSettings.prepare(sessionId, addressingMode, InterfaceSource.HCE)) {
                    throw new SdkException3(ErrorCode.ACTIVATE_INTERFACE_ERROR, "Activation on HCE interface failed");
                }
            }
            result = deviceSettings.activate(sessionId, addressingMode, InterfaceSource.HCE);

            return result;
        } else{
            throw new SdkException3(ErrorCode.ACTIVATE_INTERFACE_ERROR, "Unknown interface");
        }
    }

    /**
     * When the slot for this source has a tag present and matches both the session and the
     * addressing mode, it is only marked busy and true is returned without touching the device.
     * Otherwise a failed deactivate returns false, while a failed release throws.
     */
    public boolean deactivate(long sessionId, AddressingMode addressingMode, InterfaceSource interfaceSource) throws SdkException3 {
        if(interfaceSource==InterfaceSource.BLE) {
            RfInterface2 rfa = rfInterfaces.findSlot(InterfaceSource.BLE);

            if ( rfa.isTagPresent() && rfa.getSessionId() == sessionId && rfa.getCardProtocol()==addressingMode ) {
                rfa.setBusy(true);
                return true;
            }

            if (!deviceSettings.deactivate(sessionId, addressingMode, InterfaceSource.BLE)) {
                return false;
            }

            boolean result = deviceSettings.release(sessionId, addressingMode, InterfaceSource.BLE);

            if( !result ) {
                throw new SdkException3(ErrorCode.DEACTIVATE_INTERFACE_ERROR, "Deactivation on BLE interface failed");
            }

            return result;
        } else if(interfaceSource==InterfaceSource.HCE) {
            RfInterface2 rfh = rfInterfaces.findSlot(InterfaceSource.HCE);

            if ( rfh.isTagPresent() && rfh.getSessionId() == sessionId && rfh.getCardProtocol()==addressingMode ) {
                rfh.setBusy(true);
                return true;
            }

            if (!deviceSettings.deactivate(sessionId, addressingMode, InterfaceSource.HCE)) {
                return false;
            }
            if (!deviceSettings.release(sessionId, addressingMode, InterfaceSource.HCE)) {
                throw new SdkException3(ErrorCode.DEACTIVATE_INTERFACE_ERROR, "Deactivation on HCE interface failed");
            }
            return true;
        } else {
            throw new SdkException3(ErrorCode.DEACTIVATE_INTERFACE_ERROR, "Unknown interface");
        }
    }

    public boolean isInterfaceSupported(InterfaceSource interfaceSource){
        return deviceSettings.isTechnologyReady(interfaceSource);
    }

    /**
     * Each present key is applied in this order, and the first failure throws. Settings applied
     * before the failure stay in effect. A non-numeric "rssi" makes Integer.parseInt throw
     * NumberFormatException, which is not wrapped.
     */
    public void setConfig(Map<String, String> keyValue) throws SdkException3 {
        String rssi = keyValue.get("rssi");
        String powerLevel = keyValue.get("powerlevel");
        String bleRole = keyValue.get("bleRole");
        String deviceId = keyValue.get("deviceId");
        String sdkVersion = keyValue.get("sdkVersion");

        if (rssi != null){
            int rssiValue = Integer.parseInt(rssi);
            if(!deviceSettings.setChannel(rssiValue)){
                throw new SdkException3(ErrorCode.GENERAL_ERROR, "Failed to set RSSI value: " + rssi);
            }
        }
        if (powerLevel != null){
            if(!deviceSettings.setPowerLevel(powerLevel)){
                throw new SdkException3(ErrorCode.GENERAL_ERROR, "Failed to set Power Level value: " + powerLevel);
            }
        }
        if (bleRole != null){
            if(!deviceSettings.setMode(bleRole)){
                throw new SdkException3(ErrorCode.GENERAL_ERROR, "Failed to set BLE Role value: " + bleRole);
            }
        }
        // deviceId is Base64-decoded into the session key and sdkVersion into the challenge.
        // hasDeviceId and hasSdkVersion test exactly these values.
        try {
            if (deviceId != null) {
                byte[] data = Base64Util.decode(deviceId);
                rfInterfaces.setSessionKey(data);
            }
            if (sdkVersion != null) {
                byte[] data = Base64Util.decode(sdkVersion);
                rfInterfaces.setChallenge(data);
            }
        }
        catch (AliasException ae) {
            throw new SdkException3(ErrorCode.GENERAL_ERROR, ae.getLocalizedMessage());
        }
    }

    /**
     * Handles one key per call and returns a map with exactly that entry. A key outside the five
     * known names throws GENERAL_ERROR.
     */
    public Map<String, String> getConfig(String key) throws SdkException3 {
        Map<String, String> result = new HashMap<String, String>();
        try {
            if (key.equals("rssi")) {
                result.put("rssi", String.valueOf(deviceSettings.getChannel()));
            } else if (key.equals("powerlevel")) {
                result.put("powerlevel", deviceSettings.getPowerLevel());
            } else if (key.equals("bleRole")) {
                result.put("bleRole", deviceSettings.getMode());
            } else if (key.equals("deviceId")) {
                result.put("deviceId", Base64Util.encode(rfInterfaces.getSessionKey()));
            } else if (key.equals("sdkVersion")) {
                result.put("sdkVersion", Base64Util.encode(rfInterfaces.getChallenge()));
            } else {
                throw new SdkException3(ErrorCode.GENERAL_ERROR, "Invalid key: " + key);
            }
            return result;
        }
        catch (AliasException ae) {
            throw new SdkException3(ErrorCode.GENERAL_ERROR, ae.getLocalizedMessage());
        }
    }

    /**
     * The finally block clears records, empties the session key and stops the device settings even
     * when commit fails. After that, activate fails with "Device Id not set" until deviceId is
     * configured again.
     */
    public void reset() throws SdkException3 {
        storage.clearCaches();

        try {
            storage.commit();
        } catch (Exception e) {
            throw new SdkException3(ErrorCode.GENERAL_ERROR, e.getLocalizedMessage());
        } finally {
            rfInterfaces.clearRecords();
            rfInterfaces.setSessionKey(new byte[0]);
            deviceSettings.stop();
        }
    }

    /**
     * An empty message is ignored without an error. A missing slot throws, and queue errors keep
     * their RfException error code.
     */
    public void sendMessage(byte[] message, FileKeyMode fileKeyMode, InterfaceSource interfaceSource) throws SdkException3 {
        try {
            RfInterface2 rfa = rfInterfaces.findSlot(interfaceSource);
            if (rfa != null) {
                if (message.length > 0) {
                    rfa.enqueueMessage(fileKeyMode, message);
                }
            } else {
                throw new SdkException3(ErrorCode.GENERAL_ERROR, "Invalid RfInterface");
            }
        }
        catch(RfException rfe) {
            throw new SdkException3(rfe.getErrorCode(), rfe.getLocalizedMessage());
        }
    }

    public void sendServiceMessage(byte[] message, long sessionId, InterfaceSource interfaceSource) throws SdkException3 {
        try {
            RfInterface2 rfa = rfInterfaces.findSlot(interfaceSource);
            if (rfa != null) {
                if (message.length > 0) {
                    rfa.enqueueServiceMessage(message);
                }
            } else {
                throw new SdkException3(ErrorCode.GENERAL_ERROR, "Invalid RfInterface");
            }
        }
        catch (RfException rfe) {
            throw new SdkException3(rfe.getErrorCode(), rfe.getLocalizedMessage());
        }
    }

    private boolean hasSdkVersion(){
        return rfInterfaces.getChallenge().length > 0;
    }

    private boolean hasDeviceId(){
        return rfInterfaces.getSessionKey().length > 0;
    }

    /**
     * Only the exact strings "peripheral" and "central" count as a role. A null or any other mode
     * fails the BLE activation check.
     */
    private boolean hasBleRole(){
        return deviceSettings.getMode() != null && (deviceSettings.getMode().equals("peripheral") || deviceSettings.getMode().equals("central"));
    }

    /**
     * Accepts channel values from -128 to 0 inclusive. For example, -60 and 0 pass, while 5 and
     * -129 fail.
     */
    private boolean hasRssiThreshold(){
        return deviceSettings.getChannel() <= 0 && deviceSettings.getChannel() >= -128;
    }
}
