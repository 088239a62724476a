// Stand-in for the app-monitor SDK's pooled-object contract (com.alibaba.appmonitor.pool, outside
// and not served).
package com.alibaba.appmonitor.pool;

public interface Poolable {
    void clean();

    void fill(Object... args);
}
