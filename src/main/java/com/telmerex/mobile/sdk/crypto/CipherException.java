package com.telmerex.mobile.sdk.crypto;

import com.telmerex.mobile.sdk.core.BaseSdkError;
import com.telmerex.mobile.sdk.error2.SdkStatus;

/**
 * Unchecked failure of CipherHelper: no cipher, no key, or data that does not decrypt.
 */
public class CipherException extends BaseSdkError {

    /**
     * The status is passed unchanged to BaseSdkError.
     */
    public CipherException(SdkStatus status) {
        super(status);
    }
}
