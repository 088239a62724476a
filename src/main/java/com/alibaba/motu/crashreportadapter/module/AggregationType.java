package com.alibaba.motu.crashreportadapter.module;

/**
 * How business crash reports are aggregated; no kind is named yet.
 */
public enum AggregationType {
}
