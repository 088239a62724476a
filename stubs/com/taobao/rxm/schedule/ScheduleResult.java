// Stand-in for the image pipeline's schedule result type (com.taobao.rxm.schedule, outside and not
// served).
package com.taobao.rxm.schedule;

public interface ScheduleResult {
}
