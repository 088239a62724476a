/*
 * Answers two queries from web pages. "getInfo" fills a WVDeviceInfo with the push-service device
 * ID, OS name, SDK level, ttid and the X-Utdid header from FHClient.envProvider, then returns it
 * as JSON. "getStatusBarHeight" returns the height from StatusBarHelper. Both pass their reply to
 * b() on the callback and return true; any other action returns false.
 */
package com.alibaba.android.fh.browser.plugin;

import android.os.Build;
import android.taobao.windvane.jsbridge.e;
import android.taobao.windvane.jsbridge.i;

import com.alibaba.android.fh.browser.logging.WebViewHelper;
import com.alibaba.android.fh.browser.plugin.model.WVDeviceInfo;
import com.alibaba.android.fh.commons.utils.AppContext;
import com.alibaba.android.fh.commons.utils.DeviceUtils;
import com.alibaba.android.fh.commons.utils.StringUtils;
import com.alibaba.android.fh.display.StatusBarHelper;
import com.alibaba.android.fh.gateway.FHClient;
import com.alibaba.android.fh.push.PushManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class FHDeviceInfoBridge extends e {

    public static final String PLUGIN_NAME = "FHDeviceInfo";

    @Override
    public boolean execute(String action, String params, i callbackContext) {
        WebViewHelper.logError("FHDeviceInfo " + action);
        if (StringUtils.equals(action, "getInfo")) {
            return getDeviceInfo(params, callbackContext);
        } else if (StringUtils.equals(action, "getStatusBarHeight")) {

            int statusBarHeight = StatusBarHelper.getStatusBarHeight(mContext);

            JSONObject jsonObject = new JSONObject();
            // The height is stored as a string, so a height of 72 is sent as
            // {"statusBarHeight":"72"} rather than as a number.
            jsonObject.put("statusBarHeight", String.valueOf(statusBarHeight));
            callbackContext.b(jsonObject.toString());

            return true;
        }

        return false;
    }

    private boolean getDeviceInfo(String params, i callback) {
        WVDeviceInfo deviceInfo = new WVDeviceInfo();
        deviceInfo.deviceID = PushManager.getInstance().getMessageService().getDeviceId();
        deviceInfo.osName = DeviceUtils.getOsName();
        // This is the API level, not the release name, so Android 13 reports "33".
        deviceInfo.osVersion = Build.VERSION.SDK_INT + "";
        deviceInfo.ttid = FHClient.envProvider.getTtid(AppContext.getContext());
        deviceInfo.utdid = FHClient.envProvider.getHeader("X-Utdid");

        // With a null callback the info is still built but not sent, and the method still returns
        // true.
        if (null != callback) {
            WebViewHelper.logError("FHDeviceInfo getInfo" + deviceInfo.toString());
            callback.b(JSON.toJSONString(deviceInfo));
        }

        return true;
    }
}
