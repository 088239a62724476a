/*
 * Posts a byte payload over HTTP or HTTPS to the endpoint URL from EndpointConfig and returns a
 * ResponseInfo with timing and the decoded reply status. post opens the connection and sets the
 * method, timeouts and headers. It adds an optional key header and signature headers taken from
 * GlobalConfig, writes the body, buffers the whole reply and passes it to ResponseDecoder.
 * Failures while opening or writing end the call early with a partly filled ResponseInfo. The last
 * decoded status is also kept in the static responseStatus, which every caller shares.
 */
package com.alibaba.analytics.core.sync;

import android.text.TextUtils;

import com.alibaba.analytics.core.GlobalConfig;
import com.alibaba.analytics.core.selfmonitor.SelfMonitor;
import com.alibaba.analytics.core.selfmonitor.SelfMonitorEvent;
import com.alibaba.analytics.utils.ByteUtil;
import com.alibaba.analytics.utils.Logger;
import com.alibaba.fastjson.JSON;
import com.ut.mini.core.sign.IUTRequestAuthentication;
import com.ut.mini.core.sign.UTBaseRequestAuthentication;
import com.ut.mini.core.sign.UTSecuritySDKRequestAuthentication;
import com.ut.mini.core.sign.UTSecurityThridRequestAuthentication;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLHandshakeException;

public class HttpSender {

    static {
        // Runs once when the class loads and sets a process-wide system property, so it affects
        // every HttpURLConnection in the app, not only the ones opened here.
        System.setProperty("http.keepAlive", "true");
    }

    /**
     * Updated only when a non-empty reply is read, so after a failed send it still holds the
     * status from the previous successful decode.
     */
    public static int responseStatus = 0;
    /**
     * Built lazily from the host of the first HTTPS URL that has a non-empty host, then reused for
     * all later HTTPS connections.
     */
    private static SslSocketFactory sslSocketFactory = null;

    /**
     * Receives SEND_ERROR events when a TLS handshake fails and self-monitoring is enabled.
     */
    public final static SelfMonitor mMonitor = new SelfMonitor();

