package com.telmerex.mobile.sdk.ble;

import android.content.Context;

import com.telmerex.mobile.sdk.ble.BleLibConstants.BleLibMode;
import com.telmerex.mobile.sdk.ble.BleLibConstants.BleLibPowerLevel;
import com.telmerex.mobile.sdk.ble.BleTypes.BleAccessType;
import com.telmerex.mobile.sdk.ble.BleTypes.BleState;
import com.telmerex.mobile.sdk.ble.BleTypes.BleServiceState;
import com.telmerex.mobile.sdk.nfc.LibTypes;
import com.telmerex.mobile.sdk.nfc.LibTypes.AddressingMode;
import com.telmerex.mobile.sdk.nfc.SessionListener;

import java.util.ArrayList;
import java.util.UUID;

public final class BleLibManager implements BleEventListener
{
	public BleLibManager(Context context)
	{
		this.context = context;
		this.currentMode = BleLibMode.BleLibModeMaster;
		this.writeCharacteristicUuid = UUID.fromString("6B489E0E-97DE-4D4D-9C06-2505E7BC66BF");
		this.readCharacteristicUuid = UUID.fromString("B0F8EDAA-60EB-4EE8-A543-E235A0B6CC52");
		this.bleState = BleState.BleStateUnknown;
	}

	/**
	 * Sets the mode in which the Lib initially starts.
	 *
	 * @param mode the mode in which the lib will initially start. May be BleLibModeMaster, or BleLibModeSlave
	 * @throws BleWrappedException in case of any error
	 */
	public void setMode(BleLibMode mode) throws BleWrappedException
	{
		// store the requested mode
		this.requestedMode = mode;


		// setting the mode puts the state machine reset
		this.bleState = BleState.BleStateUnknown;


		// if the android version is too low => disable BLE LIB
		if (android.os.Build.VERSION.SDK_INT < 18)
		{
			// signal Java State Ble not supported
			this.initialized = false;
		}
		else
		{
			// The base UUIDs use currentMode, which is still the constructor's master mode until
			// onModeChanged confirms the requested one.
			try
			{
				// launch the ble lib
				this.projectIdUuid = this.buildServiceUuid(0, AddressingMode.ProjectIdMode);
				this.mobileAppIdUuid = this.buildServiceUuid(0, AddressingMode.MobileAppIdMode);
				// This manager is passed as the event listener, so state and mode callbacks arrive
				// through the overrides below.
				this.bleLib = new BleController(this.context, this);
				this.bleLib.setScanUuid(this.projectIdUuid);
				this.bleLib.setMode(this.requestedMode);
				// initialized stays false if any step throws. All service methods then return
				// false without touching bleLib.
				this.initialized = true;
			}
			catch (BleException e)
			{
				// signal Java State Ble not supported
				this.initialized = false;
			}
		}

	}

	/**
	 * After release, bleLib is null. Methods guarded by a null check degrade to defaults, but the
	 * unguarded methods will fail until setMode runs again.
	 */
	public void release() throws BleWrappedException
	{
		try
		{
			// release the Resources
			this.bleLib.release();
			// bleLib is cleared only when release succeeded. On failure the controller stays
			// referenced.
			this.bleLib = null;
		}
		catch (Exception e)
		{
			throw new BleWrappedException("Error during Ble Lib release", e);
		}
	}

	/**
	 * Returns true if the BLE lib is active, otherwise false.
	 *
	 * @return true if the BLE lib is active, otherwise false.
	 */
	public boolean isActive()
	{
		// All three conditions are required. A controller can exist while setMode has not
		// completed, or while the device lacks BLE.
		return ((this.bleLib != null) && this.bleLib.isBleSupported() && this.initialized);
	}

	/**
	 * Returns the current mode in which the lib operates.
	 *
	 * @return the current mode. Either BleLibModeMaster or BleLibModeSlave.
	 */
	public BleLibMode getMode()
	{
		// Without a controller, slave mode is reported, which differs from the constructor's
		// master default.
		return ((this.bleLib == null) ? BleLibMode.BleLibModeSlave : this.bleLib.getMode());
	}

