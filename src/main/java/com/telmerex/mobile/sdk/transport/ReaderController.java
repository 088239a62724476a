/*
 * Bridges a BLE library and an HCE library to the SDK by implementing SessionListener. It turns
 * library enums into SDK enums and forwards state and session events to ReaderFacade, incoming
 * command data to CommandHandler.handleCommand and received data to handleResponse. setListeners
 * must run before any library callback arrives, because the callbacks dereference the listener and
 * callback fields without null checks. start creates both libraries and records per-technology
 * readiness flags that gate most later calls. The session methods each map to one library service
 * call, with per-technology rules under which some BLE exception types count as success.
 */
package com.telmerex.mobile.sdk.transport;

import android.content.Context;

import com.telmerex.mobile.sdk.ble.BleGattException;
import com.telmerex.mobile.sdk.ble.BleIoException;
import com.telmerex.mobile.sdk.ble.BleLibConstants.BleLibMode;
import com.telmerex.mobile.sdk.ble.BleLibConstants.BleLibPowerLevel;
import com.telmerex.mobile.sdk.ble.BleLibManager;
import com.telmerex.mobile.sdk.ble.BleScanException;
import com.telmerex.mobile.sdk.ble.BleWrappedException;
import com.telmerex.mobile.sdk.error.InternalSdkException;
import com.telmerex.mobile.sdk.hce.HceException;
import com.telmerex.mobile.sdk.hce.HceLibrary;
import com.telmerex.mobile.sdk.nfc.LibTypes;
import com.telmerex.mobile.sdk.nfc.SessionListener;
import com.telmerex.mobile.sdk.protocol.SessionStore;
import com.telmerex.mobile.sdk.types.AddressingMode;
import com.telmerex.mobile.sdk.types.InterfaceSource;
import com.telmerex.mobile.sdk.types.InterfaceState;

import java.util.UUID;

public class ReaderController implements SessionListener
{
	private BleLibManager bleManager;
	private HceLibrary hceManager;
	private ReaderFacade listener;
	private CommandHandler callback;
	private SessionStore sessionFactory;
	/**
	 * True only when start built the BLE manager and set its mode without a BleWrappedException;
	 * setMode does not change it.
	 */
	private boolean bleReady = false;
	/**
	 * True when the HCE library was built, registered and started; it stays true after start stops
	 * HCE again.
	 */
	private boolean hceReady = false;
	private Context context;
	
	public ReaderController(Context context)
	{
		this.context = context;
	}

	public void setListeners(ReaderFacade listener, CommandHandler callback, SessionStore sessionFactory)
	{
		this.listener = listener;
		this.callback = callback;
		this.sessionFactory = sessionFactory;
	}
	
	public void start() throws InternalSdkException
	{
		try
		{
			// If the constructor throws, bleManager stays null; if setCallback or setMode throws,
			// the manager exists but bleReady is false.
			bleManager = new BleLibManager(context);
			bleManager.setCallback(this);
			bleManager.setMode(BleLibMode.BleLibModeSlave);
			bleReady = true;
		}
		catch (BleWrappedException bwe)
		{
			bleReady = false;
		}

		try
		{
			hceManager = new HceLibrary(context);
			hceManager.registerStateListener(this);
			hceManager.start();
			hceReady = true;
		}
		catch (HceException he)
		{
			hceReady = false;
		}
		
		// HCE is stopped again after the availability check
		if (hceManager != null)
		{
			// hceReady is left unchanged, so isTechnologyReady also asks the library whether it is
			// active instead of trusting the flag alone.
			hceManager.stop();
		}
	}

	public void stop()
	{
		// Each library is stopped in its own try block so a failure in BLE cannot prevent HCE from
		// stopping; all exceptions are discarded.
		try
		{
			if (bleManager != null)
			{
				bleManager.stop();
			}
		}
		catch (Exception e)
		{
		}

		try
		{
			if (hceManager != null)
			{
				hceManager.stop();
			}
		}
		catch (Exception e)
		{
		}
	}

