/*
 * Carries a tracked event's name, the page it came from, and its extra string parameters.
 */
package com.alibaba.android.fh.browser.plugin.model;

import java.io.Serializable;
import java.util.Map;

/**
 * @Description wv上报事件参数
 */
public class WVTrackParams implements Serializable {
    public String name;
    public String eventPage;
    public Map<String, String> params;
}
