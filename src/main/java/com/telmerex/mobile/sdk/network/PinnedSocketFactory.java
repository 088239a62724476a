/*
 * SSL socket factory that delegates socket creation to an SSLContext and then forces a fixed
 * protocol list and a computed cipher-suite list onto every SSLSocket it returns. initContext
 * builds the context from the given key and trust managers, after which both arrays stay fixed for
 * the factory's lifetime. Every createSocket overload funnels through applyTlsSettings, so policy
 * changes belong there or in the two selector methods.
 */
package com.telmerex.mobile.sdk.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class PinnedSocketFactory extends SSLSocketFactory {

	private SSLContext sslContext;
	private String[]   protocols;
	private String[]   cipherSuites;

	public PinnedSocketFactory() throws NoSuchAlgorithmException, KeyManagementException {
		// Null managers let the context fall back to the platform's default key and trust
		// managers.
		this.initContext(null, null, null);
	}

	public PinnedSocketFactory(KeyManager[] km, TrustManager[] tm, SecureRandom random) throws NoSuchAlgorithmException, KeyManagementException {
		this.initContext(km, tm, random);
	}

	@Override
	public Socket createSocket(String host, int port) throws IOException {
		return applyTlsSettings(sslContext.getSocketFactory().createSocket(host,port));
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
		return applyTlsSettings(sslContext.getSocketFactory().createSocket(host, port, localAddress, localPort));
	}

	@Override
	public Socket createSocket(InetAddress address, int port) throws IOException {
		return applyTlsSettings(sslContext.getSocketFactory().createSocket(address, port));
	}

	@Override
	public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
		return applyTlsSettings(sslContext.getSocketFactory().createSocket(address, port, localAddress, localPort));
	}

	@Override
	public String[] getDefaultCipherSuites() {
		// Returns a copy so callers cannot alter the array applied to sockets; default and
		// supported report the same list.
		return this.cipherSuites.clone();
	}

	@Override
	public String[] getSupportedCipherSuites() {
		return this.cipherSuites.clone();
	}

	@Override
	public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
		// The layering form, which wraps an already connected socket, as OkHttp uses when starting
		// TLS.
		return applyTlsSettings(sslContext.getSocketFactory().createSocket(s, host, port, autoClose));
	}

	private  Socket applyTlsSettings(Socket s) {
		// Sockets that are not SSLSockets pass through untouched.
		if (s instanceof SSLSocket) {
			SSLSocket socket = (SSLSocket) s;
			socket.setEnabledProtocols(this.protocols);
			socket.setEnabledCipherSuites(this.cipherSuites);
		}
		return s;
	}

	private void initContext(KeyManager[] km, TrustManager[] tm, SecureRandom random) throws NoSuchAlgorithmException, KeyManagementException {
		sslContext = SSLContext.getInstance("TLS");
		sslContext.init(km, tm, random);
		// Computed only after init, since selectCipherSuites queries the initialized context.
		this.protocols = this.defaultProtocols();
		this.cipherSuites = this.selectCipherSuites();
	}

	private String[] defaultProtocols() {
		return new String[]{"TLSv1.2", "TLSv1.1", "TLSv1"};
	}

	private String[] selectCipherSuites() {
		String[] preferredCipherSuites = new String[]{
				"TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA384",  // 256bit Keys based on
				"TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA",     // ECDHE - preferred over
				"TLS_RSA_WITH_AES_256_CBC_SHA",           // RSA

				"TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA256",   // 128bit Keys based on
				"TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA",     // ECDHE - preferred over
				"TLS_RSA_WITH_AES_128_CBC_SHA",            // RSA
		};

		String[] supprtedCipherSuites;

		try {
			supprtedCipherSuites = sslContext.getSocketFactory().getSupportedCipherSuites();
			// Sorting is needed because the loop below uses binary search.
			Arrays.sort(supprtedCipherSuites);
		} catch (Exception e) {
			// If the supported list cannot be read, this fixed list is used without checking
			// support.
			return new String[] {
					"TLS_DHE_DSS_WITH_AES_128_CBC_SHA",
					"TLS_DHE_DSS_WITH_AES_256_CBC_SHA",
					"TLS_DHE_RSA_WITH_AES_128_CBC_SHA",
					"TLS_DHE_RSA_WITH_AES_256_CBC_SHA",
					"TLS_RSA_WITH_AES_256_CBC_SHA256",
					"TLS_RSA_WITH_AES_256_CBC_SHA",
					"TLS_RSA_WITH_AES_128_CBC_SHA256",
					"TLS_RSA_WITH_AES_128_CBC_SHA",
					"TLS_EMPTY_RENEGOTIATION_INFO_SCSV",			// TLS-renegotiation
			};
	    }

		List<String> cipherSuites = new ArrayList<>();
		// Keeps the preferred order and drops unsupported suites; e.g. if only the two AES-128
		// ECDHE suites are supported, the result is those two followed by the renegotiation
		// marker.
		for(int i=0; i<preferredCipherSuites.length; ++i) {
			if(Arrays.binarySearch(supprtedCipherSuites, preferredCipherSuites[i]) >= 0) {
				cipherSuites.add(preferredCipherSuites[i]);
			}
		}
		// Appended in every case, so the returned array is never empty.
		cipherSuites.add("TLS_EMPTY_RENEGOTIATION_INFO_SCSV");  			// TLS-renegotiation
		return cipherSuites.toArray(new String[0]);
	}
}
