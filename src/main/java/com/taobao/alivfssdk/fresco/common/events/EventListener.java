package com.taobao.alivfssdk.fresco.common.events;

/** 用于接收事件通知的侦听器。 */
public interface EventListener {
    /**
     * Called when the event occurs，事件发生时候的执行的回调方法
     *
     * @param event the details of the event that occurred
     */
    void onEvent(Event event);
}
