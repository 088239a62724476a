package com.telmerex.mobile.sdk.commands;

import com.telmerex.mobile.sdk.protocol.RfInterface2;
import com.telmerex.mobile.sdk.transport.CommandHandler.KeyType;
import com.telmerex.mobile.sdk.transport.TlvStream;

/**
 * F1 status: the slot's state and the key type in use (their places in CommandHandler's enums).
 */
public final class CommandF1Handler {

    private CommandF1Handler() {
    }

    public static byte[] handle(RfInterface2 rf, byte[] req) {
        // Before any 06 the key type is null, and it is reported as eLC_KeyType_Unknown.
        KeyType keyType = (rf.getKeyType() == null) ? KeyType.eLC_KeyType_Unknown : rf.getKeyType();
        // Enum ordinals go on the wire, so reordering either enum changes what readers see.
        return CommandFrames.reply(req, CommandFrames.OK,
                TlvStream.encode(CommandFrames.TAG_STATE, new byte[] {(byte) rf.getState().ordinal()}),
                TlvStream.encode(CommandFrames.TAG_KEY_TYPE_IN_USE, new byte[] {(byte) keyType.ordinal()}));
    }
}
