package com.telmerex.mobile.sdk.api;

import com.telmerex.mobile.sdk.error2.SdkStatusException;

import org.json.JSONArray;

/**
 * Provides the project configuration.
 */
public interface ConfigProvider {

	/**
	 * Retrieve the project and file-definition configuration.
	 *
	 * @return the configuration as JSONArray
	 * @throws SdkStatusException
	 *             in case of errors during the configuration retrieval.
	 */
	JSONArray getConfig() throws SdkStatusException;

}