	public boolean isTechnologyReady(InterfaceSource source)
	{
		boolean result = false;

		switch (source)
		{
			case BLE:
				// The readiness flag is checked first, so isActive is called only on a manager
				// that start created.
				result = bleReady && bleManager.isActive();
				break;

			case HCE:
				result = hceReady && hceManager.isActive();
				break;

			default:
				result = false;
		}

		return result;
	}

	/**
	 * Neither branch checks the readiness flag, so start must already have created the manager for
	 * the chosen technology; a BLE exception yields false.
	 */
	public boolean transmit(long sessionId, AddressingMode cardProtocol, InterfaceSource tech)
	{
		boolean result = false;
		// An Unknown protocol is sent to the library as MobileAppIdMode, since toLibAddressingMode
		// never returns an unknown value.
		LibTypes.AddressingMode libAddressingMode = toLibAddressingMode(cardProtocol);

		switch (tech)
		{
			case BLE:
			{
				try
				{
					result = bleManager.isServiceStarted(sessionId, libAddressingMode);
				}
				catch (BleWrappedException e)
				{
				}
			}
			break;

			case HCE:
			{
				result = hceManager.isServiceEnabled(sessionId, libAddressingMode);
			}
			break;

			default:
				result = false;
		}

		return result;
	}

	public boolean sendData(long sessionId, AddressingMode cardProtocol, InterfaceSource tech)
	{
		boolean result = false;
		LibTypes.AddressingMode libAddressingMode = toLibAddressingMode(cardProtocol);

		switch (tech)
		{
			case BLE:
			{
				if (bleReady)
				{
					try
					{
						result = bleManager.addService(sessionId, libAddressingMode);						
					}
					catch (BleWrappedException e1)
					{
						// A BleIoException from addService still counts as success, while any
						// other BLE exception yields false.
						if (e1 instanceof BleIoException)
						{
							result = true;
						}
					}
				}
			}
			break;

			case HCE:
			{
				if (hceReady)
				{
					try
					{
						result = hceManager.addService(sessionId, libAddressingMode);
					}
					catch (HceException e)
					{
					}
				}
			}
			break;

			default:
				result = false;
		}

		return result;
	}

	public boolean receiveData(long sessionId, AddressingMode cardProtocol, InterfaceSource tech)
	{
		boolean result = false;
		LibTypes.AddressingMode libAddressingMode = toLibAddressingMode(cardProtocol);

		switch (tech)
		{
			case BLE:
			{
				if (bleReady)
				{
				    try
				    {
				        result = bleManager.containsService(sessionId, libAddressingMode);
				    }
				    catch (BleWrappedException e1)
				    {
				        // For this call a BleGattException counts as success, and other BLE
				        // exceptions yield false.
				        if (e1 instanceof BleGattException)
				        {
				            result = true;
				        }
				    }
				}
			}
			break;

			case HCE:
			{
				if (hceReady)
				{
					try
					{
						result = hceManager.enableService(sessionId, libAddressingMode);
					}
					catch (HceException e)
					{
					}
				}
			}
			break;

			default:
				result = false;
		}

		return result;
	}

	public boolean sendAck(long sessionId, AddressingMode cardProtocol, InterfaceSource tech)
	{
		boolean result = false;
		LibTypes.AddressingMode libAddressingMode = toLibAddressingMode(cardProtocol);

		switch (tech)
		{
			case BLE:
			{
				if (bleReady)
				{
					try
					{
						result = bleManager.isServiceEnabled(sessionId, libAddressingMode);						
					}
					catch (BleWrappedException e1)
					{
						// Here only a BleScanException counts as success; any other exception
						// leaves the result false.
						if (e1 instanceof BleScanException)
						{
							result = true;
						}
					}
				}
			}
			break;

			case HCE:
			{
				if (hceReady)
				{
					try
					{
						result = hceManager.disableService(sessionId, libAddressingMode);
					}
					catch (HceException e)
					{
					}
				}
			}
			break;

			default:
				result = false;
		}

		return result;
	}

