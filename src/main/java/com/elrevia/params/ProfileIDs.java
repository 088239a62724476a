/*
 * Three constants holding type strings; SMC_DEFI holds "3" rather than its own name.
 */
package com.elrevia.params;

public enum ProfileIDs {
    SMC_DEFI("3"),
    BLE("BLE"),
    UICC("UICC");
    
    private String type;

    private ProfileIDs(String s) {
        this.type = s;
    }

    public String getType() {
        return this.type;
    }
}
