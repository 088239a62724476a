// Stand-in for the account SDK's screens service (its sign-in and SMS sign-up screens). The SDK's
// screens are not here: OpenAccountSDK serves no object of this type.
package com.alibaba.sdk.android.openaccount.ui;

import android.content.Context;

import com.alibaba.sdk.android.openaccount.callback.LoginCallback;

import java.util.Map;

public interface OpenAccountUIService {

    void showLogin(Context context, Class<?> loginActivity, Map<String, Object> parameters, LoginCallback callback);

    void showRegister(Context context, LoginCallback callback);
}
