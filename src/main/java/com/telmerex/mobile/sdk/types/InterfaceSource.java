/*
 * Names the interface source (UNKNOWN, BLE or HCE) used in FileStore and Transport calls. toString
 * gives a phrase rather than the constant name, and UNKNOWN prints the same text as the default
 * branch.
 */
package com.telmerex.mobile.sdk.types;

public enum  InterfaceSource   {

    UNKNOWN(0),
    BLE(1),
    HCE(2);

    private int code;


    InterfaceSource(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        String interfaceType;
        switch (code) {
            case 0:
                interfaceType = "Unknown Plugin Interface Source";
                break;
            case 1:
                interfaceType = "Plugin Interface Source Ble";
                break;
            case 2:
                interfaceType = "Plugin Interface Source Hce";
                break;
            default:
                interfaceType = "Unknown Plugin Interface Source";
                break;
        }
        return interfaceType;
    }
}
