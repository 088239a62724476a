// Stand-in for the API gateway client SDK's kinds of WebSocket call.
package com.alibaba.cloudapi.sdk.enums;

public enum WebSocketApiType {
    COMMON, NOTIFY, REGISTER, UNREGISTER
}
