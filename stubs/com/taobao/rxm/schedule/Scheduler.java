// Stand-in for the image pipeline's scheduler (com.taobao.rxm.schedule, outside and not served).
package com.taobao.rxm.schedule;

public interface Scheduler {
    boolean isScheduleMainThread();

    void schedule(ScheduledAction action);
}
