// Stand-in for the account SDK's RPC result: code (RpcServerBizConstants.SUCCESS or an error),
// message and the parsed data.
package com.alibaba.sdk.android.openaccount.model;

public class Result<T> {

    public int code;
    public String message;
    public T data;
}
