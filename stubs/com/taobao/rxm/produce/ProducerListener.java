// Stand-in for the image pipeline's producer listener (com.taobao.rxm.produce, outside and not
// served): told when a request enters and leaves each producer.
package com.taobao.rxm.produce;

public interface ProducerListener<T> {
    void onEnter(T request, Class producer, boolean isAsynchronous, boolean isIdle);

    void onExit(T request, Class producer, boolean isAsynchronous, boolean isCancelled, boolean isIdle);
}
