/*
 * Stores byte-array records in SQLite tables, keyed by id, and keeps a fixed table 'OWPAC' that
 * works as a queue of records with an integer val4 and a val1 flag. Each public method first opens
 * the writable database through ensureDatabase, and the private helpers rely on that having
 * happened. Every public method except dropTable holds the shared lock. Failures are rethrown as
 * RecordException with GENERAL_ERROR status. Rows leave OWPAC in three calls: markRows flags the
 * lowest ids, loadMarked reads the flagged rows, and deleteMarked removes them. onCreate and
 * onUpgrade do nothing, so every table must come from createTable.
 */
package com.telmerex.mobile.sdk.storage2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.database.sqlite.SQLiteStatement;

import com.telmerex.mobile.sdk.error2.SdkStatus;
import com.telmerex.mobile.sdk.core.ErrorCode;
import com.telmerex.mobile.sdk.core.SdkErrorFactory;

import java.util.ArrayList;
import java.util.List;

public class RecordStore extends SQLiteOpenHelper {
    /**
     * Cached writable handle. It is null until the first ensureDatabase call and then reused by
     * every later operation.
     */
    private SQLiteDatabase database;
    private int version;
    private Context context;
    /**
     * Monitor that serializes the public operations, so that multi-statement steps such as
     * update-then-insert in saveRecord are not interleaved.
     */
    private final Object lock = new Object();
    private String name;

    public RecordStore(Context context, String name, int version) {
        // The null cursor factory selects the default cursors. No database is opened here; the
        // file is opened on the first operation.
        super(context, name, (SQLiteDatabase.CursorFactory)null, version);
        this.name = name;
        this.version = version;
        this.context = context;
        this.database = null;
    }