    /**
     * Returns a new ResponseInfo each call. Its fields stay at their defaults if the URL is
     * malformed, the connection cannot be opened, or POST cannot be set. costTime is filled once
     * the connect/write step has run; code and decodeStatus are filled only when the reply body is
     * non-empty.
     */
    public static ResponseInfo post(byte[] bytes) {
        DataOutputStream dos = null;
        DataInputStream dis = null;
        HttpURLConnection con = null;
        Logger.trace();
        ResponseInfo responseInfo = new ResponseInfo();

        URL url = null;
        try {
            // The URL is read on every call, so a changed endpoint takes effect on the next send.
            url = new URL(EndpointConfig.getInstance().getUrl());
            con = (HttpURLConnection) url.openConnection();
            if (con instanceof HttpsURLConnection) {
                if (sslSocketFactory == null && !TextUtils.isEmpty(url.getHost())) {
                    sslSocketFactory = new SslSocketFactory(url.getHost());
                }
                ((HttpsURLConnection) con).setSSLSocketFactory(sslSocketFactory);
            }
        } catch (MalformedURLException e) {
            Logger.error("", e);
            return responseInfo;
        } catch (IOException e) {
            Logger.error("", e);
            return responseInfo;
        }

        if (con != null) {

            con.setDoOutput(true);
            con.setDoInput(true);
            try {
                con.setRequestMethod("POST");
            } catch (ProtocolException e) {
                Logger.error("", e);
                return responseInfo;
            }
            con.setUseCaches(false);
            // Allows 10 s to connect and 60 s to read the reply.
            con.setConnectTimeout(10000);
            con.setReadTimeout(60000);
            con.setInstanceFollowRedirects(true);
            con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            con.setRequestProperty("Charset", "UTF-8");

            String k = GlobalConfig.getInstance().getRequestKey();
            // The key header is added only when a non-empty key is configured.
            if (!TextUtils.isEmpty(k)) {
                con.setRequestProperty("x-k", k);
            }

            // add sign header
            try {
                // The signature is computed over ByteUtil.toSignString of the payload. The x-t
                // value depends on the auth type: a base authentication sends 2 when encoding is
                // on and 3 otherwise, and either security authentication sends 1. Other
                // implementations get x-s but no x-t. Any Throwable here is only logged, so the
                // request still goes out.
                IUTRequestAuthentication requestAuth = GlobalConfig.getInstance().getRequestAuthentication();
                if (requestAuth != null) {
                    String signValue = requestAuth.getSign(ByteUtil.toSignString(bytes));
                    Logger.debug("", "signValue", signValue);
                    con.setRequestProperty("x-s", signValue);
                    if (requestAuth instanceof UTBaseRequestAuthentication) {
                        if (((UTBaseRequestAuthentication) requestAuth).isEncode()) {
                            con.setRequestProperty("x-t", "2");
                            Logger.debug("", "x-t", 2);
                        } else {
                            con.setRequestProperty("x-t", "3");
                            Logger.debug("", "x-t", 3);
                        }
                    } else if (requestAuth instanceof UTSecuritySDKRequestAuthentication
                               || requestAuth instanceof UTSecurityThridRequestAuthentication) {
                        con.setRequestProperty("x-t", "1");
                        Logger.debug("", "x-t", 1);
                    }
                }
            } catch (Throwable e) {
                Logger.error("", e);
            }
            // write
            long startTime = System.currentTimeMillis();
            // startTime is taken before connect, so costTime covers connecting and uploading the
            // body.
            try {
                con.connect();
                // With a null or empty payload the connection is still made, but no body is
                // written.
                if (bytes != null && bytes.length > 0) {
                    dos = new DataOutputStream(con.getOutputStream());
                    dos.write(bytes);
                    dos.flush();
                }

            } catch (SSLHandshakeException e) {
                // A handshake failure is reported as type "3" with value 1.0, only when
                // self-monitoring is on. The call then returns with costTime set and no code.
                Logger.debug("", e);
                if (GlobalConfig.getInstance().isSelfMonitorEnabled()) {
                    Map<String, String> errorArgs = new HashMap<String, String>();
                    errorArgs.put("type", "3");
                    mMonitor.onEvent(SelfMonitorEvent.build(SelfMonitorEvent.SEND_ERROR,
                            JSON.toJSONString(errorArgs), 1.0));
                }
                responseInfo.costTime = System.currentTimeMillis() - startTime;
                return responseInfo;
            } catch (Exception e) {
                Logger.debug("", e);
                responseInfo.costTime = System.currentTimeMillis() - startTime;
                return responseInfo;
            } finally {
                // The finally block closes the output stream on the early returns as well as on
                // success.
                if (dos != null) {
                    try {
                        dos.close();
                    } catch (IOException e) {
                        Logger.debug("", e);
                    }
                }
            }
            // Measured before the reply is read, so read time is not included.
            responseInfo.costTime = System.currentTimeMillis() - startTime;

            // The whole reply is buffered in memory, reading up to 2048 bytes at a time until read
            // returns -1 at end of stream.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
                dis = new DataInputStream(con.getInputStream());
                byte[] buffer = new byte[2048];
                int count = 0;
                while ((count = dis.read(buffer, 0, 2048)) != -1) {
                    baos.write(buffer, 0, count);
                }
            } catch (IOException e) {
                // A read error is only logged; any bytes already buffered are still decoded below.
                Logger.debug("", e);
            } finally {
                if (dis != null) {
                    try {
                        dis.close();
                    } catch (Exception e) {
                        Logger.debug("", e);
                    }
                }
            }
            // An empty reply leaves code, decodeStatus and responseStatus unchanged. decodeStatus
            // is a static on ResponseDecoder, read right after decode.
            if (baos.size() > 0) {
                byte[] response = baos.toByteArray();
                responseStatus = ResponseDecoder.decode(response);
                responseInfo.code = responseStatus;
                responseInfo.decodeStatus = ResponseDecoder.decodeStatus;
            }

        }

        return responseInfo;
    }

}
