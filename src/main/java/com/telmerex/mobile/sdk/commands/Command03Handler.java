/*
 * Checks a reader's answer to the challenge from command 06 and, on success, moves the slot to the
 * authenticated state that matches the key type 06 chose. It runs only in the challenged state. It
 * opens the selected file and recomputes the expected proof from the stored challenge and the
 * file's key hash. It then asks the app through transport.verifyData whether to accept this reader
 * for the file. A wrong proof gives AUTHENTICATION_FAILED and a refusal by the app gives REFUSED.
 */
package com.telmerex.mobile.sdk.commands;

import com.telmerex.mobile.sdk.interfaces.Transport;
import com.telmerex.mobile.sdk.protocol.RfInterface2;
import com.telmerex.mobile.sdk.protocol.SessionStore;
import com.telmerex.mobile.sdk.storage3.FileContainer;
import com.telmerex.mobile.sdk.storage3.FileManager;
import com.telmerex.mobile.sdk.transport.CommandException;
import com.telmerex.mobile.sdk.transport.CommandHandler.State;
import com.telmerex.mobile.sdk.transport.TlvStream;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 03 authenticate: the reader's proof (SHA-256 of the challenge and the key hash of the chosen
 * type) against the selected file's; then the app must accept the reader for the file.
 */
public final class Command03Handler {

    private Command03Handler() {
    }

    public static byte[] handle(RfInterface2 rf, SessionStore store, FileManager fm, Transport transport, byte[] req) throws CommandException {
        CommandFrames.requireState(rf, req, State.eLC_State_challenged);
        TlvStream in = CommandFrames.payload(req);
        byte[] proof = CommandFrames.value(in, CommandFrames.TAG_PROOF, req);
        FileContainer file = CommandFrames.open(fm, rf.getSelectedFile(), true, req);
        byte[] challenge = store.getReaderChallenge(rf.getType());
        // The challenge is cleared before the comparison, so whatever the outcome, the same
        // challenge cannot be answered a second time.
        store.setReaderChallenge(rf.getType(), null);
        // MessageDigest.isEqual compares the whole arrays, so a proof of any other length also
        // fails.
        if (!MessageDigest.isEqual(proof(challenge, Command06Handler.keyHash(file, rf.getKeyType())), proof)) {
            throw CommandFrames.failure(req, CommandFrames.AUTHENTICATION_FAILED);
        }
        if (!transport.verifyData(proof, rf.getType(), rf.getSelectedFile(), rf.getDeviceUuid())) {
            throw CommandFrames.failure(req, CommandFrames.REFUSED);
        }
        switch (rf.getKeyType()) {
            case eLC_KeyType_RW:
                rf.changeState(State.eLC_State_file_rw_authenticated);
                break;
            case eLC_KeyType_RO:
                rf.changeState(State.eLC_State_file_ro_authenticated);
                break;
            // Any key type other than RW or RO leads to the write-only authenticated state.
            default:
                rf.changeState(State.eLC_State_file_wo_authenticated);
                break;
        }
        return CommandFrames.reply(req, CommandFrames.OK);
    }

    /**
     * Hashes the challenge followed by the key hash with SHA-256 into a 32-byte proof; for a
     * 16-byte challenge the digest covers 16 + keyHash.length bytes.
     */
    static byte[] proof(byte[] challenge, byte[] keyHash) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(challenge);
            return digest.digest(keyHash);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
