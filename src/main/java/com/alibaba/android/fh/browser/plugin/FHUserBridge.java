/*
 * Answers the userInfo action with the current userId, sessionId, dingToken and openId, read from
 * FHClient.userProtocol and sent as a JSON string. When userProtocol is null the page gets an
 * error instead, and params are ignored. execute returns true for userInfo either way.
 */
package com.alibaba.android.fh.browser.plugin;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.android.fh.browser.logging.WebViewHelper;
import com.alibaba.android.fh.commons.utils.StringUtils;
import com.alibaba.android.fh.gateway.FHClient;
import com.alibaba.android.fh.protocol.login.FHUserInfo;
import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class FHUserBridge extends WVApiPlugin {

    public static final String PLUGIN_NAME = "FHUser";


    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        boolean result = false;

        WebViewHelper.logError(PLUGIN_NAME + " " + action);
        if (StringUtils.equals(action, "userInfo")) {
            getUserInfo(params, callback);

            result = true;
        }

        return result;
    }

    private void getUserInfo(String params, WVCallBackContext callback) {

        if (FHClient.userProtocol == null) {
            if(callback != null){
                callback.error();
            }

        }else {
            // Precondition: getUserInfo() must return a non-null FHUserInfo, since its getters are
            // called directly.
            FHUserInfo fhUserInfo = FHClient.userProtocol.getUserInfo();
            String userId = fhUserInfo.getUserId();
            String sessionId = fhUserInfo.getSessionId();
            String dingToken = fhUserInfo.getDingToken();
            String openId = fhUserInfo.getOpenId();
            WVUserInfoResult wvUserInfoResult = new WVUserInfoResult(userId, sessionId, dingToken, openId);
            if(callback != null){
                callback.success(JSON.toJSONString(wvUserInfoResult));
            }
        }
    }

    /**
     * Public fields become the JSON keys in the success payload.
     */
    private static class WVUserInfoResult implements Serializable{
        public String userId;
        public String sessionId;
        public String dingToken;
        public String openId;

        public WVUserInfoResult(String userId, String sessionId, String dingToken, String openId) {
            this.userId = userId;
            this.sessionId = sessionId;
            this.dingToken = dingToken;
            this.openId = openId;
        }
    }
}
