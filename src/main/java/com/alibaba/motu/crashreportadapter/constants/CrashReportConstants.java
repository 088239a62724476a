/*
 * Holds static final constants: six key strings, a send flag, a log tag and one event id; nothing
 * here has state or behavior.
 */
package com.alibaba.motu.crashreportadapter.constants;

public class CrashReportConstants {

    /**
     * Each key string equals its own field name.
     */
    public static final String exceptionId = "exceptionId";
    public static final String exceptionCode = "exceptionCode";
    public static final String exceptionArg1 = "exceptionArg1";
    public static final String exceptionArg2 = "exceptionArg2";
    public static final String exceptionArg3 = "exceptionArg3";
    public static final String exceptionVersion = "exceptionVersion";

    public static final String SEND_FLAG = "MOTU_REPORTER_SDK_3.0.0_PRIVATE_COMPRESS";
    public static final String LOGTAG = "MotuCrashAdapter";

    /**
     * Boxed as Integer, so comparisons with other Integer values need equals rather than ==.
     */
    public static final Integer EVENTID_61005 = 61005;
}
