// Stand-in for the image pipeline's scheduled action (com.taobao.rxm.schedule, outside and not
// served): a Runnable that runs the action with its consumer and result.
package com.taobao.rxm.schedule;

import com.taobao.rxm.consume.Consumer;

public abstract class ScheduledAction implements Runnable {
    private final Consumer consumer;
    private final ScheduleResult result;

    public ScheduledAction(int priority, Consumer consumer, ScheduleResult result) {
        this.consumer = consumer;
        this.result = result;
    }

    public abstract void run(Consumer consumer, ScheduleResult result);

    @Override
    public void run() {
        run(consumer, result);
    }
}
