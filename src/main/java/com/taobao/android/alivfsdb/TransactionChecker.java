/*
 * Transaction body run by AliVfsDB; returning false rolls back.
 */
package com.taobao.android.alivfsdb;

public interface TransactionChecker {
	boolean check(Database db);
}