    /**
     * No schema is created when the database file is new; tables exist only after createTable is
     * called.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
    }

    /**
     * A version bump migrates nothing; existing tables and rows are left as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    /**
     * The name is wrapped in single quotes. Because there is no IF EXISTS, a missing table makes
     * SQLite fail, and that surfaces as RecordException without the cause.
     */
    public void dropTable(String table) throws RecordException {
        try {
            this.ensureDatabase();
            String sql = "DROP TABLE '" + table + "'";
            SQLiteStatement statement = this.database.compileStatement(sql);
            statement.execute();
        } catch (Exception e) {
            SdkStatus status = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "Error");
            throw new RecordException(status);
        }
    }

    /**
     * Behaves as an upsert: it overwrites the record of an existing id, or inserts a new row when
     * none matched.
     */
    public void saveRecord(String table, String id, byte[] record) throws RecordException {
        synchronized(this.lock) {
            try {
                this.ensureDatabase();
                this.updateRecord(table, id, record);
            } catch (Exception e) {
                SdkStatus status = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "Error", e);
                throw new RecordException(status);
            }

        }
    }

    /**
     * Returns null when no row has the id. For tables built by createTable the id is the primary
     * key, so the count is 0 or 1.
     */
    public byte[] loadRecord(String table, String id) throws RecordException {
        synchronized(this.lock) {
            Cursor cursor = null;
            byte[] record = null;

            try {
                try {
                    this.ensureDatabase();
                    cursor = this.queryRecord(table, id);
                    int count = cursor.getCount();
                    if(count > 1) {
                        SdkStatus status = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "Error while loading record, more found as expected, count:" + count);
                        throw new RecordException(status);
                    }

                    if(count == 1) {
                        cursor.moveToFirst();
                        // "record" is the only column queryRecord selects, so this index is 0
                        // whenever that column exists.
                        int columnIndex = cursor.getColumnIndex("record");
                        record = cursor.getBlob(columnIndex);
                    }
                } catch (Exception e) {
                    SdkStatus status = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "Error", e);
                    throw new RecordException(status);
                }
            } finally {
                if(cursor != null) {
                    cursor.close();
                }

            }

            return record;
        }
    }

    /**
     * Rows come back in id DESC order, as set by queryRecord. An empty table yields an empty list;
     * the early return still closes the cursor through finally.
     */
    public ArrayList<byte[]> loadRecords(String table) throws RecordException {
        synchronized(this.lock) {
            Cursor cursor = null;
            ArrayList<byte[]> records = new ArrayList<>();

            try {
                this.ensureDatabase();
                cursor = this.queryRecord(table, null);
                int count = cursor.getCount();
                if(count <= 0) {
                    return records;
                }

                int columnIndex = cursor.getColumnIndex("record");
                cursor.moveToFirst();

                // Walks from the first row until the cursor passes the last row, adding one blob
                // per row.
                while(true) {
                    if(cursor.isAfterLast()) {
                        break;
                    }

                    byte[] record = cursor.getBlob(columnIndex);
                    records.add(record);
                    cursor.moveToNext();
                }
            } catch (Exception e) {
                SdkStatus status = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "Error", e);
                throw new RecordException(status);
            } finally {
                if(cursor != null) {
                    cursor.close();
                }

            }

            return records;
        }
    }

    /**
     * Fails when no row has the id, because removeRecordById treats zero deleted rows as an error.
     */
    public void removeRecord(String table, String id) throws RecordException {
        synchronized(this.lock) {
            try {
                this.ensureDatabase();
                this.removeRecordById(table, id);
            } catch (Exception e) {
                SdkStatus status = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "Error", e);
                throw new RecordException(status);
            }

        }
    }

    /**
     * Counts by running the full record query and reading the cursor size. The finally block
     * closes the cursor after the count has been taken for return.
     */
    public int countRecords(String table) throws RecordException {
        Cursor cursor = null;
        synchronized(this.lock) {
            try {
                this.ensureDatabase();
                cursor = this.queryRecord(table, null);
                return cursor.getCount();
            } catch (Exception e) {
                SdkStatus status = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "Error", e);
                throw new RecordException(status);
            } finally {
                if(cursor != null) {
                    cursor.close();
                }

            }
        }
    }

    /**
     * Only record and val4 are supplied. For an OWPAC created with an integer key, SQLite assigns
     * id as the next rowid and val1 defaults to 0, so the new row starts unflagged.
     */
    public void insertSlot(byte[] record, int value) throws RecordException {
        synchronized(this.lock) {
            try {
                this.ensureDatabase();
                String sql = "INSERT INTO \'OWPAC\' (record, val4) VALUES(?, ?)";
                SQLiteStatement statement = this.database.compileStatement(sql);
                statement.bindBlob(1, record);
                statement.bindLong(2, value);
                // executeInsert reports -1 when no row was inserted.
                long rowId = statement.executeInsert();
                if(rowId == -1L) {
                    SdkStatus status = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "Error while inserting data");
                    throw new RecordException(status);
                }
            } catch (Exception e) {
                SdkStatus status = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "Error", e);
                throw new RecordException(status);
            }

        }
    }

    /**
     * Returns val4 in ascending id order, which is insertion order for assigned ids. For example,
     * inserts with values 5, 9, 2 give [5, 9, 2].
     */
    public List<Integer> listSlots() throws RecordException {
        synchronized(this.lock) {
            ArrayList<Integer> values = new ArrayList<>();
            Cursor cursor = null;

            try {
                this.ensureDatabase();
                String column = "val4";
                String[] columns = new String[]{column};
                String selection = null;
                String[] selectionArgs = null;
                String groupBy = null;
                String having = null;
                String orderBy = "id ASC";
                cursor = this.database.query("OWPAC", columns, selection, selectionArgs, groupBy, having, orderBy);
                int count = cursor.getCount();
                if(count <= 0) {
                    return values;
                }

                int columnIndex = cursor.getColumnIndex(column);
                cursor.moveToFirst();

                while(true) {
                    if(cursor.isAfterLast()) {
                        break;
                    }

                    int value = cursor.getInt(columnIndex);
                    Integer boxed = Integer.valueOf(value);
                    values.add(boxed);
                    cursor.moveToNext();
                }
            } catch (Exception e) {
                SdkStatus status = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "Error", e);
                throw new RecordException(status);
            } finally {
                if(cursor != null) {
                    cursor.close();
                }

            }

            return values;
        }
    }

    // Flags the oldest rows (by id) with val1=1.
    public int markRows(int limit) throws RecordException {
        // Returns the number of rows the UPDATE matched. Rows already flagged are counted again,
        // and a limit larger than the table just flags every row: limit 3 on 2 rows returns 2. In
        // SQLite a negative LIMIT has no upper bound, so it flags every row.
        synchronized(this.lock) {
            try {
                this.ensureDatabase();
                String sql = "UPDATE \'OWPAC\' set val1=1 WHERE id IN (select id from \'OWPAC\' ORDER BY id ASC LIMIT ?)";
                SQLiteStatement statement = this.database.compileStatement(sql);
                statement.bindLong(1, limit);
                int changed = statement.executeUpdateDelete();
                return changed;
            } catch (Exception e) {
                SdkStatus status = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "Error", e);
                throw new RecordException(status);
            }
        }
    }

    /**
     * Deletes only rows flagged by markRows and returns how many went, 0 when none are flagged.
     * Rows inserted after the marking keep val1=0 and survive.
     */
    public int deleteMarked() throws RecordException {
        synchronized(this.lock) {
            try {
                this.ensureDatabase();
                String sql = "DELETE FROM \'OWPAC\' where val1=1";
                SQLiteStatement statement = this.database.compileStatement(sql);
                int deleted = statement.executeUpdateDelete();
                return deleted;
            } catch (Exception e) {
                SdkStatus status = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "Error", e);
                throw new RecordException(status);
            }
        }
    }

    /**
     * No ORDER BY is given, so SQL does not fix the order of the returned blobs.
     */
    public List<byte[]> loadMarked() throws RecordException {
        synchronized(this.lock) {
            Cursor cursor = null;
            ArrayList<byte[]> records = new ArrayList<>();

            try {
                this.ensureDatabase();
                String column = "record";
                String[] columns = new String[]{column};
                String selection = "val1=1";
                String[] selectionArgs = null;
                String groupBy = null;
                String having = null;
                String orderBy = null;
                // The selection is a fixed literal with no arguments, so only rows whose val1
                // equals 1 are read.
                cursor = this.database.query("OWPAC", columns, selection, selectionArgs, groupBy, having, orderBy);
                int count = cursor.getCount();
                if(count <= 0) {
                    return records;
                }

                int columnIndex = cursor.getColumnIndex(column);
                cursor.moveToFirst();

                while(true) {
                    if(cursor.isAfterLast()) {
                        break;
                    }

                    byte[] record = cursor.getBlob(columnIndex);
                    records.add(record);
                    cursor.moveToNext();
                }
            } catch (Exception e) {
                SdkStatus status = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "Error", e);
                throw new RecordException(status);
            } finally {
                if(cursor != null) {
                    cursor.close();
                }

            }

            return records;
        }
    }

    /**
     * Looks the name up in sqlite_master. String.valueOf turns a null table into the text "null",
     * so null checks for a table literally named null.
     */
    public boolean tableExists(String table) throws RecordException {
        Cursor cursor = null;
        synchronized(this.lock) {
            boolean exists;
            try {
                try {
                    this.ensureDatabase();
                    // Indexes carry their table's name in tbl_name, so DISTINCT folds a table and
                    // its indexes into one row. Any count above zero therefore means the table
                    // exists.
                    String sql = "select DISTINCT tbl_name from sqlite_master where tbl_name = ?";
                    cursor = this.database.rawQuery(sql, new String[]{String.valueOf(table)});
                    if(cursor == null) {
                        return false;
                    }

                    int count = cursor.getCount();
                    if(count > 0) {
                        // Both early returns still pass through finally, which closes the cursor.
                        return true;
                    }

                    exists = false;
                } catch (Exception e) {
                    SdkStatus status = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "Error", e);
                    throw new RecordException(status);
                }
            } finally {
                if(cursor != null) {
                    cursor.close();
                }

            }

            return exists;
        }
    }

    /**
     * The index is named table_suffix and nothing is quoted. For example, table events, suffix ts
     * and columns val0 give "CREATE INDEX events_ts on events (val0)". Creating the same name
     * twice fails.
     */
    public void createIndex(String table, String suffix, String columns) throws RecordException {
        synchronized(this.lock) {
            try {
                this.ensureDatabase();
                String sql = "CREATE INDEX " + table + "_" + suffix + " on " + table + " (" + columns + ")";
                SQLiteStatement statement = this.database.compileStatement(sql);
                statement.execute();
            } catch (Exception e) {
                SdkStatus status = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "Error", e);
                throw new RecordException(status);
            }

        }
    }

    /**
     * After this, an insert that repeats the indexed column values fails inside SQLite, and
     * insertRecord reports it as RecordException.
     */
    public void createUniqueIndex(String table, String suffix, String columns) throws RecordException {
        synchronized(this.lock) {
            try {
                this.ensureDatabase();
                String sql = "CREATE UNIQUE INDEX " + table + "_" + suffix + " on " + table + " (" + columns + ")";
                SQLiteStatement statement = this.database.compileStatement(sql);
                statement.execute();
            } catch (Exception e) {
                SdkStatus status = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "Error", e);
                throw new RecordException(status);
            }

        }
    }

    // With an integer key the table also gets the val4 column.
    public void createTable(String table, boolean integerKey) throws RecordException {
        synchronized(this.lock) {
            try {
                this.ensureDatabase();
                String sql;
                if(integerKey) {
                    // INTEGER PRIMARY KEY makes id the rowid, so SQLite fills it in when an insert
                    // omits it, as insertSlot does.
                    sql = "CREATE TABLE \'" + table + "\'(id INTEGER PRIMARY KEY, val0 INTEGER DEFAULT 0, val1 INTEGER DEFAULT 0, val2 BLOB, val3 BLOB, val4 INTEGER DEFAULT 0, record BLOB)";
                } else {
                    // With a text key the caller must supply id, as saveRecord does. Both forms
                    // fail if the table already exists, because there is no IF NOT EXISTS.
                    sql = "CREATE TABLE \'" + table + "\' (id TEXT PRIMARY KEY, val0 INTEGER DEFAULT 0, val1 INTEGER DEFAULT 0, val2 BLOB, val3 BLOB " + ", record BLOB)";
                }

                SQLiteStatement statement = this.database.compileStatement(sql);
                statement.execute();
            } catch (Exception e) {
                SdkStatus status = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "Error", e);
                throw new RecordException(status);
            }

        }
    }

    public void enableAutoVacuum() throws RecordException {
        synchronized(this.lock) {
            try {
                this.ensureDatabase();
                // Value 1 selects full auto-vacuum. SQLite applies this only before the first
                // table is created, or after a VACUUM, so the call order relative to createTable
                // matters.
                String sql = "PRAGMA auto_vacuum = \'1\';";
                SQLiteStatement statement = this.database.compileStatement(sql);
                statement.execute();
            } catch (Exception e) {
                SdkStatus status = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "Error", e);
                throw new RecordException(status);
            }

        }
    }

    /**
     * Opens the database once and caches it. getWritableDatabase may create the file and invoke
     * onCreate or onUpgrade at that moment.
     */
    private void ensureDatabase() throws RecordException {
        if(this.database == null) {
            this.database = this.getWritableDatabase();
            if(this.database == null) {
                SdkStatus status = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "Unable to open database");
                throw new RecordException(status);
            }
        }
    }

    // A null id selects every row of the table.
    private Cursor queryRecord(String table, String id) throws RecordException {
        // Depends on ensureDatabase having run first; otherwise the null handle is reported as an
        // open failure.
        if(this.database == null) {
            SdkStatus status = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "Unable to open database");
            throw new RecordException(status);
        } else {
            SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
            builder.setTables(table);
            if(id != null) {
                builder.appendWhere("id=");
                // The id is added as a quoted SQL string literal with embedded quotes doubled, so
                // a'b becomes id='a''b'.
                builder.appendWhereEscapeString(id);
            }

            String[] columns = new String[]{"record"};
            String selection = null;
            String[] selectionArgs = null;
            String groupBy = null;
            String having = null;
            // Descending id order is what loadRecords and loadRecord see; text ids sort by
            // SQLite's text comparison.
            String orderBy = "id DESC";
            return builder.query(this.database, columns, selection, selectionArgs, groupBy, having, orderBy);
        }
    }

    private void insertRecord(String table, String id, byte[] record) throws RecordException {
        if(this.database == null) {
            SdkStatus status = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "Unable to open database");
            throw new RecordException(status);
        } else {
            try {
                // Only id and record are written; val0 and val1 take their default 0 and the blob
                // columns stay null.
                String sql = "INSERT INTO \'" + table + "\' (id, record) VALUES(?, ?)";
                SQLiteStatement statement = this.database.compileStatement(sql);
                statement.bindString(1, id);
                statement.bindBlob(2, record);
                long rowId = statement.executeInsert();
                if(rowId == -1L) {
                    SdkStatus status = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "Error while inserting data");
                    throw new RecordException(status);
                }
            } catch (Exception e) {
                // Every failure here, including the -1 check above, is rethrown with a plain
                // status that has no cause attached.
                SdkStatus status = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "Error");
                throw new RecordException(status);
            }
        }
    }

    // Updates the row with the given id, inserting it when no row was changed.
    private void updateRecord(String table, String id, byte[] record) throws RecordException {
        if(this.database == null) {
            SdkStatus status = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "Unable to open database");
            throw new RecordException(status);
        } else {
            try {
                String sql = "UPDATE \'" + table + "\' SET record=? WHERE id=?";
                SQLiteStatement statement = this.database.compileStatement(sql);
                statement.bindBlob(1, record);
                statement.bindString(2, id);
                int changed = statement.executeUpdateDelete();
                // Zero changed rows means no row had this id, so the same values are inserted
                // instead. The caller's lock keeps the two statements from interleaving with other
                // store calls.
                if(changed <= 0) {
                    this.insertRecord(table, id, record);
                }
            } catch (Exception e) {
                SdkStatus status = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "Error");
                throw new RecordException(status);
            }
        }
    }

    private void removeRecordById(String table, String id) throws RecordException {
        if(this.database == null) {
            SdkStatus status = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "Unable to open database");
            throw new RecordException(status);
        } else {
            try {
                String sql = "DELETE FROM \'" + table + "\' WHERE id=?";
                SQLiteStatement statement = this.database.compileStatement(sql);
                statement.bindString(1, id);
                int deleted = statement.executeUpdateDelete();
                // A delete that matches nothing is reported as an error rather than ignored, so
                // removing an unknown id throws.
                if(deleted <= 0) {
                    SdkStatus status = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "Error while removing data");
                    throw new RecordException(status);
                }
            } catch (Exception e) {
                SdkStatus status = SdkErrorFactory.create(ErrorCode.GENERAL_ERROR, "Error");
                throw new RecordException(status);
            }
        }
    }
}