	/**
	 * CommandHandler.handleResponse calls this to free a busy slot; on BLE both BleGattException
	 * and BleScanException count as success.
	 */
	public boolean sendFrame(long sessionId, AddressingMode cardProtocol, InterfaceSource tech)
	{
		boolean result = false;
		LibTypes.AddressingMode libAddressingMode = toLibAddressingMode(cardProtocol);
		
		switch (tech)
		{
			case BLE:
			{
				if (bleReady)
				{
					try
					{
						result = bleManager.removeService(sessionId, libAddressingMode);						
					}
					catch (BleWrappedException e1)
					{
						if ((e1 instanceof BleGattException) || (e1 instanceof BleScanException))
						{
							result = true;	
						}
					}
				}
			}
			break;

			case HCE:
			{
				if (hceReady)
				{
					try
					{
						result = hceManager.removeService(sessionId, libAddressingMode);
					}
					catch (HceException e)
					{
					}
				}
			}
			break;

			default:
				result = false;
		}

		return result;
	}
	
	public boolean setChannel(int channel)
	{
		boolean result = false;
		
		// Any exception, including a missing BLE manager, gives false instead of propagating.
		try
		{
			bleManager.setRssi(channel);
			result = true;
		}
		catch (Exception ex)
		{
		}
		return result;
	}
	
	public int getChannel()
	{
		// Unlike setChannel, this has no null guard or catch, so it needs a BLE manager from start
		// or setMode.
		int rssi = bleManager.getRssi();
		return rssi;
	}
	
	public boolean setPowerLevel(String powerLevel)
	{
		boolean result = false;
		if (powerLevel != null)
		{
			BleLibPowerLevel newSetting = BleLibPowerLevel.BleLibPowerLevelHigh;
			boolean validInput = true;
			
			// Matching ignores case: "Medium" selects the medium level, while an unknown name such
			// as "max" returns false without calling the library.
			if (powerLevel.equalsIgnoreCase("high"))
			{
				newSetting = BleLibPowerLevel.BleLibPowerLevelHigh;
			}
			else if (powerLevel.equalsIgnoreCase("medium"))
			{
				newSetting = BleLibPowerLevel.BleLibPowerLevelMedium;
			}
			else if (powerLevel.equalsIgnoreCase("low"))
			{
				newSetting = BleLibPowerLevel.BleLibPowerLevelLow;
			}
			else if (powerLevel.equalsIgnoreCase("ultralow"))
			{
				newSetting = BleLibPowerLevel.BleLibPowerLevelUltraLow;
			}
			else
			{
				validInput = false;
			}
			
			if (validInput && bleManager != null)
			{
				result = bleManager.setPowerLevel(newSetting);
			}
		}
		return result;
	}
	
	public String getPowerLevel()
	{
		String result = "unknown";
		try
		{
			// Falls back to "unknown" when the manager is missing, the call throws, or the level
			// has no mapping.
			BleLibPowerLevel currentSetting = bleManager.getPowerLevel();

			switch (currentSetting)
			{
				case BleLibPowerLevelHigh:
					result = "high";
					break;
					
				case BleLibPowerLevelMedium:
					result = "medium";
					break;
					
				case BleLibPowerLevelLow:
					result = "low";
					break;
					
				case BleLibPowerLevelUltraLow:
					result = "ultralow";
					break;
				
				default:
					break;
			}
		}
		catch (Exception ex)
		{
		}
		return result;
	}

