/*
 * Describes why a status failed. getReasonType tells whether the cause lies in the SDK, an HTTP
 * exchange or the backend, getSdkErrorCode gives the SDK-side error, and getErrorCode gives a
 * plain integer code. Each nested enum ties every constant to a fixed integer, and only SdkError
 * can turn such an integer back into a constant.
 */
package com.telmerex.mobile.sdk.api.types;

public interface TelmerexMobileSdkErrorReason {

    /**
     * all possible error types
     */
    enum Type {
        OK(0),
        SDK_ERROR(1),
        HTTP_ERROR(2),
        BACKEND_ERROR(3);

        private int mValue;

        Type(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * all possible SDK errors
     */
    enum SdkError {
        OK(0),
        GENERAL_ERROR(1),
        WRONG_PARAMETER(2),
        NOT_STARTED(5),

        FILE_NOT_FOUND(10),
        FILE_IN_WRONG_STATE(11),

        INTERFACE_NOT_REGISTERED(20),

        BACKEND_CONFIGURATION_ERROR(30),
        BACKEND_COMMUNICATION_ERROR(31),

        SDK_NOT_REGISTERED(40),

        LC_MESSAGE_QUEUE_FULL(50),
        LC_MESSAGE_QUEUE_FOR_BACKEND_FULL(51),

        PASSWORD_QUEUE_FULL(60);

        private int mValue;

        SdkError(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }

        /**
         * Maps an integer code back to its constant by matching the values passed to the
         * constructors above, so fromInt(x.getValue()) returns x for each of the thirteen
         * constants.
         */
        public static SdkError fromInt(int value) {
            switch (value) {
                case 0:
                    return OK;
                case 1:
                    return GENERAL_ERROR;
                case 2:
                    return WRONG_PARAMETER;
                case 5:
                    return NOT_STARTED;
                case 10:
                    return FILE_NOT_FOUND;
                case 11:
                    return FILE_IN_WRONG_STATE;
                case 20:
                    return INTERFACE_NOT_REGISTERED;
                case 30:
                    return BACKEND_CONFIGURATION_ERROR;
                case 31:
                    return BACKEND_COMMUNICATION_ERROR;
                case 40:
                    return SDK_NOT_REGISTERED;
                case 50:
                    return LC_MESSAGE_QUEUE_FULL;
                case 51:
                    return LC_MESSAGE_QUEUE_FOR_BACKEND_FULL;
                case 60:
                    return PASSWORD_QUEUE_FULL;
                // An unlisted code, such as 3 or 99, falls back to GENERAL_ERROR instead of
                // throwing, so a caller can't tell an unknown code from a real code 1.
                default:
                    return GENERAL_ERROR;
            }
        }
    }

    /**
     * get sdk error code
     * @return the error code
     */
    SdkError getSdkErrorCode();

    /**
     * get error description
     * @return the error description
     */
    String getErrorDescription();

    /**
     * get type
     * @return the type
     */
    Type getReasonType();

    /**
     * get error code
     * @return the error code
     */
    int getErrorCode();
}
