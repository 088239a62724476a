/*
 * WebSocket purposes: ordinary, register, unregister, and notification messages.
 */
package com.alibaba.android.fh.gateway.utils;

public enum  FHSocketType  {
    /**
     * 普通的webSocket
     */
    COMMON,

    /**
     * 注册webSocket
     */
    REGISTER,

    /**
     * 解除webSocket注册的webSocket
     */
    UNREGISTER,

    /**
     * 通知信息
     */
    NOTIFY;
}
