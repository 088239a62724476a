package com.alibaba.android.fh.aliha;

/**
 * AliHA 的支持插件
 */
public enum FHAliHAPlugin {

    /**
     * 参数配置无效
     */
    PARAM_INVALID,

    /**
     * Crash 初始化
     */
    CRASH,

    /**
     * 日志插件
     */
    TLOG,

    /**
     * Telescope
     */
    TELESCOPE,

    /**
     * OnlineMonitor
     */
    ONLINE_MONITOR
}
