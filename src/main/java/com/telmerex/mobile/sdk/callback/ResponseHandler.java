/*
 * Callback contract that receives the outcome of a JSON request, success or failure.
 */
package com.telmerex.mobile.sdk.callback;

import com.telmerex.mobile.sdk.network.Result;

import org.json.JSONObject;

public interface ResponseHandler {
	void handleResponse(Result<JSONObject> result);
}
