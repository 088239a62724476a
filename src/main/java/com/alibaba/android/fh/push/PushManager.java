/*
 * Provides one lazily created PushManager whose single CloudPushClient acts as the message, topic
 * and notifier service, so all callers share one listener map. register must be called before
 * topics are subscribed, because the client builds that map during registration.
 */
package com.alibaba.android.fh.push;

import android.content.Context;

import com.alibaba.android.fh.appconfig.SecurityKeyManager;
import com.alibaba.android.fh.push.listener.RegisterCallback;
import com.alibaba.android.fh.push.service.MessageNotifier;
import com.alibaba.android.fh.push.service.MessageService;
import com.alibaba.android.fh.push.service.TopicService;

public class PushManager {
    private static PushManager instance;
    private CloudPushClient impl = new CloudPushClient();

    public static PushManager getInstance() {
        if (instance == null) {
            synchronized (PushManager.class) {
                if (instance == null) {
                    instance = new PushManager();
                }
            }
        }
        return instance;
    }

    private PushManager() {
    }

    /**
     * Takes the app key and secret from SecurityKeyManager.
     */
    public void register(Context context, RegisterCallback callback) {
        register(context, SecurityKeyManager.getInstance().getAppKey(), SecurityKeyManager.getInstance().getAppSecret(), callback);
    }

    public void register(Context context, String appKey, String appSecret, RegisterCallback callback) {
        impl.initPush(context, appKey, appSecret, callback);
    }

    public MessageService getMessageService() {
        return impl;
    }

    public TopicService getTopicService() {
        return impl;
    }

    /**
     * Returns the same object as getTopicService.
     */
    public TopicService getTopicCenter() {
        return impl;
    }

    MessageNotifier getNotifier() {
        return impl;
    }
}
