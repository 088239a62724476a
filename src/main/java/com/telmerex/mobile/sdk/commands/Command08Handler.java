/*
 * Reads or writes a subfile of the selected file. It takes the write path when the request holds a
 * data tag and the read path otherwise, and reuses the read and write helpers of commands 04 and
 * 07.
 */
package com.telmerex.mobile.sdk.commands;

import com.telmerex.mobile.sdk.error2.FileId;
import com.telmerex.mobile.sdk.interfaces.Transport;
import com.telmerex.mobile.sdk.protocol.RfInterface2;
import com.telmerex.mobile.sdk.protocol.SessionStore;
import com.telmerex.mobile.sdk.storage3.FileManager;
import com.telmerex.mobile.sdk.transport.CommandException;
import com.telmerex.mobile.sdk.transport.CommandHandler.State;
import com.telmerex.mobile.sdk.transport.TlvStream;

/**
 * 08 subfile: reads (with a length) or writes (with data) a subfile of the selected file, under
 * the same key rules as 04 and 07.
 */
public final class Command08Handler {

    private Command08Handler() {
    }

    public static byte[] handle(RfInterface2 rf, SessionStore store, FileManager fm, Transport transport, byte[] req) throws CommandException {
        TlvStream in = CommandFrames.payload(req);
        boolean write = CommandFrames.optional(in, CommandFrames.TAG_DATA) != null;
        // Read-write authentication allows both paths; otherwise a write needs write-only and a
        // read needs read-only. The state is checked before the subfile id is parsed.
        CommandFrames.requireState(rf, req, State.eLC_State_file_rw_authenticated,
                write ? State.eLC_State_file_wo_authenticated : State.eLC_State_file_ro_authenticated);
        // If this id equals the selected file's id, read and write treat it as the main file and
        // open it through the primary cache.
        FileId subfileId = CommandFrames.fileId(in, req);
        if (write) {
            Command07Handler.write(rf, fm, transport, subfileId, rf.getSelectedFile(), in, req);
            return CommandFrames.reply(req, CommandFrames.OK);
        }
        byte[] data = Command04Handler.read(rf, fm, transport, subfileId, rf.getSelectedFile(), in, req);
        return CommandFrames.reply(req, CommandFrames.OK, TlvStream.encode(CommandFrames.TAG_DATA, data));
    }
}
