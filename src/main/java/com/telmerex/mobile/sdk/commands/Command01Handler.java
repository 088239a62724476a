/*
 * Handles the connect command in any slot state, with no state check. It reads the two-byte reader
 * id from the request and reports it to the app through transport.sendPacket, together with the
 * slot's session id, card protocol and radio type. It then replies OK with two values taken from
 * the session store, each under its own tag.
 */
package com.telmerex.mobile.sdk.commands;

import com.telmerex.mobile.sdk.interfaces.Transport;
import com.telmerex.mobile.sdk.protocol.RfInterface2;
import com.telmerex.mobile.sdk.protocol.SessionStore;
import com.telmerex.mobile.sdk.transport.CommandException;
import com.telmerex.mobile.sdk.transport.TlvStream;

/**
 * 01 connect: the reader names itself and gets the device id and the SDK version; the app hears
 * of the reader.
 */
public final class Command01Handler {

    private Command01Handler() {
    }

    public static byte[] handle(RfInterface2 rf, SessionStore store, Transport transport, byte[] req) throws CommandException {
        TlvStream in = CommandFrames.payload(req);
        int readerId = CommandFrames.number(in, CommandFrames.TAG_READER_ID, req);
        transport.sendPacket(rf.getSessionId(), rf.getCardProtocol(), readerId, rf.getType());
        return CommandFrames.reply(req, CommandFrames.OK,
                TlvStream.encode(CommandFrames.TAG_DEVICE_ID, store.getSessionKey()),
                TlvStream.encode(CommandFrames.TAG_SDK_VERSION, store.getChallenge()));
    }
}