	/**
	 * Set the RSSI threshold level.
	 * <p>
	 * Unit is dBm. Allowed values are between -128 and 127 inclusive.</p>
	 *
	 * @param rssi the RSSI value to be set.
	 * @throws BleWrappedException this Exception will be in case of any error
	 */
	public void setRssi(int rssi) throws BleWrappedException
	{
		// The range is that of a signed byte. Out-of-range values are rejected even when no
		// controller exists.
		if (rssi > 127 || rssi < -128)
		{
			throw new BleWrappedException("RSSI value out of range");
		}

		// Without a controller, the value is dropped silently and getRssi reports -70.
		if (this.bleLib != null)
		{
			this.bleLib.setRssiThreshold(rssi);
		}
	}

	/**
	 * Reads back the RSSI threshold level.
	 * <p>
	 * See <i>setRssi()</i> for details.</p>
	 *
	 * @return the RSSI threshold level
	 */
	public int getRssi()
	{
		return ((this.bleLib == null) ? -70 : this.bleLib.getRssiThreshold());
	}

	/**
	 * Sets the BLE Powerlevel.
	 *
	 * @param powerLevel the Powerlevel to be set
	 * @return true if the power level was set else false
	 */
	public boolean setPowerLevel(BleLibPowerLevel powerLevel)
	{
		boolean success;

		try
		{
			if (null != this.bleLib)
			{
				this.bleLib.setPowerLevel(powerLevel);
				success = true;
			}
			else
			{
				success = false;
			}
		}
		catch (Exception e)
		{
			success = false;
		}

		return success;
	}

	/**
	 * Reads back the BLE powerlevel.<p/>
	 *
	 * @return the currently set power level
	 */
	public BleLibPowerLevel getPowerLevel() throws BleWrappedException
	{
		// get power level from lib
		try
		{
			// No null check is done here, so a missing controller surfaces as a runtime exception,
			// which is rethrown unwrapped.
			return this.bleLib.getPowerLevel();
		}
		catch (RuntimeException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new BleWrappedException(e);
		}
	}

	/**
	 * Sets a dedicated callback for this library instance.
	 *
	 * @param callback the callback
	 * @return true if the callback was set, false if it is null
	 */
	public boolean setCallback(SessionListener callback)
	{
		// A null callback is rejected, so the previously set listener stays in place.
		boolean result = false;


		// check parameters
		if (callback != null)
		{
			this.callback = callback;
			result = true;
		}

		// done
		return (result);
	}

	/**
	 * Disconnects every connected device.
	 */
	public synchronized void stop()
	{
		if (this.bleLib != null)
		{
			this.bleLib.disableAllServices();
		}
	}

	/**
	 * Adds a service to the lib.
	 *
	 * @param serviceId   the service ID that should be represented by the service UUID
	 * @param addressMode the addressing mode
	 * @return true if successful else false
	 * @throws BleWrappedException in case of any error
	 */
	public synchronized boolean addService(long serviceId, AddressingMode addressMode) throws BleWrappedException
	{
		try
		{
			// create service UUID
			UUID deviceID = this.buildServiceUuid(serviceId, addressMode);

			// When not initialized, nothing is created and false is returned, with no exception
			// thrown.
			if (this.initialized)
			{
				// create the write and the read char buffer
				BleCharacteristicBuffer buffer1 = new BleCharacteristicBuffer(250, this.writeCharacteristicUuid, deviceID, BleAccessType.BleAccessWriteOnly);
				// Both buffers hold 250 bytes. The write characteristic receives data from the
				// peer, and the read characteristic carries outgoing notifications in setData.
				BleCharacteristicBuffer buffer2 = new BleCharacteristicBuffer(250, this.readCharacteristicUuid, deviceID, BleAccessType.BleAccessReadOnly);
				ArrayList<BleCharacteristicBuffer> list1 = new ArrayList<BleCharacteristicBuffer>(2);
				list1.add(buffer1);
				list1.add(buffer2);

				// create the service and add it to the ble lib
				switch (addressMode)
				{
					case MobileAppIdMode:
						this.bleLib.createService(deviceID, list1, this.mobileAppIdUuid);

						break;


					case ProjectIdMode:

					// Any mode other than MobileAppIdMode advertises under the project base UUID.
					default:
						this.bleLib.createService(deviceID, list1, this.projectIdUuid);
						break;
				}
			}
		}
		catch (BleMessageException e)
		{
			// BleIoException is thrown for a duplicate service, so callers can distinguish it from
			// other creation failures.
			throw new BleIoException("Service already exists", e);
		}
		catch (BleException e)
		{
			throw new BleWrappedException("Failed to add service", e);
		}
		catch (BleErrorException e)
		{
			throw new BleWrappedException("Failed to add service", e);
		}


		// done
		return (this.initialized);
	}

