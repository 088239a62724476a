// Stand-in for the API gateway client SDK's WebSocket client settings: those of a client plus the
// listener that gets the gateway's notifications.
package com.alibaba.cloudapi.sdk.c;

public class j extends h {

    public f listener;

    public j a(f listener) {
        this.listener = listener;
        return this;
    }
}
