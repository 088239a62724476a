/*
 * Holds the gateway SDK's process-wide static state and sets it up. Callers assign envProvider,
 * and optionally clientFactory, userProtocol and websocketEnabled, before calling init3. init3
 * builds GatewayConfig from the provider, chooses the request dispatcher, and configures the HTTP,
 * HTTPS and optional websocket clients. Last, it sets initialized, which ApiCall.create and so
 * every request depends on. The websocket listener passes server messages to the gateway manager's
 * notifier.
 */
package com.alibaba.android.fh.gateway;

import android.content.Context;
import android.os.Handler;

import com.alibaba.android.fh.gateway.chain.Dispatcher;
import com.alibaba.android.fh.gateway.chain.HandlerChain;
import com.alibaba.android.fh.gateway.client.HttpClient;
import com.alibaba.android.fh.gateway.client.HttpsClient;
import com.alibaba.android.fh.gateway.client.WebSocketClient;
import com.alibaba.android.fh.gateway.utils.LogUtils;
import com.alibaba.android.fh.protocol.AppConfig;
import com.alibaba.android.fh.protocol.HttpClientProvider;
import com.alibaba.android.fh.protocol.LoginService;
import com.alibaba.cloudapi.sdk.c.e;
import com.alibaba.cloudapi.sdk.c.f;
import com.alibaba.cloudapi.sdk.c.h;
import com.alibaba.cloudapi.sdk.c.j;
import com.alibaba.cloudapi.sdk.exception.SdkException;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * FH网络客户端
 *
 */
public class FHClient {

    public static GatewayConfig config;
    /**
     * Runs on each request in ApiCall.execute. It defaults to a new HandlerChain when init3 is
     * given null.
     */
    protected static Dispatcher protocolHandler;//请求发送前的协议处理
    //业务接入层，包括 appkey等参数
    public static AppConfig envProvider;
    public static HttpClientProvider clientFactory;
    public static LoginService userProtocol;
    public static boolean websocketEnabled;

    /**
     * Built during class loading with the no-argument Handler constructor, which binds it to the
     * looper of the thread that first loads FHClient.
     */
    public static Handler mainHandler = new Handler();

    /**
     * parameter use to record initializing
     * state of network sdk
     */
    protected static boolean initialized;

    /**
     * Synchronized on the class, so two callers cannot interleave their writes to the static
     * fields. A null context or a missing envProvider throws SdkException before any field
     * changes. A later call replaces config, the dispatcher and the client setup. The config keeps
     * the application context rather than the caller's context.
     */
    public static synchronized void init3(Context context, Dispatcher dispatcher) {

        if (context == null) {
            throw new SdkException("context must not be null");
        }
        if (envProvider == null) {
            throw new SdkException("must inject FHEnvProvider");
        }
        config = new GatewayConfig(context.getApplicationContext());
        config.appKey = envProvider.getAppKey();
        config.appSecret = envProvider.getAppSecret();
        config.signKey = envProvider.getEnvironment();
        config.debugMode = envProvider.isDebugMode(context);
        config.ttid = envProvider.getChannel(context);
        // Must follow the GatewayConfig constructor, which fills env.
        config.host = envProvider.getApiUrl(config.env);

        config.utdid = envProvider.getDeviceInfo(context);

        // Null when no factory was injected.
        config.httpClient = clientFactory == null ? null : clientFactory.getClient();

        protocolHandler = dispatcher == null ? new HandlerChain() : dispatcher;

        initInternal();

        initialized = true;
    }

    /**
     * Each client gets its own config object built from the same key, secret and host. The
     * websocket client is set up only when websocketEnabled is true.
     */
    private static void initInternal() {
        //通信层初始化
        initHttp();
        initSsl();
        if (websocketEnabled) {
            initWebSocket();
        }
    }

    private static void initWebSocket() {
        j wsConfig = new j();
        wsConfig.b(config.appKey);
        wsConfig.c(config.appSecret);
        wsConfig.d(config.host);

        f webSocketListener = new f() {

            //收到服务端消息时的回调
            @Override
            public void a(String s) {
                GatewayManager.getInstance().getNotifier().onNotify(s);
                LogUtils.log("webSocket onNotify :" + s);

            }

            // Failure callback. Either argument may be null, so each part is logged only when
            // present; the listener only logs and does not reconnect.
            @Override
            public void a(Throwable throwable, e wsRet) {
                if (throwable != null) {
                    LogUtils.log("webSocket onFailure :" + "online:" + WebSocketClient.getInstance()
                        .getEnv() + " ," + throwable.toString());
                }
                if (wsRet != null) {
                    LogUtils.log("webSocket onFailure code:" + wsRet.c() + ",msg:" + wsRet.d());
                }
            }
        };

        wsConfig.a(webSocketListener);
        WebSocketClient.getInstance().a(wsConfig);
    }

    private static void initSsl() {

        h httpsConfig = new h();
        httpsConfig.b(config.appKey);
        httpsConfig.c(config.appSecret);
        httpsConfig.d(config.host);

        // 使用系统默认的证书校验
        X509TrustManager trustManager;
        SSLContext sslContext = null;
        try {
            // A null KeyStore makes the factory use the platform's default trust store, and the
            // first manager returned is cast to X509TrustManager. Every checked exception is
            // rethrown as RuntimeException, so init3 aborts with initialized still false.
            TrustManagerFactory trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new TrustManager[] {trustManager}, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (KeyManagementException e) {
            throw new RuntimeException(e);
        } catch (KeyStoreException e) {
            throw new RuntimeException(e);
        }
        // The platform's default hostname verifier goes to the HTTPS client together with this
        // context's socket factory and the trust manager.
        HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        httpsConfig.a(sslContext.getSocketFactory());
        httpsConfig.a(trustManager);
        httpsConfig.a(hostnameVerifier);
        HttpsClient.getInstance().init(httpsConfig);
    }

    private static h initHttp() {
        h httpsConfig = new h();
        httpsConfig.b(config.appKey);
        httpsConfig.c(config.appSecret);
        httpsConfig.d(config.host);

        HttpClient.getInstance().init(httpsConfig);
        return httpsConfig;
    }

}
