package com.telmerex.mobile.sdk.storage3;

import com.telmerex.mobile.sdk.alias.Base64Util;
import com.telmerex.mobile.sdk.crypto.CipherHelper;
import com.telmerex.mobile.sdk.error2.FileId;
import com.telmerex.mobile.sdk.error2.FileIdException;
import com.telmerex.mobile.sdk.error2.RfInterfaces;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A stored lock file: its own id and its main file's id (a main file names itself), type, size,
 * interface flags (bit 0 BLE, bit 1 HCE), key derivation info and key hashes, precondition and
 * data. The data is read and written in 16-byte pages. The precondition is a token that changes
 * with every save and write, so a request can state which version of the file it expects.
 *
 * Stored form (version 1): int version, the two 16-byte ids, int type, size and flags, then the
 * key derivation info, the K2E, K2RO, K2RW and K2WO hashes, the precondition and the data, each
 * as an int length followed by its bytes.
 */
public final class FileContainer {

    private static final int VERSION = 1;
    private static final int PAGE_SIZE = 16;

    private FileId fileId;
    private FileId parentId;
    private int fileType;
    private int fileSize;
    private int interfaceFlags;
    private byte[] keyDeriveInfo = new byte[0];
    private byte[] keyK2EHash = new byte[0];
    private byte[] keyK2ROHash = new byte[0];
    private byte[] keyK2RWHash = new byte[0];
    private byte[] keyK2WOHash = new byte[0];
    private byte[] precondition = new byte[0];
    private byte[] data = new byte[0];

    private FileContainer() {
    }

    /**
     * Reads a file as the backend deploys it (the keys FileReadCommand writes back). A file whose
     * name is the main file's is the main file itself.
     */
    public static FileContainer fromJson(JSONObject json, FileId mainFile) throws JSONException, FileIdException {
        FileContainer fc = new FileContainer();
        fc.fileId = FileId.fromJson(json.getJSONObject("fileName"));
        fc.parentId = mainFile;
        fc.data = Base64Util.decode(json.getString("data"));
        fc.fileType = json.optInt("fileType");
        // With no fileSize given, the size is the decoded data's length.
        fc.fileSize = json.optInt("fileSize", fc.data.length);
        // Without rfInterfaces the flags stay 0 (neither BLE nor HCE).
        if (json.has("rfInterfaces")) {
            RfInterfaces rf = RfInterfaces.fromJson(json.getJSONObject("rfInterfaces"));
            fc.interfaceFlags = (rf.isBle() ? 1 : 0) | (rf.isHce() ? 2 : 0);
        }
        fc.keyDeriveInfo = Base64Util.decode(json.optString("keyDeriveInfo"));
        fc.keyK2EHash = Base64Util.decode(json.optString("keyK2EHash"));
        fc.keyK2ROHash = Base64Util.decode(json.optString("keyK2ROHash"));
        fc.keyK2RWHash = Base64Util.decode(json.optString("keyK2RWHash"));
        fc.keyK2WOHash = Base64Util.decode(json.optString("keyK2WOHash"));
        fc.precondition = Base64Util.decode(json.optString("precondition"));
        return fc;
    }

