/*
 * Holds the library's role enum and transmit power enum, each with a numeric code and a readable
 * toString.
 */
package com.telmerex.mobile.sdk.ble;

public final class BleLibConstants
{
    public enum BleLibMode
    {
        BleLibModeSlave(0),
        BleLibModeMaster(1);

        /**
         * Codes 0 and 1 each have a case, so the fallback text is never returned for either
         * constant.
         */
        public String toString()
        {
            String modeStr = "Unknown Ble Lib Mode";
            switch (this.mode)
            {
                case 0:
                    modeStr = "BLE Lib Mode Slave";
                    break;
                case 1:
                    modeStr = "BLE Lib Mode Master";
                    break;
            }
            return modeStr;
        }

        private int mode;

        private BleLibMode(int mode)
        {
            this.mode = mode;
        }
    }
    public enum BleLibPowerLevel
    {
        BleLibPowerLevelHigh(3),
        BleLibPowerLevelMedium(2),
        BleLibPowerLevelLow(1),
        BleLibPowerLevelUltraLow(0);

        /**
         * Ranges from 0 for ultra low to 3 for high; AndroidBleBroadcaster passes it to
         * AdvertiseSettings.Builder.setTxPowerLevel, whose levels use the same numbering.
         */
        private int power;

        public String toString()
        {
            String str = "Unknown Power Level";
            switch (this.power)
            {
                case 0:
                    str = "BLE lib Power Level Ultra Low";
                    break;
                case 1:
                    str = "BLE lib Power Level Low";
                    break;
                case 2:
                    str = "BLE Lib Power Level Medium";
                    break;
                case 3:
                    str = "BLE Lib Power Level High";
                    break;
            }
            return str;
        }

        BleLibPowerLevel(int power)
        {
            this.power = power;
        }

        /**
         * Returns the stored code rather than the ordinal, which runs the other way: High is
         * ordinal 0 but power 3.
         */
        public int getPower()
        {
            return this.power;
        }
    }
}
