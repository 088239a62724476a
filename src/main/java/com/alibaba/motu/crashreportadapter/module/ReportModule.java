package com.alibaba.motu.crashreportadapter.module;

/**
 * Des : 上报模块
 */
public interface ReportModule {
}
