/*
 * Lists the service platforms, each with a fixed integer code that getPlatformCode returns.
 */
package com.alibaba.sdk.android.ams.common;

/**
 * AMS服务平台
 */
public enum AmsPlatform
{
    ALIYUN(2),
    BAICHUAN(1);
    
    int platformId;
    
    AmsPlatform(int id)
    {
        this.platformId = id;
    }
    
    public final int getPlatformCode(){
        return this.platformId;
    }
}
