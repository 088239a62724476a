/*
 * Reporting sink in three forms: an error record with code, message and dump info, and stat
 * records passed as maps or as parallel lists.
 */
package com.taobao.android.alivfsdb;

import java.util.List;
import java.util.Map;

public interface StatReporter {
	void reportError(String operation, String type, String code, String message, String dumpInfo);
	void reportMapStat(String module, String operation, Map<String, String> fields, Map<String, Double> counts);
	void reportListStat(String module, String operation, List<String> fields, List<String> values);
}
