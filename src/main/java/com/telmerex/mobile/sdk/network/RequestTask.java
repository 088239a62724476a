/*
 * Runs one backend call as an AsyncTask: doInBackground performs a blocking OkHttp POST and packs
 * the JSON reply or any exception into a Result, and onPostExecute hands that Result to the
 * listener on the main thread. Parameters must be exactly an operation name and a JSONObject
 * payload, in that order; the operation name drives the URL, the request wrapper key and the
 * expected response key.
 */
package com.telmerex.mobile.sdk.network;

import android.os.AsyncTask;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import com.telmerex.mobile.sdk.callback.ResponseHandler;
import com.telmerex.mobile.sdk.error2.SdkStatus;
import com.telmerex.mobile.sdk.error2.StatusReason;
import com.telmerex.mobile.sdk.model.ErrorCode;
import com.telmerex.mobile.sdk.syncerror.ServiceException;

import java.io.Reader;
import java.security.cert.CertificateException;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestTask extends AsyncTask {

	private ApiClient client;
	private ResponseHandler listener;
	public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

	public RequestTask(ApiClient client, ResponseHandler listener) {
		this.listener = listener;
		this.client = client;
	}

	private Request buildRequest(String url, String operation, JSONObject payload) throws JSONException {
		// Example: operation "synchronize" sends {"synchronizeRequest": payload}.
		JSONObject wrappedPayload = ApiUtils.wrapWithName(operation + "Request", payload);
		RequestBody body = RequestBody.create(this.JSON_MEDIA_TYPE, wrappedPayload.toString());
		return new Request.Builder()
				.url(url)
				.post(body)
				.build();
	}

	private String readStream(Reader reader) {
		// The \A delimiter matches only the start of input, so one next() returns the whole
		// stream; an empty stream gives "".
		Scanner scanner = new Scanner(reader).useDelimiter("\\A");
		return scanner.hasNext() ? scanner.next() : "";
	}

	protected Result<JSONObject> executeRequest(Object... params) {
		try {
			if (params.length != 2) {
				// Thrown inside the try, so a wrong parameter count becomes a failed Result rather
				// than escaping the task.
				throw new RuntimeException("Invalid parameters");
			}

			String operation = (String) params[0];
			JSONObject payload = (JSONObject) params[1];
			String url = buildUrl(operation);

			Request request = buildRequest(url, operation, payload);
			request = client.addAuthHeader(request);

			Response httpResponse = client.getHttpClient()
					.newCall(request)
					.execute();

			try {
				JSONObject jsonResponse = parseResponse(httpResponse, operation);
				return new Result<>(jsonResponse);
			} finally {
				// Closes the body even when parsing throws, releasing the connection.
				httpResponse.body().close();
			}

		} catch (Exception e) {
			// With pinning on, a failure caused by a CertificateException, such as a rejected
			// server certificate inside a handshake error, is reported as HTTP_SSL_PINNING;
			// anything else goes back raw for ApiUtils to classify.
			if (client.isCustomKeyStore() && e.getCause() instanceof CertificateException) {
				SdkStatus errorInfo = new SdkStatus(
						SdkStatus.Code.BACKEND_ERROR,
						new StatusReason(ErrorCode.HTTP_SSL_PINNING.getCode(), e.getLocalizedMessage())
				);

				return new Result<>(new ServiceException(errorInfo));
			}

			return new Result<>(e);
		}
	}

	String buildUrl(String operation) {
		String baseUrl = client.getBaseUrl();
		// Example: base "/v1" or "/v1/" with "synchronize" both give "/v1/Synchronize".
		String normalizedBase = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
		return normalizedBase + ApiUtils.capitalize(operation);
	}

	JSONObject parseResponse(Response response, String operation) throws ServiceException {
		if (!response.isSuccessful()) {
			String detail = "HTTP status code " + response.code()
					+ " (" + response.message() + ") received";
			// The HTTP code itself becomes the reason code, e.g. 503 with its status message.
			StatusReason statusReason = new StatusReason(response.code(), detail);
			SdkStatus errorInfo = new SdkStatus(SdkStatus.Code.BACKEND_HTTP_ERROR, statusReason);
			throw new ServiceException(errorInfo);
		}

		// Only an explicit zero length is rejected here; an unknown length (-1) goes on to
		// parsing.
		if (response.body().contentLength() == 0) {
			StatusReason statusReason = new StatusReason(ErrorCode.INVALID_RESPONSE.getCode(), "Empty response received");
			SdkStatus errorInfo = new SdkStatus(SdkStatus.Code.BACKEND_ERROR, statusReason);
			throw new ServiceException(errorInfo);
		}

		try {
			JSONObject jsonResponse = ApiUtils.parseJsonOrEmpty(readStream(response.body().charStream()));
			return ApiUtils.unwrapWithName(operation + "Response", jsonResponse);
		} catch (JSONException e) {
			StatusReason statusReason = new StatusReason(ErrorCode.INVALID_RESPONSE.getCode(), "Problem parsing/unwrapping response");
			SdkStatus errorInfo = new SdkStatus(SdkStatus.Code.BACKEND_ERROR, statusReason);
			throw new ServiceException(errorInfo);
		}
	}

	protected void deliverResult(Result<JSONObject> jsonObjectResult) {
		listener.handleResponse(jsonObjectResult);
	}

	@Override
	protected Object doInBackground(Object[] objects) {
		return executeRequest(objects);
	}

	@Override
	protected void onPostExecute(Object o) {
		deliverResult((Result<JSONObject>) o);
	}
}
