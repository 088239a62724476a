package com.telmerex.mobile.sdk.services.nfc.hce;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.telmerex.mobile.sdk.hce.IHceApduHandlerCallback;
import com.telmerex.mobile.sdk.hce.IHceLibCallback;
import com.telmerex.mobile.sdk.hce.IHceLibExchangeServiceInterface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The in-process service between the APDU service (NfcHceHandler) and the HCE library
 * (NfcConnectivity): a reader's events go to the library's callbacks, the library's responses to
 * the APDU handler. NfcConnectivity is no binder, so both must live in the app's process.
 */
public class NfcHceExchange extends Service {

    /**
     * Copy-on-write lets callbacks be added or removed while an event is being handed out, without
     * breaking the running loop.
     */
    private final List<IHceLibCallback> callbacks = new CopyOnWriteArrayList<>();
    private volatile IHceApduHandlerCallback apduHandler;

    private final IHceLibExchangeServiceInterface.ExchangeServiceStub binder = new IHceLibExchangeServiceInterface.ExchangeServiceStub() {
        @Override
        public void registerCallback(IHceLibCallback callback) {
            callbacks.add(callback);
        }

        @Override
        public void unregisterCallback(IHceLibCallback callback) {
            callbacks.remove(callback);
        }

        @Override
        public void registerApduHandler(IHceApduHandlerCallback handler) {
            // Only one APDU handler is kept; a second registration replaces the first.
            apduHandler = handler;
        }

        @Override
        public void unregisterApduHandler(IHceApduHandlerCallback handler) {
            // A late unregister from an older handler leaves a newer one in place.
            if (apduHandler == handler) {
                apduHandler = null;
            }
        }

        /**
         * A command APDU's data for the service with this id and mode; false when no library
         * listens.
         */
        @Override
        public boolean sendEvent(long id, byte mode, String uuid, byte[] data) throws RemoteException {
            // A RemoteException from one callback ends the loop and reaches the caller, so later
            // callbacks miss this event.
            for (IHceLibCallback callback : callbacks) {
                callback.onEvent(id, mode, uuid, data);
            }
            return !callbacks.isEmpty();
        }

        /**
         * The library's response for the reader.
         */
        @Override
        public void sendApdu(byte[] apdu) throws RemoteException {
            // Read the volatile field once, so an unregister between the check and the call cannot
            // cause a null call.
            IHceApduHandlerCallback handler = apduHandler;
            if (handler != null) {
                handler.onApduReceived(apdu);
            }
        }

        /**
         * A reader selected the service with this id and mode.
         */
        @Override
        public void sendData(long id, byte mode, byte[] data) throws RemoteException {
            for (IHceLibCallback callback : callbacks) {
                callback.onData(id, mode, data);
            }
        }

        /**
         * The reader went away (the deactivation reason).
         */
        @Override
        public void setMode(int mode) throws RemoteException {
            for (IHceLibCallback callback : callbacks) {
                callback.onStateChanged(mode);
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Each library is told the exchange is ending; a library whose process is gone is skipped
        // so the rest are still told.
        for (IHceLibCallback callback : callbacks) {
            try {
                callback.onDone();
            } catch (RemoteException e) {
                // the library is gone already
            }
        }
        super.onDestroy();
    }
}
