/*
 * Static bridge to an optional StatReporter. Each method does nothing until reporter is set. Each
 * stat layout is registered at most once, tracked by its flag, and errors and measurement maps are
 * forwarded under the given monitor point names.
 */
package com.taobao.android.alivfsdb;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Monitoring {
    public static final String MODULE_NAME = "";
    public static final String MONITOR_POINT_STAT_ALIVFSDB = "";
    public static final String MONITOR_POINT_STAT_CIPHERDB = "CipherDBStat";
    public static final String MONITOR_POINT_DB_INIT = "Init";
    public static final String MONITOR_POINT_SQL_QUERY = "SQLQuery";
    public static final String MONITOR_POINT_SQL_UPDATE = "SQLUpdate";
    public static final String MEASURE_SQL_COST = "";
    public static final String MONITOR_POINT_SQL_EXT_OPERATION = "SQLExtOperation";
    public static final String MONITOR_POINT_SQL_EXT_QUERY = "";
    public static final String MONITOR_POINT_SQL_EXT_UPDATE = "";
    public static final String OPERATION_QUERY = "Query";
    public static final String OPERATION_UPDATE = "Update";
    public static final String DIMENSION_SQL_TYPE = "Type";
    public static final String DIMENSION_OPERATION = "Operation";
    public static final String MONITOR_POINT_SQL_OPERATION = "SQLOperation";
    /**
     * Set after the first registration that runs, so later calls skip it.
     */
    public static boolean alivfsRegistered = false;
    public static boolean cipherRegistered = false;

    public static StatReporter reporter = null;

    /**
     * The error code is sent as a decimal string with the message; error must not be null once a
     * reporter is set.
     */
    public static void reportError(String type, DbError error, String extra){
        if (reporter != null){
            reporter.reportError("", type, extra, Integer.toString(error.code), error.message);
        }
    }

    /**
     * Declares one measure and the Type and Operation dimensions. It runs only once a reporter
     * exists, so a call made earlier is retried on a later call.
     */
    public static void registerAlivfs(){
        if (reporter != null && !alivfsRegistered){
            List<String> measures = new ArrayList<>();
            measures.add(Monitoring.MEASURE_SQL_COST);
            List<String> dimensions = new ArrayList<>();
            dimensions.add(Monitoring.DIMENSION_SQL_TYPE);
            dimensions.add(Monitoring.DIMENSION_OPERATION);
            reporter.reportListStat("", "", measures, dimensions);
            alivfsRegistered = true;
        }
    }

    /**
     * Same layout as registerAlivfs, tracked by its own flag so that each one is registered once.
     */
    public static void registerCipher(){
        if (reporter != null && !cipherRegistered){
            List<String> measures = new ArrayList<>();
            measures.add(Monitoring.MEASURE_SQL_COST);
            List<String> dimensions = new ArrayList<>();
            dimensions.add(Monitoring.DIMENSION_SQL_TYPE);
            dimensions.add(Monitoring.DIMENSION_OPERATION);
            reporter.reportListStat("", "", measures, dimensions);
            cipherRegistered = true;
        }
    }

    public static void report(String monitorPoint, Map dimensions, Map measures) {
        if (reporter != null){
            reporter.reportMapStat("", monitorPoint, dimensions, measures);
        }
    }

    /**
     * Milliseconds since the epoch, widened to double.
     */
    public static double timestamp(){
        return System.currentTimeMillis();
    }

}
