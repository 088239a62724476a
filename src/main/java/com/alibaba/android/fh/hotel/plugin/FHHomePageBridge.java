/*
 * Handles the backToHome action from web pages by starting FHMainActivity unless it is already the
 * current activity. Any other action returns false.
 */
package com.alibaba.android.fh.hotel.plugin;

import android.app.Activity;
import android.content.Intent;
import android.taobao.windvane.jsbridge.e;
import android.taobao.windvane.jsbridge.i;

import com.alibaba.android.fh.commons.utils.ActivityHelper;
import com.alibaba.android.hotel.FHMainActivity;

/**
 * 返回首页 backToHome
 */
public class FHHomePageBridge extends e {
    public static final String PLUGIN_NAME = "FHHomePage";

    @Override
    public boolean execute(String action, String params, i callbackContext) {
        if ("backToHome".equals(action)) {
            backToHome(params, callbackContext);
            return true;
        }
        return false;
    }

    private void backToHome(String params, i callbackContext) {
        Activity homeActivity = ActivityHelper.getCurrentActivity();
        if (homeActivity instanceof FHMainActivity) {
            if (null != callbackContext) {
                // When the home activity is already current, no navigation happens and the
                // callback gets c() instead of b().
                callbackContext.c();
            }
        } else {
            Intent intent = new Intent(mContext, FHMainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing FHMainActivity in
            // its task instead of stacking them under a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(intent);
            if (null != callbackContext) {
                callbackContext.b();
            }
        }
    }
}
