// Stand-in for the API gateway client SDK's call callback: a failure with no reply, or the reply.
package com.alibaba.cloudapi.sdk.c;

public interface a {

    void a(d request, Exception e);

    void a(d request, e response);
}
