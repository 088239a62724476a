/*
 * Wraps the platform's default TLS socket factory and forwards every call to it, with one change:
 * when TLS is layered over a socket that is already connected, the host given to the constructor
 * replaces the peer host the caller passes. All other overloads and both cipher-suite lists pass
 * straight through to the delegate.
 */
package com.alibaba.analytics.core.sync;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * The platform's TLS sockets, with the endpoint's host given for server name indication.
 */
public class SslSocketFactory extends SSLSocketFactory {
    /**
     * Read once, when the factory is built; an instance keeps this delegate even if the platform's
     * default factory is replaced later.
     */
    private final SSLSocketFactory delegate = HttpsURLConnection.getDefaultSSLSocketFactory();
    private final String host;

    public SslSocketFactory(String host) {
        this.host = host;
    }

    @Override
    public Socket createSocket(Socket socket, String peerHost, int port, boolean autoClose) throws IOException {
        // peerHost is ignored here, so the TLS session is set up for this.host even when the
        // connection went to an IP address or another name.
        return delegate.createSocket(socket, host, port, autoClose);
    }

    @Override
    public Socket createSocket(String peerHost, int port) throws IOException {
        return delegate.createSocket(peerHost, port);
    }

    @Override
    public Socket createSocket(String peerHost, int port, InetAddress localHost, int localPort) throws IOException {
        return delegate.createSocket(peerHost, port, localHost, localPort);
    }

    @Override
    public Socket createSocket(InetAddress address, int port) throws IOException {
        return delegate.createSocket(address, port);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return delegate.createSocket(address, port, localAddress, localPort);
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }
}
