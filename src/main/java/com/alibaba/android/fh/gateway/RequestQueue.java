/*
 * Bounded FIFO of pending requests, shared through GatewayConfig. Its methods are protected, so
 * only classes in this package call them.
 */
package com.alibaba.android.fh.gateway;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * 用于登录后重试的请求队列
 *
 */
public class RequestQueue {

    //请求队列
    private LinkedBlockingQueue<PendingRequest> queue = new LinkedBlockingQueue<PendingRequest>(100);

    /**
     * Ignores null entries and entries without a request. add throws IllegalStateException when
     * all 100 slots are full.
     */
    protected void enqueue(PendingRequest request) {
        if (request != null && request.request != null && !contains(request)) {
            queue.add(request);
        }
    }

    /**
     * poll returns null on an empty queue, and that ends the drain loops in LoginRetrier.
     */
    protected PendingRequest dequeue() {
        return queue.poll();
    }

    protected PendingRequest peek() {
        return queue.peek();
    }

    protected boolean contains(PendingRequest request) {
        return queue.contains(request);
    }


}
