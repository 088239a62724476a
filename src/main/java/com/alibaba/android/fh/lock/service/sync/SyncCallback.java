/*
 * Receives sync progress: start, failure, each updated key ID, and completion.
 */
package com.alibaba.android.fh.lock.service.sync;

import com.alibaba.android.fh.lock.common.FHLockError;

public interface SyncCallback {

    void onSyncStarted();

    void onSyncFailed(FHLockError error);

    void onKeyUpdated(String keyId);

    void onSyncDone();
}
