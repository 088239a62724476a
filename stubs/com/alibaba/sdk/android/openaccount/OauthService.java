// Stand-in for the account SDK's sign-in service (see impl.OpenAccountServiceImpl).
package com.alibaba.sdk.android.openaccount;

import android.app.Activity;

import com.alibaba.sdk.android.openaccount.callback.LoginCallback;

public interface OauthService {

    void oauth(Activity activity, int platform, LoginCallback callback);
}
