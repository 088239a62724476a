/*
 * Groups three enums that describe the NFC layer: how a session is addressed, which transport (BLE
 * or HCE) reported it, and the library's state. Each constant carries a fixed int code, and
 * toString switches on that code to return a readable label instead of the constant name. Logs
 * therefore print phrases like "Lib State Connected".
 */
package com.telmerex.mobile.sdk.nfc;

public class LibTypes {
    public enum AddressingMode {
        ProjectIdMode(0),
        MobileAppIdMode(1);

        /**
         * Codes match declaration order starting at 0, and toString maps on them rather than on
         * the constant itself.
         */
        private int code;

        AddressingMode(int code) {
            this.code = code;
        }

        @Override
        public String toString() {
            String enumString;
            switch (code) {
                case 0:
                    enumString = "Addressing mode Project Id";
                    break;
                case 1:
                    enumString = "Addressing Mode Mobile App Id";
                    break;
                default:
                    enumString = "Unknown Addressing Mode";
                    break;
            }
            return enumString;
        }
    }

    /**
     * Identifies which transport reported an event; SessionListener callbacks receive it as their
     * first argument.
     */
    public enum LibSource {
        LibSourceBle(0),
        LibSourceHce(1);

        private int code;

        LibSource(int code) {
            this.code = code;
        }

        @Override
        public String toString() {
            String enumString;
            switch (code) {
                case 0:
                    enumString = "Lib Source Ble";
                    break;
                case 1:
                    enumString = "Lib Source Hce";
                    break;
                default:
                    enumString = "Unknown Source";
                    break;
            }
            return enumString;
        }
    }

    /**
     * Codes 6 to 8 are error states, and SessionListener.stateChanged reports these values for
     * each source.
     */
    public enum LibState {
        LibStateUnknown(0),
        LibStateInitDone(1),
        LibStateDisabled(2),
        LibStateEnabled(3),
        LibStateConnected(4),
        LibStateDisconnected(5),
        LibStateErrorNotSupported(6),
        LibStateErrorNotActivated(7),
        LibStateErrorGeneral(8);

        private int code;

        LibState(int code) {
            this.code = code;
        }

        @Override
        public String toString() {

            String enumString;
            // Each code from 0 to 8 has its own label; LibStateErrorNotSupported, with code 6,
            // prints "Lib State Error technology not supported".
            switch (code) {
                case 0:
                    enumString = "Lib State Unknown";
                    break;
                case 1:
                    enumString = "Lib State Init Done";
                    break;
                case 2:
                    enumString = "Lib State Disabled";
                    break;
                case 3:
                    enumString = "Lib State Enabled";
                    break;
                case 4:
                    enumString = "Lib State Connected";
                    break;
                case 5:
                    enumString = "Lib State Disconnected";
                    break;
                case 6:
                    enumString = "Lib State Error technology not supported";
                    break;
                case 7:
                    enumString = "Lib State Error technology not activated";
                    break;
                case 8:
                    enumString = "Lib State Error General";
                    break;
                default:
                    enumString = "Unknown State";
                    break;
            }
            return enumString;
        }
    }
}
