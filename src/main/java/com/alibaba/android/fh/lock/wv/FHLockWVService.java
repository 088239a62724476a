/*
 * Bridges H5 pages in WindVane to the lock manager. init registers the plugin, and execute routes
 * four action strings to handlers, passing params parsed as JSON. activate and synchronize
 * register a lifecycle listener with FHLockManager and answer the page only when that listener
 * fires. fetchState answers at once from local state, and checkKey answers from the session file
 * store's callback. Activation failures reach the page as a HY_FAILED result whose "msg" holds a
 * code, while tellSyncEndToH5 pushes the synced key ids to JS as an event instead of answering a
 * call.
 */
package com.alibaba.android.fh.lock.wv;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.taobao.windvane.jsbridge.WVResult;
import android.taobao.windvane.standardmodal.WVStandardEventCenter;

import com.alibaba.android.fh.lock.FHLockManager;
import com.alibaba.android.fh.lock.FHLockSession;
import com.alibaba.android.fh.lock.FHLockSingleLifeCycleListener;
import com.alibaba.android.fh.lock.LockKeyAppearance;
import com.alibaba.android.fh.lock.common.FHLockError;
import com.alibaba.android.fh.lock.common.LockUtils;
import com.alibaba.android.fh.lock.service.remote.RemoteLockClient;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FHLockWVService extends WVApiPlugin {

    private static final String ACTIVATE_HANDLER = "activate";
    private static final String SYNCHRONIZE_HANDLER = "synchronize";
    private static final String FETCH_STATE_HANDLER = "fetchState";
    private static final String CHECK_KEY_HANDLER = "checkKey";

    private static final String LOCK_NO_KEY_CODE = "1050";
    private static final String LOCK_NETWORK_ERROR_CODE = "2";

    /**
     * Must run before any page calls the plugin, because the registered name is what pages use to
     * reach it.
     */
    public static void init() {
        WVPluginManager.registerPlugin("FHLockWVService", FHLockWVService.class);
    }

    @Override
    public boolean execute(String action, String params, final WVCallBackContext wvCallback) {
        // Each known action parses params with fastjson, and an empty or absent params string
        // gives null, so every handler has to accept a null args object.
        if (ACTIVATE_HANDLER.equals(action)) {
            doActivate(JSONObject.parseObject(params), wvCallback);
        } else if (SYNCHRONIZE_HANDLER.equals(action)) {
            doSync(JSONObject.parseObject(params), wvCallback);
        } else if (FETCH_STATE_HANDLER.equals(action)) {
            doFetchState(JSONObject.parseObject(params), wvCallback);
        } else if (CHECK_KEY_HANDLER.equals(action)) {
            doCheckKey(JSONObject.parseObject(params), wvCallback);
        } else {
            // Returning false tells WindVane this plugin does not handle the action, and nothing
            // is logged for unknown actions.
            return false;
        }

        // Logging runs after dispatch, so it records the call even when the handler has already
        // sent an error or is still waiting for a listener.
        Map<String, String> extras = new HashMap<>();
        extras.put("action", action);
        extras.put("params", params);
        LockUtils.logDebug("LockWV", null, extras, null, null);
        return true;
    }

    /**
     * The page gets an error right away when the manager has no keys, when no key matches, or when
     * accessLock returns an error; otherwise it waits for the UNLOCK listener.
     */
    private void doActivate(JSONObject args, final WVCallBackContext wvCallback) {
        List<LockKeyAppearance> localKeys = FHLockManager.getInstance().getKeys();
        if (localKeys == null || localKeys.size() == 0) {
            wvCallback.error("No key.");
            return;
        }
        String room = args == null ? null : args.getString("room");
        String keyId = args == null ? null : args.getString("keyId");
        LockKeyAppearance key = null;
        // keyId takes priority over room: with keyId "A" and room "101" only findKeyByName("A")
        // runs, and an unmatched keyId does not fall back to room or to the first key.
        if (keyId != null && keyId.length() > 0) {
            key = FHLockManager.getInstance().findKeyByName(keyId);
        } else if (room != null && room.length() > 0) {
            key = FHLockManager.getInstance().findKeyById(room);
        } else {
            key = FHLockManager.getInstance().getFirstKey();
        }

        if (key == null) {
            wvCallback.error(createFailedResult(LOCK_NO_KEY_CODE));
            return;
        }

        // A null error means the request was accepted, and the outcome arrives later through the
        // listener registered in the else branch.
        FHLockError error = FHLockManager.getInstance().accessLock(key);
        if (error != null) {
            // immediate result
            wvCallback.error(createFailedResult(error.getErrorCode()));
        } else {
            // ready for callback
            FHLockManager.getInstance().addLifeCycleListener(FHLockSingleLifeCycleListener.Type.UNLOCK,
                    new FHLockSingleLifeCycleListener() {
                        @Override public void onResult(boolean success, FHLockError errorResult) {
                            if (success) {
                                wvCallback.success();
                            } else {
                                // A failure that comes without an error object sends an empty msg
                                // instead of null.
                                wvCallback.error(createFailedResult(errorResult == null ? "" : errorResult.getErrorCode()));
                            }
                        }
                    });
        }
    }

    /**
     * The UPDATE listener is added before startSync so the result of this sync reaches this page;
     * args is not read.
     */
    private void doSync(JSONObject args, final WVCallBackContext wvCallback) {
        FHLockManager.getInstance().addLifeCycleListener(FHLockSingleLifeCycleListener.Type.UPDATE,
                new FHLockSingleLifeCycleListener() {

                    @Override public void onResult(boolean success, FHLockError errorResult) {
                        if (success) {
                            wvCallback.success();
                        } else {
                            // Unlike activate, a sync failure sends the plain error message text,
                            // not a HY_FAILED result carrying a code.
                            wvCallback.error(errorResult == null ? "" : errorResult.getErrorMsg());
                        }
                    }
                });
        FHLockManager.getInstance().startSync();
    }

    /**
     * Answers synchronously, and both lookups run even when keyId or room is absent, so null is
     * passed to the manager.
     */
    private void doFetchState(JSONObject args, final WVCallBackContext wvCallback) {
        String room = args == null ? null : args.getString("room");
        String keyId = args == null ? null : args.getString("keyId");
        boolean hasKeyForId = FHLockManager.getInstance().findKeyByName(keyId) != null;
        boolean hasKeyForRoom = FHLockManager.getInstance().findKeyById(room) != null;
        // The state is reported as its enum ordinal, so reordering that enum changes the numbers
        // pages receive.
        String state = String.valueOf(FHLockManager.getInstance().getState().ordinal());

        // create response
        WVResult result = new WVResult();
        result.addData("state", state);
        result.addData("hasKeyForRoom", String.valueOf(hasKeyForRoom));
        result.addData("hasKeyForId", String.valueOf(hasKeyForId));
        // The two flags arrive as the strings "true" or "false".
        wvCallback.success(result);
    }

    private void doCheckKey(JSONObject dataObj, final WVCallBackContext wvCallback) {
        // getBooleanValue yields false for a missing key, so forceSend defaults to false.
        boolean forceSend = dataObj != null && dataObj.getBooleanValue("forceSend");
        final FHLockSession session = FHLockManager.getInstance().session;
        // With no session the page gets the bare string "2" as the error, and the file store is
        // never touched.
        if (session == null) {
            wvCallback.error(LOCK_NETWORK_ERROR_CODE);
            return;
        }
        // start check and update.
        session.fileStore.checkUpdate(FHLockManager.getInstance().getAccountId(), forceSend, new RemoteLockClient.ResultCallback() {
            @Override public void onResult(JSONObject rawData) {
                WVResult result = new WVResult();
                result.setSuccess();
                // Every field is stringified, and because getBoolean returns a Boolean object, a
                // missing flag becomes the text "null".
                result.addData("hasKeyInLocal", String.valueOf(rawData.getBoolean("hasKeyInLocal")));
                result.addData("hasKeyInRemote", String.valueOf(rawData.getBoolean("hasKeyInRemote")));
                result.addData("hasSent", String.valueOf(rawData.getBoolean("hasSent")));
                result.addData("shouldSync", String.valueOf(rawData.getBoolean("shouldSync")));
                result.addData("currentSend", String.valueOf(rawData.getBoolean("currentSend")));
                result.addData("keyId", rawData.getString("keyId"));
                wvCallback.success(result);
            }

            @Override public void onError(String errCode, String errMsg) {
                // Only errMsg reaches the page; errCode is dropped.
                wvCallback.error(errMsg);
            }
        });
    }

    /**
     * Static, so it can be called without a plugin instance; it posts the _fh_lock_sync_end event
     * with the manager's sync ids under "keyIds".
     */
    public static void tellSyncEndToH5() {
        JSONObject arg = new JSONObject();
        arg.put("keyIds", FHLockManager.getInstance().getSyncIds());
        WVStandardEventCenter.postNotificationToJS("_fh_lock_sync_end", arg.toJSONString());
    }

    /**
     * Builds the HY_FAILED result that activate uses for every failure, and a null code becomes an
     * empty msg.
     */
    private WVResult createFailedResult(String code) {
        WVResult result = new WVResult();
        result.setResult("HY_FAILED");
        result.addData("msg", code == null ? "" : code);
        return result;
    }
}
