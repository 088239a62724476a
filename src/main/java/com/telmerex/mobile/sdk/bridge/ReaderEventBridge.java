/*
 * Adapts Transport callbacks into calls on a FileRepository, translating each external enum
 * (interface source, addressing mode, file key mode, interface state) into its internal
 * counterpart through the private converters at the bottom before delegating. Command events call
 * triggerUpdate after their handler, and a NOT_HW_ENABLED interface state calls it before the
 * state is forwarded. File reads, writes and verification wrap their work in try blocks so that
 * backend failures do not reach the caller. The repository given to the constructor is the one
 * target of every callback, and the bridge keeps no other state.
 */
package com.telmerex.mobile.sdk.bridge;

import com.telmerex.mobile.sdk.common.DataFormat;
import com.telmerex.mobile.sdk.common.FileAddressingType;
import com.telmerex.mobile.sdk.common.InternalRfInterface;
import com.telmerex.mobile.sdk.model.EncryptedKeyMaterial;
import com.telmerex.mobile.sdk.model.FileRecord;
import com.telmerex.mobile.sdk.error2.FileId;
import com.telmerex.mobile.sdk.error2.FileIdException;
import com.telmerex.mobile.sdk.interfaces.Transport;
import com.telmerex.mobile.sdk.core.FileRepository;
import com.telmerex.mobile.sdk.core.SdkException2;
import com.telmerex.mobile.sdk.types.AddressingMode;
import com.telmerex.mobile.sdk.types.FileKeyMode;
import com.telmerex.mobile.sdk.types.InterfaceSource;
import com.telmerex.mobile.sdk.types.InterfaceState;

import java.util.UUID;

public class ReaderEventBridge implements Transport {
    private FileRepository sdkBackend;
    
    public ReaderEventBridge(FileRepository sdkBackend) {
        this.sdkBackend = sdkBackend;
    }
    
    @Override
    public void sendCommand(long deviceId, AddressingMode addressingMode, InterfaceSource interfaceSource) {
        // Unrecognised addressing modes fall back to MobileAppIdMode in toIdMode, so the backend
        // always receives a concrete addressing type.
        FileAddressingType addrType = toIdMode(addressingMode);
        InternalRfInterface rfInterface = toTransportType(interfaceSource);
        
        // The command goes to the backend first and triggerUpdate follows, the same order
        // receiveCommand uses.
        this.sdkBackend.handleSendCommand(deviceId, addrType, rfInterface);
        
        this.sdkBackend.triggerUpdate();
        
    }

    @Override
    public void receiveCommand(long deviceId, AddressingMode addressingMode, InterfaceSource interfaceSource) {
        FileAddressingType addrType = toIdMode(addressingMode);
        InternalRfInterface rfInterface = toTransportType(interfaceSource);
        
        this.sdkBackend.handleReceiveCommand(deviceId, addrType, rfInterface);
 
        this.sdkBackend.triggerUpdate();       
    }

    @Override
    public void notifyInterfaceState(InterfaceSource interfaceSource, InterfaceState interfaceState) {
        InternalRfInterface rfInterface = toTransportType(interfaceSource);
        com.telmerex.mobile.sdk.common.InterfaceState state = toInterfaceState(interfaceState);

        // Losing hardware activation triggers an update first; NOT_HW_ENABLED is not OTHER, so the
        // check below still forwards it to handleInterfaceState.
        if (state == com.telmerex.mobile.sdk.common.InterfaceState.NOT_HW_ENABLED) {
            this.sdkBackend.triggerUpdate();
        }

        // we do not want to have transport sdk events with interface state "OTHER"
        if (state != com.telmerex.mobile.sdk.common.InterfaceState.OTHER) {
            // Connected, Disconnected and ErrorGeneral all map to OTHER in toInterfaceState, so
            // those three external states never reach the backend.
            this.sdkBackend.handleInterfaceState(rfInterface, state);
        }
    }

    
    
