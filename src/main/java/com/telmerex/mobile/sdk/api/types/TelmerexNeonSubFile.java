package com.telmerex.mobile.sdk.api.types;

/**
 * Identifies a sub file through its mobile app file id and its reader project id.
 */
public interface TelmerexNeonSubFile {

    /**
     * Get TELMEREX Mobile App file id of subfile.
     * @return the TELMEREX Mobile App file id of subfile
     */
    byte[] getFileId();

    /**
     * Get reader project id of subfile.
     * @return the reader project id of subfile
     */
    long getLcProjectId();
}
