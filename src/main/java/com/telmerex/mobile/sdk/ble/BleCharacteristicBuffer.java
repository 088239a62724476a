/*
 * Holds the value of one GATT characteristic in two arrays of equal size. Writes fill the pending
 * array, swapBuffers makes it the current one, and the read methods only return copies of the
 * current data. The constructor fixes the capacity and builds the platform characteristic with
 * read and write flags taken from the access type. Two buffers are equal when both their
 * characteristic UUIDs and their service UUIDs match.
 */
package com.telmerex.mobile.sdk.ble;

import android.bluetooth.BluetoothGattCharacteristic;

import java.util.Arrays;
import java.util.UUID;

final class BleCharacteristicBuffer
{
    private static final LogHelper LOG = LogHelper.getInstance();

    private BluetoothGattCharacteristic gattCharacteristic;
    private BleTypes.BleAccessType accessType;

    private UUID characteristicUuid;
    private UUID serviceUuid;
    private int capacity;

    /**
     * Both arrays are allocated at full capacity once and are afterwards only exchanged, never
     * resized.
     */
    private byte[] pendingBuffer;
    private byte[] currentBuffer;

    private int pendingLength;
    private int currentLength;

    public BleCharacteristicBuffer(int capacity, UUID characteristicUuid, UUID serviceUuid, BleTypes.BleAccessType access) throws BleException
    {
        this.characteristicUuid = characteristicUuid;
        this.capacity = capacity;
        accessType = access;
        this.serviceUuid = serviceUuid;

        // Capacity above 250 is rejected here; a negative capacity fails instead at array
        // allocation with NegativeArraySizeException.
        if(capacity > 250 )
        {
            throw new BleException("Capacity higher than 250 byte");
        }

        currentBuffer = new byte[this.capacity];
        pendingBuffer = new byte[this.capacity];

        currentLength = 0;
        pendingLength = 0;




        int permissions = BluetoothGattCharacteristic.PERMISSION_READ;
        int properties = BluetoothGattCharacteristic.PROPERTY_READ;
        // An unset access type is rejected before the switch, so the switch default only catches
        // unmapped constants.
        if(this.accessType == BleTypes.BleAccessType.BleAccessNotSet)
        {
            throw new BleException("Error during BluetoothCharacteristic init, set Access condition.");
        }
        switch (this.accessType)
        {
            case BleAccessReadOnly:
                properties = BluetoothGattCharacteristic.PROPERTY_READ;
                permissions = BluetoothGattCharacteristic.PERMISSION_READ;
                break;
            case BleAccessWriteOnly:
                properties = BluetoothGattCharacteristic.PROPERTY_WRITE;
                permissions = BluetoothGattCharacteristic.PERMISSION_WRITE;
                break;
            case BleAccessReadWrite:
                // Read/write combines both bits, so the characteristic offers and permits both
                // operations.
                permissions = BluetoothGattCharacteristic.PERMISSION_READ|BluetoothGattCharacteristic.PERMISSION_WRITE;
                properties = BluetoothGattCharacteristic.PROPERTY_READ|BluetoothGattCharacteristic.PROPERTY_WRITE;
                break;
            default:
                throw new BleException("Error during BluetoothCharacteristic init");
        }

        try
        {
            gattCharacteristic = new BluetoothGattCharacteristic(this.characteristicUuid, properties, permissions);
        }
        catch (Exception e)
        {
            throw new BleException("Error during BluetoothCharacteristic init", e);
        }
    }

    public void write(byte[] data, int offset)
    {
        // Data that is null, that starts outside 0..capacity, or that would run past capacity is
        // silently dropped; with capacity 20, 8 bytes at offset 12 fit but 9 bytes do not.
        if (data == null || offset < 0 || offset > capacity || data.length > (capacity - offset))
        {
            return;
        }
        System.arraycopy(data, 0, pendingBuffer, offset, data.length);
        // The length grows by the number of bytes written, capped at capacity: writing 10 bytes at
        // offset 0 and then 5 bytes at offset 10 gives 15.
        pendingLength = Math.min(pendingLength + data.length, capacity);
    }

    public void reset()
    {
        // Zeroes each array only up to its length and then resets both lengths, dropping pending
        // and current data alike.
        Arrays.fill(pendingBuffer, 0, pendingLength, (byte) 0);
        pendingLength = 0;

        Arrays.fill(currentBuffer, 0, currentLength, (byte) 0);
        currentLength = 0;
    }

    public void clearPending()
    {
        Arrays.fill(pendingBuffer, 0, pendingLength, (byte) 0);
        pendingLength = 0;
    }

    public void swapBuffers()
    {
        // The length is taken before the swap; the old current array then becomes the pending
        // array, and clearPending zeroes its first pendingLength bytes and sets the pending length
        // to 0.
        currentLength = pendingLength;

        byte[] buffer = currentBuffer;
        currentBuffer = pendingBuffer;
        pendingBuffer = buffer ;

        clearPending();
    }

    public byte[] getData()
    {
        return Arrays.copyOfRange(currentBuffer, 0, currentLength);
    }

    public byte[] getDataFrom(int offset)
    {
        // An offset past the end gives an empty array, an offset equal to the length also gives an
        // empty copy, and a negative offset makes copyOfRange throw.
        if(offset > currentLength)
            return new byte[0];
        return Arrays.copyOfRange(currentBuffer, offset, currentLength);
    }

    public int getLength()
    {
        return currentLength;
    }

    public int getCapacity()
    {
        return capacity;
    }

    public final UUID getUuid()
    {
        return gattCharacteristic.getUuid();
    }

    public final BluetoothGattCharacteristic getCharacteristic()
    {
        return gattCharacteristic;
    }

    public String toString()
    {
        String ret = "Bluetooth Characteristic with UUID ";

        ret += gattCharacteristic.getUuid() + " and " + capacity + " Bytes";

        return "" + ret;
    }

    @Override
    public boolean equals(Object o)
    {
        boolean result = false;
        if (o instanceof BleCharacteristicBuffer)
        {
            if(o == this)
            {
                result = true;
            }
            else
            {
                final BleCharacteristicBuffer other = (BleCharacteristicBuffer) o;
                if(other.characteristicUuid.equals(this.characteristicUuid))
                {
                    if(other.serviceUuid.equals(this.serviceUuid))
                    {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

    @Override
    public int hashCode()
    {
        final int prime = 181;
        int result = 0;
        if (this.characteristicUuid != null)
            result = this.characteristicUuid.hashCode();
        // Mixes both UUID hashes as (characteristic hash + 181) * 181 + service hash, treating a
        // null UUID as 0.
        result = (result + prime) * prime;
        if (this.serviceUuid != null)
            result += this.serviceUuid.hashCode();
        return result;
    }
}
