/*
 * One constant, PHONE_NUMBER, holding the key string "phoneNr" returned by getName.
 */
package com.elrevia.params;

public enum PropertyKeys {
    PHONE_NUMBER("phoneNr");
    
    private String name;

    public String getName() {
        return this.name;
    }

    private PropertyKeys(String name) {
        this.name = name;
    }
}
