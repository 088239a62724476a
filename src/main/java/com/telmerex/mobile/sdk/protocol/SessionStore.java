package com.telmerex.mobile.sdk.protocol;

import com.telmerex.mobile.sdk.error2.FileId;
import com.telmerex.mobile.sdk.events.StateListener;
import com.telmerex.mobile.sdk.transport.CommandHandler.KeyType;
import com.telmerex.mobile.sdk.transport.CommandHandler.State;
import com.telmerex.mobile.sdk.types.FileSettings;
import com.telmerex.mobile.sdk.types.InterfaceSource;

import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * What the reader side keeps between reader commands: one RfInterface2 slot per radio (BLE, HCE)
 * sharing the six message queues, the files offered to readers with their settings, the challenge
 * a slot handed to its reader, and the device id and SDK version that SdkFacade stores (as session
 * key and challenge).
 */
public class SessionStore {

    /**
     * Filled only in the constructor, so reads of this map need no lock.
     */
    private final Map<InterfaceSource, RfInterface2> slots = new HashMap<>();
    private final Map<FileId, FileSettings> records = new HashMap<>();
    private final Map<InterfaceSource, byte[]> readerChallenges = new HashMap<>();
    private byte[] sessionKey = new byte[0];
    private byte[] challenge = new byte[0];

    public SessionStore() {
        // Each queue is created once and handed to both slots, so BLE and HCE share the same six
        // queues.
        Queue<byte[]> blePlain = new ConcurrentLinkedQueue<>();
        Queue<byte[]> bleEncrypted = new ConcurrentLinkedQueue<>();
        Queue<byte[]> bleService = new ConcurrentLinkedQueue<>();
        Queue<byte[]> hcePlain = new ConcurrentLinkedQueue<>();
        Queue<byte[]> hceEncrypted = new ConcurrentLinkedQueue<>();
        Queue<byte[]> hceService = new ConcurrentLinkedQueue<>();
        for (final InterfaceSource source : new InterfaceSource[] {InterfaceSource.BLE, InterfaceSource.HCE}) {
            // Each listener captures its own source and slot and resets only that slot.
            final RfInterface2 slot = new RfInterface2(source);
            // Back in the ready state a slot forgets its file, key type and challenge.
            slot.initialize(new StateListener() {
                @Override
                public void onReady() {
                    slot.setSelectedFile(null);
                    slot.setKeyType(KeyType.eLC_KeyType_Unknown);
                    // Takes this store's lock from whichever thread moves the slot back to ready.
                    setReaderChallenge(source, null);
                }
            }, blePlain, bleEncrypted, bleService, hcePlain, hceEncrypted, hceService);
            slots.put(source, slot);
        }
    }

    /**
     * The slot of a radio; null for any other source.
     */
    public RfInterface2 findSlot(InterfaceSource source) {
        return slots.get(source);
    }

    /**
     * Offers a file to readers with its settings, or replaces its settings.
     */
    public synchronized void addRecord(FileId fileId, boolean flagB, boolean flagC, boolean flagD) {
        // The last setting is always false here, and re-adding a file resets it.
        records.put(fileId, new FileSettings(fileId, flagB, flagC, flagD, false));
    }

    /**
     * The settings of a file, null when it was never offered.
     */
    public synchronized FileSettings getRecord(FileId fileId) {
        return records.get(fileId);
    }

    public synchronized void removeRecord(FileId fileId) {
        records.remove(fileId);
        // Slots holding the removed file go back to ready, which also clears their challenge.
        resetSlotState(fileId);
    }

    public synchronized void clearRecords() {
        // Unlike removeRecord, this leaves the slots' selected files untouched.
        records.clear();
    }

    /**
     * A file that changed under a reader: the slots that had it selected start again from ready.
     */
    public void resetSlotState(FileId fileId) {
        for (RfInterface2 slot : slots.values()) {
            if (fileId.equals(slot.getSelectedFile())) {
                slot.changeState(State.eLC_State_ready);
            }
        }
    }

    public synchronized void setReaderChallenge(InterfaceSource source, byte[] value) {
        // A null value marks that no challenge is pending.
        readerChallenges.put(source, value);
    }

    /**
     * The challenge last handed to the reader of this radio, null when none is pending.
     */
    public synchronized byte[] getReaderChallenge(InterfaceSource source) {
        return readerChallenges.get(source);
    }

    public synchronized void setSessionKey(byte[] sessionKey) {
        this.sessionKey = sessionKey;
    }

    /**
     * The device id; empty until it is set.
     */
    public synchronized byte[] getSessionKey() {
        return sessionKey;
    }

    public synchronized void setChallenge(byte[] challenge) {
        this.challenge = challenge;
    }

    /**
     * The SDK version; empty until it is set.
     */
    public synchronized byte[] getChallenge() {
        return challenge;
    }
}
