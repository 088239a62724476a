package com.alibaba.sdk.android.ams.common;

/**
 * AMS环境
 */
public enum AmsEnv
{
    /**
     * 测试
     */
    TEST,
    /**
     * Environment between test and pre-release.
     */
    SANDBOX,
    /**
     * 预发
     */
    PRE,
    /**
     * 正式
     */
    ONLINE;
}
