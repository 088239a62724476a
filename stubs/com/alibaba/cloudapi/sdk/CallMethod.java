// Stand-in for the API gateway client SDK's call method: every call here is sent asynchronously.
package com.alibaba.cloudapi.sdk;

public enum CallMethod {
    ASYNC, SYNC
}
