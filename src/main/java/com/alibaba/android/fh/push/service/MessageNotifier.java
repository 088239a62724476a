package com.alibaba.android.fh.push.service;

import com.alibaba.sdk.android.push.notification.CPushMessage;

/**
 * Takes each push message the push SDK delivers.
 */
public interface MessageNotifier {

    /**
     * PushReceiver calls this once per message, right after reporting it.
     */
    void onMessageReceived(CPushMessage message);
}
