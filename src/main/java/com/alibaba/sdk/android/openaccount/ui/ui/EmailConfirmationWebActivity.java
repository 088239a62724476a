/*
 * Web view screen that the email-confirmation dialog opens with a "url" extra; all creation work
 * is left to the base activity.
 */
package com.alibaba.sdk.android.openaccount.ui.ui;

import android.os.Bundle;

import com.alibaba.sdk.android.openaccount.webview.BaseWebViewActivity;

/**
 * 点击url的web组件
 */
public class EmailConfirmationWebActivity extends BaseWebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
