/*
 * Declares starting, stopping and restarting a BLE scan and advertising, each reporting success as
 * a boolean.
 */
package com.telmerex.mobile.sdk.ble;

import java.util.ArrayList;
import java.util.UUID;

public interface BleBroadcaster
{
    boolean startScan(ArrayList<UUID> uuids);
    boolean stopScan();
    boolean restartScan();
    boolean startAdvertising(ArrayList<UUID> uuids, BleLibConstants.BleLibPowerLevel power);
    boolean stopAdvertising();
}
