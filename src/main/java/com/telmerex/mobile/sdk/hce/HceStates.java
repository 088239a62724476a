/*
 * Declares two state enums used by the HCE code: NfcAdapterState for the NFC adapter being on or
 * off, and HceState for HCE progress and errors. Each constant carries an int code, and toString
 * maps that code to readable text.
 */
package com.telmerex.mobile.sdk.hce;

/**
 * This file contains all states which are necessary to work with
 * the NFC and HCE functionality
 */
final class HceStates {

    /**
     * This enum contains the different states of the NFC on the device
     */
    public enum NfcAdapterState {
        /**
         * Codes 0 and 1 select the toString text.
         */
        NfcAdapterStateOff(0),
        NfcAdapterStateOn(1);
        private int code;

        private NfcAdapterState(int code) {
            this.code = code;
        }

        /**
         * Switches on the code, not the constant name; NfcAdapterStateOn has code 1 and gives "Nfc
         * Adapter State On". Every code given here has a case, so the default text is not reached.
         */
        @Override
        public String toString() {
            String text;

            switch (code) {
                case 0 : {
                    text = "Nfc Adapter State Off";
                    break;
                }
                case 1 : {
                    text = "Nfc Adapter State On";
                    break;
                }
                default : {
                    text = "Unknown State";
                    break;
                }

            }

            return text;
        }
    }

    /**
     * This enum will contain the actual state of the HCE
     */
    public enum HceState {
        /**
         * Codes run from 0 to 9 in declaration order, and each has its own case in toString.
         */
        HceStateUnknown(0),
        HceStateInit(1),
        HceStateInitDone(2),
        HceStateIdle(3),
        HceStateActive(4),
        HceStateNotActive(5),
        HceStateConnected(6),
        HceStateDisconnected(7),
        HceStateErrorNotSupported(8),
        HceStateErrorGeneral(9);

        private int code;

        private HceState(int codeLocal) {
            this.code = codeLocal;
        }

        /**
         * For example, HceStateNotActive has code 5 and gives "HCE State not Active".
         */
        @Override
        public String toString() {
            String text;

            switch (code) {
                case 0 : {
                    text = "HCE State Unknown";
                    break;
                }
                case 1 : {
                    text = "HCE State Init";
                    break;
                }
                case 2 : {
                    text = "HCE State Init Done";
                    break;
                }
                case 3 : {
                    text = "HCE State Idle";
                    break;
                }
                case 4 : {
                    text = "HCE State Active";
                    break;
                }
                case 5 : {
                    text = "HCE State not Active";
                    break;
                }
                case 6 : {
                    text = "HCE State Connected";
                    break;
                }
                case 7 : {
                    text = "HCE State Disconnected";
                    break;
                }
                case 8 : {
                    text = "HCE State Error HCE not supported";
                    break;
                }
                case 9 : {
                    text = "HCE State Error General";
                    break;
                }
                default : {
                    text = "Unknown State";
                    break;
                }

            }

            return text;
        }

    }

}
