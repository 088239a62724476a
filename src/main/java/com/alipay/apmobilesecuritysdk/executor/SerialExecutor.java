/*
 * Runs queued tasks one at a time, in the order they were queued, on a background thread.
 * execute() queues under the instance lock and starts a QueueDrainer only when no worker is set.
 */
package com.alipay.apmobilesecuritysdk.executor;

import java.util.LinkedList;

public final class SerialExecutor {
    private static SerialExecutor instance = new SerialExecutor();
    LinkedList<Runnable> tasks = new LinkedList<>();
    Thread worker = null;

    public static SerialExecutor getInstance() {
        return instance;
    }

    public final synchronized void execute(final Runnable runnable) {
        this.tasks.add(runnable);
        if (this.worker == null) {
            this.worker = new Thread(new QueueDrainer(this));
            this.worker.start();
        }
    }
}
