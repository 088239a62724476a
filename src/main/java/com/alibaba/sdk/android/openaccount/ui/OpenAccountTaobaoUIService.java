/*
 * Declares two login entry points that take a Context and a silent flag, and report the result to
 * a LoginCallback.
 */
package com.alibaba.sdk.android.openaccount.ui;

import android.content.Context;

import com.alibaba.sdk.android.openaccount.callback.LoginCallback;

public interface OpenAccountTaobaoUIService {

    /**
     * 显示登录页面
     */
     void showLogin(Context context, boolean silent, LoginCallback callback);
    /**
     * 显示登录页面
     */
     void openLogin(Context context, boolean silent, LoginCallback callback);

}
