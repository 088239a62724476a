/*
 * Shared checks for the file commands. validateRange accepts a data window only if the offset and
 * length are multiples of 16, the length is at least 16, and the window fits inside the file.
 * loadFile opens a primary file through the manager and turns storage failures into SDK error
 * codes.
 */
package com.telmerex.mobile.sdk.fileops;

import com.telmerex.mobile.sdk.storage3.FileContainer;
import com.telmerex.mobile.sdk.storage3.FileManager;
import com.telmerex.mobile.sdk.storage3.StorageAccessException;
import com.telmerex.mobile.sdk.error2.FileId;
import com.telmerex.mobile.sdk.types.ErrorCode;
import com.telmerex.mobile.sdk.protocol.SdkException2;

public class FileCommandBase {

    public static void validateRange (long dataLength, long dataOffset, long filesize)
            throws SdkException2 {

        if (dataOffset < 0)
            throw new SdkException2(ErrorCode.INVALID_PARAMETER, "dataOffset out of range");

        if (dataLength < 16)
            throw new SdkException2(ErrorCode.INVALID_PARAMETER, "dataLength out of range");

        if (dataOffset % 16 != 0)
            throw new SdkException2(ErrorCode.INVALID_PARAMETER, "dataOffset is not page aligned");

        if (dataLength % 16 != 0)
            throw new SdkException2(ErrorCode.INVALID_PARAMETER, "dataLength is not page aligned");

        // With filesize 64, offset 48 and length 16 end at 64 and pass, while offset 48 and length
        // 32 reach 80 and fail.
        if (dataOffset + dataLength > filesize)
            throw new SdkException2(ErrorCode.INVALID_PARAMETER, "dataOffset + dataLength out of file range");

    }

    static FileContainer loadFile (final FileId fn, final FileManager mgr) throws SdkException2 {
        try {
            try {
                return mgr.openPrimaryFile(fn, false);
            } catch (StorageAccessException e) {
                throw new SdkException2(ErrorCode.FILE_NOT_FOUND, fn.toBytes());
            }
        } catch (SdkException2 e) {
            // The FILE_NOT_FOUND raised just above lands here and is rethrown unchanged, so only
            // other exceptions become GENERAL_ERROR.
            throw e;
        } catch (Exception e) {
            throw new SdkException2(ErrorCode.GENERAL_ERROR, e.getLocalizedMessage());
        }
    }

}
