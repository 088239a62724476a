package com.alibaba.android.fh.lock;

import com.alibaba.android.fh.lock.common.FHLockError;

/**
 * Listeners register per Type and each one receives one result, because the session removes a
 * type's list when it is taken.
 */
public interface FHLockSingleLifeCycleListener {

    /**
     * 生命周期, 表明这次是解锁还是更新key
     */
    enum Type {
        /**
         * 一次解锁的回调
         */
        UNLOCK,

        /**
         * 更新key的回调
         */
        UPDATE
    }

    /**
     * 执行结果
     *
     * @param succ  是否成功
     * @param error 失败时错误信息
     */
    void onResult(boolean succ, FHLockError error);
}
