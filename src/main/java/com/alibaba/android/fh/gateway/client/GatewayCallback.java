/*
 * Adapts the gateway SDK's two callback methods to a ResponseCallback: transport failures, non-200
 * replies and parse failures become FHErrorResponse objects, 200 replies are parsed into success
 * or business errors, and login-related errors go to LoginRetrier instead. Each result is posted
 * through FHClient.mainHandler, so listener methods run on that handler's thread, and the shared
 * NetworkPerfReporter records the success size or failure detail. The static postCallback does the
 * same dispatch for any callback.
 */
package com.alibaba.android.fh.gateway.client;

import android.text.TextUtils;

import com.alibaba.android.fh.gateway.FHClient;
import com.alibaba.android.fh.gateway.FHBaseResponse;
import com.alibaba.android.fh.gateway.FHErrorResponse;
import com.alibaba.android.fh.gateway.FHRequest;
import com.alibaba.android.fh.gateway.FHSuccessResponse;
import com.alibaba.android.fh.gateway.LoginRetrier;
import com.alibaba.android.fh.gateway.ResponseCallback;
import com.alibaba.android.fh.gateway.utils.Constants;
import com.alibaba.android.fh.gateway.utils.FHCallbackType;
import com.alibaba.android.fh.gateway.utils.FHErrorType;
import com.alibaba.android.fh.gateway.utils.LogUtils;
import com.alibaba.android.fh.gateway.utils.ResponseUtils;
import com.alibaba.android.fh.network.ErrorDetail;
import com.alibaba.android.fh.network.NetworkPerfReporter;
import com.alibaba.cloudapi.sdk.c.d;
import com.alibaba.cloudapi.sdk.c.e;
import com.alibaba.cloudapi.sdk.exception.SdkException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

/**
 * A new instance is created for each send, so its fields belong to one request.
 */
public class GatewayCallback implements com.alibaba.cloudapi.sdk.c.a {
    private ResponseCallback listener;
    private NetworkPerfReporter reporter;
    /**
     * The caller's request; results and retries use its path and session flags, not the SDK
     * request passed to the callbacks.
     */
    private FHRequest request;

    public GatewayCallback(FHRequest request, ResponseCallback listener,
                           NetworkPerfReporter reporter) {
        this.listener = listener;
        this.reporter = reporter;
        this.request = request;
    }

    /**
     * UnknownHostException and an SdkException carrying MSG_WEBSOCKET_LOST give NET_ERROR_CODE,
     * SocketTimeoutException and an SdkException carrying MSG_RESPONSE_TIMEOUT give
     * NET_SOCKET_TIMEOUT_CODE, and any other exception, null included, becomes DEFAULT_ERROR_CODE
     * through handleResponse. The message is compared with equals, so only an exact match counts.
     */
    @Override
    public void a(d request, Exception e) {
        LogUtils.log("onFailure " + (e != null ? e.toString() : "e is null"));
        if (e instanceof UnknownHostException) {
            sendError(null, this.request, FHErrorType.NET_ERROR_CODE);
        } else if (e instanceof SocketTimeoutException) {
            sendError(null, this.request, FHErrorType.NET_SOCKET_TIMEOUT_CODE);
        } else if (e instanceof SdkException) {
            if (Constants.MSG_RESPONSE_TIMEOUT.equals(e.getMessage())) {
                sendError(null, this.request, FHErrorType.NET_SOCKET_TIMEOUT_CODE);
            } else if (Constants.MSG_WEBSOCKET_LOST.equals(e.getMessage())) {
                sendError(null, this.request, FHErrorType.NET_ERROR_CODE);
            } else if (listener != null) {
                // Like the final branch, this path checks listener for null, so a null listener
                // never reaches the posted runnable here.
                handleResponse(this.request, null);
            }
        } else if (listener != null) {
            handleResponse(this.request, null);
        }
    }

    /**
     * A null response still reaches the listener, as DEFAULT_ERROR_CODE via handleResponse.
     */
    @Override
    public void a(d request, e response) {
        if (response != null) {
            LogUtils.log(request.j() + " response code:" + response.c());
        }
        if (listener != null) {
            handleResponse(this.request, response);
        }
    }

    /**
     * With no response the origin code is "" and the origin message null; the error is always
     * dispatched as SYSTEM_ERROR, which calls listener.onFailure.
     */
    private void sendError(e response, FHRequest request, FHErrorType errorType) {
        FHErrorResponse errorResponse = new FHErrorResponse(request.getPath());
        errorResponse.setErrorCode(errorType.getErrorCode())
                .setErrorMsg(errorType.getErrorMsg())
                .setOriginCode(response != null ? String.valueOf(response.c()) : "")
                .setOriginMsg(extractErrorMessage(response));
        dispatchCallback(errorResponse, FHCallbackType.SYSTEM_ERROR);
    }

    /**
     * Prefers d(); only when it is null or empty does it join the non-empty X-Ca-Error-Message
     * values from b(), each followed by a space, e.g. ["a", "", "b"] gives "a b ". With no such
     * list the empty or null d() value is returned.
     */
    private String extractErrorMessage(e response) {
        String cloudMsg = null;
        if (response != null) {
            cloudMsg = response.d();
            if (TextUtils.isEmpty(cloudMsg)) {
                if (response.b() != null) {
                    List<String> errors = response.b().get("X-Ca-Error-Message");
                    if (errors != null) {
                        StringBuffer sb = new StringBuffer();
                        for (String s : errors) {
                            if (!TextUtils.isEmpty(s)) {
                                sb.append(s).append(" ");
                            }
                        }
                        cloudMsg = sb.toString();
                    }
                }
            }
        }
        return cloudMsg;
    }

