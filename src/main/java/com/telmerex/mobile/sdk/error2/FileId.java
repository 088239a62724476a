package com.telmerex.mobile.sdk.error2;

import android.util.Base64;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Identifies a file by a 32-bit project id plus 12 id bytes. Its filename is the Base64 form of
 * the 16-byte toBytes layout.
 */
public final class FileId {

    private long projectId;

    public String getFilename() throws FileIdException {
        return filename;
    }

    private String filename;

    /**
     * Starts empty so the field is never null before setFileId runs.
     */
    private byte[] fileIdBytes = new byte[0];

    /**
     * Create new FileId by project id and byte array.
     *
     * @param fileIdBytes must be at least 12 byte long
     * @throws FileIdException in case of invalid fileId argument
     */
    public FileId(final long projectId, final byte[] fileIdBytes) throws FileIdException {
        // Project id must be set before toBytes is called, since the filename is derived from both
        // parts.
        setProjectId(projectId);
        setFileId(fileIdBytes);
        byte[] filenameBytes = toBytes();
        try {
            // NO_WRAP keeps the filename on one line with no trailing newline.
            filename = Base64.encodeToString(filenameBytes, Base64.NO_WRAP);
        } catch (Exception ex) {
            throw new FileIdException("Error while generating Filename object", ex);
        }
    }

    /**
     * Create new FileId by filename(byte array) in ProjectId(int) + FileId(byte[]12) form.
     *
     * @throws FileIdException in case of invalid filename argument
     */
    public FileId(final byte[] filename) throws FileIdException {
        // Reads bytes 0 to 3 as a big-endian project id and bytes 4 to 15 as the file id.
        this(parseProjectId(filename), extractFileId(filename));
    }

    /**
     * Compute byte array out of project id (int) and bytearray
     */
    public byte[] toBytes() throws FileIdException {
        // Layout is 4 bytes of big-endian project id followed by exactly 12 file id bytes, 16 in
        // total.
        byte[] result = new byte[4 + 12];
        try {
            // Only the low 32 bits of projectId are written; higher bits are dropped. For example
            // 0x0000000100000002 is written as 00 00 00 02.
            result[0] = (byte) ((this.projectId >> 24) & (0xFF));
            result[1] = (byte) ((this.projectId >> 16) & (0xFF));
            result[2] = (byte) ((this.projectId >> 8) & (0xFF));
            result[3] = (byte) ((this.projectId) & (0xFF));

            // Copies only the first 12 bytes, so longer file ids yield the same filename as their
            // 12-byte prefix.
            System.arraycopy(this.fileIdBytes, 0, result, 4, 12);
            return result;
        } catch (ArrayIndexOutOfBoundsException ex) {//IndexOutOfBoundsException is super class of ArrayIndex..
            throw new FileIdException("Error while generating filename", ex);
        }
    }

    /**
     * get the byte representation of the file id.
     *
     * @return clone of the internal bytes for file id
     */
    public byte[] getFileIdBytes() {
        // A clone is returned so callers cannot change the stored id.
        return fileIdBytes.clone();
    }

    /**
     * Sets the file id bytes, must be at least 12 long.
     *
     * @param fileIdBytes byte[12]
     */
    public void setFileId(final byte[] fileIdBytes) throws FileIdException {
        if (fileIdBytes == null) {
            throw new FileIdException("FileId is not valid (null)");
        } else {
            // More than 12 bytes is accepted here, but only 12 reach toBytes. equals still
            // compares the whole array.
            if (fileIdBytes.length < 12) {
                throw new FileIdException("File ID is expected to be 12 bytes long, not " + fileIdBytes.length);
            }
        }
        // Stores a copy so later changes to the caller's array do not alter this id.
        this.fileIdBytes = fileIdBytes.clone();
    }

    /**
     * Get project id value
     */
    public long getProjectId() {
        return projectId;
    }

    /**
     * Set project id value
     */
    public void setProjectId(final long projectId) {
        this.projectId = projectId;
    }

