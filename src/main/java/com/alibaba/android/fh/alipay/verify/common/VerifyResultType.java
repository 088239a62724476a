package com.alibaba.android.fh.alipay.verify.common;

/**
 * Comparisons should go by constant, not by ordinal, because a reordering would shift every
 * ordinal.
 */
public enum VerifyResultType {

    // 请求参数错误
    PARAMS_INVALID,

    // 当前验证内存错误
    MEMORY_INVALID,

    // 未安装支付宝
    NOT_INSTALL_ALIPAY,

    // 服务端请求成功
    REQUEST_SUCCESS,

    // 支付宝验证进行中
    ALIPAY_VERIFY_DOING,

    // 验证成功
    VERIFY_SUCCESS,

    // 验证失败
    VERIFY_FAIL,

    // 网络错误
    NETWORK_ERROR,

    // 系统错误
    SYSTEM_ERROR,

    // 服务端无返回数据
    RESPONSE_NO_DATA,

    // 未设置回调代理
    NOT_SET_DELEGATE,

    // 已安装支付宝
    HAS_INSTALL_ALIPAY,

    // E卡申请中
    ECard_VERIFY_DOING;

    private VerifyResultType() {
    }
}
