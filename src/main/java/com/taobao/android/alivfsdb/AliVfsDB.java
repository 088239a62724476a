/*
 * Wraps a CipherDatabase handle behind a request-based SQL API, and open builds that handle, runs
 * the upgrade and only then attaches it to the returned instance. executeWithStat is the entry
 * point for running a request. It sends the request either to executeTransactional, where a
 * TransactionChecker decides between commit and rollback, or to executeSql, which chooses querySql
 * or updateSql by isQuery. Database status codes come back as Result objects carrying a DbError.
 * prepare and postProcess delegate a request's extension steps to SqlRequest, so callers run
 * prepare, then execution, then postProcess.
 */
package com.taobao.android.alivfsdb;

import com.taobao.android.cipherdb.CipherDBException;
import com.taobao.android.cipherdb.CipherDatabase;
import com.taobao.android.cipherdb.CipherQueryResult;
import com.taobao.android.cipherdb.CipherStatus;
import com.taobao.android.cipherdb.CipherUpdateResult;
import com.taobao.android.cipherdb.CipherUpgradeListener;

import java.util.HashMap;
import java.util.Map;

public class AliVfsDB {
    /**
     * Assigned only after a successful upgrade in open; while it is null, isClosed reports true.
     */
    CipherDatabase cipherDB;

    public interface ProgressListener {
        void onProgress(AliVfsDB db, int oldVerion, int newVersion);
    }

    /**
     * A null key selects the two-argument CipherDatabase constructor, and otherwise the key is
     * passed through. A constructor failure becomes an AliDBException with the same code and
     * message.
     */
    public static AliVfsDB open(final ProgressListener listener, String path, int newVersion,String key) throws AliDBException {
        final AliVfsDB db = new AliVfsDB();
        CipherDatabase cipherDB = null;
        try {
            if (key == null){
                cipherDB = new CipherDatabase(path, newVersion);
            }else{
                cipherDB = new CipherDatabase(path, newVersion,key);
            }

        } catch (CipherDBException e) {
            throw new AliDBException(e.getErrorCode(), e.getMessage());
        }

        // Upgrade callbacks hand the listener the wrapper before its cipherDB is assigned, so
        // isClosed on that instance still returns true during progress.
        CipherStatus status = cipherDB.upgrade(2228230, new CipherUpgradeListener() {
            @Override
            public void onUpgrade(CipherDatabase database, int oldVersion, int newVersion) {
                listener.onProgress(db, oldVersion, newVersion);
            }
        });
        // A null status or code 0 counts as success. Any other code is reported to Monitoring
        // under Init and thrown, and the handle is never attached. Code -8 gets its message
        // replaced with one about a version downgrade.
        if (status != null && status.code != 0) {
            if (-8 == status.code){
                status.message = "The AliVfsDB new version is lower than the old version";
            }
            Monitoring.reportError("Init",new DbError(status.code,status.message),null);
            throw new AliDBException(status.code, status.message);
        } else {
            db.cipherDB = cipherDB;
            return db;
        }
    }

    private AliVfsDB() {
    }

    public boolean isClosed() {
        return cipherDB == null || cipherDB.getHandle() == null;
    }

    /**
     * Runs only the extension preparation, which may rewrite request.sql; a null error in the
     * Result means the request can go on to execution.
     */
    public Result prepare(SqlRequest request) {
        DbError e = request.prepareExt();
        return new Result(e);
    }

    public Result executeSql(SqlRequest request) {
        return request.isQuery ? this.querySql(request) : this.updateSql(request);
    }

    /**
     * Times the execution. Only a successful request with statEnabled builds a CipherDBStat event
     * with SQLCost and Type/Operation tags. Transactional requests are timed but not reported
     * here.
     */
    public Result executeWithStat(SqlRequest request) {
        Monitoring.registerCipher();
        double start = Monitoring.timestamp();
        Result result;
        if (request.inTransaction) {
            result = this.executeTransactional(request);
        } else {
            result = this.executeSql(request);
        }

        if (result.error == null && request.statEnabled) {
            double end = Monitoring.timestamp();
            double cost = end - start;
            Map<String, Double> stat = new HashMap();
            stat.put("SQLCost", cost);
            Map<String, String> tags = new HashMap();
            if (request.hasExtSql()) {
                tags.put("Type", request.extSql);
            } else {
                tags.put("Type", "SQL");
            }

            if (!request.isQuery) {
                tags.put("Operation", "Update");
            } else {
                tags.put("Operation", "Query");
            }

            if (!request.inTransaction) {
                Monitoring.report("CipherDBStat", tags, stat);
            }
        }

        return result;
    }

    /**
     * The transaction body is the request's TransactionChecker, called with transactionParam
     * between beginTransaction and commit. A false return rolls back and yields error -1, and a
     * null handle yields -3 without calling the checker.
     */
    public Result executeTransactional(SqlRequest request) {
        Result result;
        if (this.cipherDB != null) {
            try {
                this.cipherDB.beginTransaction();
            } catch (CipherDBException e) {
                return new Result(new DbError(e.getErrorCode(), e.getMessage()));
            }

            boolean succ = request.transactionChecker.check(request.transactionParam);
            if (succ) {
                this.cipherDB.commit();
            } else {
                this.cipherDB.rollback();
                return new Result(new DbError(-1, "The transaction is rolled back"));
            }
            result = new Result((DbError)null);
        } else {
            result = new Result(new DbError(-3, "Handle is NULL"));
        }

        return result;
    }

    public Result postProcess(SqlRequest request, Result result) {
        Result newResult = request.processResult(result);
        return newResult;
    }

    private Result querySql(SqlRequest request) {
        CipherQueryResult ret;
        if (request.bindArgs == null) {
            ret = this.cipherDB.query(request.sql);
        } else {
            ret = this.cipherDB.query(request.sql, request.bindArgs);
        }

        // A null query result maps to -1 General error, and a nonzero status maps to a DbError
        // with that code and message. Anything else is a success whose cursor is wrapped in
        // Cursor2.
        return ret == null ? new Result(new DbError(-1, "General error")) : (ret.status != null && ret.status.code != 0 ? new Result(new DbError(ret.status.code, ret.status.message)) : new Result((DbError)null, new Cursor2(ret.cursor)));
    }

    /**
     * countOnly switches both the statement call, to updateCount, and the flag passed to rowCount
     * afterwards.
     */
    private Result updateSql(SqlRequest request) {
        CipherUpdateResult ret;
        if (request.countOnly) {
            ret = this.cipherDB.updateCount(request.sql);
        } else if (request.bindArgs == null) {
            ret = this.cipherDB.update(request.sql);
        } else {
            ret = this.cipherDB.update(request.sql, request.bindArgs);
        }

        Result result;
        if (ret == null) {
            result = new Result(new DbError(-1, "General error"));
        } else if (ret.status != null && ret.status.code != 0) {
            result = new Result(new DbError(ret.status.code, ret.status.message));
        } else {
            result = new Result((DbError)null);
            int rowCount = 0;
            if (request.countOnly) {
                rowCount = this.cipherDB.rowCount(true);
            } else {
                rowCount = this.cipherDB.rowCount(false);
            }

            // Assigned only when positive: an update touching 3 rows stores 3, while 0 leaves the
            // field as the Result constructor set it.
            if (rowCount > 0) {
                result.rowCount = rowCount;
            }
        }

        return result;
    }
}
