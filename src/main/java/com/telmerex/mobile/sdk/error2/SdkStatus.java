/*
 * Pairs a Code with a StatusReason. The no-argument constructor yields Code.OK with a reason of
 * code 0 and description "OK".
 */
package com.telmerex.mobile.sdk.error2;

/**
 * Object to combine different status codes and reasons.
 */
public final class SdkStatus {

    private Code code;
    private StatusReason reason;

    public SdkStatus() {
        this.code = Code.OK;
        this.reason = new StatusReason();
    }

    /**
     * Stores both arguments as given without checks, so either one may be null.
     */
    public SdkStatus(final Code code, final StatusReason reason) {
        this.code = code;
        this.reason = reason;
    }

    public Code getStatusCode() {
        return code;
    }

    public StatusReason getReason() {
        return reason;
    }

    /**
     * Only the Code is checked, so a status still counts as OK under Code.OK even when its reason
     * has a non-zero code.
     */
    public boolean isOk() {
        return (code == Code.OK);
    }

    public String toString() {
        return "Sdk Status (code: " + code + ", reason: " + reason + ")";
    }

    public enum Code {

        OK(0),
        GENERAL_ERROR(1),
        CORE_ERROR(20),
        BACKEND_ERROR(30),
        BACKEND_REMOTE_ERROR(31),
        BACKEND_HTTP_ERROR(32),
        PLUGIN_ERROR(60);

        private int code;

        Code(int code){
            this.code = code;
        }

    }
}
