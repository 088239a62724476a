package com.alibaba.android.fh.gateway;

import android.content.Context;

import com.alibaba.android.fh.gateway.utils.Constants;

import okhttp3.Dns;

/**
 * 网络配置参数
 *
 */

public class GatewayConfig {
    public String appKey;
    public String appSecret;
    public String host;
    public String signKey;
    public boolean debugMode;
    public String ttid;
    public String utdid;
    public Dns httpClient;
    public String env;
    /**
     * The device's address for the X-Ip header; nothing finds it, so the header is left out.
     */
    public String ip;
    /**
     * Put before the request line each gateway client logs.
     */
    public String logPrefix = "";
    /**
     * Shared lock and store for requests waiting on login.
     */
    protected RequestQueue requestQueue = new RequestQueue();//请求队列
    public Context context;

    public GatewayConfig(Context context) {
        this.context = context;
        // Reads the cached network environment, which defaults to ENV_ONLINE; init3 passes it to
        // getApiUrl to choose the host.
        env = context.getSharedPreferences(Constants.KEY_ENV, Context.MODE_APPEND).getString(Constants.KEY_NETWORK_ENV, Constants.ENV_ONLINE);
    }
}
