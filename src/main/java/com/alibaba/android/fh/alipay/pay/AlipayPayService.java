/*
 * Runs one Alipay payment or authorization at a time through a lazily created singleton. pay()
 * checks its arguments, then under the lock claims the service by moving runStatus from IDLE to
 * REQUEST. It stores the callback, context and pay type for the later asynchronous steps. It posts
 * billId to the gateway, and the returned result string goes to PayTask for CASH or AuthTask for
 * PREPAY on a new thread while runStatus is DOING_ALIPAY. notifySuccess and notifyFailure end a
 * run by resetting runStatus to IDLE and reporting to the stored callback.
 */
package com.alibaba.android.fh.alipay.pay;

import android.app.Activity;
import android.content.Context;
import android.taobao.windvane.jsbridge.i;
import android.taobao.windvane.jsbridge.p;
import android.text.TextUtils;

import com.alibaba.android.fh.alipay.pay.result.AuthResultParser;
import com.alibaba.android.fh.alipay.pay.result.PayResultParser;
import com.alibaba.android.fh.alipay.pay.util.AlipayInstallChecker;
import com.alibaba.android.fh.gateway.ApiCall;
import com.alibaba.android.fh.gateway.FHErrorResponse;
import com.alibaba.android.fh.gateway.FHRequest;
import com.alibaba.android.fh.gateway.FHSuccessResponse;
import com.alibaba.android.fh.gateway.ResponseCallback;
import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Alipay 支付服务
 */
public class AlipayPayService {

    // singleton
    private static AlipayPayService instance;

    /** 统一操作锁 */
    private Lock lock = new ReentrantLock();

    /**
     * Lazily creates the shared instance. The second null check inside the synchronized block
     * stops two threads that both saw null from each creating one.
     */
    public static AlipayPayService getInstance() {
        if (instance == null) {
            synchronized (AlipayPayService.class) {
                if (instance == null) {
                    instance = new AlipayPayService();
                }
            }
        }

        return instance;
    }

    /* 服务运行状态 */
    private PayServiceRunStatus runStatus = PayServiceRunStatus.IDLE;

    /* 支付完成的回调 */
    private i callback = null;

    /* context */
    private Context context;

    /* 支付方式 */
    private PayServicePayType payType;

    @Override
    protected void finalize() throws Throwable {
        callback = null;
        context = null;
        super.finalize();
    }

    /**
     * IDLE is set before the callback runs, so a callback that starts another payment is not
     * rejected as busy.
     */
    private void notifySuccess() {
        /* 刷新服务状态为空闲 */
        runStatus = PayServiceRunStatus.IDLE;

        if (callback != null) {
            /* 通知调用者 */
            p result = new p();
            result.a();

            JSONObject object = new JSONObject();
            try {
                object.put("rst", true);
            } catch (JSONException e) {

            }
            result.a(object);

            callback.a(result);
        }
    }

    private void notifyFailure(int code, String msg) {
        /* 刷新服务状态为空闲 */
        runStatus = PayServiceRunStatus.IDLE;

        if (callback != null) {
            /* 通知调用者 */
            p result = new p();
            // The message is passed along only when non-empty, while the code is always passed.
            if (!TextUtils.isEmpty(msg)) {
                result.a("errMsg", msg);
            }
            result.a("errCode", code);
            callback.b(result);
        }
    }

