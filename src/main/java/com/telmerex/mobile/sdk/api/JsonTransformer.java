package com.telmerex.mobile.sdk.api;

import com.telmerex.mobile.sdk.error2.SdkStatusException;

import org.json.JSONArray;

/**
 * Transforms a project configuration into the format expected by the SDK.
 */
public interface JsonTransformer {

	/**
	 * Transform the project configuration JSONArray to a format supported by the SDK.
	 *
	 * @param projectJson
	 *            the JSONArray representation of the configuration.
	 * @return the transformed JSONArray
	 * @throws SdkStatusException
	 *             in case of problems with the configuration data received
	 */
	JSONArray transform(JSONArray projectJson) throws SdkStatusException;

}
