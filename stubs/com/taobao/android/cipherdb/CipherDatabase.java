// Stand-in for the cipher database engine's database (com.taobao.android.cipherdb, outside and not
// served): hands every call on to Android's SQLite. The key is accepted and not applied.
package com.taobao.android.cipherdb;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CipherDatabase {
    private static final Pattern CODE = Pattern.compile("\\(code (\\d+)");
    private SQLiteDatabase db;
    private final int version;
    private int changedRows;

    public CipherDatabase(String path, int version) {
        this(path, version, null);
    }

    public CipherDatabase(String path, int version, String key) {
        this.version = version;
        try {
            db = ":memory:".equalsIgnoreCase(path.trim()) ? SQLiteDatabase.create(null)
                    : SQLiteDatabase.openOrCreateDatabase(path, null);
        } catch (SQLiteException ex) {
            throw new CipherDBException(codeOf(ex), ex.getMessage());
        }
    }

    /** Brings user_version up to the version given at open; a lower one gives code -8. */
    public CipherStatus upgrade(int flags, CipherUpgradeListener listener) {
        int old = db.getVersion();
        if (version < old) {
            return new CipherStatus(-8, null);
        }
        if (version > old) {
            db.beginTransaction();
            try {
                listener.onUpgrade(this, old, version);
                db.setVersion(version);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        return null;
    }

    public Object getHandle() {
        return db;
    }

    public void close() {
        db.close();
        db = null;
    }

    public void beginTransaction() {
        try {
            db.beginTransaction();
        } catch (SQLiteException ex) {
            throw new CipherDBException(codeOf(ex), ex.getMessage());
        }
    }

    public void commit() {
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public void rollback() {
        db.endTransaction();
    }

    public CipherQueryResult query(String sql) {
        return query(sql, null);
    }

    public CipherQueryResult query(String sql, final Object[] args) {
        CipherQueryResult result = new CipherQueryResult();
        try {
            Cursor cursor = db.rawQueryWithFactory((database, driver, table, query) -> {
                bind(query, args);
                return new SQLiteCursor(driver, table, query);
            }, sql, null, null);
            cursor.getCount();
            result.cursor = new e(cursor);
        } catch (SQLiteException ex) {
            result.status = new CipherStatus(codeOf(ex), ex.getMessage());
        }
        return result;
    }

    public CipherUpdateResult update(String sql) {
        return update(sql, null);
    }

    public CipherUpdateResult update(String sql, Object[] args) {
        CipherUpdateResult result = new CipherUpdateResult();
        try (SQLiteStatement statement = db.compileStatement(sql)) {
            bind(statement, args);
            changedRows = statement.executeUpdateDelete();
        } catch (SQLiteException ex) {
            result.status = new CipherStatus(codeOf(ex), ex.getMessage());
        }
        return result;
    }

    public CipherUpdateResult updateCount(String sql) {
        return update(sql);
    }

    /** Rows changed by the last update. */
    public int rowCount(boolean countOnly) {
        return changedRows;
    }

    private static void bind(SQLiteProgram program, Object[] args) {
        for (int i = 0; args != null && i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                program.bindNull(i + 1);
            } else if (arg instanceof byte[]) {
                program.bindBlob(i + 1, (byte[]) arg);
            } else if (arg instanceof Double || arg instanceof Float) {
                program.bindDouble(i + 1, ((Number) arg).doubleValue());
            } else if (arg instanceof Number) {
                program.bindLong(i + 1, ((Number) arg).longValue());
            } else {
                program.bindString(i + 1, arg.toString());
            }
        }
    }

    /** SQLite's result code from the message, SQLITE_ERROR (1) when it names none. */
    private static int codeOf(SQLiteException e) {
        Matcher m = CODE.matcher(String.valueOf(e.getMessage()));
        return m.find() ? Integer.parseInt(m.group(1)) : 1;
    }
}
