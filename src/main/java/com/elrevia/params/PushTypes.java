/*
 * Maps each constant to a short code string, returned by getPushTypeName, that can differ from its
 * name.
 */
package com.elrevia.params;

public enum PushTypes {
    GCM("GCM"),
    APPLE("APN"),
    MICROSOFT("MPS");
    
    private String name;

    public String getPushTypeName() {
        return this.name;
    }

    private PushTypes(String _name) {
        this.name = _name;
    }
}
