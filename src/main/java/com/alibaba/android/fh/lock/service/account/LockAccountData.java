/*
 * Holds the lock account's registration state and persists it in the cache module "Lock" under a
 * single key. archive writes the whole object and clear resets every field before archiving, while
 * Loader.load reads it back or falls back to a blank instance. registerToken and publicSeId are
 * transient, so Java serialization leaves them out of the stored form.
 */
package com.alibaba.android.fh.lock.service.account;

import android.util.Log;

import com.alibaba.android.fh.gateway.FHClient;
import com.alibaba.android.fh.protocol.LoginService;
import com.taobao.alivfssdk.cache.b;
import com.taobao.alivfssdk.cache.d;
import com.taobao.alivfssdk.cache.h;

import java.io.Serializable;

public class LockAccountData implements Serializable {
	private static String CACHE_MODULE_NAME = "Lock";
	private static final String STORAGE_KEY = "LockAccount";

	private static final long serialVersionUID = 1001L;

	public String registeredDeviceId;
	/**
	 * Transient, like publicSeId, so this value lives only in memory.
	 */
	public transient String registerToken;
	public transient String publicSeId;
	public boolean isRegistered;

	/**
	 * Archives right after resetting, so the stored copy cannot keep a device ID that was cleared
	 * in memory.
	 */
	void clear() {
		registeredDeviceId = null;
		publicSeId = null;
		registerToken = null;
		isRegistered = false;
		archive();
	}

	public LoginService getUserInfo() {
		return FHClient.userProtocol;
	}

	/**
	 * Returns true once the write is handed to the store, not when it completes. The dbSuccess
	 * flag is only logged. Returns false when the module or store is missing.
	 */
	public boolean archive() {
		boolean result = false;

		b cacheModule = d.a().a(CACHE_MODULE_NAME);
		if (cacheModule != null) {
			h cacheStore = cacheModule.a();
			if (cacheStore != null) {
				cacheStore.a(STORAGE_KEY, this, new h.b() {
					@Override
					public void onObjectSetCallback(String key, boolean dbSuccess) {
						Log.d(CACHE_MODULE_NAME, key);
					}
				});
				result = true;
			}
		}

		return result;
	}

	public static class Loader {
		/**
		 * Never returns null: with no module or no stored entry it returns a fresh instance with
		 * isRegistered false.
		 */
		public static LockAccountData load() {
			LockAccountData result = null;
			b cacheModule = d.a().a(CACHE_MODULE_NAME);
			if (cacheModule != null) {
				h cacheStore = cacheModule.a();
				result = (LockAccountData) cacheStore.a(STORAGE_KEY);
			}

			if (result == null) {
				result = new LockAccountData();
			}

			return result;
		}
	}
}
