/*
 * Drives a BLE unlock through the Telmerex mobile SDK, and this same object receives the SDK's
 * file, reader and RF events. attachLock stores the session whose sdkManager every later call
 * uses, so it must come first. activateKey then checks the key and BLE state, records an AGREE
 * decision in pendingOpen, activates and defaults the key's file, and arms a 15 second timeout.
 * When the reader reads the file or polls, the stored decision is sent as an encrypted LC message.
 * The lock's reply is parsed by LockResponse and reported on the main thread through
 * activationCallback. Success, final failure and timeout all end in deactivateAllCards, which
 * cancels timers, resets pendingOpen and deactivates every deployed file.
 */
package com.alibaba.android.fh.lock.service.ble;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.android.fh.lock.FHLockSession;
import com.alibaba.android.fh.lock.FHLockState;
import com.alibaba.android.fh.lock.common.FHLockError;
import com.alibaba.android.fh.lock.common.FHLockUnlockCode;
import com.alibaba.android.fh.lock.common.LockConfig;
import com.alibaba.android.fh.lock.common.LockUtils;
import com.telmerex.mobile.sdk.api.exception.TelmerexMobileSdkException;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkEventListener;
import com.telmerex.mobile.sdk.api.listener.TelmerexNeonFileEventListenerV2;
import com.telmerex.mobile.sdk.api.listener.TelmerexReaderEventListenerV2;
import com.telmerex.mobile.sdk.api.types.LcMessageMode;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkFileAddressingMode;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkStatus;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFile;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFileDefaultMode;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFileState;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonSubFile;
import com.telmerex.mobile.sdk.api.types.RfInterface;
import com.telmerex.mobile.sdk.api.types.RfInterfaceState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * LockService Actuator
 * <p>
 * usage customer should
 * 1.set connectListener and activationCallback
 * 2.attachLock // lockService.attachLock(sessionLock);
 * 3.activateKey // lockService.activateKey(lockKey);
 */
