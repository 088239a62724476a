package com.alibaba.android.fh.lock.service.account;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.fh.commons.utils.StringUtils;
import com.alibaba.android.fh.lock.FHLockSession;
import com.alibaba.android.fh.lock.common.FHLockError;
import com.alibaba.android.fh.lock.common.LockUtils;
import com.alibaba.android.fh.lock.service.remote.RemoteLockClient;
import com.alibaba.fastjson.JSONObject;
import com.telmerex.mobile.sdk.api.exception.TelmerexMobileSdkException;
import com.telmerex.mobile.sdk.api.listener.TelmerexMobileSdkRegistrationEventListener;
import com.telmerex.mobile.sdk.api.types.LcConfirmationMethod;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkStatus;

import java.util.HashMap;

public class RegisterManager implements TelmerexMobileSdkRegistrationEventListener {

	private static String TAG = RegisterManager.class.getSimpleName();

	private static int MAX_RETRY_COUNT = 3;
	/**
	 * Attempts in the current sequence. Reset on success, when the budget runs out, and when an
	 * unregister succeeds.
	 */
	private int retryCount;
	private FHLockSession lockManager;

	/**
	 * May be null. Every call site checks it before use.
	 */
	public RegisterCallback callback;

	public RegisterManager() {
		retryCount = 0;
	}

	/**
	 * A null argument returns false and keeps any earlier session.
	 */
	public boolean setLockManager(FHLockSession lockManager) {
		boolean result = false;
		if (lockManager != null) {
			this.lockManager = lockManager;
			result = true;
		}

		return result;
	}

	public void register() {
		// The push token serves as the device ID that is later stored in registeredDeviceId.
		if (StringUtils.isEmpty(lockManager.getPushToken())) {
			Log.e(TAG, "Register failed for empty registeredDeviceId.");
			if (callback != null) {
				callback.onRegisterFailed(FHLockError.PARAM_ERROR);
			}
			return;
		}

		// onRegisterResult(false) means nothing new was registered, not that registration failed.
		if (this.isAlreadyRegistered()) {
			Log.i(TAG, "Lock account had registered");
			if (callback != null) {
				callback.onRegisterResult(false);
			}
			return;
		}

		// Counted before the attempt, so with MAX_RETRY_COUNT 3 the fourth call fails with
		// MULTIPLE_FAILURES_ERROR; it is reset when a sequence ends or an unregister succeeds.
		retryCount++;
		if (retryCount > MAX_RETRY_COUNT) {
			LockUtils.logError("LockAccountFailed", "Register lock failed too many times.",
					new HashMap<String, String>(), null, null);

			retryCount = 0;
			if (callback != null) {
				callback.onRegisterFailed(FHLockError.MULTIPLE_FAILURES_ERROR);
			}
			return;
		}

		// Reached when the backend reports a registration but the stored device ID does not match
		// the push token. The unregister result comes back in backendUnregisterDoneEvent, which
		// calls register again.
		if (this.checkRegisteredOnBackend()) {
			this.unregister();
		} else {
			this.fetchRegisterToken(lockManager.getPushToken());
		}
	}

	/**
	 * True only when all four hold: a session exists, the backend reports a registration, the push
	 * token is non-empty, and it equals the stored registeredDeviceId. The backend query also
	 * refreshes accountData.isRegistered as a side effect.
	 */
	public boolean isAlreadyRegistered() {
		return this.hasLockManager() && this.checkRegisteredOnBackend()
				&& !StringUtils.isEmpty(lockManager.getPushToken())
				&& lockManager.getPushToken().equals(lockManager.accountData.registeredDeviceId);
	}

	/**
	 * Stores the SDK's answer in accountData.isRegistered without archiving it. If the SDK throws,
	 * it falls back to the last known value.
	 */
	private boolean checkRegisteredOnBackend() {
		boolean result = false;

		if (!this.hasLockManager()) {
			return result;
		}

		try {
			lockManager.accountData.isRegistered = lockManager.sdkManager.isRegisteredToBackend();
			result = lockManager.accountData.isRegistered;
		} catch (TelmerexMobileSdkException e) {
			result = lockManager.accountData.isRegistered;
		}

		return result;
	}

	// ----------------------------------
	//
	// ############ Register #############
	//
	// sdkManager.initiateRegistration
	// backendRegistrationStartDoneEvent
	//
	// sdkManager.register
	// backendRegistrationFinishedDoneEvent
	//
	// ----------------------------------
	private void onRegisterFailed(FHLockError error) {
		// Retries through register while retryCount is below the maximum. Trace: the first attempt
		// sets the count to 1 and fails, the retry sets it to 2, and the next to 3. When that one
		// fails, 3 < 3 is false, so the counter resets and the caller gets this error after three
		// attempts.
		LockUtils.logError("LockAccountFailed",
				"register lock account failed: " + error.toString(),
				LockUtils.singleEntryMap("error", error.toString()), null, null);

		if (this.retryCount < MAX_RETRY_COUNT) {
			this.register();
		} else {
			this.retryCount = 0;
			if (this.callback != null) {
				callback.onRegisterFailed(error);
			}
		}
	}

	/**
	 * Resets the counter so a later register starts with the full budget.
	 */
	private void onRegisterSuccess() {
		Log.i(TAG, "register lock account success");
		this.retryCount = 0;
		if (this.callback != null) {
			callback.onRegisterResult(true);
		}
	}

