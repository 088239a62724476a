/*
 * Holds the session state for one radio source, BLE or HCE: the outgoing message queues, a buffer
 * that collects tag data, and flags such as busy, paused and tag present, along with the current
 * State. The constructor sets defaults but leaves the listener, the queues and tagBuffer null.
 * initialize must therefore run before reset, the queue and tag buffer methods, or any move to the
 * ready state. Messages go into a queue picked by this object's own type and the given
 * FileKeyMode, and the poll methods drain them. Two instances are equal only when their source
 * type matches.
 */
package com.telmerex.mobile.sdk.protocol;

import com.telmerex.mobile.sdk.events.StateListener;
import com.telmerex.mobile.sdk.error2.FileId;
import com.telmerex.mobile.sdk.transport.CommandHandler.KeyType;
import com.telmerex.mobile.sdk.transport.CommandHandler.State;
import com.telmerex.mobile.sdk.types.AddressingMode;
import com.telmerex.mobile.sdk.types.ErrorCode;
import com.telmerex.mobile.sdk.types.FileKeyMode;
import com.telmerex.mobile.sdk.types.InterfaceSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Queue;
import java.util.UUID;

public class RfInterface2
{
    /**
     * Set once in the constructor. It decides which group of queues every queue method uses, and
     * it is the only field that equals and hashCode compare.
     */
    private InterfaceSource type;
    private StateListener listener;

    // rf commands
    private Queue<byte[]> blePlainQueue;
    /**
     * All six queues are references passed in through initialize, not copies. Clearing or polling
     * them here therefore changes the caller's queue objects too.
     */
    private Queue<byte[]> bleEncryptedQueue;
    private Queue<byte[]> bleServiceQueue;
    private Queue<byte[]> hcePlainQueue;
    private Queue<byte[]> hceEncryptedQueue;
    private Queue<byte[]> hceServiceQueue;
    /**
     * Collects tag data across several writeTagBuffer calls until it is read with getTagBuffer or
     * emptied by resetTagBuffer or reset.
     */
    private ByteArrayOutputStream tagBuffer;
    private long sessionId;
    private boolean paused;
    private UUID deviceUuid;
    private FileId selectedFile;
    /**
     * A one-shot flag. consumeFileSelectedPending reports it once and then clears it.
     */
    private boolean fileSelectedPending;
    private boolean tagPresent;
    private boolean busy;
    private int retryCount;
    private byte[] tagId;
    private AddressingMode cardProtocol;
    private KeyType keyType;
    private State state;

    public RfInterface2(InterfaceSource type)
    {
        listener = null;
        blePlainQueue = null;
        bleEncryptedQueue = null;
        bleServiceQueue = null;
        hcePlainQueue = null;
        hceEncryptedQueue = null;
        hceServiceQueue = null;
        tagBuffer = null;

        this.type = type;
        sessionId = 0;
        deviceUuid = new UUID(0, 0);
        selectedFile = null;
        fileSelectedPending = false;
        tagPresent = false;
        busy = false;
        retryCount = 0;
        tagId = null;
        cardProtocol = AddressingMode.Unknown;
        // The state is assigned directly here rather than through setState. setState would call
        // onReady on the listener, which is still null at this point.
        state = State.eLC_State_ready;
    }

    public void initialize(StateListener listener, Queue<byte[]> blePlainQueue, Queue<byte[]> bleEncryptedQueue,
                           Queue<byte[]> bleServiceQueue, Queue<byte[]> hcePlainQueue, Queue<byte[]> hceEncryptedQueue,
                           Queue<byte[]> hceServiceQueue)
    {
        this.listener = listener;
        // The starting capacity is 200 bytes. The stream grows as needed, and writeTagBuffer caps
        // the content at 5120 bytes.
        tagBuffer = new ByteArrayOutputStream(200);
        paused = false;
        this.blePlainQueue = blePlainQueue;
        this.bleEncryptedQueue = bleEncryptedQueue;
        this.bleServiceQueue = bleServiceQueue;
        this.hcePlainQueue = hcePlainQueue;
        this.hceEncryptedQueue = hceEncryptedQueue;
        this.hceServiceQueue = hceServiceQueue;
    }

