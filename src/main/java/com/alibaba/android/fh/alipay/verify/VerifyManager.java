/*
 * A process-wide singleton starts Alipay identity checks and passes their outcomes to registered
 * listeners. verifyPerson and verifyEcard only launch BlankActivity with the request in Intent
 * extras. Whatever receives the result then calls one of the on... methods, and that method
 * notifies each listener in registration order. Listeners are held by strong reference until they
 * are unregistered.
 */
package com.alibaba.android.fh.alipay.verify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.fh.alipay.verify.activities.BlankActivity;
import com.alibaba.android.fh.alipay.verify.common.VerifyOpType;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 支付宝认证: 打开 BlankActivity 进行实人认证或电子证件认证，并把结果通知给所有监听者
 */
public class VerifyManager {

    private static final VerifyManager INSTANCE = new VerifyManager();

    /**
     * Copy-on-write, so a listener may register or unregister from inside a callback without
     * breaking the loop that is running; that loop sees the list as it was when it began.
     */
    private final List<VerifyListener> listeners = new CopyOnWriteArrayList<>();

    public static VerifyManager getInstance() {
        return INSTANCE;
    }

    public void registerListener(VerifyListener listener) {
        // Registering the same listener twice keeps one entry, so it is notified once per result.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(VerifyListener listener) {
        listeners.remove(listener);
    }

    public boolean hasListener() {
        return !listeners.isEmpty();
    }

    public void verifyPerson(String name, String identity, Context context) {
        // The op type is sent as its ordinal, so the number sent depends on the order of
        // VerifyOpType's constants.
        start(context, new Intent(context, BlankActivity.class).putExtra("name", name).putExtra("id", identity)
                .putExtra("type", VerifyOpType.PERSION.ordinal()));
    }

    public void verifyEcard(Context context) {
        start(context, new Intent(context, BlankActivity.class).putExtra("type", VerifyOpType.ECARD.ordinal()));
    }

    private void start(Context context, Intent intent) {
        // Starting an activity from a context that is not an Activity, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void onPersonVerifySuccess(String name, String certId) {
        for (VerifyListener listener : listeners) {
            listener.onHandleVerifyPersonSuccess(name, certId);
        }
    }

    /**
     * Person-check failures go to onHandleVerifyPersonException; e-card failures have their own
     * method below.
     */
    public void onVerifyFail(int code, String message) {
        for (VerifyListener listener : listeners) {
            listener.onHandleVerifyPersonException(code, message);
        }
    }

    public void onEcardVerifySuccess(String barcode) {
        for (VerifyListener listener : listeners) {
            listener.onHandleEcardSuccess(barcode);
        }
    }

    public void onEcardVerifyFail(int code, String message) {
        for (VerifyListener listener : listeners) {
            listener.onHandleEcardException(code, message);
        }
    }

    /**
     * 认证结果的监听者
     */
    public interface VerifyListener {

        void onHandleVerifyPersonSuccess(String userName, String identity);

        void onHandleVerifyPersonException(int code, String errorMessage);

        void onHandleEcardSuccess(String barcode);

        void onHandleEcardException(int code, String errorMessage);
    }
}