	/**
	 * Clears and archives local data before asking the SDK to unregister. The outcome arrives in
	 * backendUnregisterDoneEvent.
	 */
	public void unregister() {
		if (this.hasLockManager()) {
			lockManager.accountData.clear();
			lockManager.sdkManager.unregister();
		}
	}

	private void fetchRegisterToken(String deviceId) {
		if (this.hasLockManager()) {
			lockManager.fileStore.fetchLockToken(deviceId, new RemoteLockClient.ResultCallback() {
				@Override
				public void onResult(JSONObject result) {
					String token = result.getString("token");
					String obfuscatedId = result.getString("obfuscatedId");

					// If any of the three values is empty, the attempt counts as a failure and
					// goes through the retry path.
					if (StringUtils.isEmpty(deviceId)
							|| StringUtils.isEmpty(token) || StringUtils.isEmpty(obfuscatedId)) {
						onRegisterFailed(FHLockError.EMPTY_RESULT_ERROR);
						return;
					}

					LockAccountData data = lockManager.accountData;
					data.registeredDeviceId = deviceId;
					data.registerToken = token;
					data.publicSeId = obfuscatedId;
					// isRegistered stays false until the second SDK step reports success.
					data.isRegistered = false;

					// Step two reads registerToken from this same in-memory instance, since the
					// transient token is not kept by serialization.
					data.archive();
					RegisterManager.this.startRegistration(data.publicSeId, data.registerToken);
				}

				@Override
				public void onError(String code, String errorMsg) {
					// Network errors are retried like any other failure.
					onRegisterFailed(FHLockError.wrapperNetworkError(code, errorMsg));
				}
			});
		}
	}

	/**
	 * First SDK step, using BLE RF interfaces and no confirmation method. The result arrives in
	 * backendRegistrationStartDoneEvent.
	 */
	private void startRegistration(String publicSeId, String registerToken) {
		Log.i(TAG, "Register start in step one.");

		if (!this.hasLockManager() || TextUtils.isEmpty(publicSeId) || TextUtils.isEmpty(registerToken)) {
			this.onRegisterFailed(FHLockError.PARAM_ERROR);
			return;
		}

		this.lockManager.sdkManager.initiateRegistration(publicSeId,
				LockUtils.bleRfInterfaces(), LcConfirmationMethod.NONE);
	}

	private void registerSecondStep(String registerToken) {
		Log.i(TAG, "RegisterForStepTwo start.");
		if (this.hasLockManager()) {
			this.lockManager.sdkManager.register(registerToken);
		}
	}

    @Override
	public void backendRegistrationStartDoneEvent(TelmerexMobileSdkStatus telmerexMobileSdkStatus) {
		Log.i(TAG, "Lock account register first step: " + (telmerexMobileSdkStatus.isSuccess() ? "true" : "false"));

		if (this.hasLockManager()) {
			if (telmerexMobileSdkStatus.isSuccess()) {
				// The token comes from accountData, where fetchRegisterToken stored it before step
				// one.
				registerSecondStep(lockManager.accountData.registerToken);
			} else {
				this.onRegisterFailed(FHLockError.wrapperMFGRError(
						telmerexMobileSdkStatus.getReason().getErrorCode(),
						telmerexMobileSdkStatus.getReason().getErrorDescription()));
			}
		}
	}

    @Override
	public void backendRegistrationFinishedDoneEvent(TelmerexMobileSdkStatus telmerexMobileSdkStatus) {
		// Success stores the push token as registeredDeviceId so isAlreadyRegistered matches
		// later. Failure clears the ID and token. Both paths archive after the success or failure
		// handler has run.
		Log.i(TAG, "Lock account register second step: " + (telmerexMobileSdkStatus.isSuccess() ? "true" : "false"));

		if (this.hasLockManager()) {
			LockAccountData data = lockManager.accountData;
			if (telmerexMobileSdkStatus.isSuccess()) {
				// Registration was successful
				Log.i(TAG, "Lock account register second step: success");

				data.isRegistered = true;
				data.registeredDeviceId = lockManager.getPushToken();
				this.onRegisterSuccess();
			} else {
				Log.e(TAG, "Lock account register second step: failed reason: "
						+ telmerexMobileSdkStatus.getReason().getErrorDescription());
				data.isRegistered = false;
				data.registeredDeviceId = null;
				data.registerToken = null;

				this.onRegisterFailed(FHLockError.wrapperMFGRError(
						telmerexMobileSdkStatus.getReason().getErrorCode(),
						telmerexMobileSdkStatus.getReason().getErrorDescription()));
			}
			data.archive();
		}
	}

    @Override
	public void backendUnregisterDoneEvent(TelmerexMobileSdkStatus telmerexMobileSdkStatus) {
		if (this.hasLockManager()) {
			// After success the retry budget restarts, since the stale registration is gone. After
			// failure register runs again and spends budget, repeating unregister while the
			// backend still reports a registration, until MULTIPLE_FAILURES_ERROR ends it.
			if (telmerexMobileSdkStatus.isSuccess()) {
				this.retryCount = 0;
				lockManager.accountData.clear();
				this.register();
			} else {
				this.register();
			}
		}
	}

	private boolean hasLockManager() {
		return this.lockManager != null;
	}
}
