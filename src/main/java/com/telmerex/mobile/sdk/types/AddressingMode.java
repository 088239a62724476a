/*
 * Three addressing modes whose toString gives a readable phrase instead of the constant name. Use
 * name() for the identifier, since valueOf matches names and not this text.
 */
package com.telmerex.mobile.sdk.types;

public enum AddressingMode {

    Unknown(0),
    ProjectIdMode(1),
    MobileAppIdMode(2);

    private int code;


    AddressingMode(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        String mode;
        switch (code) {
            case 0:
                mode = "Unknown";
                break;
            case 1:
                mode = "Addressing Mode Project Id";
                break;
            case 2:
                mode = "Addressing Mode Mobile App Id";
                break;
            default:
                mode = "Unknown Addressing Mode";
                break;
        }
        return mode;
    }
}
