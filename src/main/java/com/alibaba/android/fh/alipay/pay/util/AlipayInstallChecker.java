package com.alibaba.android.fh.alipay.pay.util;

import com.alibaba.android.fh.alipay.verify.common.AlipayUtil;

/**
 * 支付宝是否安装
 */
public class AlipayInstallChecker {

    public static boolean isInstalled() {
        return AlipayUtil.isAlipayInstalled();
    }
}
