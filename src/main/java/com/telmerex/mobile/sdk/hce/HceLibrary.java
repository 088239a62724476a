/*
 * Bridges an NfcConnectivity driver and one SessionListener. Public service calls are forwarded to
 * the driver, and driver callbacks become LibTypes states or session events for the listener. When
 * HceUtils.isEmulator() is true at class load, no driver is built: the boolean service methods and
 * isActive return true, and updateServiceData does nothing. enableService and disableService take
 * the single semaphore permit and keep it on success; onServiceDisabled or onServiceAdded gives it
 * back on the handler thread. Register the listener before start, or it misses the state that
 * start reports.
 */
package com.telmerex.mobile.sdk.hce;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.telmerex.mobile.sdk.nfc.LibTypes;
import com.telmerex.mobile.sdk.nfc.SessionListener;

import java.util.UUID;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class HceLibrary implements HceEventListener {

    /**
     * Source tag passed with adapter-state and session events; the data callbacks pass the same
     * LibSourceHce value directly.
     */
    private static final LibTypes.LibSource source = LibTypes.LibSource.LibSourceHce;

    /**
     * Evaluated once when the class loads; when true, start never creates a driver.
     */
    private static final boolean hceUnavailable = HceUtils.isEmulator();

    /**
     * Static, so it covers every instance; while false, no log call is made.
     */
    private static boolean debugLogging = false;

    // HCE variables
    private Context context;
    /**
     * Set true by start on the emulator path or once the driver is built; isServiceEnabled returns
     * false while it is false.
     */
    private boolean enabled = false;
    /**
     * Null until start runs on API 21 or higher off the emulator, so the driver methods check for
     * null first.
     */
    private NfcConnectivity driver;
    /**
     * One permit, so at most one enable or disable can be waiting for its completion callback.
     */
    private Semaphore lock;

    // Different states
    private HceStates.HceState state;
    /**
     * Null until the first adapter or init-done callback; the adapter callback compares against it
     * so only changes are reported.
     */
    private HceStates.NfcAdapterState adapterState;

    // Listener
    private SessionListener listener;

    // Lib Handler and Thread
    private HandlerThread thread;
    /**
     * Runs session-start and session-stop notifications and permit releases off the driver's
     * callback thread.
     */
    private Handler handler;

    public HceLibrary(Context context) {
        if (debugLogging) {
            log("INIT HCE Lib");
        }
        this.context = context;

        enabled = false;
        lock = new Semaphore(1);
        // Started in the constructor so the handler's looper exists before any driver callback can
        // post to it.
        thread = new HandlerThread("com.telmerex.mobile.sdk.plugin.telmerex_reader.hce.hce_lib");
        thread.start();
        handler = new Handler(thread.getLooper());

        if (debugLogging) {
            log("HCE Lib THREAD ID: " + thread.getThreadId());
        }
    }

    public synchronized void start() throws HceException {
        if (hceUnavailable) {
            enabled = true;
            // The listener hears of this only if it was registered before start.
            notifyAdapterState(LibTypes.LibState.LibStateErrorNotActivated);
        } else {
            // Below Lollipop, enabled stays false and the driver stays null, so the service
            // methods return false.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                enabled = false;
            } else {

                try {
                    // Register as a HceEventListener for OS callbacks related to HCE changes
                    driver = new NfcConnectivity(context, this);
                    enabled = true;
                } catch (HceLibException e) {
                    throw new HceException(e);
                }
            }
        }

        // Reset without notifying the listener; the driver's own callbacks report later states.
        state = HceStates.HceState.HceStateUnknown;

        // connect is only reached when the driver was built in this call or an earlier one.
        if (driver != null && enabled) {
            driver.connect();
        }
    }

    public synchronized void stop() {
        if (driver != null) {
            driver.removeAllAids(false);
        }
    }

    /**
     * Replaces any earlier listener; a null argument is rejected and the current listener is kept.
     */
    public synchronized boolean registerStateListener(SessionListener listener) {
        boolean result;

        if (listener == null) {
            result = false;
        } else {
            this.listener = listener;
            result = true;
        }

        return result;
    }

    public synchronized boolean isActive() {
        boolean isActive;

        if (hceUnavailable) {
            isActive = true;
        } else if (driver == null) {
            isActive = false;
        } else {
            isActive =driver.isHceSupported();
        }

        return isActive;
    }

    /**
     * Unlike enable and disable, this takes no permit and waits for no callback.
     */
    public synchronized boolean addService(long serviceId, LibTypes.AddressingMode mode) throws HceException {
        if (debugLogging) {
            log("Add Service " + serviceId);
        }

        if (hceUnavailable) {

            return true;

        } else if (driver == null) {

            return false;

        } else {
            try {
                driver.addAid(serviceId, mode);
            } catch (HceLibException e) {
                throw new HceException("Error during enable HCE service", e);
            }

            return true;
        }
    }

    /**
     * Returns false without locking when there is no driver or HCE is unsupported; on success the
     * permit stays taken until a completion callback releases it.
     */
    public synchronized boolean enableService(long serviceId, LibTypes.AddressingMode mode) throws HceException {
        if (debugLogging) {
            log("Enable Service " + serviceId);
        }

        if (hceUnavailable) {
            return true;
        }

        if (driver == null) {
            return false;
        } else if (!driver.isHceSupported()) {
            return false;
        } else {
            try {
                // Waits up to one second while holding this object's monitor; the releasing
                // callback runs on the handler thread without the monitor, so it can still get
                // through.
                acquireLock();

                // A false result or a driver exception releases the permit before throwing, so a
                // failed enable does not block later calls.
                if (!driver.enableAid(serviceId, mode)) {
                    releaseLock();
                    throw new HceException("Error during enable HCE service");
                }
            } catch (HceLibException e) {
                releaseLock();
                throw new HceException("Error during enable HCE service", e);
            }

            return true;
        }
    }

    public synchronized boolean disableService(long serviceId, LibTypes.AddressingMode mode) throws HceException {
        boolean result;

        if (debugLogging) {
            log("Disable Service " + HceUtils.toHex(HceUtils.longToBytes(serviceId)));
        }

        if (hceUnavailable) {

            result = true;

        } else if (driver == null) {

            result = false;

        } else {

            try {
                acquireLock();

                // A false result releases the permit and returns false instead of throwing, unlike
                // enableService.
                result = driver.disableAid(serviceId, mode, false);
                if(!result) {
                    releaseLock();
                }

            } catch (HceLibException e) {
                releaseLock();

                throw new HceException("Error during disable HCE service", e);
            }

        }

        return result;
    }

    /**
     * Takes no permit, like addService.
     */
    public synchronized boolean removeService(long serviceId, LibTypes.AddressingMode mode) throws HceException {
        if (debugLogging) {
            log("Remove Service " + serviceId);
        }

        if (hceUnavailable) {

            return true;

        } else if (driver == null) {

            return false;

        } else {
            try {
                driver.removeAid(serviceId, mode, false);
            } catch (HceLibException e) {
                throw new HceException("Error during enable HCE service", e);
            }

            return true;
        }
    }

    /**
     * Ignored when there is no driver or on the emulator path; no result is reported.
     */
    public synchronized void updateServiceData(long serviceId, LibTypes.AddressingMode mode, byte[] data) {
        if (!hceUnavailable && (driver != null)) {
            driver.sendData(serviceId, mode, data);
        }
    }

    public synchronized boolean isServiceEnabled(long serviceId, LibTypes.AddressingMode mode) {
        // When the emulator flag is set, enabled is true but driver is null, so this call reports
        // success like the other service calls.
        if (hceUnavailable) {
            return true;
        }

        // enabled being true off the emulator path means start built the driver, so the call below
        // has a driver.
        if (!enabled) {
            return false;
        }

        return driver.containsService(serviceId, mode);
    }

    /**
     * Events raised while no listener is registered are dropped, not replayed later.
     */
    private void notifyAdapterState(LibTypes.LibState state) {
        if (listener != null) {
            listener.stateChanged(source, state);
        }
    }

    private void log(String text) {
        HceUtils.logMessage("HceLib", text);
    }

    /**
     * This callback protocol will be called from the nfc connectivity class
     * so that this as a broker class can handle and work with the different HCE changes
     */
    @Override
    public void registerStateListener(HceStates.NfcAdapterState newState) {
        if (debugLogging) {
            log("New HCE adapter state: " + newState.toString());
        }

        // Only the Off state is handled; On is set from registerStateListener(HceState) when init completes.
        if (newState != adapterState) {

            switch(newState) {
                case NfcAdapterStateOff: {
                    // Storing Off turns repeated Off callbacks into no-ops until HceStateInitDone
                    // stores On again.
                    adapterState = HceStates.NfcAdapterState.NfcAdapterStateOff;
                    notifyAdapterState(LibTypes.LibState.LibStateErrorNotActivated);
                    break;
                }
            }
        }
    }

    /**
     * Stores the new state and reports a matching LibTypes state; HceStateInit and HceStateIdle
     * have no case and go to default, which reports LibStateErrorGeneral.
     */
    @Override
    public void registerStateListener(HceStates.HceState newState) {
        state = newState;

        if (debugLogging) {
            log("New HCE state: " + state.toString());
        }

        switch (newState) {
            case HceStateUnknown: {
                notifyAdapterState(LibTypes.LibState.LibStateUnknown);
                break;
            }
            case HceStateInitDone: {
                // Marking the adapter On makes a later Off callback count as a change.
                adapterState = HceStates.NfcAdapterState.NfcAdapterStateOn;
                notifyAdapterState(LibTypes.LibState.LibStateInitDone);
                break;
            }
            case HceStateNotActive: {
                notifyAdapterState(LibTypes.LibState.LibStateDisabled);
                break;
            }
            case HceStateActive: {
                notifyAdapterState(LibTypes.LibState.LibStateEnabled);
                break;
            }
            case HceStateConnected: {
                notifyAdapterState(LibTypes.LibState.LibStateConnected);
                break;
            }
            case HceStateDisconnected: {
                notifyAdapterState(LibTypes.LibState.LibStateDisconnected);
                break;
            }
            case HceStateErrorNotSupported: {
                notifyAdapterState(LibTypes.LibState.LibStateErrorNotSupported);
                break;
            }
            case HceStateErrorGeneral: {
                notifyAdapterState(LibTypes.LibState.LibStateErrorGeneral);
                break;
            }
            default: {
                notifyAdapterState(LibTypes.LibState.LibStateErrorGeneral);
                break;
            }
        }

    }

    /**
     * Only logs; it neither notifies the listener nor releases the permit.
     */
    @Override
    public void onServiceEnabled(long serviceId, LibTypes.AddressingMode mode) {
        if (debugLogging) {
            log ("Callback: nfcConnectivityDidAddAid");
        }

    }

    /**
     * Reports sessionStarted and releases the permit taken by enableService or disableService,
     * both on the handler thread.
     */
    @Override
    public void onServiceDisabled(final long serviceId, final LibTypes.AddressingMode mode) {
        if (debugLogging) {
            log("Callback: nfcConnectivityDidEnableAid");
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                // The listener is read when the runnable runs, so a listener registered in between
                // receives the event.
                if (listener != null) {
                    listener.sessionStarted(source, serviceId, mode);
                }
                releaseLock();
            }
        });
    }

    /**
     * Reports sessionStopped and releases the permit, both posted to the handler thread like
     * onServiceDisabled.
     */
    @Override
    public void onServiceAdded(final long serviceId, final LibTypes.AddressingMode mode) {
        if (debugLogging) {
            log ("Callback: nfcConnectivityDidDisableAid");
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.sessionStopped(source, serviceId, mode);
                }
                releaseLock();
            }
        });
    }

    /**
     * Only logs; no permit is released here.
     */
    @Override
    public void onServiceRemoved(long serviceId, LibTypes.AddressingMode mode) {
        if (debugLogging) {
            log ("Callback: nfcConnectivityDidRemoveAid");
        }
    }

    /**
     * Runs on the driver's calling thread, not the handler, passing command bytes and the uid as
     * dataSent.
     */
    @Override
    public void onCommandReceived(long serviceId, LibTypes.AddressingMode mode, byte[] data, UUID uid) {
        if (listener != null) {
            listener.dataSent(LibTypes.LibSource.LibSourceHce, serviceId, mode, data, uid);
        }
    }

    /**
     * AID selection is passed to the listener as isSessionValid.
     */
    @Override
    public void onAidSelected(long serviceId, LibTypes.AddressingMode mode, UUID uid) {
        if (listener != null) {
            listener.isSessionValid(LibTypes.LibSource.LibSourceHce, serviceId, mode, uid);
        }
    }

    /**
     * Sent response bytes are passed to the listener as dataReceived.
     */
    @Override
    public void onResponseSent(long serviceId, LibTypes.AddressingMode mode, byte[] data, UUID uid) {
        if (listener != null) {
            listener.dataReceived(LibTypes.LibSource.LibSourceHce, serviceId, mode, data, uid);
        }
    }

    /**
     * A timeout after 1000 ms and an interrupt both end in an HceException with the same message.
     */
    private void acquireLock() throws HceException {
        try {
            if (!lock.tryAcquire(1000, TimeUnit.MILLISECONDS)) {
                if (debugLogging) {
                    log("Error while acquire the lock");
                }

                throw new HceException("Error while acquire the lock");
            }

        } catch (InterruptedException e) {
            if (debugLogging) {
                log("Error while acquire the lock");
            }

            throw new HceException("Error while acquire the lock");
        }

    }

    /**
     * Releases without checking whether a permit is held.
     */
    private void releaseLock() {
        lock.release();
    }
}
