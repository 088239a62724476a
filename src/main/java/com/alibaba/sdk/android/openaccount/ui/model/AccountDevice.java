package com.alibaba.sdk.android.openaccount.ui.model;

/**
 * 账号设备model
 */
public class AccountDevice {
    /**
     * 账号设备id
     */
    public Long id;
    /**
     * 设备id
     */
    public String deviceId;
    /**
     * 设备名
     */
    public String deviceName;
    /**
     * 设备型号
     */
    public String model;
    /**
     * 设备品牌
     */
    public String brand;
    /**
     * 设备类型
     */
    public String deviceType;
    /**
     * 绑定时间
     */
    public String gmtCreate;
    /**
     * 是否是当前设备
     */
    public boolean isCurrentDevice;
}
