/*
 * Static helpers for RequestTask, ApiClient and SyncManager: they turn exceptions and backend
 * status objects into SdkStatus values and ServiceExceptions, wrap outgoing payloads under an
 * operation name and unwrap replies the same way. unwrapResponse is the main gate: a failed
 * Result, or a status that isWithinTimeout rejects, becomes a thrown ServiceException; anything
 * else returns the response object.
 */
package com.telmerex.mobile.sdk.network;

import com.telmerex.mobile.sdk.error2.SdkStatus;
import com.telmerex.mobile.sdk.error2.StatusException;
import com.telmerex.mobile.sdk.error2.StatusReason;
import com.telmerex.mobile.sdk.model.ErrorCode;
import com.telmerex.mobile.sdk.syncerror.ServiceException;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiUtils {

	public static SdkStatus toErrorInfo(SdkStatus.Code code, Throwable t) {
		StatusReason statusReason;

		if (t instanceof ServiceException) {
			statusReason = ((ServiceException) t).getStatus().getReason();
		} else {
			String cls = t.getClass().getName();
			// Matching is on the fully qualified class name, case-insensitive, and order matters:
			// javax.net.ssl.SSLHandshakeException hits the SSL branch,
			// java.net.SocketTimeoutException the timeout branch, java.net.UnknownHostException
			// only the generic network branch.
			if (cls.matches("(?i).*net.*ssl.*")) {
				statusReason = new StatusReason(ErrorCode.HTTP_SSL_PROBLEM.getCode(), t.getLocalizedMessage());
			} else if (cls.matches("(?i).*net.*timeout.*")) {
				statusReason = new StatusReason(ErrorCode.HTTP_TIMEOUT.getCode(), t.getLocalizedMessage());
			} else if (cls.matches("(?i).*net.*")) {
				statusReason = new StatusReason(ErrorCode.HTTP_NETWORK_PROBLEM.getCode(), t.getLocalizedMessage());
			} else {
				statusReason = new StatusReason(ErrorCode.GENERAL_ERROR.getCode(), t.getLocalizedMessage());
			}
		}

		return new SdkStatus(code, statusReason);
	}

	public static StatusReason parseStatus(JSONObject obj) {
		try {
			// A reply without a "status" object still yields a reason, coded INVALID_RESPONSE,
			// rather than an exception.
			JSONObject status = obj.getJSONObject("status");
			return new StatusReason(status);
		} catch (JSONException e) {
			return new StatusReason(ErrorCode.INVALID_RESPONSE.getCode(), "Invalid response (missing status)");
		}
	}

	public static ServiceException createBackendException(ErrorCode errorCode, String errorMessage) {
		StatusReason statusReason = new StatusReason(errorCode.getCode(), errorMessage);
		SdkStatus errorInfo = new SdkStatus(SdkStatus.Code.BACKEND_ERROR, statusReason);
		return new ServiceException(errorInfo);
	}

	public static ServiceException fromSdkException(StatusException e) {
		return new ServiceException(e.getStatus(), e);
	}

	public static ServiceException fromThrowable(Throwable t) {
		StatusReason statusReason = new StatusReason(
				ErrorCode.GENERAL_ERROR.getCode(), t.getLocalizedMessage()
		);
		SdkStatus errorInfo = new SdkStatus(SdkStatus.Code.BACKEND_ERROR, statusReason);
		return new ServiceException(errorInfo, t);
	}

	public static String capitalize(String operation) {
		if (operation == null || operation.length() == 0) {
			return operation;
		}
		final int FIRST = 0;
		final int REST  = 1;
		// Example: "synchronize" becomes "Synchronize"; the English locale keeps case mapping
		// independent of the device language.
		return operation.substring(FIRST, REST).toUpperCase(Locale.ENGLISH) + operation.substring(REST);
	}

	public static JSONObject unwrapResponse(Result<JSONObject> result) throws ServiceException {
		if (!result.isSuccess()) {
			SdkStatus errorInfo;
			// A failed Result with no exception still becomes BACKEND_ERROR with GENERAL_ERROR and
			// an empty message; a StatusException keeps its own status unchanged.
			if (result.getError() != null) {
				Exception e = result.getError();
				if (e instanceof StatusException) {
					errorInfo = ((StatusException) e).getStatus();
				} else {
					errorInfo = toErrorInfo(SdkStatus.Code.BACKEND_ERROR, result.getError());
				}
			} else {
				errorInfo = new SdkStatus(SdkStatus.Code.BACKEND_ERROR,
						new StatusReason(ErrorCode.GENERAL_ERROR.getCode(), "")
				);
			}
			throw new ServiceException(errorInfo);
		}

		JSONObject json = result.getValue();
		StatusReason statusReason = parseStatus(json);

		if (!isWithinTimeout(statusReason)) {
			SdkStatus errorInfo = new SdkStatus(SdkStatus.Code.BACKEND_REMOTE_ERROR, statusReason);
			throw new ServiceException(errorInfo);
		}
		return json;
	}

	public static JSONObject wrapWithName(String name, JSONObject rawRequest) throws JSONException {
		if (name == null || name.length() == 0) {
			throw new JSONException("Name must not be empty or null");
		}
		JSONObject obj = new JSONObject();
		try {
			// Example: name "synchronizeRequest" yields {"synchronizeRequest": rawRequest}.
			obj.put(name, rawRequest);
		} catch (JSONException ignore) {
			throw ignore;
		}
		return obj;
	}

	// status codes of 30000 and above are treated as remote errors
	public static boolean isWithinTimeout(StatusReason reason) {
		final int msResponseTimeout = 30 * 1000;
		// Example: code 200 leaves 29800 and passes; code 30000 leaves 0 and fails. A code below
		// -2147453647 overflows the subtraction to a negative value and also fails.
		int msUntilDeadline = msResponseTimeout - reason.getCode();
		return msUntilDeadline > 0;
	}

	public static JSONObject parseJsonOrEmpty(String src) {
		JSONObject json;
		try {
			json = new JSONObject(src);
		} catch (JSONException e) {
			// Unparseable text gives an empty object instead of an exception, so the failure
			// appears later when the expected name is missing.
			json = new JSONObject();
		}
		return json;
	}

	public static JSONObject unwrapWithName(String name, JSONObject unwrappedResponse) throws JSONException {
		if (name == null || name.length() == 0) {
			throw new JSONException("Name must not be empty or null");
		}
		try {
			// Throws JSONException when the name is absent or its value is not an object, e.g.
			// {"synchronizeResponse": "x"}.
			return unwrappedResponse.getJSONObject(name);
		} catch (JSONException ignore) {
			throw ignore;
		}
	}
}
