/*
 * Error codes with fixed numeric values; getCode gives the number and fromCode maps a number back
 * to a constant.
 */
package com.telmerex.mobile.sdk.types;

/**
 * Codes are sparse (0, 1, 2, 10, 11, 30 to 33, 40, 50); fromCode maps any other value to
 * GENERAL_ERROR.
 */
public enum ErrorCode {
    OK(0),
    GENERAL_ERROR(1),
    INVALID_PARAMETER(2),
    ACTIVATE_INTERFACE_ERROR(10),
    DEACTIVATE_INTERFACE_ERROR(11),
    FILE_NOT_FOUND(30),
    FILE_WRONG_PRECONDITION(31),
    INVALID_MAIN_OR_SUBFILE_USAGE(32),
    FILE_SAVE_ERROR(33),
    LC_MESSAGE_QUEUE_FULL(40),
    LC_SERVICE0_QUEUE_FULL(50);

    /**
     * Each constant's value is distinct and has its own case in fromCode, so fromCode(c.getCode())
     * returns c for every constant; for example, 33 gives FILE_SAVE_ERROR.
     */
    private int code;

    ErrorCode(int code) {

        this.code = code;
    }

    /**
     * This is the only way to read the number; name() gives the identifier instead, so
     * FILE_NOT_FOUND yields 30 here.
     */
    public int getCode() {
        return code;
    }

    /**
     * Unknown codes never throw; for example fromCode(3) returns GENERAL_ERROR, so the result
     * cannot be told apart from code 1.
     */
    public static ErrorCode fromCode(int code){
        // Every branch, including default, assigns result, so fromCode never returns null.
        ErrorCode result;
        switch (code){
            case 0:
                result = OK;
                break;
            case 1:
                result = GENERAL_ERROR;
                break;
            case 2:
                result = INVALID_PARAMETER;
                break;
            case 10:
                result = ACTIVATE_INTERFACE_ERROR;
                break;
            case 11:
                result = DEACTIVATE_INTERFACE_ERROR;
                break;
            case 30:
                result = FILE_NOT_FOUND;
                break;
            case 31:
                result = FILE_WRONG_PRECONDITION;
                break;
            case 32:
                result = INVALID_MAIN_OR_SUBFILE_USAGE;
                break;
            case 33:
                result = FILE_SAVE_ERROR;
                break;
            case 40:
                result = LC_MESSAGE_QUEUE_FULL;
                break;
            case 50:
                result = LC_SERVICE0_QUEUE_FULL;
                break;
                default:
                    result = GENERAL_ERROR;

        }
        return result;
    }
}
