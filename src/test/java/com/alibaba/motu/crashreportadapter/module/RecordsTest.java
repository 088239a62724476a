/*
 * Every public String field of ExceptionRecord, inherited ones included, needs a static field of
 * the same name in CrashReportConstants whose value is that name; getField throws if one is
 * missing.
 */
package com.alibaba.motu.crashreportadapter.module;

import static org.junit.Assert.assertEquals;

import com.alibaba.motu.crashreportadapter.constants.CrashReportConstants;

import java.lang.reflect.Field;

import org.junit.Test;

public class RecordsTest {
    @Test
    public void everyExceptionFieldHasTheKeyOfItsName() throws Exception {
        for (Field field : ExceptionRecord.class.getFields()) {
            if (field.getType() == String.class) {
                assertEquals(field.getName(), CrashReportConstants.class.getField(field.getName()).get(null));
            }
        }
    }
}
