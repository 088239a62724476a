/*
 * Shared helpers the command handlers use to parse a request frame and to build reply and error
 * frames. A request carries its command byte at index 1 and its TLV elements from index 2 on. A
 * reply is a length byte, the echoed command byte, a status byte and optional TLVs. Each parse or
 * state failure becomes a CommandException that already holds the matching error reply, so
 * handlers just throw it.
 */
package com.telmerex.mobile.sdk.commands;

import com.telmerex.mobile.sdk.error2.FileId;
import com.telmerex.mobile.sdk.error2.FileIdException;
import com.telmerex.mobile.sdk.fileops.FileCommandBase;
import com.telmerex.mobile.sdk.protocol.RfInterface2;
import com.telmerex.mobile.sdk.protocol.SdkException2;
import com.telmerex.mobile.sdk.storage3.FileContainer;
import com.telmerex.mobile.sdk.storage3.FileManager;
import com.telmerex.mobile.sdk.storage3.StorageException;
import com.telmerex.mobile.sdk.transport.CommandException;
import com.telmerex.mobile.sdk.transport.CommandHandler.State;
import com.telmerex.mobile.sdk.transport.TlvElement;
import com.telmerex.mobile.sdk.transport.TlvException;
import com.telmerex.mobile.sdk.transport.TlvStream;
import com.telmerex.mobile.sdk.types.FileKeyMode;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * Reading requests and building replies in the frame form the package describes.
 */
final class CommandFrames {

    /**
     * Status bytes go third in every reply; OK is the only success value.
     */
    static final byte OK = 0x00;
    static final byte BAD_PARAMETER = 0x01;
    static final byte WRONG_STATE = 0x02;
    static final byte NOT_OFFERED = 0x03;
    static final byte STORE_ERROR = 0x04;
    static final byte REFUSED = 0x06;
    static final byte AUTHENTICATION_FAILED = (byte) 0xF1;

    static final int TAG_READER_ID = 0x01;
    static final int TAG_DEVICE_ID = 0x02;
    static final int TAG_SDK_VERSION = 0x03;
    static final int TAG_FILE_ID = 0x04;
    static final int TAG_KEY_TYPE = 0x05;
    static final int TAG_CHALLENGE = 0x06;
    static final int TAG_KEY_DERIVE_INFO = 0x07;
    static final int TAG_PROOF = 0x08;
    static final int TAG_OFFSET = 0x09;
    static final int TAG_LENGTH = 0x0A;
    static final int TAG_DATA = 0x0B;
    static final int TAG_MODE = 0x0C;
    static final int TAG_MORE = 0x0D;
    static final int TAG_FILE_TYPE = 0x0E;
    static final int TAG_DATA_SIZE = 0x0F;
    static final int TAG_K2E_HASH = 0x10;
    static final int TAG_PRECONDITION = 0x11;
    static final int TAG_STATE = 0x12;
    static final int TAG_KEY_TYPE_IN_USE = 0x13;

    /**
     * The one mode value handled without file keys; 0 and 1 map to a FileKeyMode.
     */
    static final int MODE_SERVICE = 2;

    private static final int MAX_READ = 240;

    private CommandFrames() {
    }

