/*
 * Copies the caller's parameters into a new map, has the security box service sign them under the
 * temporary seed key name, and stores the signature under "sign", leaving the caller's map
 * unchanged.
 */
package com.alibaba.sdk.android.ams.common.util;

import com.alibaba.sdk.android.ams.common.global.AmsGlobalHolder;
import com.alibaba.sdk.android.ams.common.securitybox.SecurityBoxServiceFactory;

import java.util.HashMap;
import java.util.Map;

public class SignUtil {

	public static final String SIGN_KEY = "sign";

	// 临时seed_key_name
	public static final String seed_key_name = "TMP_SEED_KEY";

	public static Map<String, String> generateRequestParameters(Map<String, String> params) {
		AmsGlobalHolder.getPlatform();
		Map<String, String> result = new HashMap<String, String>();
		// Any "sign" entry already in params is passed to generateSign and then overwritten by the
		// new signature.
		result.putAll(params);
		// 生成签名
		String sign = SecurityBoxServiceFactory.getSecurityBoxService().generateSign(result, seed_key_name);
		result.put(SIGN_KEY, sign);
		return result;
	}


}
