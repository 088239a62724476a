/*
 * Acts as the card a reader talks to. It binds NfcHceExchange on creation and answers a SELECT of
 * an SDK AID itself by opening a session. Each later command frame goes to the library through the
 * exchange with a null return, so the platform waits for the reply that responder sends. State
 * runs in order: exchange is set once bound, select fills serviceId, mode and session, and
 * onDeactivated clears the session. A SELECT that arrives before the bind is held in pendingSelect
 * and replayed from onServiceConnected.
 */
package com.telmerex.mobile.sdk.services.nfc.hce;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.telmerex.mobile.sdk.hce.IHceApduHandlerCallback;
import com.telmerex.mobile.sdk.hce.IHceLibExchangeServiceInterface;

import java.util.Arrays;
import java.util.UUID;

/**
 * The card a reader talks to over NFC. SELECT of an SDK AID (prefix A0000003570007, 4-byte
 * service id, mode byte, 00000000) opens a session for that service; each later APDU
 * 80 10 00 00 Lc carries a reader frame to the HCE library through NfcHceExchange, and the reply
 * frame comes back followed by 90 00. A two-byte reply is a status word of the library (6F00 for a
 * service that is not enabled) and goes out as it is.
 */
public class NfcHceHandler extends HostApduService {

    private static final byte[] AID_PREFIX = {(byte) 0xA0, 0x00, 0x00, 0x03, 0x57, 0x00, 0x07};
    private static final byte[] SW_OK = {(byte) 0x90, 0x00};
    private static final byte[] SW_NOT_FOUND = {0x6A, (byte) 0x82};
    private static final byte[] SW_NOT_SELECTED = {0x69, (byte) 0x85};
    private static final byte[] SW_NOT_READY = {0x6F, 0x00};
    private static final byte[] SW_UNKNOWN_INSTRUCTION = {0x6D, 0x00};

    private volatile IHceLibExchangeServiceInterface exchange;
    private long serviceId;
    private byte mode;
    /**
     * Null until an SDK AID is selected, and null again after onDeactivated; each SELECT draws a
     * fresh random UUID, so the library can tell sessions apart.
     */
    private String session;
    /**
     * The latest SELECT seen while the exchange was unbound; a newer one replaces it.
     */
    private byte[] pendingSelect;

    private final IHceApduHandlerCallback.ApduHandlerStub responder = new IHceApduHandlerCallback.ApduHandlerStub() {
        @Override
        public void onMessage(String message) {
        }

        @Override
        public void onApduReceived(byte[] response) {
            // Two bytes are taken as a status word and sent bare; anything else is data. Three
            // reply bytes R1 R2 R3 go out as R1 R2 R3 90 00, and an empty reply goes out as 90 00
            // alone.
            if (response.length == 2) {
                sendResponseApdu(response);
            } else {
                byte[] apdu = Arrays.copyOf(response, response.length + 2);
                System.arraycopy(SW_OK, 0, apdu, response.length, 2);
                sendResponseApdu(apdu);
            }
        }
    };

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            IHceLibExchangeServiceInterface service = IHceLibExchangeServiceInterface.ExchangeServiceStub.asInterface(binder);
            try {
                // The responder is registered before exchange is published, so a failed
                // registration leaves exchange null and APDUs keep getting SW_NOT_READY.
                service.registerApduHandler(responder);
                exchange = service;
                byte[] pending = pendingSelect;
                // Cleared before the replay so the held SELECT is answered once; with exchange now
                // set, processCommandApdu handles it rather than holding it again.
                pendingSelect = null;
                if (pending != null) {
                    byte[] response = processCommandApdu(pending, null);
                    if (response != null) {
                        sendResponseApdu(response);
                    }
                }
            } catch (RemoteException e) {
                exchange = null;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            exchange = null;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        bindService(new Intent(this, NfcHceExchange.class), connection, BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        unbindService(connection);
        super.onDestroy();
    }

    @Override
    public byte[] processCommandApdu(byte[] apdu, Bundle extras) {
        IHceLibExchangeServiceInterface service = exchange;
        // The length check comes first because isSelect reads bytes 1 and 2. Returning null defers
        // the answer, which the replay in onServiceConnected sends.
        if (service == null && apdu.length >= 4 && isSelect(apdu)) {
            // answered once the exchange is bound
            pendingSelect = apdu;
            return null;
        }
        if (service == null || apdu.length < 4) {
            return SW_NOT_READY;
        }
        try {
            if (isSelect(apdu)) {
                return select(service, apdu);
            }
            if (session == null) {
                return SW_NOT_SELECTED;
            }
            if (apdu[0] != (byte) 0x80 || apdu[1] != 0x10 || apdu.length < 5) {
                return SW_UNKNOWN_INSTRUCTION;
            }
            // Lc is read unsigned, and the frame stops at the APDU's end if Lc claims more: 80 10
            // 00 00 05 AA BB gives the frame AA BB.
            int length = apdu[4] & 0xFF;
            byte[] frame = Arrays.copyOfRange(apdu, 5, Math.min(5 + length, apdu.length));
            // The library answers through the exchange (sendResponseApdu above).
            service.sendEvent(serviceId, mode, session, frame);
            return null;
        } catch (RemoteException e) {
            return SW_NOT_READY;
        }
    }

    private static boolean isSelect(byte[] apdu) {
        return apdu[1] == (byte) 0xA4 && apdu[2] == 0x04;
    }

    private byte[] select(IHceLibExchangeServiceInterface service, byte[] apdu) throws RemoteException {
        byte[] aid = Arrays.copyOfRange(apdu, 5, Math.min(5 + ((apdu.length > 4) ? apdu[4] & 0xFF : 0), apdu.length));
        // Only a 16-byte AID that starts with AID_PREFIX is accepted; any other SELECT gets
        // SW_NOT_FOUND and leaves the current session as it is.
        if (aid.length != 16 || !Arrays.equals(Arrays.copyOf(aid, AID_PREFIX.length), AID_PREFIX)) {
            return SW_NOT_FOUND;
        }
        // AID bytes 7 to 10 form the unsigned big-endian service id, so 00 00 01 02 gives 258;
        // byte 11 is the mode.
        serviceId = ((aid[7] & 0xFFL) << 24) | ((aid[8] & 0xFFL) << 16) | ((aid[9] & 0xFFL) << 8) | (aid[10] & 0xFFL);
        mode = aid[11];
        session = UUID.randomUUID().toString();
        service.sendData(serviceId, mode, aid);
        return SW_OK;
    }

    @Override
    public void onDeactivated(int reason) {
        IHceLibExchangeServiceInterface service = exchange;
        if (session != null && service != null) {
            try {
                service.setMode(reason);
            } catch (RemoteException e) {
                // the library is gone already
            }
        }
        // After this, command APDUs get SW_NOT_SELECTED until a new SELECT. Dropping pendingSelect
        // keeps a SELECT from a reader that has left from being replayed.
        session = null;
        pendingSelect = null;
    }
}
