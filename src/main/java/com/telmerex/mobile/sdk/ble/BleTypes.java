/*
 * Groups the enums that describe library state, service state, access rights, ATT error codes,
 * adapter state and connection state. Each enum stores an int code fixed in its constructor. Most
 * of them map that code to readable text in toString, while AttErrorCode exposes it through
 * getCode instead. BleAccessType drives how BleCharacteristicBuffer sets characteristic properties
 * and permissions.
 */
package com.telmerex.mobile.sdk.ble;

final class BleTypes
{

    /**
     * Codes run from 0 to 18 without gaps; toString switches on the code, so a new constant needs
     * both a unique code and a matching case.
     */
    public enum BleState
    {
        BleStateReset(0),
        BleStateTurningOff(1),
        BleStateTurningOffForced(2),
        BleStateWaitForRadio(3),
        BleStateBleAdapterReady(4),
        BleStateInitDone(5),

        BleStateDisabled(6),

        BleStateIdle(7),
        BleStateAdvertising(8),
        BleStateScanning(9),
        BleStateConnecting(10),
        BleStateConnected(11),
        BleStateDisconnecting(12),

        BleStateDisconnected(13),

        BleStateErrorNotActivated(14),
        BleStateErrorNotSupported(15),
        BleStateErrorGattServerNotFound(16),
        BleStateErrorGeneral(17),


        BleStateUnknown(18);

        /**
         * The numeric code behind each state, used only by toString.
         */
        private int code;

        private BleState(int code)
        {
            this.code = code;
        }



        /**
         * Gives a spaced, readable name instead of the constant name, such as Ble State Idle for
         * code 7.
         */
        public String toString()
        {
            String stateStr = "Unknown State";
            // Every code from 0 to 18 has a case, so the default text is never returned for the
            // constants declared here.
            switch (this.code)
            {
                case 0:
                    stateStr = "Ble State Reset";
                    break;
                case 1:
                    stateStr = "Ble State Turning off";
                    break;
                case 2:
                    stateStr = "Ble State Turning off forced";
                    break;
                case 3:
                    stateStr = "Ble State Wait For Radio";
                    break;
                case 4:
                    stateStr = "Ble State Ble Adapter Ready";
                    break;
                case 5:
                    stateStr = "Ble State Init Done";
                    break;

                case 6:
                    stateStr = "Ble State Disabled";
                    break;
                case 7:
                    stateStr = "Ble State Idle";
                    break;
                case 8:
                    stateStr = "Ble State Advertising";
                    break;
                case 9:
                    stateStr = "Ble State Scanning";
                    break;
                case 10:
                    stateStr = "Ble State Connecting";
                    break;
                case 11:
                    stateStr = "Ble State Connected";
                    break;
                case 12:
                    stateStr = "Ble State Disconnecting";
                    break;
                case 13:
                    stateStr = "Ble State Disconnected";
                    break;
                case 14:
                    stateStr = "Ble State Error Not Activated";
                    break;
                case 15:
                    stateStr = "Ble State Error Not Supported";
                    break;
                case 16:
                    stateStr = "Ble State Error Gatt Server Not Found";
                    break;
                case 17:
                    stateStr = "Ble State Error General";
                    break;
                case 18:
                    stateStr = "Ble State Unknown";
                    break;
            }

            return stateStr;
        }
    }

    /**
     * Service lifecycle states with codes 0 to 5, rendered by the switch in toString.
     */
    public enum BleServiceState
    {
        ServiceStateInit(0),
        ServiceStateAdded(1),
        ServiceStateEnabling(2),
        ServiceStateEnabled(3),
        ServiceStateEnabled_BLE_not_ready(4),
        ServiceStateDisabled(5);

        /**
         * Used only by toString; no getter exposes it.
         */
        private int code;

        private BleServiceState(int code)
        {
            this.code = code;
        }



        public String toString()
        {
            String stateStr = "Unknown State";
            // Each of the six codes has a case; for example, code 4 yields the text for enabled
            // but BLE not ready.
            switch (this.code)
            {
                case 0:
                    stateStr = "BLE Service State Init";
                    break;
                case 1:
                    stateStr = "BLE Service State Added";
                    break;
                case 2:
                    stateStr = "BLE Service State Enabling";
                    break;
                case 3:
                    stateStr = "BLE Service State Enabled";
                    break;
                case 4:
                    stateStr = "BLE Service State Enabled, BLE not ready";
                    break;
                case 5:
                    stateStr = "BLE Service State Disabled";
                    break;
            }

            return stateStr;
        }
    }

