/*
 * Times one network request with the performance hit builder and sends a success or failure record
 * to the default tracker. startRequest must run first because it creates the builder that
 * recordSuccess and recordFailure end and send. recordFailure reports an HTTP 4xx/5xx error when
 * the cloud code parses to a non-negative number. Otherwise it reports a socket-timeout or custom
 * error chosen by the business error code. An instance holds one builder, so calling startRequest
 * again replaces the previous request's timing.
 */
package com.alibaba.android.fh.network;

import android.text.TextUtils;

import com.alibaba.android.fh.commons.utils.TimeUtils;
import com.alibaba.sdk.android.man.MANServiceProvider;
import com.alibaba.sdk.android.man.network.MANNetworkErrorCodeBuilder;
import com.alibaba.sdk.android.man.network.MANNetworkErrorInfo;
import com.alibaba.sdk.android.man.network.MANNetworkPerformanceHitBuilder;

public class NetworkPerfReporter {
	
	/**
	 * Custom error code sent for NET_ERROR; defaultErrorCode is sent for any other business code.
	 */
	private static int netErrorCode = 1002;
	
	/**
	 * These bounds split cloud codes into client errors [400, 500) and server errors [500, 600).
	 */
	private static int httpClientErrorStart = 400;
	
	private static int httpServerErrorStart = 500;
	
	private static int httpServerErrorEnd = 600;
	
	/**
	 * buildNetError matches these business error codes exactly against ErrorDetail.getErrorCode.
	 */
	public static String SOCKET_TIMEOUT_ERROR = "FAIL_SYS_SOCKET_TIMEOUT_ERROR";
	
	public static String NET_ERROR = "FAIL_SYS_NET_ERROR";
	
	private String pathKey = "path";
	
	private String urlKey = "url";
	
	private String cloudCodeKey = "cloudCode";
	
	private String cloudMsgKey = "cloudMsg";
	
	private String bizCodeKey = "bizCode";
	
	private String bizMsgKey = "bizMsg";
	
	private int defaultErrorCode = 1001;
	
	MANNetworkPerformanceHitBuilder hitBuilder;
	
	
	public void startRequest(String method, String path, String host){
		// Creates a new builder on each call, attaches the path as extra info and marks the start
		// time.
		hitBuilder = new MANNetworkPerformanceHitBuilder(host, method);
		hitBuilder.withExtraInfo(this.pathKey, path);
		hitBuilder.hitRequestStart();
	}
	
	
	public void recordSuccess(int size){
		// Does nothing if startRequest was never called. Otherwise it tags the hit as a success,
		// adds the formatted current time, and ends the hit with the loaded byte count.
		if (hitBuilder != null){
			hitBuilder.withExtraInfo("fhNet", "Success");
			hitBuilder.withExtraInfo("t", TimeUtils.formatTime(System.currentTimeMillis()));
			hitBuilder.hitRequestEndWithLoadBytes(size);
			MANServiceProvider.getService().getMANAnalytics().getDefaultTracker().send(hitBuilder.build());
	     }
	}
	
	public void recordFailure(ErrorDetail errorDetail){
		if (errorDetail == null) {
			return ;
		}
		MANNetworkErrorInfo netErrorInfo = null;
		// -1 means no usable cloud code. Empty or non-numeric strings leave it at -1, so "abc"
		// goes to buildNetError while "404" goes to buildHttpError.
		int cloudcode = -1;
		if (!TextUtils.isEmpty(errorDetail.getCloudCode())) {
			try {
		        cloudcode = Integer.parseInt(errorDetail.getCloudCode());
		    } catch(Exception e) {
		    	//do nothing
		    }
		}
		if (cloudcode > -1){ //服务端返回错误码
			netErrorInfo = this.buildHttpError(cloudcode, errorDetail);
		} else {
			netErrorInfo = this.buildNetError(errorDetail);
		}
		// buildHttpError returns null for codes outside 400–599, such as 200 or 302, so no record
		// is sent for them.
		if (netErrorInfo != null) {
			hitBuilder.hitRequestEndWithError(netErrorInfo);
			MANServiceProvider.getService().getMANAnalytics().getDefaultTracker().send(hitBuilder.build());
		}
	}
	
	private  MANNetworkErrorInfo buildHttpError(int cloudcode, ErrorDetail errorDetail){
		MANNetworkErrorInfo errorInfo = null;
		// For example, 404 maps to the 4XX error, 503 to the 5XX error, and 600 to null.
		if (cloudcode < httpServerErrorStart && cloudcode >= httpClientErrorStart){
			errorInfo = MANNetworkErrorCodeBuilder.buildHttpCodeClientError4XX();
		}else if (cloudcode >= httpServerErrorStart && cloudcode < httpServerErrorEnd){
			errorInfo = MANNetworkErrorCodeBuilder.buildHttpCodeServerError5XX();
		}
		
		if (errorInfo != null){
			errorInfo.withExtraInfo(this.cloudCodeKey, String.valueOf(cloudcode));
			// String.valueOf turns a null cloud message into the text "null"; the path is passed
			// as is.
			errorInfo.withExtraInfo(this.cloudMsgKey, String.valueOf(errorDetail.getCloudMsg()));
			errorInfo.withExtraInfo(this.pathKey, errorDetail.getPath());
			errorInfo.withExtraInfo("t", TimeUtils.formatTime(System.currentTimeMillis()));
		}
		return errorInfo;
	}
	
	private  MANNetworkErrorInfo  buildNetError(ErrorDetail errorDetail){
		MANNetworkErrorInfo errorInfo = null;
		
		// Every branch assigns an error info. Only the business code and message are attached
		// here, with no path or time.
		if (SOCKET_TIMEOUT_ERROR.equals(errorDetail.getErrorCode())){
			errorInfo = MANNetworkErrorCodeBuilder.buildSocketTimeoutException();
		}else if (NET_ERROR.equals(errorDetail.getErrorCode())){
			errorInfo = MANNetworkErrorCodeBuilder.buildCustomErrorCode(netErrorCode);
		}else {
			errorInfo = MANNetworkErrorCodeBuilder.buildCustomErrorCode(defaultErrorCode);
		}
		
		errorInfo.withExtraInfo(this.bizCodeKey, errorDetail.getErrorCode());
		errorInfo.withExtraInfo(this.bizMsgKey, errorDetail.getBizMsg());
		
		return errorInfo;
	}

	
	
	
}
