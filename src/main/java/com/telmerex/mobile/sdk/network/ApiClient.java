/*
 * Holds one backend's connection setup: a base URL, an OkHttp client with fixed 60-second
 * timeouts, a TLS socket factory and optional Basic credentials, all fixed by the constructor.
 * RequestTask later reads the base URL and client, asks addAuthHeader to stamp each request, and
 * checks isCustomKeyStore to classify certificate failures. postRequest starts one asynchronous
 * call and passes its Result to the caller's handler.
 */
package com.telmerex.mobile.sdk.network;

import okhttp3.Authenticator;
import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import com.telmerex.mobile.sdk.callback.ResponseHandler;
import com.telmerex.mobile.sdk.syncerror.ServiceException;

import java.io.IOException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONObject;

public class ApiClient {
	private OkHttpClient httpClient;
	private String baseUrl;
	private boolean authEnabled = false;
	private String authHeader;
	private boolean customKeyStore;
	private Certificate[] pinnedCertificates = null;

	public ApiClient(String baseUrl, String user, String password, boolean caPinningEn, Certificate[] certificates) throws ServiceException {
		this.baseUrl = baseUrl;
		this.customKeyStore = caPinningEn;

		if (certificates != null) {
			// Copies the array so later changes by the caller do not alter the pinned set; null
			// becomes an empty array, so nothing is pinned.
			pinnedCertificates = certificates.clone();
		} else {
			pinnedCertificates = new Certificate[0];
		}

		// Credentials apply only when both user and password are non-null and non-empty; otherwise
		// requests go out without an Authorization header.
		if (!(user == null || "".equals(user) || password == null || "".equals(password))) {
			authEnabled = true;
			authHeader = Credentials.basic(user, password);
		}

		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		configureTrustManager(builder);

		builder.connectTimeout(60, TimeUnit.SECONDS);
		builder.readTimeout(60, TimeUnit.SECONDS);
		builder.writeTimeout(60, TimeUnit.SECONDS);

		if (authEnabled) {
			setupAuthenticator(builder);
		}

		httpClient = builder.build();
	}

	private void configureTrustManager(OkHttpClient.Builder builder) throws ServiceException {
		try {
			PinnedSocketFactory socketFactory;
			TrustManagerFactory tmf;

			if (customKeyStore) {
				// The key store starts empty, so with pinning on only the supplied certificates
				// become trust anchors, not the platform's roots.
				KeyStore ks = KeyStore.getInstance("BKS");
				ks.load(null);

				if (pinnedCertificates != null) {
					for (Certificate pinnedCert : pinnedCertificates) {
						try {
							// Each certificate is stored under its subject name, so a second one
							// with the same subject replaces the first; one that is not an
							// X509Certificate or cannot be stored is skipped.
							ks.setCertificateEntry(
									((X509Certificate) pinnedCert).getSubjectDN().getName(),
									pinnedCert
							);
						} catch (Exception e) {
							// cert input error - ignore
						}
					}
				}

				tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				tmf.init(ks);

				socketFactory = new PinnedSocketFactory(null, tmf.getTrustManagers(), null);
			} else {
				socketFactory = new PinnedSocketFactory();
				tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				tmf.init((KeyStore) null);
			}
			// Takes the first trust manager as the X509TrustManager OkHttp needs beside the socket
			// factory; any failure above surfaces as a ServiceException from
			// ApiUtils.fromThrowable.
			builder.sslSocketFactory(socketFactory, (X509TrustManager) tmf.getTrustManagers()[0]);

		} catch (Exception e) {
			throw ApiUtils.fromThrowable(e);
		}
	}

	public Request addAuthHeader(Request r) {
		if (authEnabled) {
			return r.newBuilder().header("Authorization", authHeader).build();
		}
		return r;
	}

	public String getBaseUrl() {
		return baseUrl;
	}

	public OkHttpClient getHttpClient() {
		return httpClient;
	}

	public boolean isCustomKeyStore() {
		return customKeyStore;
	}

	public void setupAuthenticator(OkHttpClient.Builder builder) {
		if (authEnabled) {
			builder.authenticator(new Authenticator() {
				@Override
				public Request authenticate(Route route, Response response) throws IOException {
					String credential = authHeader;
					String header = response.request().header("Authorization");
					// If the challenged request already carried these credentials, returning null
					// stops OkHttp from retrying; otherwise it retries with the header added, and
					// a second challenge then ends there.
					return credential.equals(header) ? null : response.request().newBuilder().header("Authorization", credential).build();
				}
			});
		}
	}

	public void postRequest(String operation, JSONObject request, final ResponseHandler responseHandler) {
		new RequestTask(this, new ResponseHandler() {
			@Override
			public void handleResponse(Result<JSONObject> result) {
				responseHandler.handleResponse(result);
			}
		}).execute(operation, request);
	}
}
