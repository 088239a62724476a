/*
 * Manages host card emulation for a set of AID sessions, each keyed by an id and an addressing
 * mode. It registers and removes their AIDs with the platform CardEmulation service for the app's
 * handler component, and reports progress to an HceEventListener. connect() starts and binds the
 * exchange service, which then receives this object as its callback: commands arrive through
 * onEvent, reader contact through onData and disconnection through onStateChanged, and replies
 * leave through sendData. Enable and disable requests made while a reader is connected or NFC is
 * off are parked in busy or not-ready session states, and processStateMachine applies them later
 * while moving hceState between init, active, connected and idle. Adapter on/off broadcasts drive
 * the same state machine, and the session list, hceState and the connected flag change under this
 * object's monitor.
 */
package com.telmerex.mobile.sdk.hce;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.nfc.NfcAdapter;
import android.nfc.cardemulation.CardEmulation;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.telmerex.mobile.sdk.hce.HceStates.HceState;
import com.telmerex.mobile.sdk.hce.HceStates.NfcAdapterState;
import com.telmerex.mobile.sdk.nfc.LibTypes.AddressingMode;
import com.telmerex.mobile.sdk.services.nfc.hce.NfcHceExchange;
import com.telmerex.mobile.sdk.services.nfc.hce.NfcHceHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * Implements IHceLibCallback so that, once bound, the exchange service can call onEvent, onData,
 * onStateChanged and onDone on this instance.
 */
public final class NfcConnectivity implements IHceLibCallback {
	private static final String LOG_NAME = "NfcConnectivity";
	/**
	 * Static, so one switch covers every instance; while it is false every logDebug and
	 * logException call here is skipped.
	 */
	private static boolean debug = false;

	//context
	private Context context;

	/**
	 * Replaced on each accepted command in onEvent, and handed back with every onResponseSent so
	 * the listener can match a reply to its command.
	 */
	private UUID sessionId;
	/**
	 * Static, like hceService, so the bound flag and the proxy are shared by all instances; only
	 * serviceConnection sets and clears them.
	 */
	private static boolean serviceBound = false;
	private static IHceLibExchangeServiceInterface hceService = null;
	/**
	 * The two-byte reply sent in place of listener data when a command arrives for an unknown or
	 * not-enabled session.
	 */
	private static final byte[] errorResponse = {(byte) 0x6F, (byte) 0x00};

	//booleans
	private boolean hceSupported;
	private boolean nfcEnabled;
	/**
	 * Set when the adapter state has been re-read and the Init phase of processStateMachine should
	 * re-evaluate support and NFC; cleared when that phase finds NFC off.
	 */
	private boolean statesPending;
	private boolean connected;
	/**
	 * Holds the last value given to onStateChanged, starting at 0xFF; nothing else in this class
	 * reads it.
	 */
	private int readerStatus;

	//intent
	private Intent serviceIntent;

	// nfcAdapter
	private NfcAdapter nfcAdapter;
	/**
	 * Off unless updateNfcState or the broadcast receiver last saw the adapter on; reported to the
	 * listener when NFC is off or changes.
	 */
	private NfcAdapterState nfcAdapterState;

	//callback
	private HceEventListener callback;

	//state
	private HceState hceState;

	//services
	private final Object lock;
	/**
	 * A synchronized list guards single calls only, so every loop over it here runs inside the
	 * lock and removeAllAids iterates over a copy.
	 */
	private List<HceSession> aidServices;

	//components
	private PackageManager packageManager;
	private ComponentName hceExchangeComponent;
	private ComponentName hceHandlerComponent;
	private CardEmulation cardEmulation;
	/**
	 * Lets the anonymous ServiceConnection pass this instance to registerCallback, where a bare
	 * this would name the connection object.
	 */
	private final NfcConnectivity self = this;


	/**
	 * Any exception raised inside the try, including the HceLibException for a missing adapter or
	 * card emulation, is caught and rethrown wrapped in a new HceLibException, so callers see a
	 * single exception type.
	 */
	public NfcConnectivity(Context context, HceEventListener callback) throws HceLibException {
		if (debug)
			this.logDebug("Create NfcConnectivity");
		if (context == null)
			throw new HceLibException("Context not valid");

		if (callback == null)
			throw new HceLibException("Callback Object is not valid");

		this.context = context;
		this.callback = callback;

		try {
			this.packageManager = this.context.getPackageManager();
			this.nfcAdapter = NfcAdapter.getDefaultAdapter(this.context);
			if (this.nfcAdapter == null) {
				throw new HceLibException("No NFC support found");
			} else {
				this.cardEmulation = CardEmulation.getInstance(this.nfcAdapter);

				if (this.cardEmulation == null)
					throw new HceLibException("No Card emulation support found");
			}
			this.hceHandlerComponent = new ComponentName(this.context, NfcHceHandler.class);
			this.hceExchangeComponent = new ComponentName(this.context, NfcHceExchange.class);
		} catch (Exception ex) {
			throw new HceLibException(ex);
		}

		// The receiver stays registered until unregisterAll runs from onDone.
		this.context.registerReceiver(adapterStateReceiver, new IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED));