	/**
	 * Hides a service from the lib
	 *
	 * @param serviceId the service ID that should be represented by the service UUID
	 * @param addressMode the addressing mode
	 * @return true if successful else false
	 * @throws BleWrappedException in case of any error
	 */
	public synchronized boolean removeService(long serviceId, LibTypes.AddressingMode addressMode) throws BleWrappedException
	{
		try
		{
			if (this.initialized)
			{
				// create service ID
				UUID deviceId = this.buildServiceUuid(serviceId, addressMode);

				// remove the service
				this.bleLib.removeService(deviceId);
			}
		}
		catch (BleStateException e)
		{
			throw new BleScanException("Service not found", e);
		}
		catch (BleConfigException e)
		{
			throw new BleGattException("Service has wrong state", e);
		}
		catch (BleException e)
		{
			throw new BleWrappedException("Error", e);
		}


		// done
		return (this.initialized);
	}

	/**
	 * Returns whether the lib contains a specific service.
	 *
	 * @param serviceId the service ID that should be represented by the service UUID
	 * @param addressMode the addressing mode
	 * @return true if successful else false
	 * @throws BleWrappedException in case of any error
	 */
	public synchronized boolean containsService(long serviceId, LibTypes.AddressingMode addressMode) throws BleWrappedException
	{
		// initialize result
		boolean result = false;


		// create service ID
		UUID deviceId = this.buildServiceUuid(serviceId, addressMode);


		// The service UUID is built before the try, so an invalid mode throws even when not
		// initialized.
		try
		{
			// execute request
			result = this.initialized && (this.bleLib.enableService(deviceId));
		}
		catch (BleStateException e)
		{
			throw new BleScanException("Service not found", e);
		}
		catch (BleConfigException e)
		{
			throw new BleGattException("Service has wrong state", e);
		}
		catch (BleException e)
		{
			throw new BleWrappedException("Error", e);
		}


		// done
		return (result);
	}

	/**
	 * Returns whether a specific service is enabled.
	 *
	 * @param serviceId the service ID that should be represented by the service UUID
	 * @param addressMode the addressing mode
	 * @return true if successful else false
	 * @throws BleWrappedException in case of any error
	 */
	public synchronized boolean isServiceEnabled(long serviceId, LibTypes.AddressingMode addressMode) throws BleWrappedException
	{
		// initialize result
		boolean result;


		try
		{

			// do it
			if (!this.initialized)
			{
				// don't do anything, as we are not initialized yet
				result = false;
			}
			else
			{
				// create service ID
				UUID deviceId = this.buildServiceUuid(serviceId, addressMode);
				result = this.bleLib.disableService(deviceId);
			}
		}
		catch (BleStateException e)
		{
			throw new BleScanException("Service not found", e);
		}
		catch (BleConfigException e)
		{
			throw new BleGattException("Service has wrong state", e);
		}
		catch (BleException e)
		{
			throw new BleWrappedException("Error", e);
		}


		// done
		return (result);
	}

