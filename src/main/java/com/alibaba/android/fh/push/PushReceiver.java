package com.alibaba.android.fh.push;

import android.content.Context;

import com.alibaba.android.fh.push.report.PushStats;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;

/**
 * The app's push receiver: reports each message the push SDK delivers and hands it on to the topic
 * listeners.
 */
public class PushReceiver extends MessageReceiver {

    @Override
    protected void onMessage(Context context, CPushMessage message) {
        // Reported before dispatch, so the report is sent even when a listener throws.
        PushStats.reportMessage(message);
        PushManager.getInstance().getNotifier().onMessageReceived(message);
    }
}
