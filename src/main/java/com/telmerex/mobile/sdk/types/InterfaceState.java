/*
 * Nine interface states with codes 0 to 8, reported through Transport.notifyInterfaceState. They
 * cover unknown, init done, disabled, enabled, connected and disconnected, plus three error
 * states.
 */
package com.telmerex.mobile.sdk.types;

public enum InterfaceState   {

    InterfaceStateUnknown(0),
    InterfaceStateInitDone(1),
    InterfaceStateDisabled(2),
    InterfaceStateEnabled(3),
    InterfaceStateConnected(4),
    InterfaceStateDisconnected(5),
    InterfaceStateErrorNotSupported(6),
    InterfaceStateErrorNotActivated(7),
    InterfaceStateErrorGeneral(8);

    private int code;

    InterfaceState(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        // Maps each code to a readable phrase rather than the constant name, so valueOf cannot
        // parse this output. For example, InterfaceStateErrorNotSupported prints "Interface State
        // Error technology not supported".
        String state;
        switch (code) {
            case 0:
                state = "Interface State Unknown";
                break;
            case 1:
                state = "Interface State Init Done";
                break;
            case 2:
                state = "Interface State Disabled";
                break;
            case 3:
                state = "Interface State Enabled";
                break;
            case 4:
                state = "Interface State Connected";
                break;
            case 5:
                state = "Interface State Disconnected";
                break;
            case 6:
                state = "Interface State Error technology not supported";
                break;
            case 7:
                state = "Interface State Error technology not activated";
                break;
            case 8:
                state = "Interface State Error General";
                break;
            default:
                state = "Unknown Interface State";
                break;
        }
        return state;
    }
}
