package com.alipay.apmobilesecuritysdk.executor;

final class QueueDrainer implements Runnable {
    final SerialExecutor executor;

    QueueDrainer(SerialExecutor executor) {
        this.executor = executor;
    }

    @Override
    public final void run() {
        try {
            android.os.Process.setThreadPriority(0);
            // Drains until the queue is empty; the check and the release of the worker are made
            // under the lock execute() holds, so a task added meanwhile starts a new worker.
            while (true) {
                Runnable command;
                synchronized (this.executor) {
                    if (this.executor.tasks.isEmpty()) {
                        this.executor.worker = null;
                        return;
                    }
                    command = this.executor.tasks.remove(0);
                }
                // Null tasks are skipped rather than ending the loop.
                if (command != null) {
                    // An exception thrown by a task ends this worker, and any tasks still queued
                    // stay there until the next execute().
                    command.run();
                }
            }
        } catch (Exception e) {
        } finally {
            // lets the next execute() start a new worker thread, unless one has started already
            synchronized (this.executor) {
                if (this.executor.worker == Thread.currentThread()) {
                    this.executor.worker = null;
                }
            }
        }
    }
}
