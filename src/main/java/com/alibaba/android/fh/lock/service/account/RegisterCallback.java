/*
 * Receives a registration outcome, either a registered flag or an error.
 */
package com.alibaba.android.fh.lock.service.account;

import com.alibaba.android.fh.lock.common.FHLockError;

public interface RegisterCallback {

    void onRegisterResult(boolean isRegistered);

    void onRegisterFailed(FHLockError error);
}
