/*
 * Turns a page's call of the JS bridge into a payment. The action picks the pay type, the params
 * JSON gives the bill id, and AlipayPayService takes over with the page callback and this plugin's
 * context.
 */
package com.alibaba.android.fh.alipay.pay.jsbridge;

import android.taobao.windvane.jsbridge.e;
import android.taobao.windvane.jsbridge.i;
import android.text.TextUtils;

import com.alibaba.android.fh.alipay.pay.AlipayPayService;
import com.alibaba.android.fh.alipay.pay.PayServicePayType;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * JS 接口 FHAliPay: "pay"(现金支付) 与 "prepay"(预授权) 以 {"billId": 账单号} 调起支付宝，
 * 结果由 AlipayPayService 回调给页面
 */
public class PayJsbridge extends e {

    public static final String PLUGIN_NAME = "FHAliPay";

    private static final String ACTION_PAY = "pay";

    private static final String ACTION_PREPAY = "prepay";

    @Override
    public boolean execute(String action, String params, i callback) {
        PayServicePayType payType;
        if (ACTION_PAY.equals(action)) {
            payType = PayServicePayType.CASH;
        } else if (ACTION_PREPAY.equals(action)) {
            payType = PayServicePayType.PREPAY;
        } else {
            // Any other action is left unhandled: false is returned and the service is never
            // reached.
            return false;
        }
        // Empty params, or JSON without billId, give a null bill id, which is passed on as it is;
        // a string that is not JSON is not caught here.
        JSONObject json = TextUtils.isEmpty(params) ? null : JSON.parseObject(params);
        String billId = json == null ? null : json.getString("billId");
        AlipayPayService.getInstance().pay(billId, payType, callback, mContext);
        return true;
    }
}