    /**
     * The field order here must match fromBytes exactly. With every field empty the result is 76
     * bytes: 4 + 16 + 16 + 4 + 4 + 4 = 48, plus a 4-byte length for each of the seven fields.
     */
    public static byte[] encode(FileContainer fc) throws StorageException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(VERSION);
            // fromBytes reads each id back as exactly 16 bytes, so toBytes must give 16.
            out.write(fc.fileId.toBytes());
            // The fallback in getParentId means a main file stores its own id twice.
            out.write(fc.getParentId().toBytes());
            out.writeInt(fc.fileType);
            out.writeInt(fc.fileSize);
            out.writeInt(fc.interfaceFlags);
            for (byte[] field : new byte[][] {fc.keyDeriveInfo, fc.keyK2EHash, fc.keyK2ROHash,
                    fc.keyK2RWHash, fc.keyK2WOHash, fc.precondition, fc.data}) {
                out.writeInt(field.length);
                out.write(field);
            }
            out.flush();
            return bytes.toByteArray();
        } catch (IOException | FileIdException e) {
            throw new StorageException("File container not encodable", e);
        }
    }

    public static byte[] toBytes(FileContainer fc) throws StorageException {
        return encode(fc);
    }

    public static FileContainer fromBytes(byte[] bytes) throws StorageException {
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
            // Any other version is refused rather than read with this layout.
            if (in.readInt() != VERSION) {
                throw new StorageException("Unknown file container version");
            }
            FileContainer fc = new FileContainer();
            fc.fileId = new FileId(readFully(in, 16));
            fc.parentId = new FileId(readFully(in, 16));
            fc.fileType = in.readInt();
            fc.fileSize = in.readInt();
            fc.interfaceFlags = in.readInt();
            fc.keyDeriveInfo = readField(in);
            fc.keyK2EHash = readField(in);
            fc.keyK2ROHash = readField(in);
            fc.keyK2RWHash = readField(in);
            fc.keyK2WOHash = readField(in);
            fc.precondition = readField(in);
            fc.data = readField(in);
            return fc;
        } catch (IOException | FileIdException e) {
            throw new StorageException("File container not readable", e);
        }
    }

    /**
     * The ids come from the stored bytes; the main file id the store keeps beside them is the
     * same.
     */
    public static FileContainer parse(byte[] bytes, FileId mainFileId) throws StorageException {
        return fromBytes(bytes);
    }

    public FileId getFileId() {
        return fileId;
    }

    public FileId getFileName() {
        return fileId;
    }

    public FileId getParentId() {
        // With no parent set, the file counts as its own main file.
        return (parentId == null) ? fileId : parentId;
    }

    public FileId getAliasId() {
        return getParentId();
    }

    public FileId getMainFileName() {
        return getParentId();
    }

    public boolean isMainFile() {
        return fileId.equals(getParentId());
    }

    public void setIds(FileId file, FileId parent) {
        this.fileId = file;
        this.parentId = parent;
    }

    /**
     * 0 when the data is whole 16-byte pages, 1 when it is not.
     */
    public int getStatus() {
        // 40 bytes gives 40 % 16 = 8, so the status is 1; 32 bytes gives 0.
        return (data.length % PAGE_SIZE == 0) ? 0 : 1;
    }

    /**
     * Gives the file a new precondition before it is saved.
     */
    public void prepare() {
        precondition = CipherHelper.randomBytes(16);
    }

    public void write(long offset, byte[] bytes) throws StorageException {
        // A write never grows the file; it must fall inside the current data.
        checkRange(offset, bytes.length);
        System.arraycopy(bytes, 0, data, (int) offset, bytes.length);
        // The precondition changes after every write, so a request that states the old one no
        // longer matches.
        prepare();
    }

    public byte[] read(int offset, int length) throws StorageException {
        checkRange(offset, length);
        return Arrays.copyOfRange(data, offset, offset + length);
    }

    public long getDataLength() {
        return data.length;
    }

    public byte[] getData(long offset, long length) {
        return Arrays.copyOfRange(data, (int) offset, (int) (offset + length));
    }

    public byte[] getPrecondition() {
        return precondition.clone();
    }

    public boolean hasPrecondition() {
        return precondition.length > 0;
    }

    public int getInterfaceFlags() {
        return interfaceFlags;
    }

    public int getFileType() {
        return fileType;
    }

    public int getFileSize() {
        return fileSize;
    }

    public byte[] getKeyDeriveInfo() {
        return keyDeriveInfo.clone();
    }

    public byte[] getKeyK2EHash() {
        return keyK2EHash.clone();
    }

    public byte[] getKeyK2ROHash() {
        return keyK2ROHash.clone();
    }

    public byte[] getKeyK2RWHash() {
        return keyK2RWHash.clone();
    }

    public byte[] getKeyK2WOHash() {
        return keyK2WOHash.clone();
    }

    @Override
    public boolean equals(Object o) {
        // Identity is the file id alone; two versions of one file are equal.
        return (o instanceof FileContainer) && fileId.equals(((FileContainer) o).fileId);
    }

    @Override
    public int hashCode() {
        return fileId.hashCode();
    }

    private void checkRange(long offset, long length) throws StorageException {
        // Offset and length are longs here, so their sum cannot overflow as an int sum might.
        if (offset < 0 || length < 0 || offset + length > data.length) {
            throw new StorageException("Range " + offset + "+" + length + " outside the file");
        }
    }

    private static byte[] readFully(DataInputStream in, int length) throws IOException {
        byte[] bytes = new byte[length];
        in.readFully(bytes);
        return bytes;
    }

    private static byte[] readField(DataInputStream in) throws IOException {
        int length = in.readInt();
        // A length beyond what the stream still holds is refused before any array is made; a
        // damaged length cannot ask for a huge buffer.
        if (length < 0 || length > in.available()) {
            throw new IOException("Invalid field length " + length);
        }
        return readFully(in, length);
    }
}