public class LockBLEService implements TelmerexMobileSdkEventListener, TelmerexNeonFileEventListenerV2,
    TelmerexReaderEventListenerV2 {

    private static String tag = LockBLEService.class.getSimpleName();
    private Timer confirmTimer;
    private TimerTask confirmTask;
    /**
     * One-shot timer for the current activation. startTimeoutTimer replaces it and
     * deactivateAllCards cancels it, so at most one timeout is pending.
     */
    private Timer timeoutTimer;
    private TimerTask timeoutTask;
    private FHLockSession session;
    /**
     * Decision shared between the caller of activateKey and the SDK callback threads. State FINISH
     * means nothing is sent when the reader asks.
     */
    private PendingOpen pendingOpen = new PendingOpen();
    /**
     * Lock error codes that end an activation with onFailure instead of onError; attachLock fills
     * this list.
     */
    private List<FHLockUnlockCode> unlockCodes = new ArrayList<>(2);
    /**
     * Optional listener told of every reader connect event; when it is null, no one is told.
     */
    public ConnectListener connectListener;


    @Override
    public void readerConnectEvent(long l, TelmerexMobileSdkFileAddressingMode telmerexMobileSdkFileAddressingMode, int i,
                                   RfInterface rfInterface) {
        Log.i(tag, "Reader connect event");
        if (connectListener != null) {
            connectListener.onConnected();
        }
    }

    @Override
    public void readerReadFileEvent(TelmerexNeonFile telmerexNeonFile, RfInterface rfInterface) {
        Log.d(tag, "readerReadFileEvent " + telmerexNeonFile.getDisplayName());
        // A file read by the reader is one of the two cues, along with polling, to send the stored
        // decision.
        sendPendingDecision();
    }

    @Override
    public void readerReadSubFileEvent(TelmerexNeonSubFile telmerexNeonSubFile, TelmerexNeonFile telmerexNeonFile,
                                       RfInterface rfInterface) {

    }

    @Override
    public void readerWriteSubFileEvent(TelmerexNeonSubFile telmerexNeonSubFile, TelmerexNeonFile telmerexNeonFile,
                                        RfInterface rfInterface) {

    }

    @Override
    public void readerWriteFileEvent(TelmerexNeonFile telmerexNeonFile, RfInterface rfInterface) {
        Log.d(tag, "readerWriteFileEvent " + telmerexNeonFile.getDisplayName());
    }

    /**
     * AGREE and DISAGREE each send their own payload, while WAITING and FINISH send nothing. Both
     * read and polling events call this, so one activation can send the command more than once.
     */
    private void sendPendingDecision() {
        if (pendingOpen.state == LockOpenConfirmState.AGREE) {
            sendDoorCommand(true);
        } else if (pendingOpen.state == LockOpenConfirmState.DISAGREE) {
            sendDoorCommand(false);
        }
    }

    private void cancelConfirmTimers() {
        if (confirmTask != null) {
            confirmTask.cancel();
            confirmTask = null;
        }
        if (confirmTimer != null) {
            confirmTimer.cancel();
            confirmTimer = null;
        }
    }

    private void startTimeout() {
        // 15000 ms is 15 seconds, counted from the start of activateFile until TIMEOUT_ERROR is
        // reported.
        startTimeoutTimer(15000L);
    }

    /**
     * Any earlier timeout is cancelled first. java.util.Timer runs the task on its own background
     * thread, so this failure reaches activationCallback off the main thread, unlike replies from
     * the lock.
     */
    private void startTimeoutTimer(long millSeconds) {
        cancelTimeoutTimers();
        timeoutTimer = new Timer();
        timeoutTask = new TimerTask() {
            @Override
            public void run() {
                deactivateAllCards();
                activationCallback.onFailure(FHLockError.TIMEOUT_ERROR);
            }
        };
        try {
            timeoutTimer.schedule(timeoutTask, millSeconds);
        } catch (Exception e) {
            Log.e(tag, "timer exception " + e.getMessage());
            timeoutTask.run();
        }
    }

    private void cancelTimeoutTimers() {
        if (timeoutTask != null) {
            timeoutTask.cancel();
            timeoutTask = null;
        }
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }

    /**
     * Must run before any method that touches session.sdkManager, and returns false for a null
     * session. Each call appends both dead-bolt codes to unlockCodes.
     */
    public boolean attachLock(FHLockSession session) {
        this.session = session;
        unlockCodes.add(FHLockUnlockCode.DEAD_BOLTED_NEW);
        unlockCodes.add(FHLockUnlockCode.DEAD_BOLTED_OLD);
        return this.session != null;
    }

    /**
     * Returns null when activation started or the file was already waiting; otherwise returns the
     * error of the first failing check. Key and BLE failures also tear down and call onFailure. A
     * failed activateBle only returns UNKNOWN_ERROR, with no callback.
     */
    public FHLockError activateKey(LockKey key) {
        FHLockError error = null;
        if (!checkKey(key)) {
            error = FHLockError.PARAM_ERROR;
        } else if (!checkBleEnabled()) {
            error = FHLockError.BLE_NOT_ENABLE;
        } else if (!LockUtils.activateBle(session.sdkManager, true)) {
            error = FHLockError.UNKNOWN_ERROR;
        } else {
            // This is checked before the state is overwritten, because isPendingFile requires
            // WAITING.
            boolean pendingFile = isPendingFile(key.file);
            // Locks on the enum class, the same monitor that PendingOpen.reset uses, so a set and
            // a reset don't interleave.
            synchronized (LockOpenConfirmState.class) {
                pendingOpen.state = LockOpenConfirmState.AGREE;
            }
            pendingOpen.key = key;

            // A file that is already active and waiting is not activated again, and no new timeout
            // is armed; only the decision changes to AGREE.
            error = pendingFile ? null : activateFile(key.file);
        }

        return error;
    }

    public void setBleEnabled(boolean enabled) {
        LockUtils.activateBle(session.sdkManager, enabled);
    }

    /**
     * The timeout is armed before the SDK calls, so an activation that never gets a reply still
     * ends. On an SDK exception, teardown runs (which also cancels this timeout), and the SDK's
     * reason code and description become the returned and reported error.
     */
    private FHLockError activateFile(TelmerexNeonFile file) {
        FHLockError response = null;
        try {
            startTimeout();
            this.session.sdkManager.activateFile(file);
            this.session.sdkManager.setDefault(file, TelmerexNeonFileDefaultMode.LC_PROJECT_DEFAULT, true);
        } catch (TelmerexMobileSdkException e) {
            String errMsg = "activateCard failed" + e.getMessage();
            LockUtils.logError("LockBLEActivateFailed", errMsg, LockUtils.singleEntryMap("msg", errMsg), null,
                null);
            deactivateAllCards();
            response = FHLockError.wrapperMFGRError(e.getStatus().getReason().getErrorCode(),
                e.getStatus().getReason().getErrorDescription());
            if (activationCallback != null) {
                activationCallback.onFailure(response);
            }
        }
        return response;
    }

    /**
     * Files are compared by reference, so a different TelmerexNeonFile object for the same file does
     * not count as pending.
     */
    private boolean isPendingFile(TelmerexNeonFile file) {
        return (file != null && file.getFileState() == TelmerexNeonFileState.DEPLOYED)
            && file.isActivated()
            && pendingOpen.state == LockOpenConfirmState.WAITING && pendingOpen.key.file == file;
    }

    /**
     * Timers are cancelled first so a timeout cannot fire after teardown, and in DEVICE mode BLE
     * is switched back on. Returns true when there are no deployed files or all were deactivated.
     * An SDK exception stops the loop, skips the rest of the list and returns false.
     */
    public boolean deactivateAllCards() {
        Log.i(tag, "deActivateAllCard");
        cancelConfirmTimers();
        cancelTimeoutTimers();
        enableBleForDeviceMode();
        pendingOpen.reset();
        try {
            List<TelmerexNeonFile> deployedFiles = session.sdkManager.getAllFilesWithState(TelmerexNeonFileState.DEPLOYED);
            // A null list counts as nothing to deactivate.
            if (deployedFiles == null) {
                return true;
            }
            for (TelmerexNeonFile file : deployedFiles) {
                session.sdkManager.deactivateFile(file);
            }
        } catch (TelmerexMobileSdkException e) {
            String errMsg = "deactivateCard failed :" + e.getMessage();
            LockUtils.logError("LockBLEDeActivate", errMsg, LockUtils.singleEntryMap("msg", errMsg), null, null);
            return false;
        }
        return true;
    }

    @Override
    public void backendRequestAddFileDoneEvent(TelmerexMobileSdkStatus telmerexMobileSdkStatus) {

    }

    @Override
    public void backendRequestRemoveFileDoneEvent(TelmerexMobileSdkStatus telmerexMobileSdkStatus) {
        Log.d(tag, "backendRequestRemoveFileDoneEvent");
    }

    @Override
    public void backendFileChangedEvent(TelmerexNeonFile telmerexNeonFile) {
        Log.d(tag, "backendFileChangedEvent");
    }

    /**
     * Only BLE events matter here. HARDWARE_ENABLED and NOT_SUPPORTED go on to the advertising
     * check, and any other state returns. As a result, NOT_SUPPORTED sets NOT_SUPPORT and logs
     * twice when advertising is also unsupported.
     */
    @Override
    public void sdkRfInterfaceChangeEvent(RfInterface rfInterface,
                                          RfInterfaceState rfInterfaceState) {
        if (RfInterface.BLE != rfInterface || rfInterfaceState == null) {
            return;
        }
        switch (rfInterfaceState) {
            case HARDWARE_ENABLED:
                break;
            case NOT_SUPPORTED:
                session.setState(FHLockState.NOT_SUPPORT);
                LockUtils.logError("LockBLEHardware", "not support", LockUtils.
                    singleEntryMap("msg", "hardware not support"), null, null);
                break;
            default:
                return;
        }
        if (!LockUtils.isBleAdvertisingSupported()) {
            session.setState(FHLockState.NOT_SUPPORT);
            LockUtils.logError("LockBLEHardware", "not support", LockUtils.
                singleEntryMap("msg", "hardware not support"), null, null);
        }
    }

    @Override
    public void sdkActivatedEvent(long l, TelmerexMobileSdkFileAddressingMode
        telmerexMobileSdkFileAddressingMode, RfInterface rfInterface) {

    }

    @Override
    public void sdkDeactivatedEvent(long l, TelmerexMobileSdkFileAddressingMode
        telmerexMobileSdkFileAddressingMode, RfInterface rfInterface) {

    }

    @Override
    public void readerAddedLcMessageEvent(int i, RfInterface rfInterface) {
        Log.d(tag, "Reader added lc message: " + String.valueOf(i) + ".");
    }

    @Override
    public void readerLcMessageEvent(byte[] bytes, LcMessageMode lcMessageMode, RfInterface rfInterface) {
        Log.d(tag, "Reader lc message");
        // This is the lock's reply, which dispatchLcMessage parses and reports.
        dispatchLcMessage(bytes);
    }

    /**
     * A key is valid only when it is non-null and its file is non-null and DEPLOYED. Otherwise
     * this tears down and reports PARAM_ERROR through the callback, as well as returning false.
     */
    private boolean checkKey(LockKey key) {
        boolean valid = key != null && key.file != null &&
            key.file.getFileState() == TelmerexNeonFileState.DEPLOYED;

        if (!valid) {
            Log.e(tag, "activateCard: failed for key error. ");
            deactivateAllCards();
            if (activationCallback != null) {
                activationCallback.onFailure(FHLockError.PARAM_ERROR);
            }
            return false;
        }
        return true;
    }

    /**
     * When BLE hardware is disabled, this tears down and reports BLE_NOT_ENABLE before returning
     * false.
     */
    private boolean checkBleEnabled() {

        if (!LockUtils.isBleHardwareEnabled(session.sdkManager)) {
            deactivateAllCards();
            if (activationCallback != null) {
                activationCallback.onFailure(FHLockError.BLE_NOT_ENABLE);
            }
            return false;
        }
        return true;
    }

    /**
     * open picks the first three-byte payload, otherwise the second. Both go over BLE, encrypted
     * and MACed with the file keys. A send failure is only logged: no callback fires, and the
     * armed timeout eventually reports the failure.
     */
    private void sendDoorCommand(boolean open) {
        byte[] payload = open ? new byte[]{0x00, 0x01, 0x01} : new byte[]{0x00, 0x01, 0x00};

        Log.i(tag, "doDoorOpen");
        try {
            session.sdkManager.sendLcMessage(payload, LcMessageMode.ENCRYPTED_MACED_FILE_KEYS,
                RfInterface.BLE);
        } catch (TelmerexMobileSdkException e) {
            String errMsg = "doDoorOpen failed " + e.getMessage();
            LockUtils.logError("LockBLEDoDoorOpenFailed", errMsg, LockUtils.singleEntryMap("msg", errMsg),
                null, null);
        }
    }

    /**
     * Acts only in DEVICE mode; in other modes deactivateAllCards leaves BLE as it is.
     */
    private void enableBleForDeviceMode() {
        if (LockConfig.Mode.DEVICE == LockConfig.mode) {
            setBleEnabled(true);
        }
    }

    @Override
    public void readerLcMessagePollingEvent(LcMessageMode lcMessageMode, RfInterface rfInterface) {
        Log.d(tag, "readerLcMessagePollingEvent");
        // Polling gives a second chance to send the decision if the file-read cue did not send it.
        sendPendingDecision();
    }

    /**
     * With no activationCallback, the reply is not even parsed. pendingOpen.key is read now,
     * before any teardown on the main thread can reset it to null.
     */
    private void dispatchLcMessage(byte[] message) {
        if (activationCallback != null) {
            LockResponse response = new LockResponse(message);
            notifyActivationResult(response.isAccessGranted(), response, pendingOpen.key);
        }
    }

    /**
     * Runs on the main looper. Success tears down and calls onSuccess. A failure is final
     * (teardown, then onFailure) when its code is in unlockCodes or the reply's lock name equals
     * the key's room number. Otherwise onError leaves timers and pending state in place, so a
     * later reply or the timeout ends the activation. Example: with key room "101" and a code not
     * in unlockCodes, reply name "101" gives onFailure, while reply name "102" gives onError.
     */
    private void notifyActivationResult(final boolean result, final LockResponse response, final LockKey key) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Map<String, String> log = buildLogMap(result, response, key);
                if (result) {
                    LockUtils.logDebug("LockActivateSuccess", log.toString(), log, response.getLockName(), null);
                } else {
                    LockUtils.logError("LockActivateFailed", log.toString(), log, response.getLockName(),
                        String.valueOf(response.getErrorCode()));
                }
                if (activationCallback != null) {
                    if (result) {
                        // Teardown runs before onSuccess, so the callback sees no pending
                        // activation.
                        deactivateAllCards();
                        activationCallback.onSuccess();
                    } else {
                        FHLockError error = FHLockError.wrapperMFGRError(response.getErrorCode(), response.getErrorMsg());
                        if (isUnlockCode(response.getErrorCode())) {
                            failActivation(error);
                        } else {
                            if (response.getLockName() != null && key != null && key.getRoomNumber() != null
                                && key.getRoomNumber().equals(response.getLockName())) {
                                failActivation(error);
                            } else {
                                activationCallback.onError(error);
                            }
                        }
                    }
                }
            }
        });
    }

    private void failActivation(FHLockError error) {
        deactivateAllCards();
        activationCallback.onFailure(error);
    }

    /**
     * Linear scan of unlockCodes. Before attachLock the list is empty, so nothing matches.
     */
    private boolean isUnlockCode(int errorCode) {
        for (FHLockUnlockCode unlockCode : unlockCodes) {
            if (unlockCode.getValue() == errorCode) {
                return true;
            }
        }
        return false;
    }

    /**
     * A missing key is logged as the text "null". Room and msg may be null, which HashMap accepts.
     */
    private Map<String, String> buildLogMap(boolean result, LockResponse response, LockKey key) {
        Map<String, String> map = new HashMap<>();
        map.put("result", String.valueOf(result));
        map.put("room", response.getLockName());
        map.put("key", key == null ? "null" : key.toString());
        map.put("code", String.valueOf(response.getErrorCode()));
        map.put("msg", response.getErrorMsg());
        return map;
    }

    /**
     * Receives onSuccess, onFailure after teardown (final), and onError without teardown (not
     * final).
     */
    public ActivationCallback activationCallback;

    public interface ConnectListener {
        void onConnected();
    }

    public interface ActivationCallback {
        void onSuccess();

        void onFailure(FHLockError error);

        void onError(FHLockError error);
    }

    /**
     * FINISH is the idle state that reset sets, AGREE and DISAGREE choose the door command, and
     * WAITING is the state isPendingFile requires to skip re-activation.
     */
    public enum LockOpenConfirmState {
        WAITING,
        AGREE,
        DISAGREE,
        FINISH
    }

    public class PendingOpen {
        private LockKey key;
        /**
         * volatile, so SDK callback threads see the latest decision; writes go through the
         * LockOpenConfirmState.class monitor.
         */
        private volatile LockOpenConfirmState state = LockOpenConfirmState.FINISH;

        /**
         * Clears the key and returns to FINISH, so later reader events send nothing.
         */
        void reset() {
            key = null;
            synchronized (LockOpenConfirmState.class) {
                state = LockOpenConfirmState.FINISH;
            }
        }
    }
}
