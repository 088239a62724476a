// Stand-in for the API gateway client SDK's exception: setup errors and client-side failures of a
// call, told apart by their message.
package com.alibaba.cloudapi.sdk.exception;

public class SdkException extends RuntimeException {

    public SdkException(String message) {
        super(message);
    }
}
