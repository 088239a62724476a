/*
 * Four constants, each holding a type string equal to its own constant name, returned by getType.
 */
package com.elrevia.params;

public enum ConfirmationMethod {
    EMAIL("EMAIL"),
    PUSH("PUSH"),
    SMS("SMS"),
    NONE("NONE");
    
    private String type;

    public String getType() {
        return this.type;
    }

    private ConfirmationMethod(String type) {
        this.type = type;
    }
}
