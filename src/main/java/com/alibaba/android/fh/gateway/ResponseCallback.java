/*
 * Receives the result of a gateway call: a success reply or one of two kinds of error reply.
 */
package com.alibaba.android.fh.gateway;

/**
 * 结果回调
 *
 */

public interface ResponseCallback {

    void onSuccess(FHSuccessResponse response);

    void onFailure(FHErrorResponse response);

    void onSystemError(FHErrorResponse response);

}
