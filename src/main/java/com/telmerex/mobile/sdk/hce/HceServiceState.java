/*
 * Enumerates the states an HCE service session can be in, each tagged with an integer code that
 * toString maps to a readable label.
 */
package com.telmerex.mobile.sdk.hce;

public enum HceServiceState {

    //State constants of the HCE service
    ServiceStateInit (0),
    ServiceStateAdded (1),
    ServiceStateEnabled (2),
    ServiceStateEnabled_HCE_busy (3),
    ServiceStateEnabled_HCE_not_ready (4),
    ServiceStateDisabled_HCE_busy (5),
    ServiceStateDisabled (6);

    /**
     * Codes run 0 to 6 in declaration order, so each code equals the constant's ordinal, and
     * toString switches on it.
     */
    private int code;

    HceServiceState(int code) {
        this.code = code;
    }

    @Override
    public String toString()
    {
        // Codes outside 0 to 6 fall to the default label, but no constant declared here reaches
        // it.
        switch(code)
        {
            case(0): return "HCE Service State Init";
            case(1): return "HCE Service State Added";
            case(2): return "HCE Service State Enabled";
            case(3): return "HCE Service State Enabled, HCE busy (in connection)";
            case(4): return "HCE Service State Enabled, HCE is not ready";
            case(5): return "HCE Service State Disabled, HCE busy (in connection)";
            case(6): return "HCE Service State Disabled";
            default: return "Unknown State";
        }
    }
}