    /**
     * Goes to the ready state first, so the listener's onReady fires before the queues and the tag
     * buffer are emptied. Needs initialize to have run, because every queue and the buffer are
     * dereferenced here.
     */
    public void reset()
    {
        changeState(State.eLC_State_ready);
        blePlainQueue.clear();
        bleEncryptedQueue.clear();
        bleServiceQueue.clear();
        hcePlainQueue.clear();
        hceEncryptedQueue.clear();
        hceServiceQueue.clear();
        tagBuffer.reset();
    }

    /**
     * Empties only the two service queues and leaves the plain and encrypted queues and the tag
     * buffer untouched.
     */
    public void clearServiceQueues()
    {
        bleServiceQueue.clear();
        hceServiceQueue.clear();
    }

    public void resetTagBuffer() {
        tagBuffer.reset();
    }

    public void changeState(State state)
    {
        setState(state);
    }

    /**
     * Takes the oldest message from the queue chosen by this object's type and the given mode.
     * When that queue is empty it returns a zero-length array instead of throwing, so callers test
     * the length to tell when there is nothing to send.
     */
    public byte[] pollMessage(FileKeyMode fileKeyMode)
    {
        Queue<byte[]> msgQueue = selectQueue(getType(), fileKeyMode);
        return msgQueue.isEmpty() == false ? msgQueue.remove() : new byte[0];
    }

    /**
     * Accepts a message only while the queue holds fewer than 5000 entries. With 4999 queued, the
     * add succeeds; with 5000 queued, it throws LC_MESSAGE_QUEUE_FULL and reports the current
     * size. When no queue matches the type and mode, the message is dropped without an error.
     */
    public void enqueueMessage(FileKeyMode fileKeyMode, byte[] msg) throws RfException {
        Queue<byte[]> msgQueue = selectQueue(getType(), fileKeyMode);
        if (msgQueue != null) {
            if (msgQueue.size() < 5000) {
                msgQueue.add(msg);
            } else {
                throw new RfException(ErrorCode.LC_MESSAGE_QUEUE_FULL, "Queue full..current queue size: " + msgQueue.size());
            }
        }
    }

    public byte[] pollServiceMessage()
    {
        Queue<byte[]> msgQueue = selectServiceQueue(getType());
        return msgQueue.isEmpty() == false ? msgQueue.remove() : new byte[0];
    }

    /**
     * Uses the same 5000-entry limit as enqueueMessage, but works on the service queue for this
     * type and throws with its own error code.
     */
    public void enqueueServiceMessage(byte[] msg) throws RfException {
        Queue<byte[]> msgQueue = selectServiceQueue(getType());
        if (msgQueue != null) {
            if (msgQueue.size() < 5000) {
                msgQueue.add(msg);
            } else {
                throw new RfException(ErrorCode.LC_SERVICE0_QUEUE_FULL, "Queue full..current queue size: " + msgQueue.size());
            }
        }
    }

    /**
     * Appends the bytes, then checks the total. A failed write or a total above 5120 empties the
     * whole buffer before throwing, so earlier data is lost as well. For example, with 5000 bytes
     * buffered, a 200-byte write reaches 5200 and clears everything, while a 120-byte write
     * reaches exactly 5120 and is kept.
     */
    public void writeTagBuffer(byte[] msg) throws RfException {
        try
        {
            tagBuffer.write(msg);
        }
        catch (IOException ioe) {
            tagBuffer.reset();
            throw new RfException(ErrorCode.GENERAL_ERROR,"Error when writing to Tag 1 buffer, " + ioe.toString());
        }

        if (tagBuffer.size() > 5120) {
            tagBuffer.reset();
            throw new RfException(ErrorCode.GENERAL_ERROR, "Lc Service Tag 1 buffer full");
        }
    }

    /**
     * toByteArray returns a new array, so later writes or resets do not change what the caller
     * received.
     */
    public byte[] getTagBuffer(){
        return tagBuffer.toByteArray();
    }

