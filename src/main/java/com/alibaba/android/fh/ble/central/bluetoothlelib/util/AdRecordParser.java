package com.alibaba.android.fh.ble.central.bluetoothlelib.util;

import android.util.SparseArray;

import com.alibaba.android.fh.ble.central.bluetoothlelib.device.adrecord.AdRecord;

import java.util.Arrays;

public final class AdRecordParser {

    /**
     * Returns an empty string for a null record; otherwise the record's raw bytes are decoded with
     * the platform default charset.
     */
    public static String getDataString(AdRecord record) {
        return record == null ? "" : new String(record.getData());
    }

    /**
     * Returns a map keyed by AD type; when a type repeats, the later block replaces the earlier
     * one. An empty array yields an empty map.
     */
    public static SparseArray<AdRecord> parseRecords(byte[] advData) {
        SparseArray<AdRecord> recordMap = new SparseArray<>();
        // The structure of an advertisement packet is a sequence of
        // length and value blocks. Iterate over these blocks, create an
        // AdRecord object for each and store it keyed by its type.
        //
        // A length of zero indicates the end of the packet, so stop
        // processing if we find one of those.
        int index = 0;
        while (index < advData.length) {
            byte length = advData[index++];
            if (length == 0)
                break;

            // The length byte is unsigned; stop if the block would run past
            // the end of the packet.
            int blockLength = ByteUtils.toUnsignedInt(length);
            if (blockLength > advData.length - index)
                break;

            // The first byte of each block is the data type identifier
            // block length includes the data type field, but not the length
            // field itself, so total # of bytes is prefix len + data len
            int type = ByteUtils.toUnsignedInt(advData[index++]);
            // A type of zero ends parsing the same way a zero length does, so any blocks after it
            // are dropped.
            if (type == 0)
                break;

            // Copy the data value out of the main buffer; its length is the
            // block length minus the data type field.
            byte[] data = Arrays.copyOfRange(advData, index, index + blockLength - 1);

            // The raw signed length byte is stored, so a length above 127 reaches AdRecord as a
            // negative value.
            recordMap.put(type, new AdRecord(length, type, data));
            // Advance to the next packet
            index += blockLength - 1;
        }
        return recordMap;
    }

}
