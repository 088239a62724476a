/*
 * Checks the database wrapper at two levels. Database.open takes a path, a schema version, a key
 * and an upgrade callback. update and query return a Result carrying an error code, or else a row
 * count or a cursor, and close returns 0 on success. Reopening at a higher version calls the
 * callback with the old and new versions, while a lower version is refused. Through ConnectionPool
 * and Dispatcher, a transaction request commits when its checker returns true and rolls back when
 * it returns false.
 */
package com.taobao.android.alivfsdb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    /**
     * Every open in a test points at this one file, so data written before close is still there
     * after reopening.
     */
    private final String path = new File(RuntimeEnvironment.getApplication().getFilesDir(), "t.db").getPath();
    /**
     * Collects each upgrade call as "old>new".
     */
    private final List<String> upgrades = new ArrayList<>();

    private Database open(int version) throws AliDBException {
        return Database.open(path, version, "k", (db, oldVersion, newVersion) -> upgrades.add(oldVersion + ">" + newVersion));
    }

    @Test
    public void opensUpgradesWritesReadsAndCloses() throws Exception {
        Database db = open(1);
        // A null error means the statement succeeded.
        assertNull(db.update("CREATE TABLE t(id INTEGER, name TEXT, data BLOB)").error);
        // 7L, "a" and a three-byte array bind to INTEGER, TEXT and BLOB, and one row is reported
        // as changed.
        assertEquals(1, db.update("INSERT INTO t VALUES(?,?,?)", new Object[] {7L, "a", new byte[] {1, 2, 3}}).rowCount);

        // The query binds Integer 7 and still matches the stored 7L.
        Result result = db.query("SELECT id, name, data FROM t WHERE id=?", new Object[] {7});
        assertNull(result.error);
        assertTrue(result.cursor.moveToNext());
        assertEquals(7, result.cursor.getLong(0));
        assertEquals("a", result.cursor.getString(1));
        assertArrayEquals(new byte[] {1, 2, 3}, result.cursor.getBlob(2));
        assertFalse(result.cursor.moveToNext());
        result.cursor.close();

        // Close returns 0; after it, update must fail with code -9 instead of touching the file.
        assertEquals(0, db.close());
        assertEquals(-9, db.update("DELETE FROM t").error.code);

        db = open(2);
        Result reopened = db.query("SELECT name FROM t");
        assertTrue(reopened.cursor.moveToNext());
        reopened.cursor.close();
        // The first open created version 1 (0>1), and opening at 2 moved it on (1>2).
        assertEquals(List.of("0>1", "1>2"), upgrades);
        assertEquals(0, db.close());
    }

    @Test
    public void reportsBadSqlAndALowerVersion() throws Exception {
        Database db = open(2);
        // A missing table gives error code 1 from both query and update.
        assertEquals(1, db.query("SELECT * FROM nosuch").error.code);
        assertEquals(1, db.update("INSERT INTO nosuch VALUES(1)").error.code);
        assertEquals(0, db.close());
        try {
            open(1);
            fail();
        } catch (AliDBException e) {
            // Opening at version 1 a file already at version 2 throws with code -8.
            assertEquals(-8, e.code);
        }
    }

    @Test
    public void transactionCommitsOnSuccessAndRollsBackOnFailure() throws Exception {
        // ConnectionPool.open takes the callback first, then path, version and a null key, unlike
        // Database.open.
        ConnectionPool pool = ConnectionPool.open((db, oldVersion, newVersion) -> { }, path, 1, null);
        Dispatcher dispatcher = new Dispatcher(pool);
        BlockingQueue<Result> results = new ArrayBlockingQueue<>(1);
        // This request has no listener and is not waited for, so the transactions below rely on
        // the dispatcher running requests in submission order.
        dispatcher.submit(new SqlRequest("CREATE TABLE t(id INTEGER)", false));
        for (int id = 1; id <= 2; id++) {
            Object[] args = {id};
            SqlRequest transaction = new SqlRequest(null, false);
            transaction.inTransaction = true;
            // The checker inserts the id on the primary connection and approves only id 1, so the
            // insert for id 2 must be rolled back.
            transaction.transactionChecker = db -> pool.primary.executeSql(new SqlRequest("INSERT INTO t VALUES(?)", false, args)).error == null
                    && (Integer) args[0] == 1;
            transaction.setResultListener(results::add);
            dispatcher.submit(transaction);
            // The queue holds one Result, taken before the next transaction is submitted.
            Result result = results.poll(10, TimeUnit.SECONDS);
            // Id 1 commits without an error; the checker rejecting id 2 makes its result carry
            // one.
            assertEquals(id == 1, result.error == null);
        }

        // Reads the table back after both transactions; only id 1 may remain.
        SqlRequest count = new SqlRequest("SELECT id FROM t", true);
        count.setResultListener(results::add);
        dispatcher.submit(count);
        Cursor2 cursor = results.poll(10, TimeUnit.SECONDS).cursor;
        assertTrue(cursor.moveToNext());
        assertEquals(1, cursor.getLong(0));
        assertFalse(cursor.moveToNext());
        cursor.close();
        assertEquals(0, pool.refreshConnectionCount());
    }
}
