/*
 * Callbacks the GATT server manager reports through: connection state changes, services being
 * added, enabled and removed, and remote reads and writes of characteristics.
 */
package com.telmerex.mobile.sdk.ble;

import java.util.UUID;

/**
 * Listener interface for different Gatt Service Events.
 */


public interface GattServiceListener {

    void            onConnectionStateChanged( BleTypes.BleConnectionState state);

    void            onServiceAdded(GattService service);

    /**
     * Returning false refuses the read, and the client gets an empty response. A true result lets
     * the read continue packet by packet, and onReadComplete follows the last packet.
     */
    boolean onReadRequest(  GattService service,
                            BleCharacteristicBuffer characteristic,
                            UUID deviceUuid,
                            int offset);

    void            onWriteRequest( GattService service,
                                    BleCharacteristicBuffer characteristic,
                                    UUID deviceUuid,
                                    int offset);
    void            onServiceRemoved( GattService service );
    void            onReadComplete( GattService service,
                                    BleCharacteristicBuffer characteristic,
                                    UUID deviceUuid,
                                    int offset );

    void            onServiceEnabled( GattService service );
}
