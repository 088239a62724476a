/*
 * A single instance, created eagerly, holds the upload URL; it is null until setUrl sets it, and
 * setUrl may replace it at any time.
 */
package com.alibaba.analytics.core.sync;

/**
 * Where uploads are posted.
 */
public class EndpointConfig {
    private static final EndpointConfig instance = new EndpointConfig();
    private String url;

    public static EndpointConfig getInstance() {
        return instance;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
