/*
 * An exception for ATT errors. Only the constructor that takes an AttErrorCode sets that code, so
 * getAttError returns null when the message or throwable constructors are used.
 */
package com.telmerex.mobile.sdk.ble;

/**
 * Represents an ATT related error.
 */

public class AttException extends BleException{

    private BleTypes.AttErrorCode    attError;

    public AttException(String detailMessage) {
        super(detailMessage);
    }

    public AttException(BleTypes.AttErrorCode attError) {
        super("ATT Error:" + attError.toString());
        this.attError   = attError;
    }

    public BleTypes.AttErrorCode getAttError(){
        return attError;
    }

    public AttException(Throwable throwable) {
        super(throwable);
    }
}
