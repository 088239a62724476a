/*
 * Holds the state of one init attempt: the SDK manager, the account data loaded when the session
 * is built, a remote client made from that data, the current FHLockState and the queued one-shot
 * life-cycle listeners. FHLockManager creates a session per attempt and drops it on retry, so
 * state and listeners do not carry over. Listeners are queued per Type and handed out once through
 * takeListeners.
 */
package com.alibaba.android.fh.lock;

import android.util.SparseArray;

import com.alibaba.android.fh.lock.service.account.LockAccountData;
import com.alibaba.android.fh.lock.service.ble.LockKey;
import com.alibaba.android.fh.lock.service.remote.RemoteLockClient;
import com.alibaba.android.fh.push.PushManager;
import com.telmerex.mobile.sdk.api.TelmerexMobileSdkManager;
import com.telmerex.mobile.sdk.api.exception.TelmerexMobileSdkException;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFileState;

import java.util.LinkedList;
import java.util.List;

public class FHLockSession {
    /**
     * volatile so that readers on other threads see the latest value; it is NOT_INIT until the
     * first setState.
     */
    private volatile FHLockState state = FHLockState.NOT_INIT;
    public boolean initialized = false;

    public TelmerexMobileSdkManager sdkManager;
    public LockAccountData accountData;
    public RemoteLockClient fileStore;
    private SparseArray<List<FHLockSingleLifeCycleListener>> listeners;

    FHLockSession(TelmerexMobileSdkManager sdkManager) {
        // Account data is loaded once per session and shared with the remote client.
        accountData = LockAccountData.Loader.load();
        fileStore = new RemoteLockClient(accountData);
        this.sdkManager = sdkManager;
        listeners = new SparseArray<>();
    }

    public String getPushToken() {
        String pushToken = PushManager.getInstance().getMessageService().getToken();
        // An absent token becomes an empty string, so callers never get null.
        return pushToken != null ? pushToken : "";
    }

    public FHLockState getState() {
        return state;
    }

    public void setState(FHLockState state) {
        // Once NOT_SUPPORT is set, every later call is ignored, so a device marked unsupported
        // stays that way for this session.
        if (FHLockState.NOT_SUPPORT != this.state) {
            synchronized (FHLockState.class) {
                this.state = state;
            }
        }
    }

    public boolean hasDeployedFile(String reservationId) {
        if (reservationId == null) {
            return false;
        }
        try {
            // Only files the SDK reports as DEPLOYED are checked, matched by reservation number; a
            // null id or an SDK exception gives false.
            final List<LockKey> keys = LockKey.LockKeyUtil.fromFiles(
                    sdkManager.getAllFilesWithState(TelmerexNeonFileState.DEPLOYED));
            if (keys != null) {
                for (LockKey key : keys) {
                    if (reservationId.equals(key.getReservationNumber())) {
                        return true;
                    }
                }
            }
        } catch (TelmerexMobileSdkException ignore) {
        }
        return false;
    }

    /**
     * @param type 取出当前生命周期
     * @return 如果有就取出, 如果没有就清除, 只被取一次
     */
    public List<FHLockSingleLifeCycleListener> takeListeners(FHLockSingleLifeCycleListener.Type type) {
        // add and take share one lock on the listener interface class, so an add that follows a
        // take starts a fresh list instead of joining the one handed out.
        synchronized (FHLockSingleLifeCycleListener.class) {
            List<FHLockSingleLifeCycleListener> listeners = this.listeners.get(type.ordinal());
            // Only a non-empty list is removed; the list is returned either way, or null when none
            // was queued for this type.
            if (listeners != null && listeners.size() > 0) {
                this.listeners.remove(type.ordinal());
            }
            return listeners;
        }
    }

    public void addListener(FHLockSingleLifeCycleListener.Type type, FHLockSingleLifeCycleListener listener) {
        if (listener == null || type == null) {
            return;
        }
        synchronized (FHLockSingleLifeCycleListener.class) {
            // Lists are keyed by the Type's ordinal and created on first use.
            List<FHLockSingleLifeCycleListener> list = this.listeners.get(type.ordinal());
            if (list == null) {
                list = new LinkedList<>();
                listeners.put(type.ordinal(), list);
            }
            list.add(listener);
        }
    }
}
