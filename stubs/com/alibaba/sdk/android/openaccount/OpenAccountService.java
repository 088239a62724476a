// Stand-in for the account SDK's session service (see impl.OpenAccountServiceImpl).
package com.alibaba.sdk.android.openaccount;

import android.content.Context;

import com.alibaba.sdk.android.openaccount.callback.LogoutCallback;
import com.alibaba.sdk.android.openaccount.model.OpenAccountSession;

public interface OpenAccountService {

    OpenAccountSession getSession();

    void logout(Context context, LogoutCallback callback);
}
