package com.telmerex.mobile.sdk.api.types;

/**
 * A metadata value of one of three kinds; getType tells which getter matches the value.
 */
public interface TelmerexNeonFileMetaValue {

    /**
     * get string value
     * @return the string value
     */
    String getStringValue();

    /**
     * get long value
     * @return the long value
     */
    Long getLongValue();

    /**
     * get base64binary value
     * @return the base64binary value
     */
    String getBase64binaryValue();

    /**
     * get type
     * @return the type
     */
    TelmerexNeonFileMetaValueType getType();
}
