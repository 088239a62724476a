/*
 * Parses the lock's reply bytes into access result, error code and message, flags, lock code,
 * serial, revision and name, and logs a hex dump at debug level. LockBLEService builds one per LC
 * message and reads the access result, error code, message and lock name to choose onSuccess,
 * onFailure or onError.
 */
package com.alibaba.android.fh.lock.service.ble;

import android.util.Log;

import com.alibaba.android.fh.lock.common.LockUtils;

import java.util.Locale;

/**
 * Parsed reply message sent back by the lock.
 */
class LockResponse {
    private static final String tag = LockResponse.class.getSimpleName();
    private boolean accessGranted;

    private int errorCode;
    private String errorMsg;
    private int flags;
    private boolean reservedFlag;
    private String lockCode;
    private String lockSerial;
    private String lockRevision;
    private String lockName;
    private String dump;

    /**
     * Fields that no record sets keep Java defaults: accessGranted false, errorCode 0, strings
     * null.
     */
    LockResponse(byte[] dat) {
        parse(dat);
    }

    // records are laid out as: tag byte, length byte, value bytes
    private void parse(byte[] accessRightsData) {
        // Null or empty data skips the loop, leaving every default and an empty dump.
        int length = accessRightsData == null ? 0 : accessRightsData.length;
        int i = 0;
        StringBuilder sb = new StringBuilder();
        while (i < length) {
            // Each record's tag byte goes into the dump; only the default branch also adds the
            // length and value bytes.
            sb.append(String.format(Locale.getDefault(), "%02x", accessRightsData[i]));
            // Stops at the first record whose length byte is missing, negative or runs past the
            // end, so the branches below can index without bounds checks. Records parsed before it
            // keep their results.
            if (!hasCompleteRecord(accessRightsData, i)) {
                Log.w(tag, "incomplete record at offset " + i);
                break;
            }
            switch (accessRightsData[i]) {
                // A zero value byte means access granted. Example: {0x00, 0x02, 0x05, 0x03} has
                // length 2 and value 5, giving accessGranted false, errorCode 5, the fixed failure
                // message, flags 3, and i ending at 4.
                case 0: {
                    i++;

                    int l = accessRightsData[i++];
                    if (l > 0) {
                        this.accessGranted = (accessRightsData[i] == 0);
                        this.errorCode = accessRightsData[i];
                        if (!this.accessGranted) {
                            this.errorMsg = "权限校验失败";
                        }
                        // The value from LockUtils.toUnsignedInt replaces the signed byte stored a
                        // few lines above.
                        this.errorCode = LockUtils.toUnsignedInt(accessRightsData[i]);
                    }
                    if (l > 1) {
                        this.flags = accessRightsData[i + 1];
                    }
                    // Advancing by l skips any value bytes beyond the ones read.
                    i += l;
                    break;
                }
                case 1: {
                    i++;

                    int l = accessRightsData[i++];
                    if (l > 0) {
                        this.reservedFlag = (accessRightsData[i] == 0);
                    }
                    i += l;
                    break;
                }
                case 2: {
                    i++;

                    int l = accessRightsData[i++];
                    if (l > 1) {
                        // Two bytes combined high byte first. Example: {0x02, 0x02, 0x01, 0x02}
                        // gives 1*256 + 2, so "258". With fewer than two value bytes, lockCode
                        // stays null.
                        this.lockCode = String.valueOf((accessRightsData[i] << 8) + accessRightsData[i + 1]);
                    }
                    i += l;
                    break;
                }
                // Value bytes 0–1 become the serial, 2–3 the revision, and 4–8 the name with zero
                // bytes dropped; bytes past 8 are skipped. Example: name bytes '1','0','1',0,0
                // give "101".
                case 4: {
                    i++;

                    int l = accessRightsData[i++];
                    byte[] s = new byte[2];
                    byte[] r = new byte[2];
                    byte[] n = new byte[5];
                    int nc = 0;
                    for (int j = 0; j < l; j++) {
                        if (j < 2) {
                            s[j] = accessRightsData[i + j];
                        }
                        if (j >= 2 && j < 4) {
                            r[j - 2] = accessRightsData[i + j];
                        }
                        if (j >= 4 && j < 9) {
                            if (accessRightsData[i + j] != 0) {
                                n[nc++] = accessRightsData[i + j];
                            }
                        }
                    }
                    // new String(byte[]) decodes with the platform default charset.
                    this.lockSerial = new String(s);
                    this.lockRevision = new String(r);
                    // This lockName is what LockBLEService compares with the key's room number.
                    this.lockName = new String(n, 0x00, nc);
                    i += l;
                    break;
                }
                // Unknown tags are not interpreted; their length and value bytes are dumped as
                // hex, one record per line.
                default: {
                    i++;
                    sb.append(String.format(Locale.getDefault(),
                        "%02x",
                        accessRightsData[i]));
                    int l = accessRightsData[i++];
                    for (int j = 0; j < l; j++) {
                        sb.append(String.format(Locale.getDefault(),
                            "%02x",
                            accessRightsData[i + j]));
                    }
                    sb.append("\n");
                    i += l;
                }
            }

        }

        dump = sb.toString();

        Log.d(tag, dump);
    }

    /**
     * A record at start is complete when its length byte exists, is non-negative as a signed byte,
     * and start + 2 + length fits in the array. Example: length 5 at start 0 needs 7 bytes, and
     * any length byte above 0x7F reads as negative and stops parsing.
     */
    private static boolean hasCompleteRecord(byte[] data, int start) {
        if (start + 1 >= data.length) {
            return false;
        }
        int l = data[start + 1];
        return l >= 0 && start + 2 + l <= data.length;
    }

    //==================== property ==========================
    public boolean isAccessGranted() {
        return accessGranted;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getLockName() {
        return lockName;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        return sb.append("accessGranted:").append(String.valueOf(accessGranted))
            .append(", errorCode:").append(String.valueOf(errorCode))
            .append(", errorMsg:").append(errorMsg)
            .append(", flags").append(String.valueOf(flags))
            .append(", lockName:").append(lockName)
            .append("}").toString();

    }
}