    public PayServicePayResult pay(String billId
    , PayServicePayType payType
    , i callback
    , Context ctx
    ) {

        // A missing callback or context is rejected without claiming the service and without
        // invoking any callback.
        if (callback == null || ctx == null) {
            return PayServicePayResult.PARAMS_INVAILD;
        }

        lock.lock();

        // A busy service answers only the new caller: the payment in progress keeps its callback,
        // context and pay type.
        if (runStatus != PayServiceRunStatus.IDLE) {
            // The lock is released before answering, so the caller's callback runs outside it.
            lock.unlock();
            /* 服务繁忙中 */
            p result = new p();
            result.a("errMsg", PayServicePayResult.DOING.getMessage());
            result.a("errCode", PayServicePayResult.DOING.getResult());
            callback.b(result);
            return PayServicePayResult.DOING;
        }

        // REQUEST marks the service busy until a notify call resets it.
        runStatus = PayServiceRunStatus.REQUEST;
        this.callback = callback;
        this.context = ctx;
        this.payType = payType;

        // From here on, each early return first goes through notifyFailure, which puts the service
        // back to IDLE and reports the same code to the callback.
        lock.unlock();

        // An empty or null billId is caught only after the service is claimed, so it is reported
        // both through the callback and as the return value.
        if (TextUtils.isEmpty(billId)) {
            notifyFailure(PayServicePayResult.PARAMS_INVAILD.getResult()
                , PayServicePayResult.PARAMS_INVAILD.getMessage());
            return PayServicePayResult.PARAMS_INVAILD;
        }

        // check the alipay status
        if (!AlipayInstallChecker.isInstalled()) {
            /* 未安装支付宝 */
            notifyFailure(PayServicePayResult.FAIL_NOT_INSTALL_ALIPAY.getResult()
            , PayServicePayResult.FAIL_NOT_INSTALL_ALIPAY.getMessage());
            return PayServicePayResult.FAIL_NOT_INSTALL_ALIPAY;
        }

        /*
        call remote server to get the alipay params.
         */
        FHRequest request = new FHRequest();

        request.setSchema("https://");
        request.setRequestType("POST");
        request.setPath("/genius/alipayCommon");

        HashMap<String, String> formParams = new HashMap<>();
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        if (jsonObject == null) {
            notifyFailure(PayServicePayResult.PARAMS_INVAILD.getResult()
            , PayServicePayResult.PARAMS_INVAILD.getMessage());
            return PayServicePayResult.PARAMS_INVAILD;
        }

        formParams.put("billId", billId);
        // Only PREPAY adds a payType field; CASH and any other type send billId alone.
        if (payType == PayServicePayType.PREPAY) {
            formParams.put("payType", "pre_authorization");
        }
        request.setFormParams(formParams);

        // Each response branch ends either in notifyFailure or in handing the result string to the
        // Alipay SDK, whose thread reports later.
        ApiCall.create(request).setCallback(new ResponseCallback() {
            @Override
            public void onFailure(FHErrorResponse fhErrorResponse) {
                /* 网络错误 */
                notifyFailure(PayServicePayResult.NETWORK_FAIL.getResult(), PayServicePayResult.NETWORK_FAIL.getMessage());
            }

            @Override
            public void onSystemError(FHErrorResponse fhErrorResponse) {
                notifyFailure(PayServicePayResult.SYSTEM_FAIL.getResult(), PayServicePayResult.SYSTEM_FAIL.getMessage());
            }

            @Override
            public void onSuccess(FHSuccessResponse fhSuccessResponse) {
                com.alibaba.fastjson.JSONObject jsonObject1 = fhSuccessResponse.getJsonData();
                if (jsonObject1 == null) {
                    notifyFailure(PayServicePayResult.RES_NOT_DATA.getResult(), PayServicePayResult.RES_NOT_DATA.getMessage());
                } else {
                    // A missing or empty result string is treated the same as a missing body and
                    // reported as RES_NOT_DATA.
                    String result = jsonObject1.getString("result");
                    if (TextUtils.isEmpty(result)) {
                        notifyFailure(PayServicePayResult.RES_NOT_DATA.getResult(), PayServicePayResult.RES_NOT_DATA.getMessage());
                    } else {
                        // payType is read from the field at response time; no other pay call
                        // changes it while this one is busy.
                        if (AlipayPayService.this.payType == PayServicePayType.CASH) {
                            payWithAlipaySdk(result);
                        } else if (AlipayPayService.this.payType == PayServicePayType.PREPAY){
                            authWithAlipaySdk(result);
                        } else {
                            // Any other payType, including null, ends the run as RES_NOT_DATA.
                            notifyFailure(PayServicePayResult.RES_NOT_DATA.getResult(), PayServicePayResult.RES_NOT_DATA.getMessage());
                        }
                    }
                }
            }
        }).execute();

        // CALL_SUCCESS only means the gateway request was issued; the payment outcome is delivered
        // through the callback.
        return PayServicePayResult.CALL_SUCCESS;
    }

    /**
     * payV2 returns its result map synchronously, so the call runs on its own thread. runStatus
     * stays DOING_ALIPAY until the outcome is reported.
     */
    private void payWithAlipaySdk(final String payInfo) {

        if (TextUtils.isEmpty(payInfo)) {
            return;
        }

        /* 服务状态切换为执行支付宝支付 */
        runStatus = PayServiceRunStatus.DOING_ALIPAY;
        // The stored context must be an Activity for the cast inside run(), although pay() itself
        // accepts any Context.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask((Activity) context);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(payInfo, true);

                PayResultParser payResult = new PayResultParser(result);
                payResult.parse();

                /* 支付完成，回收异步操作资源 */
                context = null;

                // Only the status string "9000" counts as success; any other status, including a
                // missing one, is reported as FAIL.
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    /* 支付成功, 通知调用者 */
                    notifySuccess();
                } else {
                    /* 支付失败 */
                    notifyFailure(PayServicePayResult.FAIL.getResult()
                    , PayServicePayResult.FAIL.getMessage());
                }
            }
        };

        // 在新线程中执行
        Thread payThread = new Thread(payRunnable);
        // The thread is not kept; the stored callback is the only link back to the caller.
        payThread.start();
    }

    /**
     * Same flow as payWithAlipaySdk, but through authV2 and AuthResultParser, with no separate
     * parse() call.
     */
    private void authWithAlipaySdk(final String authInfo) {

        if (TextUtils.isEmpty(authInfo)) {
            return;
        }

        /* 服务状态切换为执行支付宝支付 */
        runStatus = PayServiceRunStatus.DOING_ALIPAY;
        final Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                // 调用授权接口，获取授权结果
                AuthTask authTask = new AuthTask((Activity) context);
                Map<String, String> result = authTask.authV2(authInfo, true);

                AuthResultParser authResult = new AuthResultParser(result, true);

                /* 授权完成，回收异步操作资源 */
                context = null;

                // As with payment, "9000" alone counts as success and everything else becomes
                // FAIL.
                if (TextUtils.equals(authResult.getResultStatus(), "9000")) {
                    /* 授权成功, 通知调用者 */
                    notifySuccess();
                } else {
                    /* 授权失败 */
                    notifyFailure(PayServicePayResult.FAIL.getResult()
                    , PayServicePayResult.FAIL.getMessage());
                }
            }
        };

        // 在新线程中执行
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }
}
