/*
 * Sends lock-related HTTPS GET requests through the gateway ApiCall and reports each outcome
 * through ResultCallback, as either a JSON result or an error code and message. fetchLockToken
 * allows one request at a time using the requestInFlight flag, while checkUpdate builds its query
 * from the LockConfig mode, hotel and room plus the account's device and user ids. Both methods
 * return without calling the callback when their inputs fail the early checks.
 */
package com.alibaba.android.fh.lock.service.remote;

import android.text.TextUtils;

import com.alibaba.android.fh.appconfig.SecurityKeyManager;
import com.alibaba.android.fh.commons.utils.StringUtils;
import com.alibaba.android.fh.gateway.ApiCall;
import com.alibaba.android.fh.gateway.FHErrorResponse;
import com.alibaba.android.fh.gateway.FHRequest;
import com.alibaba.android.fh.gateway.FHSuccessResponse;
import com.alibaba.android.fh.gateway.ResponseCallback;
import com.alibaba.android.fh.lock.common.LockConfig;
import com.alibaba.android.fh.lock.service.account.LockAccountData;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class RemoteLockClient {
    private LockAccountData accountData;
    /**
     * Code passed to onError when no server code is used; checkUpdate passes it for every error.
     */
    private static String defaultErrorCode = "0";
    /**
     * Set before a token request is sent and cleared in each of its three response handlers.
     */
    private boolean requestInFlight = false;
    private String appKey = SecurityKeyManager.getInstance().getAppKey();

    public interface ResultCallback {
        void onResult(JSONObject result);
        void onError(String code, String err);
    }

    public RemoteLockClient(LockAccountData data) {
        accountData = data;
    }

    public void fetchLockToken(String authcode, final ResultCallback callback) {
        // An empty authcode or a pending request returns silently, and the callback is never
        // invoked.
        if (TextUtils.isEmpty(authcode) || requestInFlight) {
            return;
        }

        requestInFlight = true;
        FHRequest request = createRequest("GET", "/lock/tokens/[appKey]/[id]");
        if (null == request) {
            callback.onError(defaultErrorCode, "/lock/tokens/[appKey]/[id] failed for creating request.");
            return;
        }

        // The keys id and appKey match the [id] and [appKey] segments of the path, with the
        // authcode going into id.
        Map<String, String> map = new HashMap<>(1);
        map.put("id", authcode);
        map.put("appKey", appKey);
        request.setPathParams(map);
        ApiCall.create(request).setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(FHSuccessResponse fhSuccessResponse) {
                // The flag is cleared before the callback runs, so the callback may start another
                // fetch.
                requestInFlight = false;
                if (fhSuccessResponse == null) {
                    // Messages join the path and the reason with no separator, e.g.
                    // "/lock/tokens/[appKey]/[id]empty response".
                    callback.onError(defaultErrorCode, "/lock/tokens/[appKey]/[id]" + "empty response");
                    return;
                }

                JSONObject result = fhSuccessResponse.getJsonData();
                if (result == null) {
                    callback.onError(defaultErrorCode, "/lock/tokens/[appKey]/[id]" + "network result is null");
                } else {
                    callback.onResult(result);
                }
            }

            @Override
            public void onFailure(FHErrorResponse fhErrorResponse) {
                requestInFlight = false;
                // Unlike checkUpdate, failures here forward the server's own error code.
                callback.onError(fhErrorResponse.getErrorCode(), "/lock/tokens/[appKey]/[id]" + fhErrorResponse.getErrorMsg());
            }

            @Override
            public void onSystemError(FHErrorResponse fhErrorResponse) {
                requestInFlight = false;
                callback.onError(fhErrorResponse.getErrorCode(), "/lock/tokens/[appKey]/[id]" + fhErrorResponse.getErrorMsg());
            }
        }).execute();
    }

    public void checkUpdate(String reservations, boolean allowCheckServer, final ResultCallback callback) {
        FHRequest request = createRequest("GET", "/lock/checkUpdate/");
        // LCU mode needs a room; DEVICE mode needs user info down to a non-null user id.
        boolean authenticatedRequest =
                (LockConfig.mode == LockConfig.Mode.LCU ? LockConfig.room != null : accountData.getUserInfo() != null && accountData.getUserInfo().getUserInfo().getUserId() != null);
        // Any missing piece returns silently without calling the callback; there is no in-flight
        // guard, so overlapping checks can run.
        if (null == request || !authenticatedRequest || LockConfig.hotelId == null || appKey == null) {
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("hotelId", LockConfig.hotelId);
        map.put("deviceId", accountData.registeredDeviceId);
        // userId and room are each sent empty in the mode that does not use them, so the server
        // always receives both keys.
        if (LockConfig.mode == LockConfig.Mode.DEVICE) {
            map.put("userId", accountData.getUserInfo().getUserInfo().getUserId());
        } else {
            map.put("userId", "");
        }
        map.put("appKey", appKey);

        map.put("reservationIds", reservations != null ? reservations : "");
        if (LockConfig.mode == LockConfig.Mode.LCU) {
            map.put("room", LockConfig.room);
        } else {
            map.put("room", "");
        }
        map.put("checkTypes", LockConfig.mode == LockConfig.Mode.LCU ? "LCU" : "DEVICE");
        // Sent as the text "true" or "false".
        map.put("forceSend", String.valueOf(allowCheckServer));

        request.setQueryParams(map);
        ApiCall.create(request).setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(FHSuccessResponse fhSuccessResponse) {
                if (fhSuccessResponse == null) {
                    callback.onError(defaultErrorCode, "/lock/checkUpdate/" + "empty response");
                    return;
                }

                JSONObject result = fhSuccessResponse.getJsonData();
                if (result == null) {
                    callback.onError(defaultErrorCode, "/lock/checkUpdate/" + "network result is null");
                } else {
                    callback.onResult(result);
                }
            }

            @Override
            public void onFailure(FHErrorResponse fhErrorResponse) {
                callback.onError(defaultErrorCode, "/lock/checkUpdate/" + fhErrorResponse.getErrorMsg());
            }

            @Override
            public void onSystemError(FHErrorResponse fhErrorResponse) {
                callback.onError(defaultErrorCode, "/lock/checkUpdate/" + fhErrorResponse.getErrorMsg());
            }
        }).execute();

    }

    private FHRequest createRequest(String httpRequestType, String path) {
        FHRequest request = null;
        if (!TextUtils.isEmpty(httpRequestType) && !StringUtils.isEmpty(path)) {
            request = new FHRequest();
            request.setSchema("https://");
            request.setRequestType(httpRequestType);
            request.setPath(path);
        }
        return request;
    }
}