	public boolean setMode(String mode)
	{
		boolean success = false;
		boolean validInput = true;
		
		// Matching is case-sensitive, so "Central" returns false and leaves the current manager in
		// place.
		if (mode.equals("peripheral") || mode.equals("central"))
		{
		    try
			{
		    	if (bleManager != null)
		    	{
		    		// The old manager is released before a replacement is built; on a
		    		// BleWrappedException the method returns false.
		    		bleManager.release();
		    	}
		    	bleManager = new BleLibManager(context);
		    	bleManager.setCallback(this);
		    	if (mode.equals("peripheral"))
				{
					bleManager.setMode(BleLibMode.BleLibModeSlave);
				}
				else if (mode.equals("central"))
				{
					bleManager.setMode(BleLibMode.BleLibModeMaster);
				}
				else
				{
					validInput = false;
				}
				success = validInput;
			}
			catch (BleWrappedException e)
			{
			}
		}
		return success;
	}
	
	public String getMode()
	{
		String result = "Unknown";
		// Falls back to "Unknown" for unmapped modes; there is no null guard on the manager.
		BleLibMode currentMode = bleManager.getMode();
		
		switch (currentMode)
		{
			case BleLibModeSlave:
				result = "peripheral";
				break;
			case BleLibModeMaster:
				result = "central";
				break;
			default:
				break;
		}
		return result;
	}

	public void sendPacket(InterfaceSource tech, long sessionId, AddressingMode cardProtocol, UUID deviceUuid, byte[] data)
	{
		// when set, the response is handed back to the command handler instead
		boolean notify = true;
		LibTypes.AddressingMode libAddressingMode = toLibAddressingMode(cardProtocol);

		// Example: when BLE is ready and setData succeeds, notify ends false and nothing loops
		// back; when the manager exists but BLE is not ready, the data is set and also looped
		// back; when setData throws or the manager is null, notify stays true.
		switch (tech)
		{
			case BLE:
			{
				boolean notReady = !bleReady;
				try
				{
					if (bleManager != null)
					{
						bleManager.setData(sessionId, libAddressingMode, data, 0);
						notify = notReady;
					}
				}
				catch (BleWrappedException e)
				{
				}
			}
			break;

			case HCE:
			{
				if (hceReady)
				{
					notify = false;
				}
				// HCE data is handed over whenever the library exists; the fallback is skipped only when HCE is ready.
				if (hceManager != null)
				{
					hceManager.updateServiceData(sessionId, libAddressingMode, data);
				}
			}
			break;

			default:
				// Sources other than BLE and HCE always loop the data straight back to
				// handleResponse.
				notify = true;
		}
		
		if (notify)
		{
			// Loops the data back to CommandHandler.handleResponse, which clears tag presence and
			// may release a busy slot.
			callback.handleResponse(sessionId, cardProtocol, tech, deviceUuid, data);
		}
	}

	@Override
	public void stateChanged(LibTypes.LibSource libSource, LibTypes.LibState libState)
	{
		InterfaceSource tech = toInterfaceSource(libSource);
		InterfaceState state = toInterfaceState(libState);
		// Library state changes go straight to the facade after both values are converted to SDK
		// enums.
		listener.notifyState(tech, state);	
	}

	@Override
	public void sessionStarted(LibTypes.LibSource libSource, long sessionId, LibTypes.AddressingMode libMode)
	{
		InterfaceSource ifSrc = toInterfaceSource(libSource);
		AddressingMode mode = toAddressingMode(libMode);
			
		listener.notifySessionStarted(sessionId, mode, ifSrc);
	}

	@Override
	public void sessionStopped(LibTypes.LibSource libSource, long sessionId, LibTypes.AddressingMode libMode)
	{		
        final InterfaceSource ifSrc = toInterfaceSource(libSource);
        AddressingMode mode = toAddressingMode(libMode);
			
		listener.notifySessionStopped(sessionId, mode, ifSrc);
	}

	@Override
	public boolean isSessionValid(LibTypes.LibSource libSource, long sessionId, LibTypes.AddressingMode libMode, UUID deviceUuid)
	{
		InterfaceSource ifSource = toInterfaceSource(libSource);
		AddressingMode cardProtocol = toAddressingMode(libMode);

		// The library asks whether a session is valid, and the answer comes from the slot's
		// file-selected-pending flag in CommandHandler.
		return callback.checkReady(sessionId, cardProtocol, ifSource, deviceUuid);
	}

