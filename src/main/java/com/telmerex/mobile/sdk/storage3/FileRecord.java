/*
 * Holds one store entry as a file id plus its bytes. The array is copied on every get and set, so
 * callers never share the internal buffer.
 */
package com.telmerex.mobile.sdk.storage3;

import com.telmerex.mobile.sdk.error2.FileId;

public class FileRecord {

    private FileId fileId = null;
    /**
     * Starts empty, so getData before any setData returns a zero-length array.
     */
    private byte[] data = new byte[0];

    public final FileId getFileId() {
        return fileId;
    }

    public final void setFileId(FileId fileId) {
        this.fileId = fileId;
    }

    public final byte[] getData() {
        return data.clone();
    }

    /**
     * Passing null throws NullPointerException from the clone call.
     */
    public final void setData(byte[] data) {
        this.data = data.clone();
    }
}