	/**
	 * Returns whether a specific service is started.
	 *
	 * @param serviceId the service ID that should be represented by the service UUID
	 * @param addressMode the addressing mode
	 * @return true if successful else false
	 * @throws BleWrappedException in case of any error
	 */
	public synchronized boolean isServiceStarted(long serviceId, LibTypes.AddressingMode addressMode) throws BleWrappedException
	{
		// initialize result
		boolean result;


		// create service ID
		UUID deviceId = this.buildServiceUuid(serviceId, addressMode);

		try
		{
			// do it
			result = (this.initialized) ? this.bleLib.hasService(deviceId) : false;
		}
		catch (BleException e)
		{
			throw new BleWrappedException("Error", e);
		}


		// done
		return (result);
	}

	/**
	 * Set the data of a connected service.
	 *
	 * @param serviceId the service ID that should be represented by the service UUID
	 * @param addressMode the addressing mode
	 * @param data      - the data byte array
	 * @param length    - the data byte array length
	 * @return true if successful else false
	 * @throws BleWrappedException in case of any error
	 */
	public boolean setData(long serviceId, AddressingMode addressMode, byte data [], int length) throws BleWrappedException
	{
		// initialize result
		boolean result;

		// create service ID
		UUID deviceId = this.buildServiceUuid(serviceId, addressMode);

		try
		{
			// do it
			result = (this.initialized) ? this.bleLib.sendNotification(deviceId, this.readCharacteristicUuid, data, length) : false;
		}
		catch (Exception e)
		{
			throw new BleWrappedException("Failed to set Data", e);
		}


		// done
		return (result);
	}

	/**
	 * Builds "<id hex>-0001-<mode+flag>-8000-E83935499F35" from the current mode, so the same
	 * serviceId and addressing mode give a different UUID in master and in slave mode. Any
	 * failure, including an unknown mode, comes out as BleWrappedException.
	 */
	private UUID buildServiceUuid(long serviceId, LibTypes.AddressingMode addressMode) throws BleWrappedException
	{
		// initialize UUID
		UUID uuid = null;


		try
		{

			String serviceIdentifier = DeviceUtils.bytesToHex((DeviceUtils.longToBytes(serviceId)));


			// resolve current mode
			if (this.currentMode == BleLibMode.BleLibModeMaster)
			{
				// idSegment is a field, and every call rebuilds it from scratch before appending
				// the flag. It therefore never keeps the flag of the previous call.
				this.idSegment = this.masterModePart;

			}
			else if (this.currentMode == BleLibMode.BleLibModeSlave)
			{
				this.idSegment = this.slaveModePart;
			}
			else
			{
				throw new BleWrappedException("Wrong Mode");
			}


			switch (addressMode)
			{
				case MobileAppIdMode:
					idSegment += this.mobileAppFlagPart;
					break;
				case ProjectIdMode:
					idSegment += this.projectFlagPart;
					break;
				default:
					throw new BleWrappedException("Wrong Mode");
			}


			// For example, master mode ("11") with MobileAppIdMode ("10") gives the third group
			// "1110", and ProjectIdMode gives "1100".
			String uuidString = serviceIdentifier + "-" + this.projectIdPart + "-" + this.idSegment + "-" + this.fixedSegment + "-" + this.nodeSegment;

			uuid = UUID.fromString(uuidString);
		}
		catch (Exception ex)
		{
			throw new BleWrappedException(ex);
		}


		// done
		return (uuid);
	}

	/**
	 * The top 32 bits of the most significant half are the first UUID group, which holds the
	 * service ID. For example, "0000002A-..." yields 42.
	 */
	private long getTimeValue(UUID uuid)
	{
		return (uuid.getMostSignificantBits() >>> 32);
	}

