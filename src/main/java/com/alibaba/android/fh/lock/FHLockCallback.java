package com.alibaba.android.fh.lock;

import com.alibaba.android.fh.lock.common.FHLockError;

/**
 * 酒店锁服务管理的回调
 */
public interface FHLockCallback {

    /**
     * 初始化完成的回调.
     *
     * @param succ  是否成功
     * @param error 错误. 若成功则此参数为null
     */
    void onInitFinish(boolean succ, FHLockError error);

    /**
     * 锁更新开始的回调
     */
    void onUpdateStart();

    /**
     * 锁更新完成的回调.
     *
     * @param succ  是否成功
     * @param error 错误. 若成功则此参数为null
     */
    void onUpdateFinish(boolean succ, FHLockError error);

    /**
     * 解锁成功并结束
     */
    void onAccessGranted();

    /**
     * 解锁失败
     */
    void onAccessFailed(FHLockError error);

    /**
     * 出现了一些错误.
     *
     * @param error 错误
     */
    void onAccessFailure(FHLockError error);

    /**
     * LCU模式下收到的消息
     */
    void onLcuMessage(String key);
}
