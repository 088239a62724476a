/*
 * Reports the state of named permissions for the "authorizations" action. execute parses params
 * into PermissionParam, getPermissions walks its list, and getPermissionInfo matches each name
 * against the type descriptions of WVPermissionType, storing that type's getResult under the
 * requested name. The collected object is passed to b() once. Empty, unparsable or permission-less
 * input calls c() and makes execute return false.
 */
package com.alibaba.android.fh.browser.plugin;

import android.taobao.windvane.jsbridge.e;
import android.taobao.windvane.jsbridge.i;
import android.text.TextUtils;

import com.alibaba.android.fh.browser.logging.WebViewHelper;
import com.alibaba.android.fh.browser.plugin.model.WVPermissionType;
import com.alibaba.android.fh.commons.utils.AppContext;
import com.alibaba.android.fh.commons.utils.StringUtils;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.List;

/**
 * 获取权限Bridge
 */
public class FHLocationPermissionBridge extends e {

    public static final String PLUGIN_NAME = "FHLocationPermission";
    private static final String ACTION = "authorizations";

    @Override
    public boolean execute(String action, String params, i callbackContext) {
        WebViewHelper.logError("FHLocationPermission " + action);
        if (StringUtils.equals(action, ACTION)) {
            if (TextUtils.isEmpty(params)) {
                callbackContext.c();
                return false;
            }

            PermissionParam permissionParam = null;
            // A malformed body is swallowed here, which leaves permissionParam null and sends it
            // to the c() branch below.
            try {
                permissionParam = JSONObject.parseObject(params, PermissionParam.class);
            } catch (Exception e) {
                // no-op
            }
            if (permissionParam == null
                    || permissionParam.permissions == null
                    || permissionParam.permissions.isEmpty()) {
                callbackContext.c();
                return false;
            }

            getPermissions(permissionParam.permissions, callbackContext);
            return true;
        }
        return false;
    }

    private void getPermissions(List<String> permissions, i callback) {
        JSONObject resultData = new JSONObject();
        // Empty names are skipped and unmatched names add nothing, so {"permissions":["x",""]}
        // yields {}.
        for (String permission : permissions) {
            if (TextUtils.isEmpty(permission)) {
                continue;
            }
            getPermissionInfo(permission, resultData);
        }

        callback.b(resultData.toString());
        WebViewHelper.logError("success :" + resultData.toString());
    }

    /**
     * Scans every WVPermissionType constant in order; the first one whose getTypeDesc equals the
     * name exactly (case-sensitive) wins. A name given twice just writes the same key again.
     */
    private void getPermissionInfo(String unknowPermission, JSONObject resultData) {
        final WVPermissionType[] permissionTypes = WVPermissionType.values();
        final int size = permissionTypes.length;
        for (int i = 0; i < size; i++) {
            if (permissionTypes[i].getTypeDesc().equals(unknowPermission)) {
                resultData.put(unknowPermission, permissionTypes[i].getResult(AppContext.getContext()));
                break;
            }
        }
    }

    /**
     * The public list field lets fastjson fill it from a body such as {"permissions":["..."]}.
     */
    public static class PermissionParam implements Serializable {
        public List<String> permissions;
    }

}
