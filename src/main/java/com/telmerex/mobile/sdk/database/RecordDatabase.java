/*
 * Wraps one SQLite database, obtained from the DatabaseHelper singletons, and stores byte records
 * keyed by a text id. open must run first: it picks the helper, opens the database and sets
 * isOpen. Every operation after that throws DatabaseException while isOpen is false. Nearly every
 * operation runs inside synchronized(lock) on an object the caller passes in, so instances that
 * share that object serialize their database work. Records may point to a main record through the
 * mainfile column. markDeleted flags a record and its dependents in val4, and purgeMarkedRecords
 * later deletes the flagged rows.
 */
package com.telmerex.mobile.sdk.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.database.sqlite.SQLiteStatement;

import com.telmerex.mobile.sdk.storage3.FileRecord;
import com.telmerex.mobile.sdk.error2.FileId;
import com.telmerex.mobile.sdk.error2.FileIdException;

import java.util.ArrayList;
import java.util.List;

public class RecordDatabase {
  
  private Context context;
  private DatabaseHelper helper;
  private SQLiteDatabase database;
  private String tableName;
  /**
   * Monitor supplied by the caller. Sharing one object between instances makes their statements
   * mutually exclusive. Nested calls, such as updateRecordData calling insertRecordData, reacquire
   * it reentrantly.
   */
  private final Object lock;
  /**
   * Set true only after openDatabase obtains a non-null database, and checked at the start of each
   * operation.
   */
  private boolean isOpen;
  
  public RecordDatabase(Context context, Object dbHelperLock) {
    this.context = context;
    lock = dbHelperLock;
  }

  public void open(String databaseName, int version, String tableName, boolean readOnly) throws DatabaseException {
    // State is reset first, so if opening fails the instance stays closed and later calls fail
    // with "Database not open".
    database = null;
    this.tableName = tableName;
    isOpen = false;
    // The exact name "FHEH" selects the second helper singleton, and any other name uses the
    // first. Each singleton keeps the name and version it was created with, so a later open with a
    // different name on the same slot still reaches the first database.
    if( databaseName.equals("FHEH") )
      helper = DatabaseHelper.getAlternateInstance(context, databaseName, version);
    else
      helper = DatabaseHelper.getInstance(context, databaseName, version);
    openDatabase(readOnly);
  }
  
  /**
   * Returns an empty string when no database has been opened.
   */
  public String getPath() {
    if( database != null )
      return database.getPath();
    return "";
  }

