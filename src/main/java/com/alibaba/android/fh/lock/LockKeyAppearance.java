package com.alibaba.android.fh.lock;

/**
 * 锁Key的外观展现接口, 锁业务使用者若需使用锁业务相关的Key对象, 此接口是至关重要的
 * 可在此暴露相应的key信息
 */
public interface LockKeyAppearance {

    /**
     * Whether a key can be used to open a lock.
     */
    enum KeyState {
        /**
         * The key is deployed and is ready for usage.
         */
        DEPLOYED,
        /**
         * The key is not deployed and cannot be used.
         */
        NOT_DEPLOYED
    }

    /**
     * Callers can check for DEPLOYED before passing the key to accessLock.
     */
    KeyState getKeyState();
}
