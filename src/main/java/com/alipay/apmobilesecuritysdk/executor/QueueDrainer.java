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
            // Drains until the queue is empty; a task added after the last emptiness check may
            // wait until the next execute() starts a worker.
            while (!this.executor.tasks.isEmpty()) {
                Runnable command = this.executor.tasks.get(0);
                this.executor.tasks.remove(0);
                // Null tasks are skipped rather than ending the loop.
                if (command != null) {
                    // An exception thrown by a task ends this worker, and any tasks still queued
                    // stay there until the next execute().
                    command.run();
                }
            }
        } catch (Exception e) {
        } finally {
            // lets the next execute() start a new worker thread
            this.executor.worker = null;
        }
    }
}
