package doorreader;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * Stand-in for a hotel door's lock reader: it speaks the lock SDK's reader protocol (described in
 * the package com.telmerex.mobile.sdk.commands) with the phone, over Bluetooth LE
 * ({@link PhoneBluetooth.Link}) or NFC card emulation ({@link PhoneNfc.Link}). Each method sends
 * one command and gives the reply frame ({@code LEN CMD STATUS TLV...}).
 */
public class DoorReader {

    /** Carries one request frame to the phone and gives the reply frame. */
    public interface Link {
        byte[] exchange(byte[] frame);
    }

    public static final int KEY_RW = 1;
    public static final int MODE_PLAIN = 0;
    public static final int MODE_ENCRYPTED = 1;
    public static final int MODE_SERVICE = 2;

    private final Link link;

    public DoorReader(Link link) {
        this.link = link;
    }

    public byte[] connect(int readerId) {
        return send(0x01, number(0x01, readerId));
    }

    public byte[] select(byte[] fileId) {
        return send(0x02, tlv(0x04, fileId));
    }

    public byte[] challenge(int keyType) {
        return send(0x06, tlv(0x05, new byte[] {(byte) keyType}));
    }

    public byte[] read(int offset, int length) {
        return send(0x04, number(0x09, offset), number(0x0A, length));
    }

    public byte[] poll(int mode) {
        return send(0x05, tlv(0x0C, new byte[] {(byte) mode}));
    }

    public byte[] message(int mode, byte[] data) {
        return send(0x09, tlv(0x0C, new byte[] {(byte) mode}), tlv(0x0B, data));
    }

    /**
     * Any command with the TLVs given.
     */
    public byte[] send(int command, byte[]... tlvs) {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(0);
        frame.write(command);
        for (byte[] tlv : tlvs) {
            frame.write(tlv, 0, tlv.length);
        }
        byte[] bytes = frame.toByteArray();
        bytes[0] = (byte) (bytes.length - 1);
        return link.exchange(bytes);
    }

    /**
     * Raw bytes, frame or not.
     */
    public byte[] sendRaw(byte[] bytes) {
        return link.exchange(bytes);
    }

    public static byte[] tlv(int tag, byte[] value) {
        byte[] out = new byte[2 + value.length];
        out[0] = (byte) tag;
        out[1] = (byte) value.length;
        System.arraycopy(value, 0, out, 2, value.length);
        return out;
    }

    public static byte[] number(int tag, int value) {
        return tlv(tag, new byte[] {(byte) (value >> 8), (byte) value});
    }

    public static int status(byte[] reply) {
        return reply[2] & 0xFF;
    }

    /**
     * The value of a tag in a reply, null when the reply has none.
     */
    public static byte[] value(byte[] reply, int tag) {
        for (int i = 3; i + 1 < reply.length; i += 2 + (reply[i + 1] & 0xFF)) {
            if ((reply[i] & 0xFF) == tag) {
                return Arrays.copyOfRange(reply, i + 2, i + 2 + (reply[i + 1] & 0xFF));
            }
        }
        return null;
    }
}