	/**
	 * The mode code is the third hex digit of the third UUID group, which is the first digit of
	 * the flag part. "1110" yields 0x1, meaning MobileAppIdMode. "1100" yields 0x0, and any other
	 * value also falls back to ProjectIdMode.
	 */
	private LibTypes.AddressingMode getIdMode(UUID uuid)
	{
		// initialize result
		LibTypes.AddressingMode result;


		// read MSB and just get the project mode code followed by the '0' of the bipolar mode
		byte modeCode = (byte) ((uuid.getMostSignificantBits() >> 4) & 0xf);

		//	check mode ID code
		if (modeCode == 0x01)
		{
			// mobile ID
			result = AddressingMode.MobileAppIdMode;
		}
		else
		{
			// project ID
			result = AddressingMode.ProjectIdMode;
		}


		// done
		return (result);
	}

	private void notifyState(LibTypes.LibState state)
	{
		// Exceptions thrown by the callback are swallowed, so a faulty listener cannot break the
		// event dispatch that calls this method.
		try
		{
			if (this.callback != null)
			{
				this.callback.stateChanged(libSource, state);
			}
		}
		catch (Exception ex)
		{
			/* ignore any ex */
		}
	}

	// ******************************************************************************* //
	// *                          put updates over the interface                     * //
	// ******************************************************************************* //

	@Override
	public void onStateChanged(BleState state)
	{
		// Enabled and Disabled are reported only on transitions. enabledNotified suppresses
		// repeats while scanning or advertising continues, and while the radio stays off.
		this.bleState = state;

		switch (state)
		{
			case BleStateReset:
			case BleStateBleAdapterReady:
			case BleStateIdle:
			case BleStateConnecting:
			case BleStateConnected:
			case BleStateDisconnecting:
			case BleStateDisconnected:
				break;

			case BleStateWaitForRadio:
				if (this.enabledNotified)
				{
					this.notifyState(LibTypes.LibState.LibStateDisabled);
					this.enabledNotified = false;
				}
				break;

			// Once init is done, the controller is started here. A start failure is reported as a
			// general error instead of being thrown to the BLE event source.
			case BleStateInitDone:
				this.notifyState(LibTypes.LibState.LibStateInitDone);
				try
				{
					this.bleLib.startGattServer();
				}
				catch (BleException e)
				{
					this.notifyState(LibTypes.LibState.LibStateErrorGeneral);
				}
				break;

			case BleStateDisabled:
				if (this.enabledNotified)
				{
					this.notifyState(LibTypes.LibState.LibStateDisabled);
					this.enabledNotified = false;
				}
				break;

			case BleStateScanning:
			case BleStateAdvertising:
				if (!this.enabledNotified)
				{
					this.notifyState(LibTypes.LibState.LibStateEnabled);
					this.enabledNotified = true;
				}
				break;

			case BleStateErrorNotActivated:
				this.notifyState(LibTypes.LibState.LibStateErrorNotActivated);
				break;

			case BleStateErrorNotSupported:
				this.notifyState(LibTypes.LibState.LibStateErrorNotSupported);
				break;

			case BleStateErrorGattServerNotFound:
			case BleStateErrorGeneral:
				this.notifyState(LibTypes.LibState.LibStateErrorGeneral);
				break;

			default:
				this.notifyState(LibTypes.LibState.LibStateErrorGeneral);
				break;
		}
	}

	@Override
	public void onServiceEnabled(GattService service)
	{
		if (this.callback != null)
		{
			this.callback.sessionStarted(libSource, this.getTimeValue(service.getUuid()), this.getIdMode(service.getUuid()));
		}
	}

	@Override
	public void onServiceRemoved(GattService service)
	{
		if (this.callback != null)
		{
			this.callback.sessionStopped(libSource, this.getTimeValue(service.getUuid()), this.getIdMode(service.getUuid()));
		}
	}

