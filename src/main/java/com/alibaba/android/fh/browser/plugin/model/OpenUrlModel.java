/*
 * Carries the single url to be opened.
 */
package com.alibaba.android.fh.browser.plugin.model;

import java.io.Serializable;

/**
 * @Description openUrl模型
 */
public class OpenUrlModel implements Serializable {
    public String url;
}