    @Override
    public void sendPacket(long deviceId, AddressingMode addressingMode, int sequenceNumber, InterfaceSource interfaceSource) {
    	
    	InternalRfInterface rfInterface = toTransportType(interfaceSource);
    	
    	AddressingMode addrType = addressingMode;
    	
    	// Switches on the external AddressingMode directly, unlike the command methods which
    	// convert it first; modes other than the two listed make no backend call.
    	switch(addrType){
    	case MobileAppIdMode:
    		this.sdkBackend.handleMobileAppIdPacket(deviceId, sequenceNumber, rfInterface);
    		break;
    	case ProjectIdMode:
    		this.sdkBackend.handleProjectIdPacket(deviceId, sequenceNumber, rfInterface);
    		break;
    	default: break;
    	}
    }

    @Override
    public void writeFile(FileId fileId, FileId recordId, boolean isRecord, InterfaceSource interfaceSource, UUID plugFestUuid, long sequence, long txid) {
		try {
			// The record is looked up by recordId on both branches; if this or any later step
			// throws SdkException2 or FileIdException, the catch below ends the call silently and
			// the caller gets no error.
			FileRecord record = this.sdkBackend.findFileById(recordId);
	        InternalRfInterface rfInterface = toTransportType(interfaceSource);

	        // isRecord selects record-level writing; otherwise the file path is taken with key
	        // material built from fileId.
	        if (isRecord) {
	            this.sdkBackend.writeRecord(record, rfInterface, sequence, txid);
	        }
	        else {
	            // The key material gets its own copy of the file id, keeping project id and id
	            // bytes.
	            FileId keyFileId = new FileId(fileId.getProjectId(),fileId.getFileIdBytes());
				EncryptedKeyMaterial fileKey = new EncryptedKeyMaterial(keyFileId);
	            // The key material and the looked-up record go to writeFile together, with the
	            // same sequence and txid the record branch passes.
	            this.sdkBackend.writeFile(fileKey, record, rfInterface, sequence, txid);
	        }
		} catch (SdkException2 | FileIdException e) {
			// ignored
		}
    }

    @Override
    public void readFile(FileId fileId, FileId recordId, boolean isRecord, InterfaceSource interfaceSource, UUID plugFestUuid, long sequence, long txid) {
		try {
			// Mirrors writeFile: the same lookup, the same isRecord split and the same silent
			// handling of SdkException2 and FileIdException.
			FileRecord record = this.sdkBackend.findFileById(recordId);
			InternalRfInterface rfInterface = toTransportType(interfaceSource);

			if (isRecord) {
				this.sdkBackend.readRecord(record, rfInterface, sequence, txid);
			}
			else {
	            FileId keyFileId = new FileId(fileId.getProjectId(),fileId.getFileIdBytes());
				EncryptedKeyMaterial fileKey = new EncryptedKeyMaterial(keyFileId);
				this.sdkBackend.readFile(fileKey, record, rfInterface, sequence, txid);
			}
		} catch (SdkException2 | FileIdException e) {
			// ignored
		}
    }

    @Override
    public void sendEncryptedData(byte[] key, FileKeyMode fileKeyMode, InterfaceSource interfaceSource, UUID plugFestUuid) {
        DataFormat dataFormat = toDataFormat(fileKeyMode);
        InternalRfInterface rfInterface = toTransportType(interfaceSource);
        this.sdkBackend.handleEncryptedData(key, dataFormat, rfInterface);
    }

    @Override
    public void sendKeyRequest(FileKeyMode fileKeyMode, InterfaceSource interfaceSource, UUID plugFestUuid) {
        DataFormat dataFormat = toDataFormat(fileKeyMode);
        InternalRfInterface rfInterface = toTransportType(interfaceSource);
        this.sdkBackend.handleKeyRequest(dataFormat, rfInterface);
    }

    @Override
    public void sendData(byte[] data, InterfaceSource interfaceSource, UUID plugFestUuid) {
        InternalRfInterface rfInterface = toTransportType(interfaceSource);
        this.sdkBackend.handleData(data, rfInterface);
    }

