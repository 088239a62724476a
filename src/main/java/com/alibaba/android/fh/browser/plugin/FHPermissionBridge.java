/*
 * Answers the "authorizations" action with the on/off state of the album and camera permissions
 * requested by name. execute parses params as a JSON object and reads its "permissions" array. It
 * checks READ_EXTERNAL_STORAGE for "albumState" and CAMERA for "cameraState" through
 * EasyPermissions, then passes the resulting map to b(). Unreadable input calls c() with a
 * message, yet execute still returns true; other actions return false.
 */
package com.alibaba.android.fh.browser.plugin;

import android.Manifest;
import android.taobao.windvane.jsbridge.e;
import android.taobao.windvane.jsbridge.i;

import com.alibaba.android.fh.commons.utils.LogUtil;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 获取权限Bridge
 */
public class FHPermissionBridge extends e {

    public static final String PLUGIN_NAME = "FHPermission";

    public static final String ACTION_CHECK  = "authorizations";

    private static final String PERMISSION_ALBUM = "albumState";
    private static final String PERMISSION_CAMERA = "cameraState";

    private static final String PERMISSION_GRANTED = "on";
    private static final String PERMISSION_DENIED = "off";

    @Override
    public boolean execute(String action, String params, i callbackContext) {
        if (ACTION_CHECK.equals(action)) {
            JSONObject paramsObject = null;
            JSONArray permissions = null;
            try {
                // The casts, and a get on a null paramsObject, throw inside the try. So a
                // non-object body, a missing key or a non-array value all leave permissions null.
                paramsObject = (JSONObject) JSONObject.parse(params);
                permissions = (JSONArray) paramsObject.get("permissions");
            } catch (Exception e) {
                LogUtil.logError("FHPermissionBridge -> execute", "解析参数失败" + e.toString());
            }

            if (permissions == null) {
                callbackContext.c("解析参数失败");
                return true;
            }

            JSONObject result = new JSONObject();
            // Unknown names are ignored and duplicates rewrite the same key. With the camera
            // granted, ["cameraState","foo","cameraState"] gives {"cameraState":"on"}, and an
            // empty array gives {}.
            if (permissions.size() > 0) {
                for (int i = 0; i < permissions.size(); i++) {
                    String permission = permissions.getString(i);
                    if (PERMISSION_ALBUM.equals(permission)) {
                        boolean has = EasyPermissions.hasPermissions(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
                        String status = has ? PERMISSION_GRANTED : PERMISSION_DENIED;
                        result.put(PERMISSION_ALBUM, status);
                    }

                    if (PERMISSION_CAMERA.equals(permission)) {
                        boolean has = EasyPermissions.hasPermissions(mContext, Manifest.permission.CAMERA);
                        String status = has ? PERMISSION_GRANTED : PERMISSION_DENIED;
                        result.put(PERMISSION_CAMERA, status);
                    }
                }
            }

            callbackContext.b(result.toString());
            return true;
        }

        return false;
    }
}
