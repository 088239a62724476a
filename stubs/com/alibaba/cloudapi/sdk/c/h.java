// Stand-in for the API gateway client SDK's client settings: app key and secret, host (host[:port]),
// scheme, time-out in ms and the TLS settings of an HTTPS client.
package com.alibaba.cloudapi.sdk.c;

import com.alibaba.cloudapi.sdk.enums.Scheme;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class h {

    public String appKey;
    public String appSecret;
    public String host;
    public Scheme scheme = Scheme.HTTPS;
    public long timeout = 10000;
    public SSLSocketFactory sslSocketFactory;
    public X509TrustManager trustManager;
    public HostnameVerifier hostnameVerifier;

    public h b(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public h c(String appSecret) {
        this.appSecret = appSecret;
        return this;
    }

    public h d(String host) {
        this.host = host;
        return this;
    }

    public h a(Scheme scheme) {
        this.scheme = scheme;
        return this;
    }

    public h a(long timeout) {
        this.timeout = timeout;
        return this;
    }

    public h a(SSLSocketFactory sslSocketFactory) {
        this.sslSocketFactory = sslSocketFactory;
        return this;
    }

    public h a(X509TrustManager trustManager) {
        this.trustManager = trustManager;
        return this;
    }

    public h a(HostnameVerifier hostnameVerifier) {
        this.hostnameVerifier = hostnameVerifier;
        return this;
    }
}
