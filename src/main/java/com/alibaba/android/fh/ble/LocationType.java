package com.alibaba.android.fh.ble;

/**
 * Beacon定位 在中心模式,外设模式, 双模式 之间切换
 */

public enum LocationType {

    // 广播模式的切换
    CENTER,
    /**
     * Per the header comment, these values choose between central, peripheral and dual mode.
     */
    PERIPHERAL,

    // 双模式
    ALL,

    // 默认的Beacon模式
    DEFAULT_MODE;
}
