/*
 * Reacts to account broadcasts for the lock manager: a login success turns off its sync, a logout
 * releases it, and any other action is ignored.
 */
package com.alibaba.android.fh.hotel.lock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.fh.lock.FHLockManager;

public class FHAccountReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.alibaba.android.fh.loginSuccess".equals(action)) {
            FHLockManager.getInstance().disableSync();
        } else if ("com.alibaba.android.fh.logout".equals(action)) {
            FHLockManager.getInstance().release();
        }
    }
}
