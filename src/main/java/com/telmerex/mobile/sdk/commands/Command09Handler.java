package com.telmerex.mobile.sdk.commands;

import com.telmerex.mobile.sdk.interfaces.Transport;
import com.telmerex.mobile.sdk.protocol.RfException;
import com.telmerex.mobile.sdk.protocol.RfInterface2;
import com.telmerex.mobile.sdk.transport.CommandException;
import com.telmerex.mobile.sdk.transport.TlvStream;

/**
 * 09 message: a message from the reader, in pieces gathered in the slot's tag buffer; the last
 * piece hands it to the app, as an LC message or, in service mode, as a password request.
 */
public final class Command09Handler {

    private Command09Handler() {
    }

    public static byte[] handle(RfInterface2 rf, Transport transport, byte[] req) throws CommandException {
        TlvStream in = CommandFrames.payload(req);
        int mode = CommandFrames.mode(in, req);
        try {
            // Accepted in any state. A piece the tag buffer rejects answers BAD_PARAMETER.
            rf.writeTagBuffer(CommandFrames.value(in, CommandFrames.TAG_DATA, req));
        } catch (RfException e) {
            throw CommandFrames.failure(req, CommandFrames.BAD_PARAMETER);
        }
        // A missing more-tag marks the last piece. Only that piece's mode decides how the whole
        // message goes out.
        if (CommandFrames.optional(in, CommandFrames.TAG_MORE) == null) {
            byte[] message = rf.getTagBuffer();
            // Reset before handing on, so the next message starts from an empty buffer.
            rf.resetTagBuffer();
            if (mode == CommandFrames.MODE_SERVICE) {
                transport.sendData(message, rf.getType(), rf.getDeviceUuid());
            } else {
                transport.sendEncryptedData(message, CommandFrames.keyMode(mode), rf.getType(), rf.getDeviceUuid());
            }
        }
        return CommandFrames.reply(req, CommandFrames.OK);
    }
}
