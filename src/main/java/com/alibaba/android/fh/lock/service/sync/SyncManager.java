/*
 * Keeps the lock keys on the device in step with the backend. init subscribes to two push topics.
 * An update message triggers an SDK sync after 1.5 seconds if the key is not yet deployed, and a
 * remove message deletes the matching key file through the SDK. scheduleKeyCheck rearms a Timer,
 * sends the local key IDs to the remote store, and starts a sync when the remote holds a key the
 * device lacks. pendingSync and pendingResync record why a sync began, so the done event runs one
 * follow-up check. init must run first, because the other methods use the session and the handler
 * it sets.
 */
package com.alibaba.android.fh.lock.service.sync;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.android.fh.lock.FHLockSession;
import com.alibaba.android.fh.lock.common.FHLockError;
import com.alibaba.android.fh.lock.common.LockConfig;
import com.alibaba.android.fh.lock.common.LockUtils;
import com.alibaba.android.fh.lock.service.ble.LockKey;
import com.alibaba.android.fh.lock.service.remote.RemoteLockClient;
import com.alibaba.android.fh.push.PushManager;
import com.alibaba.android.fh.push.listener.MessageListener;
import com.alibaba.fastjson.JSONObject;
import com.telmerex.mobile.sdk.api.exception.TelmerexMobileSdkException;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkSynchronizeEventListener;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkStatus;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFile;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class SyncManager implements TelmerexMobileSdkSynchronizeEventListener {
	private static final String TAG = SyncManager.class.getSimpleName();

	private FHLockSession lockManager;
	/**
	 * Bound to the main looper, so delayed push handling runs on the main thread.
	 */
	private Handler handler;
    /**
     * Only one timer is kept at a time. Each scheduleKeyCheck cancels the previous one before
     * arming a new one.
     */
    private Timer timer;
    private boolean pendingSync; // re-check keys after a push-triggered sync
    private boolean pendingResync; // re-check keys with resync after a check-triggered sync

    public SyncCallback callback;
    private MessageListener removePushListener;
    private MessageListener updatePushListener;

    /**
     * Stores the session even when it is null. In that case nothing is subscribed and the result
     * is false.
     */
    public boolean init(FHLockSession lockManager) {
    	this.lockManager = lockManager;

		boolean result = false;
    	if (lockManager != null) {
			handler = new Handler(Looper.getMainLooper());

			PushManager.getInstance().getTopicService().subscribe("fh.lock.key.update", getUpdateListener());
			PushManager.getInstance().getTopicService().subscribe("fh.lock.key.remove", getRemoveListener());

			result = true;
		}

		return result;
    }

	//----------------------------------
	//
	//######### Synchronize ############
	//
	// sdkManager.synchronizeWithBackend
	// backendSynchronizeStartEvent
	// backendSynchronizeDoneEvent
	//
	//----------------------------------
	public void synchronize() {
    	// Only requests a sync. Progress comes back in backendSynchronizeStartEvent and
    	// backendSynchronizeDoneEvent.
    	lockManager.sdkManager.synchronizeWithBackend();
	}

	/**
	 * Created lazily once and reused by later calls.
	 */
	private MessageListener getUpdateListener() {
		if (updatePushListener == null) {
			updatePushListener = new MessageListener() {
				@Override
				public void onMessage(final String s, JSONObject jsonObject) {
					Log.i(TAG, "onMessageReceived push: push key is " + s);
					if ("fh.lock.key.update".equals(s)) {
						// A null payload gives a null keyId, which still leads to a full sync in
						// onKeyUpdate.
						final String keyId = jsonObject != null ? jsonObject.getString("keyId") : null;
						// 1.5秒钟后执行
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								onKeyUpdate(keyId);
							}
						}, 1500);
					}
				}
			};
		}

		return updatePushListener;
	}

	private MessageListener getRemoveListener() {
		if (removePushListener == null) {
			removePushListener = new MessageListener() {
				@Override
				public void onMessage(String s, JSONObject jsonObject) {
					Log.i(TAG, "onMessageReceived push: push key is " + s);
					if ("fh.lock.key.remove".equals(s)) {
						String keyId = jsonObject != null ? jsonObject.getString("keyId") : null;
						removeKey(keyId);
					}
				}
			};
		}

		return removePushListener;
	}
	
	/**
	 * Removes only the first key whose reservation number equals keyId. No files, no match, or an
	 * SDK exception while listing means nothing is removed.
	 */
	private void removeKey(String keyId) {
		if (keyId == null){
			return;
		}

		LockKey key = null;
		try {
			List<TelmerexNeonFile> files = lockManager.sdkManager.getAllFiles();
			if (files == null || files.size() == 0){
				return;
			}

			List<LockKey> keyList = LockKey.LockKeyUtil.fromFiles(files);
			for (LockKey k : keyList) {
				if (keyId.equals(k.getReservationNumber())){
					key = k;
					break;
				}
			}

			if (key == null){
				return;
			}
		} catch (TelmerexMobileSdkException e){
			return;
		}

		lockManager.sdkManager.requestRemoveFile(key.file);
	}

	private void onKeyUpdate(String keyId) {
		Log.i(TAG, "Sync start.");
        // Syncs when no key ID was given or the key is not deployed yet. pendingSync makes the
        // done event schedule a plain key check.
        if (keyId == null || !lockManager.hasDeployedFile(keyId)){
            this.pendingSync = true;
			lockManager.sdkManager.synchronizeWithBackend();
        }

		// The key is reported even when no sync was needed. An empty ID is not reported.
		if (keyId != null && keyId.length() > 0){
			if (this.callback != null){
				this.callback.onKeyUpdated(keyId);
			}
		}

    }

    /**
     * Synchronized because both the timer thread and sync events call it. Each call restarts the
     * interval, and the task calls this method again with resync false, so the periodic chain
     * continues by itself.
     */
    public synchronized void scheduleKeyCheck(final boolean resync) {
        if (this.timer != null) {
            this.timer.cancel();
        }

        this.timer = new Timer();
        try {
            this.timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    scheduleKeyCheck(false);
                }
            }, LockConfig.updateIntervalMs);
        }catch (Exception e) {
            Log.i(TAG, e.getMessage());
        }

		// The timer is already rearmed, so checks resume on their own once the account is
		// registered.
		if (!lockManager.accountData.isRegistered) {
			return;
		}

		// Each ID is followed by "|", e.g. "A|B|", or "" when there are no keys.
		String keyIds = getKeyIds();
		LockUtils.logDebug("LockUpdate", "keyIds:" + keyIds,
				LockUtils.singleEntryMap("keyIds", keyIds), null, null);

		lockManager.fileStore.checkUpdate(keyIds, resync, new RemoteLockClient.ResultCallback() {
			@Override
			public void onResult(JSONObject result) {
				// fastjson's getBooleanValue yields false for a missing field, so absent flags
				// never trigger a sync.
				boolean hasKeyInLocal = result.getBooleanValue("hasKeyInLocal");
				boolean hasKeyInRemote = result.getBooleanValue("hasKeyInRemote");
				boolean hasSent = result.getBooleanValue("hasSent");
				boolean shouldSync = result.getBooleanValue("shouldSync");
				boolean currentSend = result.getBooleanValue("currentSend");
				String keyId = result.getString("keyId");

				String msg = result.toString();
				LockUtils.logDebug("LockUpdateCheckSuccess", msg,
						LockUtils.singleEntryMap("msg", msg),
						String.valueOf(hasKeyInLocal), String.valueOf(keyId));

				// Reported before deciding on a sync, so listeners hear of the key even if nothing
				// else happens.
				if (callback != null && keyId != null && keyId.length() > 0){
					callback.onKeyUpdated(keyId);
				}

				// Continues only when the remote has the key and the device does not. For example,
				// remote true and local false pass this test, and shouldSync true then starts a
				// sync.
				if (!(hasKeyInRemote && !hasKeyInLocal)){
					return;
				}

				if (!(hasSent || shouldSync || currentSend)){
					return;
				}

				// Set only for non-resync checks, so the follow-up after a resync check's sync
				// does not ask for another resync.
				if (!resync) {
					SyncManager.this.pendingResync = true;
				}
				SyncManager.this.synchronize();
			}

			@Override
			public void onError(String code, String errorMsg) {
				String msg = String.format(Locale.getDefault(), "code:%s msg:%s", code, errorMsg);
				LockUtils.logError("LockUpdateCheckFailed", msg,
						LockUtils.singleEntryMap("msg", msg), code, null);

				// A failed check is retried by the timer already scheduled, after the same
				// interval.
			}
		});
    }

    /**
     * An SDK exception is swallowed and yields "".
     */
    public String getKeyIds() {
        String keyIds = "";
        try {
            List<TelmerexNeonFile> files = lockManager.sdkManager.getAllFiles();
            List<LockKey> keyList = LockKey.LockKeyUtil.fromFiles(files);
            if (keyList == null) {
                return "";
            }

            StringBuilder sb = new StringBuilder();
            for (LockKey k : keyList) {
                sb.append(k.getReservationNumber());
                sb.append("|");
            }
            keyIds = sb.toString();
        } catch (TelmerexMobileSdkException e) {
        }

        return keyIds;
    }

    /**
     * Returns null, not an empty list, when no key list is produced or the SDK throws.
     */
    public List<String> getKeyIdList() {
        List<String> list = null;
        try {
            List<TelmerexNeonFile> files = lockManager.sdkManager.getAllFiles();
            List<LockKey> keyList = LockKey.LockKeyUtil.fromFiles(files);
            if (keyList == null) {
                return list;
            }

            list = new ArrayList<>(keyList.size());
            for (LockKey k : keyList) {
                list.add(k.getReservationNumber());
            }
        } catch (TelmerexMobileSdkException e) {
        }

        return list;
    }

	@Override
	public void backendSynchronizeStartEvent() {
		Log.i(TAG, "backendSynchronizeStartEvent");

		// initialized is true while a sync runs and false once it ends, whatever the outcome.
		lockManager.initialized = true;
		if (callback != null){
			callback.onSyncStarted();
		}
	}

	@Override
	public void backendSynchronizeDoneEvent(TelmerexMobileSdkStatus telmerexMobileSdkStatus) {
		lockManager.initialized = false;

		if (telmerexMobileSdkStatus.isSuccess()) {
			Log.i(TAG, "backendSynchronizeDoneEvent: success");
			if (this.callback != null){
				this.callback.onSyncDone();
			}

			// pendingResync wins. If both flags are set, pendingSync stays true until a later
			// successful sync.
			if (this.pendingResync){
				this.pendingResync = false;
				scheduleKeyCheck(true);
			} else if (this.pendingSync){
				this.pendingSync = false;
				scheduleKeyCheck(false);
			}
		} else {
			// On failure both flags stay set, so the next successful sync still runs the follow-up
			// check.
			int errorCode = telmerexMobileSdkStatus.getReason().getSdkErrorCode().getValue();
			String errorMessage = telmerexMobileSdkStatus.getReason().getErrorDescription();

			String msg = "code:" + String.valueOf(errorCode) + " reason:" + errorMessage;
			LockUtils.logError("LockUpdateSyncFailed", msg,
					LockUtils.singleEntryMap("msg", msg), null, null);
			if (callback != null){
				callback.onSyncFailed(FHLockError.wrapperMFGRError(errorCode, errorMessage));
			}
		}
	}
}
