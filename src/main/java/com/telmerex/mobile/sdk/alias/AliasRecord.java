package com.telmerex.mobile.sdk.alias;

/**
 * A legacy file name resolved to the 16-byte form of its file id.
 */
public class AliasRecord {

    private final byte[] fileIdBytes;

    public AliasRecord(byte[] fileIdBytes) {
        // Copied on the way in and out, so no caller can alter the stored id.
        this.fileIdBytes = fileIdBytes.clone();
    }

    public byte[] toBytes() {
        return fileIdBytes.clone();
    }
}
