/*
 * Callback receiving a Database and its old and new version codes.
 */
package com.taobao.android.alivfsdb;

public interface UpgradeListener {
    void onUpgrade(Database db, int oldVersion, int newVersionCode);
}
