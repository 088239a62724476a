/*
 * Plain mutable record of event id, exception id, two arguments and version, all null by default.
 */
package com.alibaba.motu.crashreportadapter.module;

public class ExceptionRecord {

    public Integer eventId;
    public String exceptionId;
    public String exceptionArg1;
    public String exceptionArg2;
    public String exceptionVersion;

}
