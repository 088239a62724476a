package com.telmerex.mobile.sdk.commands;

import com.telmerex.mobile.sdk.interfaces.Transport;
import com.telmerex.mobile.sdk.protocol.RfInterface2;
import com.telmerex.mobile.sdk.transport.CommandException;
import com.telmerex.mobile.sdk.transport.TlvStream;
import com.telmerex.mobile.sdk.types.FileKeyMode;

/**
 * 05 poll: the oldest message the app queued for readers in the mode asked for (empty when none);
 * polling for an LC message tells the app.
 */
public final class Command05Handler {

    private Command05Handler() {
    }

    public static byte[] handle(RfInterface2 rf, Transport transport, byte[] req) throws CommandException {
        // Accepted in any state.
        int mode = CommandFrames.mode(CommandFrames.payload(req), req);
        byte[] message;
        // Service mode skips the key request and polls its own queue.
        if (mode == CommandFrames.MODE_SERVICE) {
            message = rf.pollServiceMessage();
        } else {
            FileKeyMode keyMode = CommandFrames.keyMode(mode);
            // The app is told before the queue is polled, even when nothing is waiting.
            transport.sendKeyRequest(keyMode, rf.getType(), rf.getDeviceUuid());
            message = rf.pollMessage(keyMode);
        }
        return CommandFrames.reply(req, CommandFrames.OK, TlvStream.encode(CommandFrames.TAG_DATA, message));
    }
}