    /**
     * Access rights for a characteristic; BleCharacteristicBuffer throws BleException for
     * BleAccessNotSet and maps the other three to read, write, or read plus write.
     */
    public enum BleAccessType
    {
        BleAccessNotSet(0),
        BleAccessReadOnly(1),
        BleAccessWriteOnly(2),
        BleAccessReadWrite(3);

        /**
         * Read only by toString; BleCharacteristicBuffer compares the constants themselves, not
         * this code.
         */
        private int code;

        private BleAccessType(int code)
        {
            this.code = code;
        }



        public String toString()
        {
            String stateStr = "Unknown State";
            // The switch reads the stored code, not the ordinal, though here both run from 0 to 3.
            switch (this.code)
            {
                case 0:
                    stateStr = "BLE Access Not Set";
                    break;
                case 1:
                    stateStr = "BLE Access Read Only";
                    break;
                case 2:
                    stateStr = "BLE Access Write Only";
                    break;
                case 3:
                    stateStr = "BLE Access Read/Write";
                    break;
            }
            return stateStr;
        }
    }

    /**
     * Codes 0x00 to 0x11 follow the error numbering of the Bluetooth Attribute Protocol, with 0x00
     * meaning success.
     */
    public enum AttErrorCode
    {
        AttErrorSuccess( 0x00),
        AttErrorInvalidHandle( 0x01 ),
        AttErrorReadNotPermitted( 0x02 ),
        AttErrorWriteNotPermitted( 0x03 ),
        AttErrorInvalidPdu( 0x04 ),
        AttErrorInsufficientAuthentication( 0x05 ),
        AttErrorRequestNotSupported( 0x06 ),
        AttErrorInvalidOffset( 0x07 ),
        AttErrorInsufficientAuthorization( 0x08 ),
        AttErrorPrepareQueueFull( 0x09 ),
        AttErrorAttributeNotFound( 0x0a ),
        AttErrorAttributeNotLong( 0x0b ),
        AttErrorInsufficientEncryptionKeySize( 0x0c ),
        AttErrorInvalidAttributeValueLength( 0x0d ),
        AttErrorUnlikelyError( 0x0e ),
        AttErrorInsufficientEncryption( 0x0f ),
        AttErrorUnsupportedGroupType( 0x10 ),
        AttErrorInsufficientResources( 0x11 );

        /**
         * Assigned only in the constructor.
         */
        private int code;

        AttErrorCode(int code)
        {
            this.code = code;
        }
        /**
         * Returns the protocol value, for example 0x0a for AttErrorAttributeNotFound; there is no
         * toString override, so printing a constant shows its name.
         */
        public int getCode() { return code; }
    }

    /**
     * Codes 10 to 13 equal Android's BluetoothAdapter STATE_OFF, STATE_TURNING_ON, STATE_ON and
     * STATE_TURNING_OFF values, with 0 added for an unknown state.
     */
    public enum BleAdapterState
    {
        BleAdapterStateUnknown(0),
        BleAdapterStateOff(10),
        BleAdapterStateTurningOn(11),
        BleAdapterStateOn(12),
        BleAdapterStateTurningOff(13);

        /**
         * The stored code, which matches the platform adapter value for the four states other than
         * unknown.
         */
        private int code;

        private BleAdapterState(int code)
        {
            this.code = code;
        }

        public String toString()
        {
            String adapterStateStr = "Unknown Ble Adapter State";
            // Switches on the stored code, so the gap between 0 and 10 needs no cases.
            switch (this.code)
            {
                case 0:
                    adapterStateStr = "BLE Adapter State Unknown";
                    break;
                case 10:
                    adapterStateStr = "BLE Adapter State Off";
                    break;
                case 11:
                    adapterStateStr = "BLE Adapter Turning On";
                    break;
                case 12:
                    adapterStateStr = "BLE Adapter State On";
                    break;
                case 13:
                    adapterStateStr = "BLE Adapter Turning Off";
                    break;
            }
            return adapterStateStr;
        }
    }

    /**
     * Connection progress with codes 0 to 2, each with a case in toString.
     */
    public enum BleConnectionState
    {
        BleConnectionStateConnecting(0),
        BleConnectionStateConnected(1),
        BleConnectionStateDisconnected(2);

        private int code;

        private BleConnectionState(int code)
        {
            this.code = code;
        }

        /**
         * Code 1 yields the connected text; the fallback is never reached for these three
         * constants.
         */
        public String toString()
        {
            String adapterStateStr = "Unknown Status";
            switch (this.code)
            {
                case 0:
                    adapterStateStr = "BLE State connecting";
                    break;
                case 1:
                    adapterStateStr = "BLE State connected";
                    break;
                case 2:
                    adapterStateStr = "BLE State disconnected";
                    break;
            }
            return adapterStateStr;
        }
    }
}
