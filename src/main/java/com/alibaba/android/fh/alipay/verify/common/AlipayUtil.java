package com.alibaba.android.fh.alipay.verify.common;

import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.fh.alipay.verify.VerifyManager;
import com.alibaba.android.fh.commons.utils.AppContext;

public class AlipayUtil {

    /**
     * 支付宝是否安装: 有应用能打开 alipays:// 链接
     */
    public static boolean isAlipayInstalled() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        // Needs AppContext.init to have run first; a null result means no activity claims the
        // link.
        return intent.resolveActivity(AppContext.getContext().getPackageManager()) != null;
    }

    /**
     * 是否有接收验证结果的监听者
     */
    public static boolean canNotifyResult() {
        return VerifyManager.getInstance().hasListener();
    }
}
