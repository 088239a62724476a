/*
 * Holds a FileId with four flags, returned by FileStore.getFileSettings. The fields are private
 * and have no setters, so values stay fixed once built. The FileId is stored as passed and may be
 * null.
 */
package com.telmerex.mobile.sdk.types;

import com.telmerex.mobile.sdk.error2.FileId;

public class FileSettings {
    private FileId fileId;
    private boolean flagB;
    private boolean flagC;
    private boolean flagD;
    private boolean flagE;

    public FileSettings(FileId fileId, boolean flagB, boolean flagC, boolean flagD, boolean flagE) {
        this.fileId = fileId;
        this.flagB = flagB;
        this.flagC = flagC;
        this.flagD = flagD;
        this.flagE = flagE;
    }

    public FileId getFileId() {
        return fileId;
    }

    public boolean isFlagB() {
        return flagB;
    }

    public boolean isFlagC() {
        return flagC;
    }

    public boolean isFlagD() {
        return flagD;
    }

    public boolean isFlagE() {
        return flagE;
    }
}
