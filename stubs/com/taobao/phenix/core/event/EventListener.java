// Stand-in for the image loader's event listener (com.taobao.phenix.core.event, outside and not
// served).
package com.taobao.phenix.core.event;

public interface EventListener<T> {
    void onHappen(T event);
}
