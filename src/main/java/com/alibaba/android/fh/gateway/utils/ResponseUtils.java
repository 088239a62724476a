/*
 * Validates outgoing requests and turns raw response bytes into success or error responses.
 * parseResponse decodes the bytes, parses them with fastjson and hands the object to
 * parseJsonResponse. A missing body, a parse failure or a missing code falls back to
 * createDefaultError, which uses DEFAULT_ERROR_FORMAT_CODE. A path field in the body overrides the
 * path the caller gave, and the two is-checks let callers spot session and login errors by code.
 */
package com.alibaba.android.fh.gateway.utils;

import android.text.TextUtils;

import com.alibaba.android.fh.gateway.FHBaseResponse;
import com.alibaba.android.fh.gateway.FHClient;
import com.alibaba.android.fh.gateway.FHErrorResponse;
import com.alibaba.android.fh.gateway.FHRequest;
import com.alibaba.android.fh.gateway.FHSuccessResponse;
import com.alibaba.cloudapi.sdk.a_2;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.json.JSONException;
import org.json.JSONTokener;

public class ResponseUtils {
    public static boolean isValidRequest(FHRequest request) {
        boolean isValid = null != request
                && !TextUtils.isEmpty(request.getPath())
                && !TextUtils.isEmpty(request.getHost())
                && ("https://".equals(request.getSchema())
                || "http://".equals(request.getSchema())
                || "ws://".equals(request.getSchema()))
                && ("GET".equals(request.getRequestType())
                || "POST".equals(request.getRequestType())
                || "PUT".equals(request.getRequestType())
                || "PATCH".equals(request.getRequestType())
                || "DELETE".equals(request.getRequestType()))
                && !("ws://".equals(request.getSchema()) && null == request.getSocketType());
        return isValid;
    }

    /**
     * Never returns null: a null body, an exception while decoding or parsing, or a null JSON
     * object all become the default format error for the given path.
     */
    public static FHBaseResponse parseResponse(byte[] responseBytes, String path) {
        FHBaseResponse response;
        if (null == responseBytes) {
            response = createDefaultError(path);
        } else {
            String result = null;
            try {
                // Decoded with a_2.CLOUDAPI_ENCODING; if this throws, result stays null.
                result = new String(responseBytes, a_2.CLOUDAPI_ENCODING);
                if (result == null) {
                    response = createDefaultError(path);
                } else {
                    JSONObject resultJson = JSON.parseObject(result);
                    if (null == resultJson) {
                        response = createDefaultError(path);
                    } else {
                        LogUtils.log("" + resultJson.toString());
                        response = parseJsonResponse(resultJson, path);
                    }
                }
            } catch (Exception e) {
                // result is still null when decoding itself threw, so only a decoded body is
                // logged.
                if (result != null) {
                    LogUtils.log("" + result);
                }
                response = createDefaultError(path);
            }
        }
        return response;
    }


    public static FHErrorResponse createDefaultError(String path) {
        return createError(FHErrorType.DEFAULT_ERROR_FORMAT_CODE, path);
    }

    private static FHBaseResponse parseJsonResponse(JSONObject resultJson, String path) {
        FHBaseResponse response;
        // A non-empty path in the body wins over the caller's path and is used for every response
        // built below, including errors.
        String realPath = resultJson.getString(Constants.KEY_PATH);
        if (!TextUtils.isEmpty(realPath)) {
            path = realPath;
        }
        // The object under KEY_EMPTY_RESULT carries code and msg; without it, or with an empty
        // code, the response counts as malformed.
        JSONObject codeInfo = resultJson.getJSONObject(Constants.KEY_EMPTY_RESULT);
        if (codeInfo == null || TextUtils.isEmpty(codeInfo.getString(Constants.KEY_CODE))) {
            response = createDefaultError(path);
        } else {
            String code = codeInfo.getString(Constants.KEY_CODE);
            // Only CODE_SUCCESS yields a success response; any other code is passed through as the
            // error code, together with the server's msg.
            if (Constants.CODE_SUCCESS.equals(code)) {
                String data = resultJson.getString(Constants.KEY_DATA);
                // The object check runs only when the configured env equals ENV_EMPTY and data is
                // present; in other envs any data string is accepted.
                if (Constants.ENV_EMPTY.equals(FHClient.config.env) && data != null) {
                    // data 不是 JSONObject 时按格式错误处理
                    try {
                        // Example: data [1,2] tokenizes to a JSONArray, so a format error is
                        // returned, while data {"a":1} passes through as success.
                        if (!(new JSONTokener(data).nextValue() instanceof org.json.JSONObject)) {
                            return new FHErrorResponse(path).setErrorCode(FHErrorType.DEFAULT_ERROR_FORMAT_CODE.getErrorCode())
                                    .setErrorMsg(FHErrorType.DEFAULT_ERROR_FORMAT_CODE.getErrorMsg());
                        }
                    } catch (JSONException e) {
                        // 无法解析时仍按成功返回
                    }
                }
                // Data is kept as raw JSON text, so a body without a data field gives null data.
                response = new FHSuccessResponse(path).setData(data);
            } else {
                response = new FHErrorResponse(path).setErrorCode(code)
                        .setErrorMsg(codeInfo.getString(Constants.KEY_MSG));
            }
        }
        return response;
    }

    /**
     * The second argument becomes the response path, which is why createDefaultError passes the
     * path here.
     */
    public static FHErrorResponse createError(FHErrorType error, String method) {
        return new FHErrorResponse(method).setErrorCode(error.getErrorCode()).setErrorMsg(error.getErrorMsg());
    }

    /**
     * Both checks only compare the error code string of the response.
     */
    public static boolean isSessionInvalid(FHErrorResponse response) {
        return Constants.CODE_SESSION_INVALID.equals(response.getErrorCode());
    }

    public static boolean isUserMustLogin(FHErrorResponse response) {
        return Constants.CODE_USER_MUST_LOGIN.equals(response.getErrorCode());
    }
}
