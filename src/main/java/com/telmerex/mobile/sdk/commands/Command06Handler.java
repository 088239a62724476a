/*
 * Issues a challenge for one key type of the selected file. It is allowed after a select or after
 * an earlier challenge, so a reader may ask again. The key type byte indexes KeyType.values(), and
 * the file must hold a non-empty hash for that type. The new 16 random bytes are stored per radio
 * type for command 03 to check.
 */
package com.telmerex.mobile.sdk.commands;

import com.telmerex.mobile.sdk.crypto.CipherHelper;
import com.telmerex.mobile.sdk.protocol.RfInterface2;
import com.telmerex.mobile.sdk.protocol.SessionStore;
import com.telmerex.mobile.sdk.storage3.FileContainer;
import com.telmerex.mobile.sdk.storage3.FileManager;
import com.telmerex.mobile.sdk.transport.CommandException;
import com.telmerex.mobile.sdk.transport.CommandHandler.KeyType;
import com.telmerex.mobile.sdk.transport.CommandHandler.State;
import com.telmerex.mobile.sdk.transport.TlvStream;

/**
 * 06 get challenge: for a key type the selected file holds, the file's key derivation info and a
 * fresh challenge.
 */
public final class Command06Handler {

    private Command06Handler() {
    }

    public static byte[] handle(RfInterface2 rf, SessionStore store, FileManager fm, byte[] req) throws CommandException {
        CommandFrames.requireState(rf, req, State.eLC_State_file_selected, State.eLC_State_challenged);
        TlvStream in = CommandFrames.payload(req);
        byte[] type = CommandFrames.value(in, CommandFrames.TAG_KEY_TYPE, req);
        // Bytes are signed, so the values 0x80 to 0xFF read as negative and fail the lower bound
        // along with 0; only 1, 2 and 3 pass.
        if (type.length != 1 || type[0] < 1 || type[0] > 3) {
            throw CommandFrames.failure(req, CommandFrames.BAD_PARAMETER);
        }
        KeyType keyType = KeyType.values()[type[0]];
        FileContainer file = CommandFrames.open(fm, rf.getSelectedFile(), true, req);
        // An empty hash means the file holds no key of the requested type.
        if (keyHash(file, keyType).length == 0) {
            throw CommandFrames.failure(req, CommandFrames.REFUSED);
        }
        byte[] challenge = CipherHelper.randomBytes(16);
        // A new challenge replaces any earlier one for this radio. The key type is kept on the
        // slot so that 03 checks against the same hash.
        store.setReaderChallenge(rf.getType(), challenge);
        rf.setKeyType(keyType);
        rf.changeState(State.eLC_State_challenged);
        return CommandFrames.reply(req, CommandFrames.OK,
                TlvStream.encode(CommandFrames.TAG_KEY_DERIVE_INFO, file.getKeyDeriveInfo()),
                TlvStream.encode(CommandFrames.TAG_CHALLENGE, challenge));
    }

    /**
     * The hash the file holds for the key of this type.
     */
    static byte[] keyHash(FileContainer file, KeyType keyType) {
        switch (keyType) {
            case eLC_KeyType_RW:
                return file.getKeyK2RWHash();
            case eLC_KeyType_RO:
                return file.getKeyK2ROHash();
            default:
                return file.getKeyK2WOHash();
        }
    }
}
