/*
 * Wraps a Telmerex file as a LockKeyAppearance. Its state and metadata (reservation number, room
 * number, check-in and check-out dates) are copied once at construction, while getKeyState reads
 * the file's live state. LockKeyUtil turns SDK file lists into sorted keys and converts between
 * keys and appearances. LockBLEService uses the file for activation and the room number to match
 * the lock's reply.
 */
package com.alibaba.android.fh.lock.service.ble;

import com.alibaba.android.fh.lock.LockKeyAppearance;
import com.alibaba.android.fh.lock.common.LockUtils;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFile;
import com.telmerex.mobile.sdk.api.types.TelmerexNeonFileState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * LockKey represents a BLE key wrapper for telmerex file.
 */
public class LockKey implements LockKeyAppearance {
    private static final String tag = LockKey.class.getSimpleName();
    private String status;
    private String reservationNumber;
    private String roomNumber;
    private Date checkInDate;
    private Date checkOutDate;
    /**
     * transient, so Java serialization skips the file and only the copied fields travel.
     */
    public transient TelmerexNeonFile file;

    /**
     * Package-private, so only code in this package creates keys, as fromFiles does.
     */
    LockKey(TelmerexNeonFile file) {
        loadFile(file);
    }


    /**
     * A null file leaves every field null, so getKeyState reports NOT_DEPLOYED and toString prints
     * nulls.
     */
    private void loadFile(TelmerexNeonFile file) {
        if (file != null) {
            this.file = file;
            // status is a snapshot that can go stale; getKeyState rechecks the file itself.
            this.status = file.getFileState().toString();
            this.reservationNumber = file.getMetaDataStringValue("ReservationNumber");
            this.roomNumber = file.getMetaDataStringValue("RoomNumber");
            // Dates are parsed by LockUtils.parseDate from the metadata text.
            this.checkInDate = LockUtils.parseDate(file.getMetaDataStringValue("CheckinDate"));
            this.checkOutDate = LockUtils.parseDate(file.getMetaDataStringValue("CheckoutDate"));
        }

    }

    /**
     * Used as the "key" entry in LockBLEService's activation log map.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LockKey(");
        sb.append("status=").append(status);
        sb.append(", lockReservationId=").append(reservationNumber);
        sb.append(", room=").append(roomNumber);

        sb.append(", checkInDate=").append(checkInDate);
        sb.append(", checkOutDate=").append(checkOutDate);
        return sb.toString();
    }

    /**
     * Reads the file's current state rather than the stored status.
     */
    @Override
    public KeyState getKeyState() {
        return (file != null && file.getFileState() == TelmerexNeonFileState.DEPLOYED)
            ? KeyState.DEPLOYED
            : KeyState.NOT_DEPLOYED;
    }

    public String getReservationNumber() {
        return reservationNumber;
    }

    /**
     * LockBLEService compares this with the lock's reported name to decide whether a failure is
     * final.
     */
    public String getRoomNumber() {
        return roomNumber;
    }

    //=========================== util ==================================
    public static class LockKeyUtil {
        //=================== Util ===========================
        public static List<LockKey> fromFiles(List<TelmerexNeonFile> telmerexNeonFiles) {
            // Returns null, not an empty list, for null or empty input. Each file becomes one key,
            // and the sort below replaces the input order.
            if (telmerexNeonFiles == null || telmerexNeonFiles.size() == 0) {
                return null;
            }
            List<LockKey> keys = new ArrayList<>(telmerexNeonFiles.size());
            for (TelmerexNeonFile telmerexNeonFile : telmerexNeonFiles) {
                keys.add(new LockKey(telmerexNeonFile));
            }
            // sort keys by reservation number, descending
            Collections.sort(keys, new Comparator<LockKey>() {

                @Override
                public int compare(LockKey lhs, LockKey rhs) {
                    // Highest reservation number first; a missing or non-numeric number goes last.
                    return Long.compare(number(rhs), number(lhs));
                }

                // Long.parseLong throws NumberFormatException for null as well as for non-numeric
                // text, so both map to Long.MIN_VALUE. Example: "120", "95" and null sort as 120,
                // 95, null, and ties keep their input order because Collections.sort is stable.
                private long number(LockKey key) {
                    try {
                        return Long.parseLong(key.reservationNumber);
                    } catch (NumberFormatException e) {
                        return Long.MIN_VALUE;
                    }
                }
            });
            return keys;
        }

        /**
         * Also returns null for an empty list; otherwise returns a new list holding the same key
         * objects.
         */
        public static List<LockKeyAppearance> toAppearances(List<LockKey> keys) {
            if (keys == null || keys.size() == 0) {
                return null;
            }
            List<LockKeyAppearance> appearances = new ArrayList<>(keys.size());
            appearances.addAll(keys);
            return appearances;
        }

        /**
         * Returns null both for null and for any appearance that is not a LockKey.
         */
        public static LockKey asLockKey(LockKeyAppearance appearance) {
            if (appearance == null) {
                return null;
            } else if (appearance instanceof LockKey) {
                return (LockKey) appearance;
            } else {
                return null;
            }
        }
    }
}
