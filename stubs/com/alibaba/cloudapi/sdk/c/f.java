// Stand-in for the API gateway client SDK's WebSocket listener: each notification the gateway
// pushes, and each failure of the connection.
package com.alibaba.cloudapi.sdk.c;

public interface f {

    void a(String message);

    void a(Throwable throwable, e response);
}