    @Override
    public boolean verifyData(byte[] data, InterfaceSource interfaceSource, FileId recordId, UUID plugFestUuid) {
        // Set to true only after both backend calls return, so any exception yields false,
        // including a NullPointerException from a null recordId or interfaceSource.
        boolean result = false;

        try {
            FileId fileId = new FileId(recordId.getProjectId(),recordId.getFileIdBytes());
            InternalRfInterface rfInterface = toTransportType(interfaceSource);

            this.sdkBackend.verifyData(data, rfInterface, fileId);
            // Reached only when verifyData did not throw, so a failed check never completes
            // verification.
            this.sdkBackend.completeVerification(rfInterface);

            result = true;

        } catch (Exception e) {
            // failures are reported through the return value
        }

        return result;
    }

    // Transforms - INTERNAL Transport types - E X T E R N A L Transport types
    private InternalRfInterface toTransportType(InterfaceSource interfaceSource) {
        InternalRfInterface rfInterface = null;

        // Only BLE and HCE have internal counterparts and every other source becomes UNKNOWN; a
        // null source makes the switch throw NullPointerException.
        switch (interfaceSource) {
            case BLE:
                rfInterface = InternalRfInterface.BLE;
                break;
            case HCE:
                rfInterface = InternalRfInterface.HCE;
                break;
            default:
                rfInterface = InternalRfInterface.UNKNOWN;
                break;
        }
        return rfInterface;
    }

    private DataFormat toDataFormat(FileKeyMode appFileKeyMode) {
        DataFormat dataFormat = null;

        // PLAIN and ENCRYPTED_MACED_FILE_KEYS map by name; any other mode becomes
        // DataFormat.UNKNOWN.
        switch (appFileKeyMode) {
            case PLAIN:
                dataFormat = DataFormat.PLAIN;
                break;
            case ENCRYPTED_MACED_FILE_KEYS:
                dataFormat = DataFormat.ENCRYPTED_MACED_FILE_KEYS;
                break;
            default:
                dataFormat = DataFormat.UNKNOWN;
                break;
        }
        return dataFormat;
    }

    private FileAddressingType toIdMode(AddressingMode appMode) {
        // The initial value and the default case both yield MobileAppIdMode, so only ProjectIdMode
        // changes the result.
        FileAddressingType mode = FileAddressingType.MobileAppIdMode;

        switch (appMode) {
        case ProjectIdMode:
            mode = FileAddressingType.ProjectIdMode;
            break;
        case MobileAppIdMode:
            mode = FileAddressingType.MobileAppIdMode;
            break;
        default:
            mode = FileAddressingType.MobileAppIdMode;
            break;
        }

        return mode;
    }

    private com.telmerex.mobile.sdk.common.InterfaceState toInterfaceState(InterfaceState sdkInterfaceState) {
        com.telmerex.mobile.sdk.common.InterfaceState interfaceState;

        // Several external states collapse into one internal value; for example
        // InterfaceStateEnabled becomes ACTIVATED and is forwarded, while InterfaceStateConnected
        // becomes OTHER and is dropped by notifyInterfaceState.
        switch (sdkInterfaceState) {
            case InterfaceStateErrorNotActivated:
                interfaceState = com.telmerex.mobile.sdk.common.InterfaceState.NOT_HW_ENABLED;
                break;

            case InterfaceStateInitDone:
                interfaceState = com.telmerex.mobile.sdk.common.InterfaceState.HW_ENABLED;
                break;

            case InterfaceStateEnabled:
                interfaceState = com.telmerex.mobile.sdk.common.InterfaceState.ACTIVATED;
                break;

            case InterfaceStateDisabled:
                interfaceState = com.telmerex.mobile.sdk.common.InterfaceState.DEACTIVATED;
                break;

            case InterfaceStateConnected:
            case InterfaceStateDisconnected:
            case InterfaceStateErrorGeneral:
                interfaceState = com.telmerex.mobile.sdk.common.InterfaceState.OTHER;
                break;

            case InterfaceStateErrorNotSupported:
                interfaceState = com.telmerex.mobile.sdk.common.InterfaceState.NOT_SUPPORTED;
                break;
            
            default:
                interfaceState = com.telmerex.mobile.sdk.common.InterfaceState.UNKNOWN;
                break;
        }

        return interfaceState;
    }
}
