/*
 * Contract for credential and device-identity storage plus request signing: it holds the app key
 * and secret, stores device ids under the two key constants, and generates named temporary seed
 * keys.
 */
package com.alibaba.sdk.android.ams.common.securitybox;

import com.alibaba.sdk.android.ams.common.AmsPlatform;

import java.util.Map;

public interface SecurityBoxService {

	public static String MPS_DEVICE_ID_STORE_KEY = "mps_deviceId";

	public static String MPS_UTDID_STORE_KEY = "mps_utdid";

	public void storeMpsDeviceId(String mpsDeviceId);

	public void storeUtDId(String utdid);

	public void setAppKey(String appKey);

	public void setAppSecret(String appSecret);

	public String getAppKey();

	public String getAppSecret();

	public String generateTempSeedKey(String seed_key_name);

	/**
	 * Signs a parameter map using the seed key stored under the given name; SignUtil passes
	 * TMP_SEED_KEY here.
	 */
	public String generateSign(Map<String, String> params,
			String tmp_seed_key_name);

	public String getMpsDeviceId();

	public String getUtDId();

	public String getAppVersionName();

	public AmsPlatform getPlatform();

	public void writeKey(String name, String value);

	public String readKey(String name);
	
	public void sendSdkInfo();

}