	@Override
	public boolean onReadRequest(GattService service, BleCharacteristicBuffer buffer, UUID characteristicUuid, int requestId)
	{
		return ((this.callback != null) ? this.callback.isSessionValid(libSource, this.getTimeValue(service.getUuid()), this.getIdMode(service.getUuid()), characteristicUuid) : false);
	}

	@Override
	public void onReadComplete(GattService service, BleCharacteristicBuffer buffer, UUID characteristicUuid, int requestId)
	{
		if (this.callback != null)
		{
			this.callback.dataReceived(libSource, this.getTimeValue(service.getUuid()), this.getIdMode(service.getUuid()), buffer.getData(), characteristicUuid);
		}
	}

	@Override
	public void onWriteRequest(GattService service, BleCharacteristicBuffer buffer, UUID characteristicUuid, int requestId)
	{
		if (this.callback != null)
		{
			this.callback.dataSent(libSource, this.getTimeValue(service.getUuid()), this.getIdMode(service.getUuid()), buffer.getData(), characteristicUuid);
		}
	}

	/**
	 * Mode change events that differ from the requested mode are ignored. Only a matching event
	 * updates currentMode, and buildServiceUuid depends on that field.
	 */
	@Override
	public void onModeChanged(BleLibMode mode)
	{
		// only react on the mode that was requested
		if (mode == this.requestedMode)
		{
			this.currentMode = mode;

			try
			{
				// rebuild the base UUIDs for the new mode
				this.projectIdUuid = this.buildServiceUuid(0, AddressingMode.ProjectIdMode);
				this.mobileAppIdUuid = this.buildServiceUuid(0, AddressingMode.MobileAppIdMode);
				this.bleLib.setScanUuid(this.projectIdUuid);

				// move every known service to the UUIDs of the new mode
				for (GattService service : this.bleLib.getServices())
				{
					// The ID and addressing mode are read from the old UUID before reinitService
					// replaces it. The new UUID is built from the same values under the new mode.
					long serviceId = this.getTimeValue(service.getUuid());
					AddressingMode addressMode = this.getIdMode(service.getUuid());

					if (service.getServiceState() == BleServiceState.ServiceStateEnabled)
					{
						// The result is discarded. The call is made only for enabled services,
						// before their UUID changes.
						this.bleLib.disableService(service.getUuid());
					}

					service.reinitService(this.buildServiceUuid(serviceId, addressMode));

					switch (addressMode)
					{
						case MobileAppIdMode:
							service.setOwnerUuid(this.mobileAppIdUuid);
							break;

						default:
							service.setOwnerUuid(this.projectIdUuid);
							break;
					}
				}
			}
			catch (BleWrappedException | BleException e)
			{
				this.notifyState(LibTypes.LibState.LibStateErrorGeneral);
			}
		}
	}

	private static final LibTypes.LibSource libSource = LibTypes.LibSource.LibSourceBle;
	private static final LogHelper logger = LogHelper.getInstance();
	private final Context context;
	private final UUID writeCharacteristicUuid;
	private final UUID readCharacteristicUuid;
	private BleState bleState;
	private BleController bleLib;
	private BleLibMode currentMode;
	private BleLibMode requestedMode; // holds the mode that was set initially
	private UUID projectIdUuid;
	private UUID mobileAppIdUuid;
	private boolean initialized = false;

	private String projectIdPart = "0001";

	// segments for UUID generation
	private String masterModePart = "11";
	private String slaveModePart = "10";
	private String projectFlagPart = "00";
	private String mobileAppFlagPart = "10";

	// actual ID segment, initialized with project-part. Will be filled for every new
	// service (see <code>buildServiceUuid</code>).
	private String idSegment = this.slaveModePart + this.projectFlagPart;
	// fixed segment of service ids
	private String fixedSegment = "8000";
	// node segment of service ids
	private String nodeSegment = "E83935499F35";

	// flag to notify about an enabled device (startup, or change complete)
	// updated with event from onStateChanged
	private boolean enabledNotified = false;

	// full callback instance
	private SessionListener callback = null;
}
