package com.telmerex.mobile.sdk.network;

import com.telmerex.mobile.sdk.a.ac;
import com.telmerex.mobile.sdk.a.b;
import com.telmerex.mobile.sdk.a.d;
import com.telmerex.mobile.sdk.a.f;
import com.telmerex.mobile.sdk.a.r;
import com.telmerex.mobile.sdk.a.z;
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
	private z httpClient;
	private String baseUrl;
	private boolean authEnabled = false;
	private String authHeader;
	private boolean customKeyStore;
	private Certificate[] pinnedCertificates = null;

	public ApiClient(String baseUrl, String user, String password, boolean caPinningEn, Certificate[] certificates) throws ServiceException {
		this.baseUrl = baseUrl;
		this.customKeyStore = caPinningEn;

		if (certificates != null) {
			pinnedCertificates = certificates.clone();
		} else {
			pinnedCertificates = new Certificate[0];
		}

		if (!(user == null || "".equals(user) || password == null || "".equals(password))) {
			authEnabled = true;
			authHeader = r.a(user, password);
		}

		z.a builder = new z.a();
		configureTrustManager(builder);

		builder.a(60, TimeUnit.SECONDS);
		builder.b(60, TimeUnit.SECONDS);
		builder.c(60, TimeUnit.SECONDS);

		if (authEnabled) {
			setupAuthenticator(builder);
		}

		httpClient = builder.a();
	}

	private void configureTrustManager(z.a builder) throws ServiceException {
		try {
			PinnedSocketFactory socketFactory;
			TrustManagerFactory tmf;

			if (customKeyStore) {
				KeyStore ks = KeyStore.getInstance("BKS");
				ks.load(null);

				if (pinnedCertificates != null) {
					for (Certificate pinnedCert : pinnedCertificates) {
						try {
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
			builder.a(socketFactory, (X509TrustManager) tmf.getTrustManagers()[0]);

		} catch (Exception e) {
			throw ApiUtils.fromThrowable(e);
		}
	}

	public ac addAuthHeader(ac r) {
		if (authEnabled) {
			return r.e().a("Authorization", authHeader).a();
		}
		return r;
	}

	public String getBaseUrl() {
		return baseUrl;
	}

	public z getHttpClient() {
		return httpClient;
	}

	public boolean isCustomKeyStore() {
		return customKeyStore;
	}

	public void setupAuthenticator(z.a builder) {
		if (authEnabled) {
			builder.a(new f() {
				@Override
				public ac a(d route, b response) throws IOException {
					String credential = authHeader;
					String header = response.a().a("Authorization");
					return credential.equals(header) ? null : response.a().e().a("Authorization", credential).a();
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
