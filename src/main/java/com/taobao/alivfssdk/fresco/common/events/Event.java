package com.taobao.alivfssdk.fresco.common.events;

/**
 * 所有事件的标记接口
 */
public interface Event {
    // 用于识别所有消息的标记接口
}
