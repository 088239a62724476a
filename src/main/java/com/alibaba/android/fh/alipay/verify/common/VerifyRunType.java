package com.alibaba.android.fh.alipay.verify.common;

/**
 * 当前验证状态
 * IDLE: 空闲状态
 * REQUEST：请求服务端状态
 * VERIFY_DOING: 验证相关状态
 * DONE: 验证结束状态
 * ECARD_DOING: E卡申请中
 */

public enum VerifyRunType {
    /**
     * Per the header comment, IDLE is the idle state and DONE marks a finished verification.
     */
    IDLE,
    REQUEST,
    VERIFY_DOING,
    DONE,
    ECARD_DOING;

    private VerifyRunType() {
    }


}
