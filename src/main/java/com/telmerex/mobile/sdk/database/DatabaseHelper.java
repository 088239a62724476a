/*
 * Provides two process-wide SQLiteOpenHelper singletons, one per getter, which RecordDatabase uses
 * to reach its SQLite file. Each singleton is built on the first call to its getter. Later calls
 * return that same helper whatever name or version they pass. onCreate and onUpgrade do nothing,
 * so tables come from RecordDatabase's create methods.
 */
package com.telmerex.mobile.sdk.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

  private static DatabaseHelper instance;
  private static DatabaseHelper alternateInstance;
  
  public static synchronized DatabaseHelper getInstance(Context context, String databaseName, int version) {
    if (instance == null) {
      instance = new DatabaseHelper(context, databaseName, version);
    }
    return instance;
  }
  
  public static synchronized DatabaseHelper getAlternateInstance(Context context, String databaseName, int version) {
    if (alternateInstance == null) {
      alternateInstance = new DatabaseHelper(context, databaseName, version);
    }
    return alternateInstance;
  }
  
  private DatabaseHelper(Context context, String databaseName, int version) {
    super(context, databaseName, null, version);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {

  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

  }
}
