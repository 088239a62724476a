// Stand-in for the account SDK's session manager (see impl.OpenAccountServiceImpl).
package com.alibaba.sdk.android.openaccount.session;

import com.alibaba.sdk.android.openaccount.model.RefreshToken;

public interface SessionManagerService {

    String getSessionId();

    RefreshToken getRefreshToken();

    long getSessionExpiredIn();
}
