package com.alibaba.sdk.android.openaccount.rpc;

/**
 * rpc调用异常
 */
public class RpcInvokeException extends Exception {
    /**
     * 服务端提供的错误码
     */
    private int errorCode;

    /**
     * 新建一个<code>RpcInvokeException</code>.
     *
     * @param errorCode 错误码
     * @param message   异常message
     */
    public RpcInvokeException(final int errorCode, final String message) {
        // The message goes to Exception, so getMessage() returns it unchanged; errorCode is kept
        // separately for callers to compare against RpcServerBizConstants.
        super(message);
        this.errorCode = errorCode;
    }

    /**
     * 新建一个<code>RpcInvokeException</code>.
     *
     * @param errorCode 错误码
     * @param message   异常message
     * @param cause     原始异常
     */
    public RpcInvokeException(final int errorCode, final String message, final Throwable cause) {
        // The cause is kept as well, so stack traces show the original failure.
        super(message, cause);
        this.errorCode = errorCode;
    }

    /**
     * 获取错误码
     *
     * @return 错误码
     */
    public int getErrorCode() {
        return errorCode;
    }
}
