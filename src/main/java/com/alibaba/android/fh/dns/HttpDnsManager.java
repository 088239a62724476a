/*
 * Resolves host names for OkHttp through the HTTPDNS service and falls back to the system resolver
 * when the service gives no address. init must run with a non-null context before lookup, since
 * lookup uses the dnsService that init creates. init takes an account id from SecurityKeyManager,
 * turns off degradation, pre-resolves the online and pre hosts, and allows expired results.
 * getInstance hands out one lazily created object.
 */
package com.alibaba.android.fh.dns;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.fh.appconfig.SecurityKeyManager;
import com.alibaba.sdk.android.httpdns.DegradationFilter;
import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public class HttpDnsManager implements Dns{

    private HttpDnsService dnsService;
    private static HttpDnsManager instance = null;

    private HttpDnsManager() {

    }

    public void init(Context context) {
        // With a null context the method returns early and leaves dnsService unset.
        if (context == null) {
            return;
        }
        dnsService = HttpDns.getService(context.getApplicationContext(), SecurityKeyManager.getInstance().getExtraData("dnsAccountId"));
        // 关闭降级策略
        dnsService.setDegradationFilter(new DegradationFilter() {
            @Override
            public boolean shouldDegradeHttpDNS(String hostname) {
                // Returning false for every host means this filter never asks the SDK to degrade
                // any hostname.
                return false;
            }
        });
        String onlineHost = SecurityKeyManager.getInstance().getExtraData("onLineHost");
        String preHost = SecurityKeyManager.getInstance().getExtraData("preHost");
        // A missing host becomes an empty string, so the list always holds exactly two entries,
        // with the online host first.
        ArrayList<String> lists = new ArrayList<>(Arrays.asList(TextUtils.isEmpty(onlineHost) ? "" : onlineHost, TextUtils.isEmpty(preHost) ? "" : preHost));
        dnsService.setPreResolveHosts(lists);
        // 允许返回过期的解析结果
        dnsService.setExpiredIPEnabled(true);
    }

    public static HttpDnsManager getInstance(){
        if(instance == null){
            instance = new HttpDnsManager();
        }
        return instance;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // This asynchronous call returns at once; a null or empty result sends the lookup to
        // Dns.SYSTEM below.
        String ip = dnsService.getIpByHostAsync(hostname);
        List<InetAddress> inetAddresses;
        if (!TextUtils.isEmpty(ip)) {
            // Because ip is an address literal, getAllByName turns it into an InetAddress without
            // making another DNS query.
            inetAddresses = Arrays.asList(InetAddress.getAllByName(ip));
            Log.e("OkHttpDns", "inetAddresses:" + inetAddresses);
        } else {
            // 若返回空，则走系统DNS服务
            inetAddresses = Dns.SYSTEM.lookup(hostname);
        }
        return inetAddresses;
    }
}
