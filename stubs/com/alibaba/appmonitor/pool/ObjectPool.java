// Stand-in for the app-monitor SDK's object pool (com.alibaba.appmonitor.pool, outside and not
// served): makes a fresh instance with the no-argument constructor and fills it.
package com.alibaba.appmonitor.pool;

public class ObjectPool {
    private static final ObjectPool INSTANCE = new ObjectPool();

    public static ObjectPool getInstance() {
        return INSTANCE;
    }

    public <T extends Poolable> T obtain(Class<T> type, Object... args) {
        try {
            T object = type.getDeclaredConstructor().newInstance();
            object.fill(args);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
