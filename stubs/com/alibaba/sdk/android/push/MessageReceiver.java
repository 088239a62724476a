// Stand-in for the cloud push SDK's message receiver base class: the SDK delivers each push message
// as a broadcast (ACTION_MESSAGE, the message as the Parcelable extra EXTRA_MESSAGE), and this hands
// it to the app's receiver.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

public abstract class MessageReceiver extends BroadcastReceiver {

    public static final String ACTION_MESSAGE = "com.alibaba.sdk.android.push.RECEIVE_MESSAGE";
    public static final String EXTRA_MESSAGE = "message";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_MESSAGE.equals(intent.getAction())) {
            CPushMessage message = intent.getParcelableExtra(EXTRA_MESSAGE);
            if (message != null) {
                onMessage(context, message);
            }
        }
    }

    protected abstract void onMessage(Context context, CPushMessage message);
}
