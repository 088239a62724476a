/*
 * Supplies a shared executor, created on first use, that runs result callbacks in submission order
 * on a single non-daemon worker thread. Each worker is named with a rising number. The idle worker
 * exits after 30 seconds and is created again when new work arrives.
 */
package com.taobao.android.alivfsdb;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class CallbackExecutor {
    private int poolSize = 1;
    /**
     * Core and maximum size are both 1 and the queue is unbounded, so callbacks queue up rather
     * than overlap.
     */
    private ThreadPoolExecutor executor = new ThreadPoolExecutor(poolSize, poolSize, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new CallbackThreadFactory());

    public static CallbackExecutor getInstance() {
        // Double-checked locking on a volatile field builds the instance once, even when several
        // threads call at the same time.
        if (instance == null) {
            synchronized (CallbackExecutor.class) {
                if (instance == null) {
                    instance = new CallbackExecutor();
                }
            }
        }
        return instance;
    }

    public ThreadPoolExecutor getExecutor() {
        return executor;
    }
    private static volatile CallbackExecutor instance;

    public CallbackExecutor(){
        // Lets the single core thread time out after the 30-second keep-alive, so an idle process
        // holds no callback thread.
        executor.allowCoreThreadTimeOut(true);
    }


    static class CallbackThreadFactory implements ThreadFactory {
        private final ThreadGroup group;
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;

        CallbackThreadFactory() {
            SecurityManager s = System.getSecurityManager();
            group = (s != null)? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
            namePrefix = "alivfs_db_callback" + "-thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
            // A new Thread inherits its creator's daemon flag, so the flag is cleared in case the
            // creating thread was a daemon.
            if (t.isDaemon())
                t.setDaemon(false);
            return t;
        }

    }

}