    /**
     * Parse file id object from JSON object
     *
     * @return parsed file id object
     * @throws JSONException    if error while parsing
     * @throws FileIdException if creation of file id (constructor) fails
     */
    public static final FileId fromJson(final JSONObject jsonObject) throws JSONException, FileIdException {

        try {
            final long projectId = jsonObject.getLong("projectId");
            // Rejects values above the unsigned 32-bit maximum, which toBytes could not hold.
            // Negative values pass this check.
            if (projectId > 0xFFFFFFFFL) {
                throw new FileIdException("Project ID to big > 4294967295");
            }
            byte[] fileIdBytes = null;

            try {
                fileIdBytes = Base64.decode(jsonObject.getString("fileId"), Base64.NO_WRAP);
            } catch (Exception ex) {
                throw new FileIdException("Error while decoding FileId: " + ex.getLocalizedMessage());
            }
            // JSON input must be exactly 12 bytes, stricter than the constructor's minimum of 12.
            if (fileIdBytes == null || fileIdBytes.length != 12) {
                throw new FileIdException("File Id not valid");
            }
            final FileId fileId = new FileId(projectId, fileIdBytes);
            return fileId;
        } catch (FileIdException ex) {
            // Validation failures leave this method as JSONException, not FileIdException.
            throw new JSONException(ex.getLocalizedMessage());
        }
    }

    /**
     * Method to parse File Id to json object
     *
     * @param fileId - in file id model format
     * @return json object
     * @throws JSONException    - in case of parsing error
     * @throws FileIdException if FileId is not valid
     */
    public static JSONObject toJson(final com.telmerex.mobile.sdk.error2.FileId fileId) throws JSONException, FileIdException {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("projectId", fileId.getProjectId());
            jsonObject.put("fileId", Base64.encodeToString(fileId.getFileIdBytes(), Base64.NO_WRAP));
        } catch (Exception ex) {
            throw new FileIdException("Error while encoding FileId: " + ex.getLocalizedMessage());
        }
        return jsonObject;
    }

    /**
     * Creates fileId from filename (base64).
     *
     * @throws FileIdException if invalid filename
     */
    public static final FileId fromFilename(final String filename) throws FileIdException {
        // Any decode or length failure comes out as FileIdException; the cause is kept only as
        // message text.
        try {
            byte[] filenameBytes = Base64.decode(filename, Base64.NO_WRAP);
            final FileId fileId = new FileId(filenameBytes);
            return fileId;
        } catch (Exception ex) {
            throw new FileIdException("Error while converting filename to bytes " + ex.getLocalizedMessage());
        }
    }

    @Override
    public String toString() {
        return "Project Id: " + projectId + " FileId: " + toHexString(fileIdBytes);
    }


    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final FileId fileId = (FileId) o;

        if (projectId != fileId.projectId) {
            return false;
        }
        if (!Arrays.equals(fileIdBytes, fileId.fileIdBytes)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode works for a zero-length array; the fallback covers a null array.
        int result = fileIdBytes != null ? Arrays.hashCode(fileIdBytes) : 474747;
        result = 798 + result;
        result = 19 + result;
        // Equivalent to 24 * result + hash(projectId). Both fields are used, matching equals.
        result = result + 23 * result + Long.valueOf(projectId).hashCode();
        return result;
    }

    private static byte[] extractFileId(final byte[] filename) throws FileIdException { // ProjectId int = 4 bytes + 12 byte = 16 bytes
        try {
            // copyOfRange pads with zeros when input is shorter than 16 bytes, so a 10-byte array
            // yields 6 zero bytes at the end. It throws only if fewer than 4 bytes are given.
            return Arrays.copyOfRange(filename, 4, 16);
        } catch (Exception ex) {//IndexOutOfBoundsException is super class of ArrayIndex..
            throw new FileIdException(ex);
        }
    }

    private static long parseProjectId(final byte[] filenameBytes) throws FileIdException {
        // A null array throws NullPointerException here, which fromFilename wraps.
        if (filenameBytes.length < 4) {
            throw new FileIdException("byte data must be >=4 not " + filenameBytes.length);
        }
        long res = 0;
        for (int i = 0; i < 4; i++) {
            // Masking with 0xFF keeps a negative byte from sign-extending, so the result stays
            // unsigned in 0 to 4294967295.
            res = res << 8 | (filenameBytes[i] & 0xFF);
        }
        return res;
    }

    private static String toHexString(final byte[] bytes) {
        if (bytes == null) {
            return "";
        } else {
            StringBuffer buffer = new StringBuffer();

            for (int i = 0; i < bytes.length; ++i) {
                // Two uppercase hex digits per byte, for example -1 prints as FF.
                buffer.append(String.format("%02X", new Object[]{Byte.valueOf(bytes[i])}));
            }

            return buffer.toString();
        }
    }
}
