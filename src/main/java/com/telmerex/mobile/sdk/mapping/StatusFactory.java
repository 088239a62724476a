/*
 * Converts internal SdkStatus values and exceptions into objects of the public status API. Each
 * create pairs the public error it is given with a Reason, which toReason derives from the
 * internal status. Status and Reason are immutable holders. Success depends only on the public
 * error passed in; the reason keeps the internal code and description and says where they came
 * from.
 */
package com.telmerex.mobile.sdk.mapping;

import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkError;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkErrorReason;
import com.telmerex.mobile.sdk.api.types.TelmerexMobileSdkStatus;
import com.telmerex.mobile.sdk.error2.SdkStatus;
import com.telmerex.mobile.sdk.error2.StatusException;
import com.telmerex.mobile.sdk.error2.StatusReason;

/**
 * Turns internal statuses and exceptions into public statuses. A status succeeds when its error is
 * OK. The reason keeps the internal code and description; its type tells where the code comes
 * from: the SDK, HTTP or the backend. SDK codes map to SdkError by value, HTTP and backend
 * failures to BACKEND_COMMUNICATION_ERROR.
 */
public final class StatusFactory {

    private StatusFactory() {
    }

    /**
     * status must be non-null, since toReason reads its reason and status code.
     */
    public static TelmerexMobileSdkStatus create(TelmerexMobileSdkError error, SdkStatus status) {
        return new Status(error, toReason(status));
    }

    public static TelmerexMobileSdkStatus createStatus(TelmerexMobileSdkError error, SdkStatus status) {
        return create(error, status);
    }

    /**
     * The reason of a status-carrying exception is kept; any other exception is a general SDK
     * error described by the exception.
     */
    public static TelmerexMobileSdkStatus create(TelmerexMobileSdkError error, Exception e) {
        // A StatusException whose status is null is treated like any other exception.
        if (e instanceof StatusException && ((StatusException) e).getStatus() != null) {
            return create(error, ((StatusException) e).getStatus());
        }
        // The description is the exception's toString. String.valueOf turns a null exception into
        // "null" instead of throwing.
        return new Status(error, new Reason(TelmerexMobileSdkErrorReason.Type.SDK_ERROR,
                TelmerexMobileSdkErrorReason.SdkError.GENERAL_ERROR.getValue(), String.valueOf(e)));
    }

    private static Reason toReason(SdkStatus status) {
        // A status without a reason falls back to a default StatusReason, so code and description
        // come from its defaults.
        StatusReason reason = (status.getReason() != null) ? status.getReason() : new StatusReason();
        TelmerexMobileSdkErrorReason.Type type;
        // The status code picks only the reason type. For example, BACKEND_REMOTE_ERROR carrying
        // reason code 500 gives type BACKEND_ERROR with error code 500.
        switch (status.getStatusCode()) {
            case OK:
                type = TelmerexMobileSdkErrorReason.Type.OK;
                break;
            case BACKEND_HTTP_ERROR:
                type = TelmerexMobileSdkErrorReason.Type.HTTP_ERROR;
                break;
            case BACKEND_ERROR:
            case BACKEND_REMOTE_ERROR:
                type = TelmerexMobileSdkErrorReason.Type.BACKEND_ERROR;
                break;
            default:
                type = TelmerexMobileSdkErrorReason.Type.SDK_ERROR;
                break;
        }
        return new Reason(type, reason.getCode(), reason.getDescription());
    }

    private static final class Status implements TelmerexMobileSdkStatus {
        private final TelmerexMobileSdkError error;
        private final TelmerexMobileSdkErrorReason reason;

        Status(TelmerexMobileSdkError error, TelmerexMobileSdkErrorReason reason) {
            this.error = error;
            this.reason = reason;
        }

        @Override
        public boolean isSuccess() {
            // The reason is not consulted, so an OK error with a failing reason still counts as
            // success.
            return error == TelmerexMobileSdkError.OK;
        }

        @Override
        public TelmerexMobileSdkErrorReason getReason() {
            return reason;
        }

        @Override
        public TelmerexMobileSdkError getError() {
            return error;
        }

        @Override
        public String toString() {
            return error + " (" + reason + ")";
        }
    }

    private static final class Reason implements TelmerexMobileSdkErrorReason {
        private final Type type;
        private final int code;
        private final String description;

        Reason(Type type, int code, String description) {
            this.type = type;
            this.code = code;
            this.description = description;
        }

        @Override
        public SdkError getSdkErrorCode() {
            // OK and SDK types map the stored code through SdkError. HTTP and backend types always
            // map to BACKEND_COMMUNICATION_ERROR, so the BACKEND_ERROR reason with code 500 from
            // the example above reports BACKEND_COMMUNICATION_ERROR here while getErrorCode still
            // returns 500.
            switch (type) {
                case OK:
                    return SdkError.OK;
                case SDK_ERROR:
                    return SdkError.fromInt(code);
                default:
                    return SdkError.BACKEND_COMMUNICATION_ERROR;
            }
        }

        @Override
        public String getErrorDescription() {
            return description;
        }

        @Override
        public Type getReasonType() {
            return type;
        }

        @Override
        public int getErrorCode() {
            return code;
        }

        @Override
        public String toString() {
            return type + " " + code + ": " + description;
        }
    }
}