    /**
     * A non-200 c() keeps the raw response so sendError can copy its code and message; only 200 is
     * parsed.
     */
    private void handleResponse(FHRequest request, e response) {
        if (response == null) {
            dispatchCallback(ResponseUtils.createError(FHErrorType.DEFAULT_ERROR_CODE, request.getPath()),
                    FHCallbackType.SYSTEM_ERROR);
        } else {
            if (response.c() != 200) {
                sendError(response, request, FHErrorType.DEFAULT_ERROR_CODE);
            } else {
                handleResult(response, request);
            }
        }
    }

    /**
     * Nothing is posted when result or type is null. ERROR calls onSystemError and SYSTEM_ERROR
     * calls onFailure, both then recording a failure; SUCCESS records the data's byte length
     * before onSuccess. The casts require an FHErrorResponse for the error types and an
     * FHSuccessResponse for SUCCESS.
     */
    private void dispatchCallback(FHBaseResponse result, FHCallbackType type) {
        if (result != null && type != null) {
            FHClient.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    StringBuffer sb = new StringBuffer();
                    sb.append("callback:" + String.valueOf(type));
                    switch (type) {
                        case ERROR:
                            listener.onSystemError((FHErrorResponse) result);
                            saveRecord((FHErrorResponse) result, reporter);
                            sb.append(" result:" + result.toString());
                            break;
                        case SYSTEM_ERROR:
                            listener.onFailure((FHErrorResponse) result);
                            saveRecord((FHErrorResponse) result, reporter);
                            sb.append(" result:" + result.toString());
                            break;
                        case SUCCESS:
                            // Counts encoded bytes in the platform default charset, not
                            // characters; null data counts as 0.
                            int length = ((FHSuccessResponse) result).getData() == null ? 0 : ((FHSuccessResponse) result).getData().getBytes().length;
                            if (reporter != null) {
                                reporter.recordSuccess(length);
                            }
                            listener.onSuccess((FHSuccessResponse) result);
                            break;
                    }
                    // Runs after the listener, so a listener exception skips this log.
                    LogUtils.log(sb.toString());
                }
            });
        }
    }

    /**
     * Unlike dispatchCallback this checks the callback but not the type; a null type throws
     * NullPointerException at the switch inside the posted runnable.
     */
    public static void postCallback(FHBaseResponse result, FHCallbackType type,
                                    ResponseCallback callback, NetworkPerfReporter reporter) {
        if (result != null && callback != null) {
            FHClient.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    StringBuffer sb = new StringBuffer();
                    sb.append("callback:" + String.valueOf(type));
                    switch (type) {
                        case ERROR:
                            callback.onSystemError((FHErrorResponse) result);
                            saveRecord((FHErrorResponse) result, reporter);
                            sb.append(" result:" + result.toString());
                            break;
                        case SYSTEM_ERROR:
                            callback.onFailure((FHErrorResponse) result);
                            saveRecord((FHErrorResponse) result, reporter);
                            sb.append(" result:" + result.toString());
                            break;
                        case SUCCESS:
                            int length = ((FHSuccessResponse) result).getData() == null ? 0 : ((FHSuccessResponse) result).getData().getBytes().length;
                            if (reporter != null) {
                                reporter.recordSuccess(length);
                            }
                            callback.onSuccess((FHSuccessResponse) result);
                            break;
                    }
                    LogUtils.log(sb.toString());
                }
            });
        }
    }

    /**
     * Without a reporter the failure is not recorded at all.
     */
    private static void saveRecord(FHErrorResponse result, NetworkPerfReporter reporter) {
        if (reporter != null) {
            ErrorDetail detail = new ErrorDetail();
            detail.setErrorCode(result.getErrorCode());
            detail.setBizMsg(result.getErrorMsg());
            detail.setCloudCode(result.getOriginCode());
            detail.setCloudMsg(result.getOriginMsg());
            detail.setPath(result.getPath());
            reporter.recordFailure(detail);
        }
    }

    /**
     * A business error is retried through LoginRetrier only when the request needs a session and
     * allows open login: must-login is checked first and passes false, invalid session passes
     * true; the listener is then handed to LoginRetrier and nothing is dispatched here. Other
     * errors go out as ERROR, and any exception while parsing or dispatching becomes a default
     * error, also as ERROR.
     */
    private void handleResult(e response, FHRequest request) {
        try {
            FHBaseResponse result = ResponseUtils.parseResponse(response.a(), request.getPath());
            if (result instanceof FHSuccessResponse) {
                dispatchCallback(result, FHCallbackType.SUCCESS);
            } else {
                // Any non-success result is cast; another subtype would throw and land in the
                // catch below.
                FHErrorResponse errorInfo = (FHErrorResponse) result;
                if (ResponseUtils.isUserMustLogin(errorInfo) && request.isNeedSession() && request.isNeedOpenLogin()) {
                    new LoginRetrier().retryAfterLogin(request, listener, false, reporter);
                } else if (ResponseUtils.isSessionInvalid(errorInfo) && request.isNeedSession() && request.isNeedOpenLogin()) {
                    new LoginRetrier().retryAfterLogin(request, listener, true, reporter);
                } else {
                    dispatchCallback(result, FHCallbackType.ERROR);
                }
            }
        } catch (Exception e) {
            dispatchCallback(ResponseUtils.createDefaultError(request.getPath()), FHCallbackType.ERROR);
        }
    }
}
