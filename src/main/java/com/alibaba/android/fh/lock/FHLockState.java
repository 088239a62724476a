package com.alibaba.android.fh.lock;

/**
 * 酒店锁服务的运行状态
 */
public enum FHLockState {

    /**
     * 未初始化
     */
    NOT_INIT("NotInit"),

    /**
     * 正在初始化
     */
    INITIALIZING("Initializing"),

    /**
     * 初始化失败
     */
    INIT_FAILED("InitFailed"),

    /**
     * 无Key可用
     */
    NO_KEY("NoKey"),

    /**
     * 锁Key数据可用
     */
    READY("Ready"),

    /**
     * 正在更新Key
     */
    UPDATING("Updating"),

    /**
     * 不支持- 例如不支持发放功能的手机
     */
    NOT_SUPPORT("NotSupport");

    // 描述文本
    private String des;

    /**
     * @param des 描述
     */
    FHLockState(String des) {
        // The description text is fixed per constant; getDes returns it unchanged.
        this.des = des;
    }

    public String getDes() {
        return des;
    }
}
