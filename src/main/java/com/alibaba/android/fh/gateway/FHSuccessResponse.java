/*
 * Successful reply holding the raw data string, with two helpers that parse it as JSON. Both
 * helpers catch every exception and return null. So null means missing data or data that fails to
 * parse, and for parseData also a null class.
 */
package com.alibaba.android.fh.gateway;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 成功响应
 *
 */

public class FHSuccessResponse extends FHBaseResponse {

    private String data;             //响应的data

    public FHSuccessResponse(String path) {
        super(path);
    }

    /**
     * Parses again on every call, so each call returns a new object and changes to it are not
     * kept.
     */
    public JSONObject getJsonData() {

        JSONObject jsonObject = null;
        if (data != null) {
            try {
                jsonObject = JSON.parseObject(getData());
            } catch (Exception e) {

            }
        }
        return jsonObject;
    }

    /**
     * 将data解析为指定类型，解析失败时返回null
     */
    public <T> T parseData(Class<T> clazz) {

        T t = null;
        if (data != null && clazz != null) {
            try {
                t = JSON.parseObject(getData(), clazz);
            } catch (Exception e) {

            }
        }
        return t;
    }

    public String getData() {
        return data;
    }

    public FHSuccessResponse setData(String data) {
        this.data = data;
        return this;
    }

    @Override
    public String toString() {
        return "FHSuccessResponse{" +
            "data='" + data + '\'' +
            ", path='" + getPath() + '\'' +
            '}';
    }
}