    public StateListener getListener() {
        return listener;
    }

    public InterfaceSource getType() {
        return type;
    }

    public UUID getDeviceUuid() {
        return deviceUuid;
    }

    public void setDeviceUuid(UUID deviceUuid) {
        this.deviceUuid = deviceUuid;
    }

    /**
     * Returns the flag and clears it in one call. A second call returns false unless
     * setFileSelectedPending(true) has run in between.
     */
    public boolean consumeFileSelectedPending() {
        boolean pending = fileSelectedPending;
        fileSelectedPending = false;
        return pending;
    }

    public void setFileSelectedPending(boolean fileSelectedPending) {
        this.fileSelectedPending = fileSelectedPending;
    }

    public boolean isTagPresent() {
        return tagPresent;
    }

    public void setTagPresent(boolean tagPresent) {
        this.tagPresent = tagPresent;
    }

    public boolean isBusy() {
        return busy;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isPaused() {
        return paused;
    }

    public State getState() {
        return state;
    }

    /**
     * The listener is notified before the field changes, so during onReady getState still returns
     * the previous state. Moving to ready with no listener set throws a NullPointerException.
     */
    public void setState(State state) {
        if (state == State.eLC_State_ready) {
            listener.onReady();
        }
        this.state = state;
    }

    public FileId getSelectedFile() {
        return selectedFile;
    }

    public void setSelectedFile(FileId selectedFile) {
        this.selectedFile = selectedFile;
    }

    public KeyType getKeyType() {
        return keyType;
    }

    public void setKeyType(KeyType keyType) {
        this.keyType = keyType;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    /**
     * Replaces tagId with a new four-byte array holding the arguments in the order given.
     */
    public void setTagId(byte b, byte b1, byte b2, byte b3){
        tagId = new byte[4];
        tagId[0] = b;
        tagId[1] = b1;
        tagId[2] = b2;
        tagId[3] = b3;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public AddressingMode getCardProtocol() {
        return cardProtocol;
    }

    public void setCardProtocol(AddressingMode cardProtocol) {
        this.cardProtocol = cardProtocol;
    }

    /**
     * Returns true in every state except file_selected and ready. For example, the ready state set
     * by the constructor or by reset counts as inactive.
     */
    public boolean isSessionActive() {
        return state != State.eLC_State_file_selected && state != State.eLC_State_ready;
    }

    /**
     * Returns null when the mode is neither PLAIN nor ENCRYPTED_MACED_FILE_KEYS, or when the type
     * is neither BLE nor HCE.
     */
    private Queue<byte[]> selectQueue(InterfaceSource type, FileKeyMode fileKeyMode)
    {
        Queue<byte[]> queue = null;

        if (type == InterfaceSource.BLE)
        {
            if (fileKeyMode == FileKeyMode.PLAIN)
                queue = blePlainQueue;
            else if (fileKeyMode == FileKeyMode.ENCRYPTED_MACED_FILE_KEYS)
                queue = bleEncryptedQueue;
        }
        else if (type == InterfaceSource.HCE)
        {
            if (fileKeyMode == FileKeyMode.PLAIN)
                queue = hcePlainQueue;
            else if (fileKeyMode == FileKeyMode.ENCRYPTED_MACED_FILE_KEYS)
                queue = hceEncryptedQueue;
        }

        return queue;
    }

    private Queue<byte[]> selectServiceQueue(InterfaceSource type)
    {
        Queue<byte[]> queue = null;

        if (type == InterfaceSource.BLE)
            queue = bleServiceQueue;
        else if (type == InterfaceSource.HCE)
            queue = hceServiceQueue;

        return queue;
    }

    /**
     * Compares only the source type, so two instances for the same source are equal even when
     * their queues, state or session differ.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        RfInterface2 other = (RfInterface2)obj;
        if (this.type != other.type)
            return false;
        return true;
    }

    /**
     * Derived from type alone, which keeps it consistent with equals.
     */
    @Override
    public int hashCode() {
        return type.hashCode() * 31;
    }
}
