// Stand-in for the API gateway client SDK's HTTP(S) client: each request really goes through OkHttp
// to the configured scheme and host, with the set time-out; every reply is handed to the callback,
// and a failure with no reply (unknown host, time-out...) is passed through unchanged.
package com.alibaba.cloudapi.sdk.a;

import com.alibaba.cloudapi.sdk.c.a;
import com.alibaba.cloudapi.sdk.c.d;
import com.alibaba.cloudapi.sdk.c.e;
import com.alibaba.cloudapi.sdk.c.h;
import com.alibaba.cloudapi.sdk.enums.HttpMethod;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class b {

    private h params;
    private OkHttpClient client;

    public void init(h params) {
        this.params = params;
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(params.timeout, TimeUnit.MILLISECONDS)
                .readTimeout(params.timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(params.timeout, TimeUnit.MILLISECONDS);
        if (params.sslSocketFactory != null && params.trustManager != null) {
            builder.sslSocketFactory(params.sslSocketFactory, params.trustManager);
        }
        if (params.hostnameVerifier != null) {
            builder.hostnameVerifier(params.hostnameVerifier);
        }
        client = builder.build();
    }

    /**
     * Only the request's own headers go out, with no X-Ca-* signing headers made from the app key
     * and secret. The gateway SDK signs each request with them.
     */
    protected void sendAsyncRequest(final d request, final a callback) {
        Request.Builder http = new Request.Builder();
        try {
            http.url(params.scheme.getValue() + params.host + request.f());
        } catch (IllegalArgumentException e) {
            callback.a(request, e);
            return;
        }
        for (Map.Entry<String, String> header : request.b().entrySet()) {
            http.header(header.getKey(), header.getValue());
        }
        RequestBody body = null;
        if (request.getMethod() != HttpMethod.GET && (request.getMethod() != HttpMethod.DELETE || !request.i().isEmpty())) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : request.i().entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            body = form.build();
        }
        http.method(request.getMethod().getValue(), body);
        client.newCall(http.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.a(request, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                byte[] bytes;
                try {
                    bytes = response.body().bytes();
                } catch (IOException e) {
                    callback.a(request, e);
                    return;
                }
                Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                headers.putAll(response.headers().toMultimap());
                callback.a(request, new e(response.code(), response.message(), headers, bytes));
            }
        });
    }
}
