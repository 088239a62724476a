/*
 * Carries the fields of one API request: path, type, query, form and header maps, a timeout, and
 * whether login or a session is needed.
 */
package com.alibaba.android.fh.browser.plugin.model;

import java.io.Serializable;
import java.util.Map;

/**
 * @Description Api请求参数
 */
public class ApiRequestModel implements Serializable {
    public String path;
    public String type;

    public Map<String, String> query;
    public Map<String, String> form;
    public Map<String, String> header;
    public Long timeout;
    public boolean needOpenLogin;
    public boolean needSession;
}
