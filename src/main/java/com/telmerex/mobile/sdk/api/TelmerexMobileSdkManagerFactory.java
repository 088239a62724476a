/*
 * Exposes the SDK manager through one static method that passes the Context on to the
 * implementation's getInstance and lets its TelmerexMobileSdkException through; the private
 * constructor prevents instances.
 */
package com.telmerex.mobile.sdk.api;

import android.content.Context;

import com.telmerex.mobile.sdk.TelmerexMobileSdkManagerImpl;
import com.telmerex.mobile.sdk.api.exception.TelmerexMobileSdkException;

/**
 * Gives the app the one SDK manager of this process.
 */
public final class TelmerexMobileSdkManagerFactory {

    private TelmerexMobileSdkManagerFactory() {
    }

    public static TelmerexMobileSdkManager getInstance(Context context) throws TelmerexMobileSdkException {
        return TelmerexMobileSdkManagerImpl.getInstance(context);
    }
}
