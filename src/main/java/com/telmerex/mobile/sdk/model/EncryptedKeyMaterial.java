package com.telmerex.mobile.sdk.model;

import com.telmerex.mobile.sdk.error2.FileId;

/**
 * Key material of a sub file that a reader reads or writes, identified by the sub file's id.
 */
public class EncryptedKeyMaterial {

    private final FileId fileId;

    /**
     * fileId may be null, and toNeonSubFile then gives null.
     */
    public EncryptedKeyMaterial(FileId fileId) {
        this.fileId = fileId;
    }

    public FileId getFileId() {
        return fileId;
    }
}