    /**
     * Byte 0 is filled in last with the count of bytes after it. With no TLVs the frame is {2,
     * cmd, status}; one 4-byte TLV makes it 7 bytes, with byte 0 set to 6. The cast keeps only the
     * low 8 bits of that count.
     */
    static byte[] reply(byte[] req, byte status, byte[]... tlvs) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0);
        out.write(req[1]);
        out.write(status);
        for (byte[] tlv : tlvs) {
            out.write(tlv, 0, tlv.length);
        }
        byte[] frame = out.toByteArray();
        frame[0] = (byte) (frame.length - 1);
        return frame;
    }

    /**
     * The exception carries the status, the command byte and the finished error frame, so whoever
     * catches it can send the frame as it is.
     */
    static CommandException failure(byte[] req, byte status) {
        return new CommandException(status, req[1], reply(req, status));
    }

    static TlvStream payload(byte[] req) throws CommandException {
        TlvStream in = new TlvStream();
        try {
            // The payload is a copy of the request from index 2 on; a malformed TLV sequence gives
            // BAD_PARAMETER.
            in.load(Arrays.copyOfRange(req, 2, req.length));
        } catch (TlvException e) {
            throw failure(req, BAD_PARAMETER);
        }
        return in;
    }

    /**
     * The value of a tag, or null when the request has none.
     */
    static byte[] optional(TlvStream in, int tag) {
        try {
            TlvElement element = in.find(tag);
            return element.getValue();
        } catch (TlvException e) {
            // Any TlvException from find, including one for a missing tag, is treated as an absent
            // value.
            return null;
        }
    }

    static byte[] value(TlvStream in, int tag, byte[] req) throws CommandException {
        byte[] value = optional(in, tag);
        if (value == null) {
            throw failure(req, BAD_PARAMETER);
        }
        return value;
    }

    /**
     * Reads a tag that must hold exactly two bytes as an unsigned big-endian number from 0 to
     * 65535; {0x01, 0x20} gives 256 + 32 = 288.
     */
    static int number(TlvStream in, int tag, byte[] req) throws CommandException {
        byte[] value = value(in, tag, req);
        if (value.length != 2) {
            throw failure(req, BAD_PARAMETER);
        }
        return ((value[0] & 0xFF) << 8) | (value[1] & 0xFF);
    }

    /**
     * The value must be exactly 16 bytes; a wrong length and a FileId constructor failure both
     * give BAD_PARAMETER.
     */
    static FileId fileId(TlvStream in, byte[] req) throws CommandException {
        byte[] value = value(in, TAG_FILE_ID, req);
        try {
            if (value.length != 16) {
                throw new FileIdException("A file id has 16 bytes");
            }
            return new FileId(value);
        } catch (FileIdException e) {
            throw failure(req, BAD_PARAMETER);
        }
    }

    /**
     * The message mode: 0 plain, 1 encrypted and MACed, 2 service.
     */
    static int mode(TlvStream in, byte[] req) throws CommandException {
        byte[] value = value(in, TAG_MODE, req);
        if (value.length != 1 || value[0] < 0 || value[0] > MODE_SERVICE) {
            throw failure(req, BAD_PARAMETER);
        }
        return value[0];
    }

    /**
     * 0 gives PLAIN and any other value gives ENCRYPTED_MACED_FILE_KEYS, so callers must handle
     * MODE_SERVICE before calling this.
     */
    static FileKeyMode keyMode(int mode) {
        return (mode == 0) ? FileKeyMode.PLAIN : FileKeyMode.ENCRYPTED_MACED_FILE_KEYS;
    }

    /**
     * Passes when the slot is in any of the listed states and fails with WRONG_STATE otherwise;
     * called with no states, it always fails.
     */
    static void requireState(RfInterface2 rf, byte[] req, State... states) throws CommandException {
        for (State state : states) {
            if (rf.getState() == state) {
                return;
            }
        }
        throw failure(req, WRONG_STATE);
    }

    /**
     * A main file through the file manager's primary cache, a subfile through its secondary one.
     */
    static FileContainer open(FileManager fm, FileId fileId, boolean mainFile, byte[] req) throws CommandException {
        try {
            return mainFile ? fm.openPrimaryFile(fileId, false) : fm.openSecondaryFile(fileId, false);
        } catch (StorageException e) {
            throw failure(req, STORE_ERROR);
        }
    }

    /**
     * Whole 16-byte pages inside the file's data, as the file commands check them; a read gives at
     * most 240 bytes.
     */
    static void checkPages(long offset, long length, long size, boolean read, byte[] req) throws CommandException {
        // validateRange takes the length before the offset; a rejection there becomes
        // BAD_PARAMETER.
        try {
            FileCommandBase.validateRange(length, offset, size);
        } catch (SdkException2 e) {
            throw failure(req, BAD_PARAMETER);
        }
        // The 240-byte cap applies to reads alone, so a read of 256 bytes fails here even when the
        // range check passed.
        if (read && length > MAX_READ) {
            throw failure(req, BAD_PARAMETER);
        }
    }

    /**
     * The selected file, for the commands that need one selected.
     */
    static FileContainer selectedFile(RfInterface2 rf, FileManager fm, byte[] req) throws CommandException {
        // Only the ready state is rejected; any other state is taken to have a selected file, and
        // no authentication is required.
        if (rf.getState() == State.eLC_State_ready) {
            throw failure(req, WRONG_STATE);
        }
        return open(fm, rf.getSelectedFile(), true, req);
    }
}