  public void renameRecord(String tableName, String valuesPlaceholders, String oldRecoveryID, String newRecoveryID) throws DatabaseException {
    synchronized (lock) {
      try {
        if(!isOpen)
          throw new DatabaseException("Database not open");
        // The table named in this SQL is the valuesPlaceholders argument, concatenated unquoted,
        // so it must hold a valid table name.
        String sql = "UPDATE " + valuesPlaceholders + " SET id=? where id=?";
        SQLiteStatement stmt = database.compileStatement(sql);
        stmt.bindString(1, newRecoveryID);
        stmt.bindString(2, oldRecoveryID);
        // Only -1 counts as failure. A statement that matches no id returns 0 and the call
        // completes without error.
        long result = stmt.executeUpdateDelete();
        if (result == -1)
          throw new StoreException("Error while updating data");
      }
      catch (Exception e) {
        throw new DatabaseException("Error while inserting data", e);
      }
    }
  }
  public List<String> getRecordIds(String tableName) throws DatabaseException {
    synchronized (lock) {
      Cursor cursor = null;
      List<String> list = new ArrayList<String>();
      try{
        if(!isOpen)
          throw new DatabaseException("Database not open");
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(tableName);
        
        cursor = builder.query(database, new String[] {
            "id"
        }, null, null, null, null, null);
        
        // The empty list is returned through the finally block, so the cursor is still closed.
        if (cursor.getCount() <= 0) {
          return list;
        }
        int columnIndex = cursor.getColumnIndex("id");
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext())
          list.add(cursor.getString(columnIndex));
      }
      catch (Exception e) {
        throw new DatabaseException("Error while loading records", e);
      }
      finally {
        if (cursor != null) {
          cursor.close();
        }
      }
      return list;
    }
  }

  /**
   * Queries the table given to open, unlike getRecordIds, which takes the table as an argument.
   */
  public List<String> getMainRecordIds() throws DatabaseException {
    synchronized (lock) {
      Cursor cursor = null;
      List<String> list = new ArrayList<String>();
      try {
        if(!isOpen)
          throw new DatabaseException("Database not open");
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(tableName);
        // select all ids whose id equals their mainfile column
        builder.appendWhere("id=mainfile");
        
        // Rows with a NULL mainfile never match id=mainfile, because SQL equality with NULL is not
        // true. Only rows that point to themselves are returned.
        cursor = builder.query(database, new String[] {
            "id"
        }, null, null, null, null, null);
        
        if (cursor.getCount() <= 0) {
          return list;
        }
        int columnIndex = cursor.getColumnIndex("id");
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext())
          list.add(cursor.getString(columnIndex));
      }
      catch (Exception e) {
        throw new DatabaseException("Error while loading records", e);
      }
      finally {
        if (cursor != null) {
          cursor.close();
        }
      }
      return list;
    }
  }

  public void saveRecord(FileId fileId, byte[] data, FileId parentFileId) throws DatabaseException {
    try {
      // Filenames are derived before the lock is taken. A FileIdException from either conversion
      // is caught by the outer handler and wrapped.
      String id = (fileId != null) ? fileId.getFilename() : null;
      String mainfile = (parentFileId != null) ? parentFileId.getFilename() : null;
      synchronized (lock) {
        try {
          if(!isOpen)
            throw new DatabaseException("Database not open");
          // Always writes to table XUVNB, not the table given to open. OR REPLACE overwrites a row
          // whose id already exists, so saving the same id twice keeps one row holding the latest
          // data and mainfile.
          SQLiteStatement stmt = database.compileStatement( "INSERT OR REPLACE INTO XUVNB (id, record, mainfile) VALUES(?, ?, ?)" );
          stmt.bindString(1, id);
          stmt.bindBlob(2, data);
          // Without a parent, parameter 3 stays unbound and mainfile is stored as NULL.
          if (parentFileId != null)
            stmt.bindString(3, mainfile);
          long result = stmt.executeInsert();
          if (result == -1)
            throw new StoreException("Error while inserting data");
        }
        catch (Exception e) {
          throw new DatabaseException("Error while inserting data", e);
        }
      }
    } catch (FileIdException e) {
      throw new DatabaseException(e);
    }
  }

  public FileRecord loadRecord(FileId id) throws DatabaseException {
    synchronized (lock) {
      Cursor cursor = null;
      FileRecord fileRecord = new FileRecord();
      try {
        if(!isOpen)
          throw new DatabaseException("Database not open");
        // Reads XUVNB directly, the same table saveRecord writes.
        cursor = database.rawQuery("SELECT record, mainfile FROM XUVNB WHERE id=?", 
            new String[] {
            id.getFilename()
        });
        int count = cursor.getCount();
        if (count > 1) //if more than one record has been found
          throw new DatabaseException("Error while loading record, more found as expected, count:" + count);
        else if (count == 1) {
          // With exactly one row, the blob becomes the data. The record's FileId is set to the
          // parent decoded from mainfile, or null when mainfile is NULL.
          cursor.moveToFirst();
          fileRecord.setData(cursor.getBlob(0));
          String parentFileId = cursor.getString(1);
          FileId mainFileId = null;
          if (parentFileId != null)
            mainFileId = FileId.fromFilename(parentFileId);
          fileRecord.setFileId(mainFileId);
          return fileRecord;
        }
      }
      catch (Exception e) {
        // Any failure, including a count above one or the not-open check, surfaces as this single
        // message.
        throw new DatabaseException("Error while loading record");
      }
      finally {
        if (cursor != null) {
          cursor.close();
        }
      }
      // Reached only when no row matched, so a missing id yields null rather than an exception.
      return null;
    }
  }

  public void updateRecord(FileId id, byte[] data) throws DatabaseException {
    synchronized (lock) {
      try {
        if(!isOpen)
          throw new DatabaseException("Database not open");
        // Targets the table given to open, with the name single-quoted in the SQL.
        String sql = "UPDATE '" + tableName + "' SET record=? WHERE id=?";
        SQLiteStatement stmt = database.compileStatement(sql);
        stmt.bindBlob(1, data);
        stmt.bindString(2, id.getFilename());
        long result = stmt.executeUpdateDelete();
        // Zero updated rows means the id is not stored. Unlike updateRecordData, no insert is
        // attempted here and the call fails.
        if (result <= 0)
          throw new DatabaseException("No rows modified");
      }
      catch (Exception e) {
        throw new DatabaseException("Error while updating data " + e.getLocalizedMessage(), e);
      }
    }
  }

  /**
   * marked as deleted means that this records are no longer in used and are not yet removed from the database itself. In a second step (purgeMarkedRecords)
   * they will be physically deleted from database.
   * This method marks the record with the given id and all records whose mainfile is that id as deleted
   * @param id id of the record
   * @throws DatabaseException if the database is not open or no record was marked
   */
  public void markDeleted(FileId id) throws DatabaseException {
    // This open check runs outside the lock. markRecordDeleted repeats it while holding the lock.
    try {
      if(!isOpen)
        throw new DatabaseException("Database not open");
      String fileId = id.getFilename();
      // Passing the same filename twice flags the record itself and every row whose mainfile names
      // it. For example, it flags A plus children B and C whose mainfile is A.
      markRecordDeleted(fileId, fileId);
    }
    catch (FileIdException e) {
      throw new DatabaseException(e);
    }
  }
  
  /**
   * Physically removes every row flagged by markDeleted. Flagged rows can still be loaded until
   * this runs.
   */
  public void purgeMarkedRecords() throws DatabaseException {
    deleteMarkedRecords();
  }

  /**
   * Deletes all rows of the open table but keeps the table and its schema.
   */
  public void clearTable() throws DatabaseException {
    synchronized (lock) {
      try {
        if(!isOpen)
          throw new DatabaseException("Database not open");
        String sql = "DELETE FROM '" + tableName + "'";
        SQLiteStatement stmt = database.compileStatement(sql);
        stmt.execute();
      }
      catch (Exception e) {
        throw new DatabaseException("Error while deleting data", e);
      }
    }
  }

  public void setAutoVacuum() throws DatabaseException {
    SQLiteStatement stmt = null;
    synchronized (lock) {
      try {
        if(!isOpen)
          throw new DatabaseException("Database not open");
        // Sets full auto-vacuum. SQLite applies a change of this mode only on a database with no
        // tables yet, or after a VACUUM.
        String sql = "PRAGMA auto_vacuum = '1';";
        stmt = database.compileStatement(sql);
        stmt.execute();
      }
      catch (Exception e) {
        throw new DatabaseException("unable to set auto_vacuum", e);
      } finally {
        if( stmt != null )
          stmt.close();
      }
    }
  }

  /**
   * Starts a non-exclusive transaction on this connection. Each begin must be followed by exactly
   * one commitTransaction or endTransaction.
   */
  public void beginTransaction() throws DatabaseException {
    synchronized (lock) {
      if(!isOpen)
        throw new DatabaseException("Database not open");
      database.beginTransactionNonExclusive();
    }
  }

  public void commitTransaction() throws DatabaseException {
    synchronized (lock) {
      if (!isOpen) {
        throw new DatabaseException("Database not open");
      }
      // Marking success before ending makes the work commit. Without it, endTransaction rolls
      // back.
      database.setTransactionSuccessful();
      database.endTransaction();
    }
  }

  /**
   * Ends without marking success, so the changes made in the transaction are rolled back.
   */
  public void endTransaction() throws DatabaseException {
    synchronized(lock) {
      if (!isOpen)
        throw new DatabaseException("Database not open");
      database.endTransaction();
    }
  }

  public void attachDatabase(String databaseName, String attachedName) throws DatabaseException {
    synchronized(lock) {
      SQLiteStatement stmt = null;
      try {
        if(!isOpen) 
          throw new DatabaseException("Database not open");
        // databaseName is quoted as a file path literal. attachedName is inserted unquoted and
        // becomes a schema prefix that later SQL on this connection, for example through
        // migrateData, can use.
        String sql = "ATTACH DATABASE '" + databaseName + "' AS " + attachedName;
        stmt = database.compileStatement(sql);
        stmt.execute();
      }
      catch (Exception e) {
        throw new DatabaseException("unable to attach database", e);
      } 
      finally {
        if( stmt != null )
          stmt.close();
      }
    }
  }

  public void detachDatabase(String attachedName) throws DatabaseException {
    synchronized(lock) {
      SQLiteStatement stmt = null;
      try {
        if(!isOpen) 
          throw new DatabaseException("Database not open");
        // Must name a schema attached earlier on this connection; otherwise SQLite reports an
        // error, which is wrapped below.
        String sql = "DETACH DATABASE " + attachedName;
        stmt = database.compileStatement(sql);
        stmt.execute();
      }
      catch (Exception e) {
        throw new DatabaseException("unable to detach database", e);
      } 
      finally {
        if( stmt != null )
          stmt.close();
      }
    }
  }

  /**
   * Runs one caller-supplied SQL statement unchanged, under the same lock and open check as the
   * other operations.
   */
  public void migrateData(String sql) throws DatabaseException {
    synchronized(lock) {
      SQLiteStatement stmt = null;
      try {
        if(!isOpen) 
          throw new DatabaseException("Database not open");
        stmt = database.compileStatement(sql);
        stmt.execute();
      }
      catch (Exception e) {
        throw new DatabaseException("unable to migrate data", e);
      } 
      finally {
        if( stmt != null )
          stmt.close();
      }
    }
  }

  public boolean tableExists(String name) throws DatabaseException {
    synchronized (lock) {
      Cursor cursor = null;
      boolean exist=false;
      try {
        if(!isOpen)
          throw new DatabaseException("Database not open");
        // Matches any sqlite_master entry whose tbl_name equals the argument, so an index or
        // trigger on the table also counts. The comparison uses SQLite's default case-sensitive
        // collation.
        String sql = "select DISTINCT tbl_name from sqlite_master where tbl_name = ?";
        cursor = database.rawQuery(sql, new String[] { name });
        if (cursor != null) {
          if(cursor.getCount() > 0)
            exist = true;
        }
      }
      catch (Exception e) {
        throw new DatabaseException("error while check database", e);
      }
      finally {
        if(cursor != null)
          cursor.close();
      }
      return exist;
    }
  }

  public void createTable(String name) throws DatabaseException {
    synchronized (lock) {
      SQLiteStatement stmt = null;
      try {
        if(!isOpen)
          throw new DatabaseException("Database not open");
        // This basic layout has no val4 or mainfile column. markDeleted, purgeMarkedRecords and
        // getMainRecordIds need the createTableWithMainfile layout.
        String sql = "CREATE TABLE '" + name + "' (id TEXT PRIMARY KEY, val0 INTEGER DEFAULT 0, val1 INTEGER DEFAULT 0, val2 BLOB, val3 BLOB , " + 
                        "record BLOB)";
        stmt = database.compileStatement(sql);
        stmt.execute();
      }
      catch (Exception e) {
        throw new DatabaseException("error while create database table", e);
      } 
      finally {
        if( stmt != null )
          stmt.close();
      }
    }
  }

  public void createTableWithMainfile(String name) throws DatabaseException {
    synchronized (lock) {
      SQLiteStatement stmt = null;
      try {
        if(!isOpen)
          throw new DatabaseException("Database not open");
        // Adds val4, the deletion flag, which defaults to 0, and mainfile, which stays NULL unless
        // a parent is saved.
        String sql = "CREATE TABLE '" + name + "' (id TEXT PRIMARY KEY, val0 INTEGER DEFAULT 0, val1 INTEGER DEFAULT 0, val2 BLOB, val3 BLOB , val4 INTEGER DEFAULT 0, " + 
                          "record BLOB, mainfile TEXT DEFAULT NULL)";
        stmt = database.compileStatement(sql);
        stmt.execute();
      }
      catch (Exception e) {
        throw new DatabaseException("error while create database table", e);
      } 
      finally {
        if( stmt != null )
          stmt.close();
      }
    }
  }

  public void dropTable(String name) throws DatabaseException {
    synchronized (lock) {
      SQLiteStatement stmt = null;
      try {
        if(!isOpen)
          throw new DatabaseException("Database not open");
        // Without IF EXISTS, dropping a missing table fails, and the error is wrapped.
        String sql = "DROP TABLE '" + name + "'";
        stmt = database.compileStatement(sql);
        stmt.execute();
      }
      catch (Exception e) {
        throw new DatabaseException("error while create database table", e);
      } 
      finally {
        if( stmt != null )
          stmt.close();
      }
    }
  }

  /**
   * Returns null when no row matches, and treats more than one match as an error.
   */
  public byte[] loadRecordData(String tableName, String id) throws DatabaseException {
    synchronized (lock) {
      Cursor cursor = null;
      byte[] data = null;
      try {
        if(!isOpen)
          throw new DatabaseException("Database not open");
        // With a null id, queryRecord applies no filter. A table of three rows then fails with
        // count 3, and a table of one row returns its data.
        cursor = queryRecord(tableName, id, new String[] {
            "record"
        });
        int count = cursor.getCount();
        if (count > 1) //if more than one record has been found
          throw new DatabaseException("Error while loading record, more found as expected, count:" + count);
        else if (count == 1) {
          cursor.moveToFirst();
          // The column is looked up by name. The cursor holds only the record column.
          data = cursor.getBlob(cursor.getColumnIndex("record"));
        }
      }
      catch (Exception e) {
        throw new DatabaseException("Error while loading record");
      }
      finally {
        if (cursor != null) {
          cursor.close();
        }
      }
      return data;
    }
  }

  public void updateRecordData(String tableName, String id, byte[] recordData) throws DatabaseException {
    synchronized (lock) {
      try {
        if(!isOpen)
          throw new DatabaseException("Database not open");
        String sql = "UPDATE '" + tableName + "' SET record=? WHERE id=?";
        SQLiteStatement stmt = database.compileStatement(sql);
        stmt.bindBlob(1, recordData);
        stmt.bindString(2, id);
        long result = stmt.executeUpdateDelete();
        // Acts as an upsert. An update that changes 0 rows, for example for an id not yet stored,
        // is followed by an insert of that id with the same data.
        if (result <= 0) {
          insertRecordData(tableName, id, recordData);
        }
      }
      catch (Exception e) {
        throw new DatabaseException("Error while updating data " + e.getLocalizedMessage(), e);
      }
    }
  }

  public void createIndex(String table, String index, String col) throws DatabaseException {
    synchronized (lock) {
      try {
        if(!isOpen)
          throw new DatabaseException("Database not open");
        // For example, createIndex("t", "ix", "id") yields CREATE INDEX t_ix ON t(id). There is no
        // IF NOT EXISTS, so repeating the call fails.
        String sql = "CREATE INDEX " + table + "_" + index + " ON " + table + "(" + col + ")";
        SQLiteStatement stmt = database.compileStatement(sql);
        stmt.execute();
      }
      catch (Exception e) {
        throw new DatabaseException("Error while create index", e);
      }
    }
  }

  /**
   * open the database
   * @param readOnly true for read access
   * @throws DatabaseException if the database cannot be opened
   */
  private void openDatabase(boolean readOnly) throws DatabaseException {
    // SQLiteOpenHelper creates or opens the file here and would run onCreate or onUpgrade as
    // needed.
    if (readOnly) {
      database = helper.getReadableDatabase();
    } else {
      database = helper.getWritableDatabase();
    }
    // isOpen is set only when a connection was actually obtained.
    if (database == null)
      throw new DatabaseException("Unable to open database");
    isOpen = true;
  }

  private void insertRecordData(String tableName, String id, byte[] data) throws DatabaseException {
    synchronized (lock) {
      try {
        if(!isOpen)
          throw new DatabaseException("Database not open");
        // Reached from updateRecordData while the lock is already held, and the nested
        // synchronized is reentrant. Columns other than id and record keep their defaults.
        String sql = "INSERT INTO '" + tableName + "' (id, record) VALUES(?, ?)";
        SQLiteStatement stmt = database.compileStatement(sql);
        stmt.bindString(1, id);
        stmt.bindBlob(2, data);
        long result = stmt.executeInsert();
        if (result == -1)
          throw new StoreException("Error while inserting data");
      }
      catch (Exception e) {
        throw new DatabaseException("Error while inserting data", e);
      }
    }
  }

  private void markRecordDeleted(String id, String mainfileId) throws DatabaseException {
    synchronized (lock) {
      try {
        if(!isOpen)
          throw new DatabaseException("Database not open");
        String sql = "UPDATE '" + tableName + "' SET val4=1 WHERE id=? OR mainfile=?";
        SQLiteStatement stmt = database.compileStatement(sql);
        stmt.bindString(1, id);
        stmt.bindString(2, mainfileId);
        long result = stmt.executeUpdateDelete();
        // Zero matching rows is treated as an error, so marking an unknown id fails.
        if (result <= 0)
          throw new DatabaseException("Error while mark records as deleted, no records found");
      }
      catch (Exception e) {
        throw new DatabaseException("Error while mark records as deleted " + e.getLocalizedMessage(), e);
      }
    }
  }
  
  private void deleteMarkedRecords() throws DatabaseException {
    synchronized (lock) {
      try {
        if(!isOpen)
          throw new DatabaseException("Database not open");
        String sql = "DELETE FROM '" + tableName + "' WHERE val4=1";
        SQLiteStatement stmt = database.compileStatement(sql);
        // No row count is checked, so purging when nothing is flagged succeeds.
        stmt.execute();
      }
      catch (Exception e) {
        throw new DatabaseException("Error while delete marked records" + e.getLocalizedMessage() , e);
      }
    }
  }

  private Cursor queryRecord(String tableName, String id, String[] columns) throws DatabaseException {
    // Checks only for a null database, not isOpen. Its caller, loadRecordData, checks isOpen and
    // holds the lock first.
    if (database == null) {
      throw new DatabaseException("Unable to open database");
    }
    SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
    builder.setTables(tableName);
    if (id != null) {
      builder.appendWhere("id=");
      // The id is escaped and quoted as a SQL string literal, so quote characters inside it are
      // matched literally.
      builder.appendWhereEscapeString(id);
    }
    Cursor cursor = builder.query(database, columns, null, null, null, null, null);
    return cursor;
  }

}
