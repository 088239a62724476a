/*
 * Common base for gateway replies, holding the path of the request answered.
 */
package com.alibaba.android.fh.gateway;

/**
 * 返回
 *
 */

public class FHBaseResponse {

    private String path;             //请求的path

    public FHBaseResponse(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
