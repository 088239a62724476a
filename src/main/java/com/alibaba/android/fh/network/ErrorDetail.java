/*
 * Mutable holder for one failed request's error data: the business error code and message, the
 * cloud code and message, and the request path. Every setter returns this, so values can be
 * chained, e.g. new ErrorDetail().setErrorCode(c).setPath(p). NetworkPerfReporter reads these
 * values to choose and fill an error record.
 */
package com.alibaba.android.fh.network;

public class ErrorDetail {
	
	private String errorCode;
	
	private String bizMsg;
	
	private String cloudMsg;
	
	private String cloudCode;
	
	private String path;

	
	public String getErrorCode() {
		return errorCode;
	}

	public ErrorDetail setErrorCode(String errorCode) {
		this.errorCode = errorCode;
		return this;
	}

	public String getBizMsg() {
		return bizMsg;
	}

	public ErrorDetail setBizMsg(String bizMsg) {
		this.bizMsg = bizMsg;
		return this;
	}

	public String getCloudMsg() {
		return cloudMsg;
	}

	public ErrorDetail setCloudMsg(String cloudMsg) {
		this.cloudMsg = cloudMsg;
		return this;
	}

	public String getCloudCode() {
		return cloudCode;
	}

	public ErrorDetail setCloudCode(String cloudCode) {
		this.cloudCode = cloudCode;
		return this;
	}
	
	public String getPath() {
		return path;
	}

	public ErrorDetail setPath(String path) {
		this.path = path;
		return this;
	}
	
	
	

}
