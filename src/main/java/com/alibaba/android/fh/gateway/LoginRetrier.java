/*
 * Keeps requests that need a login in the shared queue and replays or fails them when a login
 * broadcast arrives. The first request added to an empty queue registers a receiver and opens the
 * login page; later requests only join the queue. A success broadcast re-sends each queued request
 * with needSession set. A fail, cancel or logout broadcast gives each queued request an error
 * callback, and then the receiver removes itself. All queue access holds the queue's monitor.
 */
package com.alibaba.android.fh.gateway;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.alibaba.android.fh.gateway.client.GatewayCallback;
import com.alibaba.android.fh.gateway.utils.FHCallbackType;
import com.alibaba.android.fh.gateway.utils.FHErrorType;
import com.alibaba.android.fh.gateway.utils.LogUtils;
import com.alibaba.android.fh.network.NetworkPerfReporter;

/**
 * 定义登录的重试动作
 *
 */
public class LoginRetrier {

    /**
     * 保存请求，执行登录操作
     *
     * @param request 请求
     */
    public void retryAfterLogin(FHRequest request, ResponseCallback callback,
                                boolean autoLogin, NetworkPerfReporter errorListener) {
        // Holding the lock across peek and enqueue makes the empty check and the add one step.
        // Otherwise two threads could both see an empty queue and register two receivers.
        synchronized (FHClient.config.requestQueue) {
            PendingRequest preHead = FHClient.config.requestQueue.peek();  //原来的队首元素
            PendingRequest pendingRequest = new PendingRequest(request);
            // The entry keeps the callback and reporter so the receiver can answer later. enqueue
            // drops an entry whose request is null without any callback, and the bounded queue
            // throws once 100 entries are waiting.
            pendingRequest.callback = callback;
            pendingRequest.errorListener = errorListener;
            //加入请求队列
            FHClient.config.requestQueue.enqueue(pendingRequest);

            //登录状态广播注册逻辑  队列之前是空的，则增加广播
            if (preHead == null) {
                // One receiver therefore serves every request queued until the next matching
                // broadcast.
                registerLoginReceiver(autoLogin);
            }
        }
    }

    /**
     * 注册登录接收登录状态的广播，包括登录成功和登录失败
     */
    private void registerLoginReceiver(final boolean autoLogin) {

        BroadcastReceiver loginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                String action = intent.getAction();
                if ("com.alibaba.android.fh.loginSuccess".equals(action)) { //登录成功
                    //重新发送队列中的请求
                    synchronized (FHClient.config.requestQueue) {
                        PendingRequest nextRequest;
                        // Drains until dequeue returns null. Each request goes back through
                        // ApiCall, so it passes the dispatcher, the validation and the login check
                        // again.
                        while ((nextRequest = FHClient.config.requestQueue.dequeue()) != null) {
                            nextRequest.request.setNeedSession(true);       //将needSession设为true
                            ApiCall.create(nextRequest.request)
                                .setCallback(nextRequest.callback)
                                .execute();
                        }
                    }
                } else if ("com.alibaba.android.fh.loginFail".equals(action)
                    || "com.alibaba.android.fh.loginCancel".equals(action)
                    || "com.alibaba.android.fh.logout".equals(action)) { //登录失败或登录取消
                    synchronized (FHClient.config.requestQueue) {
                        PendingRequest nextRequest;
                        while ((nextRequest = FHClient.config.requestQueue.dequeue()) != null) {
                            // The same extra is copied into every error in this batch.
                            // getStringExtra returns null when the broadcast carries none.
                            String originCode = intent.getStringExtra("originCode");
                            sendLoginError(action, nextRequest, originCode);
                        }
                    }
                }
                // Runs for every matched action, each of which drains the queue first. The next
                // enqueue onto an empty queue registers a fresh receiver.
                FHClient.config.context.unregisterReceiver(this);
            }
        };
        // On Android 13 and later the receiver is registered as not exported, so only broadcasts
        // sent from this app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            FHClient.config.context.registerReceiver(loginReceiver, buildLoginFilter(),
                Context.RECEIVER_NOT_EXPORTED);
        } else {
            FHClient.config.context.registerReceiver(loginReceiver, buildLoginFilter());
        }

        // 登录
        if (autoLogin) {
            FHClient.userProtocol.openLoginPage();
            LogUtils.log("auto login");
        } else {
            FHClient.userProtocol.openLoginPage();
            LogUtils.log("open login");
        }
    }

    /**
     * 构建intent过滤器，返回登录相关的过滤器
     *
     * @return 过滤器
     */
    private IntentFilter buildLoginFilter() {
        // These four actions must match the ones onReceive checks, or a broadcast would be
        // received and then ignored.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.alibaba.android.fh.loginSuccess");
        filter.addAction("com.alibaba.android.fh.loginFail");
        filter.addAction("com.alibaba.android.fh.loginCancel");
        filter.addAction("com.alibaba.android.fh.logout");
        return filter;
    }

    /**
     * 发送登录错误
     */
    private void sendLoginError(String action, PendingRequest nextRequest, String originCode) {
        // Only loginFail maps to FAIL_LOGIN_FAIL; loginCancel and logout both report
        // FAIL_LOGIN_CANCEL. The callback type is ERROR, not SYSTEM_ERROR.
        FHErrorType errorType;
        if ("com.alibaba.android.fh.loginFail".equals(action)) {
            errorType = FHErrorType.FAIL_LOGIN_FAIL;
        } else {
            errorType = FHErrorType.FAIL_LOGIN_CANCEL;
        }
        FHErrorResponse errorResponse = new FHErrorResponse(nextRequest.request.getPath());
        errorResponse.setErrorCode(errorType.getErrorCode())
            .setErrorMsg(errorType.getErrorMsg());
        errorResponse.setOriginCode(originCode);
        GatewayCallback.postCallback(errorResponse, FHCallbackType.ERROR, nextRequest.callback, nextRequest.errorListener);
    }
}