		//Set init values
		this.hceState = HceState.HceStateInit;
		// Support is evaluated once, and depends on packageManager, nfcAdapter, cardEmulation and
		// both components having been set above.
		this.hceSupported = checkHceSupport();
		this.aidServices = Collections.synchronizedList(new ArrayList<HceSession>());
		this.nfcEnabled = false;
		this.statesPending = false;
		// The services and the state share one monitor, so no two threads can take them in
		// opposite order.
		this.lock = this;
		this.readerStatus = 0xFF;
	}

	/**
	 * startService keeps the exchange service running on its own rather than only while bound; the
	 * binding itself completes later in serviceConnection.onServiceConnected.
	 */
	public void connect() {
		this.serviceIntent = new Intent(this.context, NfcHceExchange.class);
		this.context.startService(serviceIntent);
		this.context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
		// Reads the adapter, sets statesPending and runs the state machine, which is what moves
		// hceState out of HceStateInit.
		this.checkNfcAdapterState();
	}

	public boolean containsService(long id, AddressingMode mode) {
		synchronized (this.lock) {
			return this.findService(id, mode) != null;
		}
	}

	/**
	 * The id and mode are only passed through to onResponseSent. The reply goes out only while the
	 * exchange service is bound and is otherwise dropped with a log line, but the listener is told
	 * it was sent in either case.
	 */
	public void sendData(long id, AddressingMode mode, byte[] responseData) {
		try {
			if (serviceBound) {
				NfcConnectivity.this.hceService.sendApdu(responseData);
			} else {
				if (debug)
					logDebug("Service not found...");
			}
		} catch (RemoteException remoteException) {

			if (debug)
				logException(remoteException);
		}

		if (this.callback != null) {
			this.callback.onResponseSent(id, mode, responseData, this.sessionId);
		}
	}

	/**
	 * Sessions are unique per id and mode: an existing one is reset to the added state and kept in
	 * place, otherwise a new one is appended.
	 */
	public void addAid(long id, AddressingMode mode) throws HceLibException {
		synchronized (this.lock) {
			if (debug)
				logDebug("add AID ");

			HceSession service = this.findService(id, mode);

			if (service != null) {
				service.setState(HceServiceState.ServiceStateAdded);
			} else {
				service = new HceSession(id, mode);
				service.setState(HceServiceState.ServiceStateAdded);
				this.aidServices.add(service);
			}

			if (this.callback != null) {
				this.callback.onServiceEnabled(service.getId(), service.getAidMode());
			}
		}
	}
	

	/**
	 * Looks up the session, throwing if it has not been added, and returns true only when the AID
	 * was registered at once. When no reader is connected and NFC and HCE are both ready, the AID
	 * is registered and the session becomes Enabled. With NFC off or HCE unsupported it is parked
	 * as not ready, and with a reader connected it is parked as busy; the pending methods later
	 * register those.
	 */
	public boolean enableAid(long id, AddressingMode mode) throws HceLibException {
		boolean result = false;
		synchronized (this.lock) {

			if (debug)
				logDebug("enable AID called");

			HceSession service = this.findService(id, mode);

			if (service == null) {
				throw new HceLibException("Service not found");
			}

			if (!this.isConnected()) {

				if (this.isNfcEnabled() && this.isHceSupported()) {
					result = this.enableNfcAid(service);

					if (result) {
						service.setState(HceServiceState.ServiceStateEnabled);
					} else {
						// The session keeps its earlier state, and the state machine does not run,
						// when registration is refused.
						throw new HceLibException("Unable to enable service with identifier " + service.getId() + " and mode " + service.getAidMode());
					}
				} else {
					service.setState(HceServiceState.ServiceStateEnabled_HCE_not_ready);
				}
			} else {
				service.setState(HceServiceState.ServiceStateEnabled_HCE_busy);
			}

			if (result && callback != null) {
				callback.onServiceDisabled(service.getId(), service.getAidMode());
			}
		}

		// Runs after the synchronized block but takes the same monitor, so a session just enabled
		// can move hceState from InitDone or Idle to Active.
		this.processStateMachine();
		return result;
	}

	/**
	 * While no reader is connected the AID is removed at once and the session becomes Disabled;
	 * during a connection it is parked as busy for disablePendingServices. Returns true only for
	 * an immediate removal.
	 */
	public boolean disableAid(long id, AddressingMode mode, boolean silent) throws HceLibException {
		boolean result = false;
		synchronized (this.lock) {

			if (debug)
				logDebug("disable AID called");

			HceSession service = this.findService(id, mode);

			if (service == null) {
				throw new HceLibException("Service not found");
			}

			if (debug)
				logDebug("disable AID called after get service");

			// Captured before the state changes below, so it records whether the session was still
			// waiting on an earlier enable or disable.
			boolean pendingService = service.isDisabledBusy() || service.isEnabledBusy() || service.isEnabledNotReady();

			if (!this.isConnected()) {
				result = this.disableNfcAid(service);

				if (result) {
					service.setState(HceServiceState.ServiceStateDisabled);
				} else {
					throw new HceLibException("Unable to disable service with identifier " + service.getId() + " and mode " + service.getAidMode());
				}
			} else {
				service.setState(HceServiceState.ServiceStateDisabled_HCE_busy);
			}

			if (debug)
				logDebug("disable AID called with status " + result + " pending service: " + pendingService);

			if (!pendingService && callback != null) {
				callback.onServiceAdded(service.getId(), service.getAidMode());
			}
		}

		this.processStateMachine();

		if (debug)
			logDebug("return disable AID called with status " + result);

		return result;
	}

	/**
	 * Throws if no session matches. A busy session is left in the list untouched and without an
	 * exception; otherwise an enabled session is disabled first and the session is then dropped
	 * from the list.
	 */
	public void removeAid(long id, AddressingMode mode, boolean silent) throws HceLibException {
		synchronized (this.lock) {
			if (debug)
				logDebug("Remove AID, silent:" + silent);

			HceSession service = this.findService(id, mode);

			if (service == null) {
				throw new HceLibException("Service not found");
			}

			if (service.isBusy()) {
				if (debug)
					logDebug("service is in busy state..");
			} else {
				if (service.isEnabled()) {
					// Re-entering the monitor from inside it is allowed because Java monitors are
					// reentrant.
					this.disableAid(service.getId(), service.getAidMode(), silent);

					// When a reader is connected, disableAid only parks the session as busy; this
					// tries to remove the AID straight away regardless.
					if (service.isDisabledBusy() && this.disableNfcAid(service)) {
						service.setState(HceServiceState.ServiceStateDisabled);
					}

					// Silent removal forces the Disabled state and skips the state machine;
					// otherwise the state machine runs so hceState can leave Active when no
					// enabled session remains.
					if (silent) {
						service.setState(HceServiceState.ServiceStateDisabled);
					} else {
						processStateMachine();
					}
				}

				this.aidServices.remove(service);

				if (!silent && callback != null) {
					callback.onServiceRemoved(service.getId(), service.getAidMode());
				}
			}
		}
	}

	/**
	 * Each session is removed through removeAid, so busy sessions stay in the list and silent
	 * suppresses the per-session removal callbacks.
	 */
	public void removeAllAids(boolean silent) {
		synchronized (this.lock) {
			if (debug)
				logDebug("Remove all AIDs -> silent:" + silent);

			if (this.cardEmulation != null && this.hceHandlerComponent != null) {
				// Services are copied first because removeAid mutates aidServices; iterating the list
				// directly would fail. Lookup failures for individual entries are ignored.
				List<HceSession> aids = new ArrayList<HceSession>(this.aidServices);

				for (HceSession entry : aids) {
					try {
						this.removeAid(entry.getId(), entry.getAidMode(), silent);
					} catch (HceLibException libException) {}
				}
			}
		}
	}


	@Override
	public void onEvent(long id, byte mode, String uuid, byte[] data) throws RemoteException {
		if (debug)
			logDebug("--> Data in HCE Lib received:\n" + HceUtils.toHex(data));

		// A mode byte of 1 selects MobileAppIdMode, and every other value, for example 0 or 2,
		// falls back to ProjectIdMode.
		AddressingMode addressingMode = AddressingMode.ProjectIdMode;
		if (mode == 1) {
			addressingMode = AddressingMode.MobileAppIdMode;
		}

		synchronized (this.lock) {
			HceSession service = this.findService(id, addressingMode);

			// Rejected commands get the error reply and return before sessionId is updated and
			// before the listener sees the data.
			if(service == null) {
				if (debug)
					logDebug("Service not found");
				this.sendData(id, addressingMode, this.errorResponse);
				return;
			} else if (service.getState() != HceServiceState.ServiceStateEnabled) {
				if (debug)
					logDebug("Service has wrong state -> State:" + service.getState());
				this.sendData(id, addressingMode, this.errorResponse);
				return;
			}
		}


		// UUID.fromString throws IllegalArgumentException for text that is not a UUID.
		this.sessionId = UUID.fromString(uuid);
		if (this.callback != null) {
			this.callback.onCommandReceived(id, addressingMode, data, sessionId);
			this.callback.onAidSelected(id, addressingMode, sessionId);
		}
	}

	@Override
	public void onData(long id, byte mode, byte[] data) throws RemoteException {
		if (debug)
			logDebug("--> Connected to reader");

		this.setConnected(true);
		this.processStateMachine();
	}

	@Override
	public void onStateChanged(int state) throws RemoteException {
		readerStatus = state;
		setConnected(false);
		this.processStateMachine();
	}

	@Override
	public void onDone() throws RemoteException {
		this.removeAllAids(true);
		this.unregisterAll();
	}


	/**
	 * Errors from unbinding or unregistering, such as a receiver that is no longer registered, are
	 * logged and ignored so that both steps are attempted.
	 */
	private void unregisterAll()
	{
		if(this.context != null) {
			if(this.serviceConnection != null) {
				try {
					this.context.unbindService(this.serviceConnection);
				} catch (Exception ex) {
					if (debug)
						this.logDebug("Error while unbind service :" + ex);
				}
			}

			if(this.adapterStateReceiver != null) {
				try {
					this.context.unregisterReceiver(this.adapterStateReceiver);
				} catch (Exception ex) {
					if (debug)
						this.logDebug("Error while unregister receiver :" + ex);
				}
			}
		}
	}

	/**
	 * Returns true when running on an emulator without checking anything. Otherwise it needs an
	 * adapter, the host card emulation system feature and a passing checkHceConfig, and any
	 * exception turns the result into false.
	 */
	private boolean checkHceSupport() {
		boolean result = true;

		try {
			if(HceUtils.isEmulator()==false) {
				if (this.nfcAdapter == null) {
					result = false;
				} else {
					boolean isFeatureAvailable = this.packageManager.hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION);

					if (debug)
						logDebug("HCE Support: Package Manager reports " + isFeatureAvailable);

					if (!isFeatureAvailable) {
						result = false;
					} else {
						boolean configResult = this.checkHceConfig();

						if (debug)
							logDebug("HCE Support: Check config reports " + configResult);

						if (!configResult) {
							result = false;
						} else {
							if (debug)
								logDebug("HCE Support: HCE supported ");
						}
					}
				}
			}
		} catch (Exception ex) {
			if (debug)
				logDebug(ex.getLocalizedMessage());
			result = false;
		}


		return result;
	}

	/**
	 *
	 * Checks the configuration of the HCE services.
	 * - @link NfcHceExchange - has to be a declared service
	 * - @link NfcHceHandler - has to be declared with the NFC bind permission and the APDU service metadata
	 * Finally tests that an AID can be registered for the handler.
	 *
	 * @return true if the service configuration is valid
	 */
	private boolean checkHceConfig() {
		boolean result = false;

		// Check the configurated components.
		if (this.packageManager == null) {
			return result;
		}

		try {
			boolean hceHandlerFound = false;
			// Throws NameNotFoundException if the handler is not declared. A null metaData bundle
			// throws a NullPointerException that is not caught here, and checkHceSupport turns it
			// into false.
			ServiceInfo serviceInfo = this.packageManager.getServiceInfo(this.hceHandlerComponent,
							PackageManager.GET_META_DATA);
			Bundle bundle = serviceInfo.metaData;
			if (serviceInfo.permission != null
							&& serviceInfo.permission.equals("android.permission.BIND_NFC_SERVICE")) {
				Iterator<String> keys = bundle.keySet().iterator();

				while (keys.hasNext()) {
					if (keys.next().equals("android.nfc.cardemulation.host_apdu_service")) {
						if (this.context.getResources().getIdentifier("apduservice", "xml",
										this.context.getPackageName()) != 0) {
							hceHandlerFound = true;
						}
					}
				}
			}

			// Only checks that the exchange service is declared; a missing one throws
			// NameNotFoundException and yields false.
			this.packageManager
							.getServiceInfo(this.hceExchangeComponent, 0);
			if (!hceHandlerFound) {
				return result;
			}

		} catch (PackageManager.NameNotFoundException ex) {
			return result;
		}

		//	check that an AID can be registered for the handler

		List<String> aids = this.cardEmulation
						.getAidsForService(this.hceHandlerComponent, "other");
		if (aids == null) {
			aids = new ArrayList<String>();
		}

		// The AID of a session with id 0 in ProjectIdMode is used as a probe to show that
		// registration works.
		HceSession service = new HceSession(0, AddressingMode.ProjectIdMode);

		String aid = null;
		try {
			aid = service.getAid();
		} catch (HceException e) {
			if (debug)
				logDebug(e.getLocalizedMessage());
		}

		aids.add(aid);
		// registerAidsForService replaces the whole dynamic list for the category, so the probe is
		// added to the existing AIDs to keep them registered.
		result = this.cardEmulation
						.registerAidsForService(this.hceHandlerComponent, "other",
										aids);
		// The probe is taken out again: an emptied list removes the category's dynamic AIDs, and
		// otherwise the remaining AIDs are registered again.
		if (result) {
			aids.remove(aid);
			if (aids.size() == 0) {
				this.cardEmulation
								.removeAidsForService(this.hceHandlerComponent, "other");
			} else {
				this.cardEmulation
								.registerAidsForService(this.hceHandlerComponent,
												"other", aids);
			}
		}

		return result;
	}

	/**
	 * Linear scan that returns the first session matching both id and mode, or null. The lock is
	 * reentrant, so callers that already hold it can call this.
	 */
	private HceSession findService(long id, AddressingMode mode) {
		if (debug)
			logDebug("get Service");

		synchronized (this.lock) {
			if (debug)
				logDebug("get Service with lock");

			for (HceSession service : this.aidServices) {
				if (service.getId() == id && service.getAidMode() == mode) {
					return service;
				}
			}

			if (debug)
				logDebug("service no found with lock");


			return null;
		}
	}

	/**
	 * Resets the adapter state to Off first, so a missing or disabled adapter always reports Off,
	 * and returns whether the adapter is enabled.
	 */
	private synchronized boolean updateNfcState() {
		this.nfcAdapterState = NfcAdapterState.NfcAdapterStateOff;

		boolean result;

		if (this.nfcAdapter == null) {
			result = false;
			if (debug)
				logDebug("No NFC Adapter found");
		} else {
			//	determine current state
			result = this.nfcAdapter.isEnabled();

			if (result) {
				this.nfcAdapterState = NfcAdapterState.NfcAdapterStateOn;
			}
		}

		return result;
	}

	/**
	 * Forces the next state machine pass to re-check support and NFC from HceStateInit.
	 */
	private synchronized void checkNfcAdapterState() {
		this.nfcEnabled = this.updateNfcState();
		this.statesPending = true;
		if (debug)
			logDebug("checkNfcAdapterState/recheckStatesAndServices");
		this.processStateMachine();
	}

	/**
	 * Runs in two phases under this object's monitor. The first switch only resolves HceStateInit,
	 * and the second acts on the resulting state in the same call, so Init can reach InitDone and
	 * then Active in one pass. Example: NFC on, HCE supported, one Enabled session; connect moves
	 * Init to InitDone, then hasActiveServices makes it Active.
	 */
	private synchronized void processStateMachine() {

		// Without statesPending, Init stays as it is; HceStateErrorNotSupported has no case in
		// either switch, so once set it stays.
		switch(this.hceState) {
			case HceStateInit:
				//HCE is initializing, we need to validate different HCE components.
				if (this.statesPending) {
					if (!this.hceSupported) {
						this.hceState = HceState.HceStateErrorNotSupported;
						if (this.callback != null) {
							this.callback.registerStateListener(HceState.HceStateErrorNotSupported);
						}

						break;
					}

					// With NFC off, Init is kept and statesPending cleared, so only
					// onInterfaceChanged or checkNfcAdapterState can restart the checks.
					if (!this.nfcEnabled) {
						this.statesPending = false;
						this.hceState = HceState.HceStateInit;

						if (this.callback != null) {
							this.callback.registerStateListener(this.nfcAdapterState);
						}


						break;
					}

					this.hceState = HceState.HceStateInitDone;

					if (this.callback != null) {
						this.callback.registerStateListener(HceState.HceStateInitDone);
					}
				}
				break;
		}

		if (debug)
			logDebug("recheckStatesAndServices: state: " + this.hceState);

		switch(this.hceState) {
			case HceStateInitDone:
				if (debug) {
					logDebug("------------------------");
					logDebug("HCE Lib Init");
					logDebug(" -> HCE HW enabled:" + this.nfcEnabled);
					logDebug(" -> HCE supported:" + this.hceSupported);
					logDebug(" -> HCE connected:" + this.connected);
					logDebug("------------------------");
				}

				if (!this.hceSupported) {
					this.hceState = HceState.HceStateErrorNotSupported;
					if (this.callback != null) {
						this.callback.registerStateListener(HceState.HceStateErrorNotSupported);
					}

					break;
				}

				if (!this.nfcEnabled) {
					this.statesPending = false;
					this.hceState = HceState.HceStateInit;
					if (this.callback != null) {
						this.callback.registerStateListener(this.nfcAdapterState);
					}
					break;
				}

				// Not-ready sessions are registered first, then those parked during a connection,
				// then parked disables are removed.
				this.enablePendingHceNotReadyServices();
				this.enablePendingServices();
				this.disablePendingServices();

				if (this.hasActiveServices()) {
					if (this.hceState != HceState.HceStateActive) {
						this.hceState = HceState.HceStateActive;
						if (this.callback != null) {
							this.callback.registerStateListener(HceState.HceStateActive);
						}
					}
				}
				break;

			case HceStateIdle:
				if (this.nfcEnabled) {
					this.enablePendingHceNotReadyServices();
					this.enablePendingServices();
					this.disablePendingServices();

					if (this.hasActiveServices()) {
						this.hceState = HceState.HceStateActive;
						if (this.callback != null) {
							this.callback.registerStateListener(HceState.HceStateActive);
						}
					}
				}
				break;

			case HceStateNotActive:
				this.hceState = HceState.HceStateIdle;
				if (!this.isNfcEnabled()) {
					this.hceState = HceState.HceStateInit;

				}

				break;
			case HceStateActive:
				//HCE is active and not connected, so check if the reader is connected.
				if (this.connected) {
					this.hceState = HceState.HceStateConnected;
					if (this.callback != null) {
						this.callback.registerStateListener(HceState.HceStateConnected);
					}
				}


				if (!this.hasActiveServices()) {
					this.hceState = HceState.HceStateNotActive;
					if (this.callback != null) {
						this.callback.registerStateListener(HceState.HceStateNotActive);
					}
				}
				break;

			case HceStateConnected:
				if (debug) {
					logDebug("in state connected, connected:" + this.connected);
				}

				// Reports Disconnected and then returns to Active at once, so Disconnected is
				// never left as the stored state by this path.
				if (!this.connected) {
					this.hceState = HceState.HceStateDisconnected;
					if (this.callback != null) {
						if (debug) {
							logDebug("in state connected, but no longer connected");
						}
						this.callback.registerStateListener(HceState.HceStateDisconnected);
					}
					this.hceState = HceState.HceStateActive;

					if (this.nfcEnabled) {
						if (debug)
							logDebug("checkForPendingHceNotReadyEnabledServices");
						this.enablePendingHceNotReadyServices();
						if (debug) {
							logDebug("checkForPendingEnabledServices");
						}
						this.enablePendingServices();
						if (debug)
							logDebug("checkForPendingDisabledServices");
						this.disablePendingServices();
					}
				}

				if (debug)
					logDebug("in state connected, has active services:" + this.hasActiveServices());

				if (!this.hasActiveServices()) {
					//no service active
					this.hceState = HceState.HceStateNotActive;
					if (this.callback != null) {
						this.callback.registerStateListener(HceState.HceStateNotActive);
					}
				}

				if (debug)
					logDebug("in state connected, done");
				break;
			case HceStateDisconnected:
				this.hceState = HceState.HceStateDisconnected;
				if (this.callback != null) {
					this.callback.registerStateListener(HceState.HceStateDisconnected);
				}
				this.hceState = HceState.HceStateActive;

				if (!this.hasActiveServices()) {
					//no service active
					this.hceState = HceState.HceStateIdle;
					if (this.callback != null) {
						this.callback.registerStateListener(HceState.HceStateIdle);
					}
				}
				break;
		}

		// NotActive never outlasts a call: it becomes Idle, or Init when NFC is off.
		if (this.hceState == HceState.HceStateNotActive) {
			this.hceState = HceState.HceStateIdle;
			if (!this.isNfcEnabled()) {
				this.hceState = HceState.HceStateInit;
			}
		}

		if (debug)
			logDebug("end of function");
	}

	/**
	 * Called from the broadcast receiver for adapter on and off. The adapter is re-read here, and
	 * that value overrides the state the receiver stored.
	 */
	private synchronized void onInterfaceChanged() {
		if (debug)
			logDebug("Interface change detected..");

		this.nfcEnabled = updateNfcState();

		// With NFC off, every enabled session is moved to not ready so it is registered again when
		// NFC returns; with NFC on, statesPending lets the Init phase advance.
		if (!this.nfcEnabled) {
			//mark services as not ready
			this.markServicesNotReady();
		} else {
			this.statesPending = true;
		}

		// Either adapter state ends any reader connection.
		if (this.nfcAdapterState != null){
			switch (this.nfcAdapterState) {

				case NfcAdapterStateOff:
					this.setConnected(false);
					break;

				case NfcAdapterStateOn:
					this.setConnected(false);
			}
		}

		this.processStateMachine();

		if (this.callback != null) {
			// Reported after the state machine, so the listener receives the adapter state after
			// any hceState changes.
			callback.registerStateListener(this.nfcAdapterState);
		}
	}

	private synchronized boolean isConnected() {
		return this.connected;
	}

	private synchronized void setConnected(boolean connected) {
		this.connected = connected;
	}

	private synchronized boolean isNfcEnabled() {
		return this.nfcEnabled;
	}

	public synchronized boolean isHceSupported() {
		return this.hceSupported;
	}

	/**
	 * True as soon as any session reports isEnabled; an empty list gives false.
	 */
	private synchronized boolean hasActiveServices() {
		synchronized (this.lock) {
			for (HceSession aidService : this.aidServices) {
				if (aidService.isEnabled()) {
					return true;
				}
			}
			return false;
		}
	}

	/**
	 * Each pass scans the whole list and takes the last not-ready session, registers its AID and
	 * marks it Enabled so the next pass finds another one. Example: sessions A and B not ready in
	 * that order, so pass 1 takes B, pass 2 takes A and pass 3 finds none and stops. Passes are
	 * capped at the list size taken on entry.
	 */
	private void enablePendingHceNotReadyServices() {
		synchronized (this.lock) {
			long id = 0;
			boolean result;
			AddressingMode mode = AddressingMode.MobileAppIdMode;
			int i = 0;
			for (int serviceCount = this.aidServices.size(); i < serviceCount; ++i) {
				result = false;

				for (HceSession aidService : this.aidServices) {
					if (aidService.isEnabledNotReady()) {
						id = aidService.getId();
						mode = aidService.getAidMode();
						result = true;
					}
				}

				if (!result) {
					break;
				}

				HceSession service = this.findService(id, mode);
				if (service != null && this.enableNfcAid(service)) {
					if (this.hceState != HceState.HceStateActive) {
						this.hceState = HceState.HceStateActive;
						if (this.callback != null) {
							this.callback.registerStateListener(HceState.HceStateActive);
						}
					}

					service.setState(HceServiceState.ServiceStateEnabled);

					if (this.callback != null) {
						this.callback.onServiceDisabled(id, mode);
					}
				}
			}

		}
	}

	/**
	 * Same pass pattern for sessions parked as busy during a connection, though it does not stop
	 * early when none is found and runs every pass.
	 */
	private void enablePendingServices() {
		synchronized (this.lock) {

			long id = 0;
			boolean result;
			AddressingMode mode = AddressingMode.MobileAppIdMode;
			int i = 0;

			for (int serviceCount = this.aidServices.size(); i < serviceCount; ++i) {
				result = false;

				for (HceSession aidService : this.aidServices) {
					if (aidService.isEnabledBusy()) {
						id = aidService.getId();
						mode = aidService.getAidMode();
						result = true;
					}
				}

				if (result) {
					HceSession service = this.findService(id, mode);
					if (service != null && this.enableNfcAid(service)) {
						if (this.hceState != HceState.HceStateActive) {
							this.hceState = HceState.HceStateActive;
							if (this.callback != null) {
								this.callback.registerStateListener(HceState.HceStateActive);
							}
						}

						service.setState(HceServiceState.ServiceStateEnabled);

						if (this.callback != null) {
							this.callback.onServiceDisabled(id, mode);
						}
					}
				}
			}

		}
	}

	/**
	 * Same pass pattern for sessions whose disable was parked during a connection; each one
	 * removed from the platform becomes Disabled.
	 */
	private void disablePendingServices() {
		synchronized (this.lock) {
			long id = 0;
			boolean result;
			AddressingMode mode = AddressingMode.MobileAppIdMode;

			int i = 0;

			for (int serviceCount = this.aidServices.size(); i < serviceCount; ++i) {
				synchronized (this.lock) {
					result = false;

					for (HceSession aidService : this.aidServices) {
						if (aidService.isDisabledBusy()) {
							id = aidService.getId();
							mode = aidService.getAidMode();
							result = true;
						}
					}
				}

				if (result) {
					HceSession service = this.findService(id, mode);
					if (service != null && this.disableNfcAid(service)) {
						service.setState(HceServiceState.ServiceStateDisabled);
					}
				}
			}

		}
	}

	/**
	 * Each pass takes the last session reporting isEnabled and marks it not ready, without
	 * touching the platform registration, for at most as many passes as there were sessions on
	 * entry.
	 */
	private void markServicesNotReady() {
		synchronized (this.lock) {
			long id = 0;
			boolean result;
			AddressingMode mode = AddressingMode.MobileAppIdMode;

			int i = 0;
			for (int serviceCount = this.aidServices.size(); i < serviceCount; ++i) {
				result = false;

				for (HceSession aidService : this.aidServices) {
					if (aidService.isEnabled()) {
						id = aidService.getId();
						mode = aidService.getAidMode();
						result = true;
					}
				}

				if (result) {
					HceSession service = this.findService(id, mode);
					if (service != null) {
						service.setState(HceServiceState.ServiceStateEnabled_HCE_not_ready);

						if (this.callback != null) {
							this.callback.onServiceAdded(id, mode);
						}
					}
				}
			}

		}
	}

	/**
	 * Read-modify-write of the handler's dynamic AID list in the other category, since
	 * registerAidsForService replaces the whole list. Returns false without touching the platform
	 * when the session cannot produce its AID.
	 */
	private boolean enableNfcAid(HceSession service) {
		List<String> aids = this.cardEmulation.getAidsForService(this.hceHandlerComponent, "other");
		if (aids == null) {
			aids = new ArrayList<String>();
		}

		String aid = null;

		try {
			aid = service.getAid();
		} catch (HceException2 ex) {
			return false;
		}

		// Skipping an AID already present keeps the list free of duplicates when a session is
		// enabled twice.
		if (!aids.contains(aid)) {
			aids.add(aid);
		}

		boolean result = this.cardEmulation.registerAidsForService(this.hceHandlerComponent, "other", aids);
		return result;
	}

	/**
	 * Removes the session's AID from the dynamic list and writes back what remains. Example: [A,
	 * B] minus A registers [B], and [A] minus A clears the category.
	 */
	private boolean disableNfcAid(HceSession service) {
		List<String> aids = this.cardEmulation.getAidsForService(this.hceHandlerComponent, "other");
		if (aids == null) {
			aids = new ArrayList<String>();
		}

		String aid;
		try {
			aid = service.getAid();
		} catch (HceException2 ex) {
			return false;
		}

		if (aids.contains(aid)) {
			aids.remove(aid);
		}

		if (debug)
			this.logDebug("disable AID on NFC");

		boolean result;
		// An empty list is cleared with removeAidsForService rather than registered empty.
		if (aids.isEmpty()) {
			result = this.cardEmulation.removeAidsForService(this.hceHandlerComponent, "other");
		} else {
			result = this.cardEmulation.registerAidsForService(this.hceHandlerComponent, "other", aids);
		}

		if (!result && debug) {
			this.logDebug("error during disable AID on NFC");
		}

		return result;
	}


	@Override
	public IBinder asBinder() {
		return null;
	}


	private void logDebug(String in) {
		HceUtils.logMessage(LOG_NAME, in);
	}

	private void logException(Throwable in) {
		HceUtils.logException(LOG_NAME, in);
	}

	/**
	 * Only the final ON and OFF states trigger a re-check; transitional states are ignored, and an
	 * intent without the extra is read as STATE_OFF.
	 */
	private final BroadcastReceiver adapterStateReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED)) {
				boolean callChangedListener = false;
				switch (intent.getIntExtra(NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_OFF)) {
					case NfcAdapter.STATE_OFF:
						callChangedListener = true;
						nfcAdapterState = NfcAdapterState.NfcAdapterStateOff;
						break;
					case NfcAdapter.STATE_ON:
						callChangedListener = true;
						nfcAdapterState = NfcAdapterState.NfcAdapterStateOn;
						break;
					case NfcAdapter.STATE_TURNING_OFF:
						break;
					case NfcAdapter.STATE_TURNING_ON:
						break;
					default:
						break;
				}


				if (callChangedListener) {
					onInterfaceChanged();
				}
			}
		}
	};

	/**
	 * Delivered asynchronously after connect; until onServiceConnected runs, sendData drops
	 * replies because serviceBound is still false.
	 */
	private ServiceConnection serviceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {

			if (NfcConnectivity.this.debug)
				logDebug("on Service Connected");

			NfcConnectivity.this.hceService = IHceLibExchangeServiceInterface.ExchangeServiceStub.asInterface(service);

			// Marked bound before registerCallback, so a failed registration still leaves replies
			// able to reach the service.
			NfcConnectivity.this.serviceBound = true;

			try {
				// Registering this instance is what lets the service call onEvent, onData,
				// onStateChanged and onDone; a RemoteException here is only logged.
				NfcConnectivity.this.hceService.registerCallback(NfcConnectivity.this.self);
			} catch (RemoteException e) {
				if (NfcConnectivity.this.debug)
					logDebug("Remote Exception");
			}

		}

		@Override
		public void onServiceDisconnected(ComponentName name) {

			if (NfcConnectivity.this.debug)
				logDebug("on Service Disconnected");
			// After a disconnect, sendData skips the send but still reports the reply to the
			// listener.
			NfcConnectivity.this.hceService = null;
			NfcConnectivity.this.serviceBound = false;
		}
	};

}