	@Override
	public void dataSent(LibTypes.LibSource libSource, long sessionId, LibTypes.AddressingMode libMode, final byte[] commandData, UUID deviceUuid)
	{
		InterfaceSource ifSource = toInterfaceSource(libSource);
		AddressingMode cardProtocol = toAddressingMode(libMode);
		
		// Bytes the library reports as sent are the incoming command request, so they go to
		// handleCommand for parsing and dispatch.
		callback.handleCommand(sessionId, cardProtocol, ifSource, deviceUuid, commandData);
	}

	@Override
	public void dataReceived(LibTypes.LibSource libSource, long sessionId, LibTypes.AddressingMode libMode, byte[] responseData, UUID deviceUuid)
	{
		InterfaceSource ifSource = toInterfaceSource(libSource);
		AddressingMode cardProtocol = toAddressingMode(libMode);
		
		callback.handleResponse(sessionId, cardProtocol, ifSource, deviceUuid, responseData);
	}
	
	private InterfaceSource toInterfaceSource(LibTypes.LibSource src)
	{
		InterfaceSource result;
		
		// Any library source other than BLE or HCE maps to UNKNOWN; a null source would throw from
		// the switch.
		switch (src)
		{
			case LibSourceBle:
				result = InterfaceSource.BLE;
				break;
			case LibSourceHce:
				result = InterfaceSource.HCE;
				break;
			default:
				result = InterfaceSource.UNKNOWN;
				break;
		}
		
		return result;
	}

	private InterfaceState toInterfaceState(LibTypes.LibState state)
	{
		InterfaceState result;
		
		switch (state)
		{
			case LibStateUnknown:
				result = InterfaceState.InterfaceStateUnknown;
				break;
			case LibStateInitDone:
				result = InterfaceState.InterfaceStateInitDone;
				break;
			case LibStateDisabled:
				result = InterfaceState.InterfaceStateDisabled;
				break;
			case LibStateEnabled:
				result = InterfaceState.InterfaceStateEnabled;
				break;
			case LibStateConnected:
				result = InterfaceState.InterfaceStateConnected;
				break;
			case LibStateDisconnected:
				result = InterfaceState.InterfaceStateDisconnected;
				break;
			case LibStateErrorNotSupported:
				result = InterfaceState.InterfaceStateErrorNotSupported;
				break;
			case LibStateErrorNotActivated:
				result = InterfaceState.InterfaceStateErrorNotActivated;
				break;
			case LibStateErrorGeneral:
				result = InterfaceState.InterfaceStateErrorGeneral;
				break;
			default:
				result = InterfaceState.InterfaceStateUnknown;
				break;
		}
		
		return result;
	}

	private AddressingMode toAddressingMode(LibTypes.AddressingMode mode)
	{
		AddressingMode result;

		// Unmatched modes become Unknown; passing the result back through toLibAddressingMode
		// gives MobileAppIdMode, not the original value.
		switch (mode)
		{
			case ProjectIdMode:
				result = AddressingMode.ProjectIdMode;
				break;
			case MobileAppIdMode:
				result = AddressingMode.MobileAppIdMode;
				break;
			default:
				result = AddressingMode.Unknown;
				break;
		}

		return result;
	}
	
	private LibTypes.AddressingMode toLibAddressingMode(AddressingMode mode)
	{
		LibTypes.AddressingMode result;

		switch (mode)
		{
			case ProjectIdMode:
				result = LibTypes.AddressingMode.ProjectIdMode;
				break;
			case MobileAppIdMode:
				result = LibTypes.AddressingMode.MobileAppIdMode;
				break;
			default:
				result = LibTypes.AddressingMode.MobileAppIdMode;
				break;
		}

		return result;
	}
}
