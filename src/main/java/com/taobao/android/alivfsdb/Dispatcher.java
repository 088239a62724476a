/*
 * Queues SQL requests and starts each one on a pooled connection through the task executor. Reads
 * can run in parallel on as many connections as are idle, but only one write runs at a time. When
 * a task completes, onComplete returns its connection and dispatches again. submit, dispatch and
 * onComplete are synchronized on the dispatcher, so the queue, the running list and the write flag
 * change under one lock. A closed pool or a nested transaction request is answered with an error
 * on a new thread instead of being queued.
 */
package com.taobao.android.alivfsdb;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class Dispatcher implements SqlTask.CompletionListener{
    /**
     * While this is true, submit queues requests without dispatching them.
     */
    public  boolean transactionActive = false;

    private Queue<AliVfsDB> connections;
    private LinkedBlockingQueue<SqlRequest> requests;
    private LinkedList<SqlRequest> running;
    private int batchSize = 1000;


    public Dispatcher(Queue<AliVfsDB> connections){
        this.requests = new LinkedBlockingQueue<SqlRequest>();
        this.connections = connections;
        this.running = new LinkedList<SqlRequest>();
    }

    /**
     * With batchSize 1000, the requests that bring the counter to 1 or 1001 get statEnabled. At
     * 1001 the counter is lowered by 1000 back to 1, so one request in every thousand is tagged
     * and the counter stays within one batch.
     */
    private void tagSequence(SqlRequest request){
        int i = Counter.increment();
        if (i % batchSize == 1){
            request.statEnabled = true;
            if (i > batchSize) {
                Counter.decrement(batchSize);
            }
        }
    }

    public synchronized void submit(final SqlRequest request){
        tagSequence(request);
        boolean nested = false;
        if (request == null){
            // do nothing
        } else if (connections != null && ((ConnectionPool)connections).getConnectionCount() == 0){
            new Thread("callback thread") {
                @Override
                public void run() {
                    if (request.hasExtSql() && request.extResultListener != null){
                        request.extResultListener.onExtResult(new ValueResult(new DbError(-9, "The db is closed, please open first")));
                    } else if (request.resultListener != null){
                        request.resultListener.onResult(new Result(new DbError(-9, "The db is closed, please open first")));
                    }
                }
            }.start();
            return;
        } else {
            if (request.sql != null) {
                // ATTACH and DETACH are marked cacheable, so dispatch also runs them on every
                // other idle connection, not only the one the task uses.
                String upper = request.sql.trim().toUpperCase();
                if (upper.startsWith("ATTACH") || upper.startsWith("DETACH")) {
                    request.cacheable = true;
                }
            }

            // During a transaction, the stack is searched for an execTransaction frame to tell
            // calls made from inside the transaction from other calls; the other calls are only
            // queued.
            if (transactionActive) {
                StackTraceElement[] traces = Thread.currentThread().getStackTrace();
                for (StackTraceElement traceElement : traces) {
                    if (traceElement.getMethodName().equals("execTransaction") && traceElement.getClassName().equals("")) {
                        nested = true;
                        break;
                    }
                }

                if (!nested) {
                    requests.offer(request);
                } else {
                    // Inside a transaction, a request that itself starts a transaction, or that
                    // carries ext SQL, is rejected with -11.
                    if (request.inTransaction) {
                        new Thread("callback thread") {
                            @Override
                            public void run() {
                                if (request.resultListener != null) {
                                    request.resultListener.onResult(new Result(new DbError(-11, "The nested transaction is not supported")));
                                }
                            }
                        }.start();
                        return;
                    } else if (request.hasExtSql()) {
                        new Thread("callback thread") {
                            @Override
                            public void run() {
                                if (request.extResultListener != null) {
                                    request.extResultListener.onExtResult(new ValueResult(new DbError(-11, "The nested transaction is not supported")));
                                } else if (request.resultListener != null) {
                                    request.resultListener.onResult(new Result(new DbError(-11, "The nested transaction is not supported")));
                                }
                            }
                        }.start();
                        return;
                    }
                    // Any other nested request runs at once on the transaction's primary
                    // connection, bypassing the queue. Only the listener call moves to the
                    // callback executor.
                    AliVfsDB db = ((ConnectionPool)connections).primary;
                    if (db != null){
                        final Result result = db.executeSql(request);
                        CallbackExecutor.getInstance().getExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                if (request.resultListener != null) {
                                    request.resultListener.onResult(result);
                                }
                            }
                        });
                    }
                }
            } else {
                requests.offer(request);
            }
        }
        // Nested requests, and requests queued while a transaction is active, don't dispatch here;
        // the queued ones wait for the next onComplete.
        if (!nested && !transactionActive){
            dispatch();
        }
    }

    private synchronized void dispatch(){
        while (true){
            // Peeks before polling so that a request that can't start stays at the head. This
            // keeps strict order: a write blocked by a running write also holds back any reads
            // queued after it.
            SqlRequest request = requests.peek();
            if (request == null){
                break;
            }

            if (connections.peek() == null){
                break;
            } else {
                if (!request.isQuery && writeRunning){
                    break;
                }
            }

            request = requests.poll();

            if (!request.isQuery){
                writeRunning = true;
            }

            AliVfsDB conn = connections.poll();
            // A transaction request records its connection as primary, so requests nested inside
            // the transaction can run on it.
            if (request.inTransaction){
                ((ConnectionPool)connections).primary = conn;
            }

            SqlTask task = new SqlTask(request, conn, this);

            // Runs before the task starts, on the connections that are still idle, which excludes
            // the one just taken for the task.
            if (request.cacheable){
                ((ConnectionPool)connections).runRequest(request);
            }

            running.add(request);

            TaskExecutor.getInstance().getExecutor().execute(task);
        }
    }

    /**
     * Set when a write is handed to a task and cleared in onComplete, so at most one write runs at
     * a time.
     */
    private boolean writeRunning = false;
    /**
     * Called by a finished task. Returning the connection and clearing the write flag before
     * dispatch lets the next queued request start right away.
     */
    @Override
    public synchronized void onComplete(SqlRequest request, AliVfsDB conn){
        running.remove(request);
        connections.offer(conn);
        if (!request.isQuery){
            writeRunning = false;
        }
        dispatch();
    }
}
