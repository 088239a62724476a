/*
 * Sends SQL work for one database path through a connection pool and a dispatcher. Each query or
 * update becomes a request stamped with a start time and handed to the dispatcher, which replies
 * through a ResultListener. The async methods return at once. The blocking ones wrap them with a
 * one-count latch and wait for the listener before returning its result. open must build the pool
 * before the dispatcher, because the dispatcher is given the pool.
 */
package com.taobao.android.alivfsdb;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

/**
 *  线程安全的数据库封装，通过ConnectionPool管理连接，不支持事务嵌套
 */
public class Database {

    private Dispatcher dispatcher;
    private ConcurrentHashMap<String, ExtProcessor> cache = new ConcurrentHashMap<String, ExtProcessor>(1);

    private ConnectionPool pool;

    private Database() {}

    /**
     * The upgrade listener may be null. It is wrapped so that pool upgrade progress is reported
     * against this Database rather than the raw connection.
     */
    public static Database open(String path, int flags, String key, final UpgradeListener upgradeListener) throws AliDBException {
        Database db = new Database();
        db.initPool(upgradeListener, path, flags, key);
        db.initDispatcher();
        return db;
    }

    private void initPool(final UpgradeListener upgradeListener, String path, int flags, String key) throws AliDBException {
        // Create a pool of connections
        pool = ConnectionPool.open(new AliVfsDB.ProgressListener() {
            @Override
            public void onProgress(AliVfsDB db, int stepCount, int totalCount) {
                if (upgradeListener != null) {
                    upgradeListener.onUpgrade(Database.this, stepCount, totalCount);
                }
            }
        }, path, flags, key);
    }

    private void initDispatcher(){
        dispatcher = new Dispatcher(pool);
    }

    /**
     * Closes every idle connection. If any stay counted as open, for example one still lent to a
     * running request, this throws error -12 instead of returning 0.
     */
    public int close() throws AliDBException {
        if (pool != null && pool.refreshConnectionCount() != 0) {
            throw new AliDBException(-12, "unable to close due to unfinalized statements or unfinished backups");
        }
        return 0;
    }


    public void queryAsync(String sql, ResultListener resultListener) {
        // Registers the monitoring stat layout; once registration has succeeded, later calls do
        // nothing.
        Monitoring.registerAlivfs();
        SqlRequest req = new SqlRequest(sql, true);
        req.setResultListener(resultListener);
        // Stamped before submit, so any time the request waits in the dispatcher's queue comes
        // after this timestamp.
        req.startTime = Monitoring.timestamp();
        dispatcher.submit(req);
    }

    public void queryAsync(String sql, Object[] bindArray, ResultListener resultListener){
        Monitoring.registerAlivfs();
        SqlRequest req = new SqlRequest(sql, true, bindArray);
        req.setResultListener(resultListener);
        req.startTime = Monitoring.timestamp();
        dispatcher.submit(req);
    }

    public void updateAsync(String sql, ResultListener resultListener){
        Monitoring.registerAlivfs();

        SqlRequest req = new SqlRequest(sql, false);
        req.setResultListener(resultListener);
        req.startTime = Monitoring.timestamp();
        dispatcher.submit(req);
    }

    public void updateAsync(String sql, Object[] bindArray, ResultListener resultListener){
        Monitoring.registerAlivfs();

        SqlRequest req = new SqlRequest(sql, false, bindArray);
        req.setResultListener(resultListener);
        req.startTime = Monitoring.timestamp();
        dispatcher.submit(req);
    }

    public Result query(String sql) {
        // The latch lets this thread wait until the listener, which runs on another thread, stores
        // the result. The one-element array is needed because the anonymous class can only capture
        // final variables.
        final CountDownLatch lock = new CountDownLatch(1);
        final Result[] result = {null};
        queryAsync(sql, new ResultListener() {
                @Override
                public void onResult(Result result1) {
                result[0] = result1;
                    lock.countDown();
                }
            });
        try {
            // An interrupted wait is printed and the method returns whatever is stored, which may
            // still be null.
            lock.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return result[0];
    }

    public Result query(String sql, Object[] bindArray){
        final CountDownLatch lock = new CountDownLatch(1);
        final Result[] result = {null};
        queryAsync(sql, bindArray, new ResultListener(){
            @Override
            public void onResult(Result result1) {
                result[0] = result1;
                lock.countDown();
            }
        });
        try {
            lock.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        
        return result[0];
    }


    /**
     * Blocking form of updateAsync, built on the same latch pattern as query.
     */
    public Result update(String sql){
        final CountDownLatch lock = new CountDownLatch(1);
        final Result[] result = {null};
        updateAsync(sql, new ResultListener(){
            @Override
            public void onResult(Result result1) {
                result[0] = result1;
                lock.countDown();
            }
        });
        try {
            lock.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return result[0];
    }

    public Result update(String sql, Object[] bindArray){
        final CountDownLatch lock = new CountDownLatch(1);
        final Result[] result = {null};

        updateAsync(sql, bindArray, new ResultListener(){
            @Override
            public void onResult(Result result1) {
                result[0] = result1;
                lock.countDown();
            }
        });

        try {
            lock.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return result[0];
    }

    /**
     * Closing on finalization releases the idle connections. If close throws, super.finalize still
     * runs through finally.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            close();
        } finally {
            super.finalize();
        }
    }
}
