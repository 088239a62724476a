// Stand-in for the account SDK's screens service: only the callback the e-mail sign-up screen
// reports to (set by whoever opens that screen).
package com.alibaba.sdk.android.openaccount.ui.impl;

import com.alibaba.sdk.android.openaccount.ui.callback.EmailRegisterCallback;

public class OpenAccountUIServiceImpl {

    public static EmailRegisterCallback _emailRegisterCallback;
}
