/*
 * Serves reads of the selected file to a reader that authenticated with a read-write or read-only
 * key. The handler passes the selected file to read as both the target and the main file, and
 * command 08 reuses read for subfiles. The bytes read come back under the data tag.
 */
package com.telmerex.mobile.sdk.commands;

import com.telmerex.mobile.sdk.error2.FileId;
import com.telmerex.mobile.sdk.interfaces.Transport;
import com.telmerex.mobile.sdk.protocol.RfInterface2;
import com.telmerex.mobile.sdk.protocol.SessionStore;
import com.telmerex.mobile.sdk.storage3.FileContainer;
import com.telmerex.mobile.sdk.storage3.FileManager;
import com.telmerex.mobile.sdk.transport.CommandException;
import com.telmerex.mobile.sdk.transport.CommandHandler.State;
import com.telmerex.mobile.sdk.transport.TlvStream;

/**
 * 04 read: pages of the selected file's data; the app hears that the reader read the file.
 */
public final class Command04Handler {

    private Command04Handler() {
    }

    public static byte[] handle(RfInterface2 rf, SessionStore store, FileManager fm, Transport transport, byte[] req) throws CommandException {
        CommandFrames.requireState(rf, req, State.eLC_State_file_rw_authenticated, State.eLC_State_file_ro_authenticated);
        TlvStream in = CommandFrames.payload(req);
        FileId fileId = rf.getSelectedFile();
        byte[] data = read(rf, fm, transport, fileId, fileId, in, req);
        return CommandFrames.reply(req, CommandFrames.OK, TlvStream.encode(CommandFrames.TAG_DATA, data));
    }

    /**
     * Reads the pages the request names from a main file or one of its subfiles and tells the app.
     */
    static byte[] read(RfInterface2 rf, FileManager fm, Transport transport, FileId fileId, FileId mainFileId,
                       TlvStream in, byte[] req) throws CommandException {
        int offset = CommandFrames.number(in, CommandFrames.TAG_OFFSET, req);
        int length = CommandFrames.number(in, CommandFrames.TAG_LENGTH, req);
        // Equality with the main file id picks the cache: the main file goes through the primary
        // cache and any other id is treated as a subfile.
        boolean mainFile = fileId.equals(mainFileId);
        FileContainer file = CommandFrames.open(fm, fileId, mainFile, req);
        // The opened file must name mainFileId as its main file, which keeps a subfile read
        // limited to subfiles of the selected file; any other file gives REFUSED.
        if (!file.getMainFileName().equals(mainFileId)) {
            throw CommandFrames.failure(req, CommandFrames.REFUSED);
        }
        CommandFrames.checkPages(offset, length, file.getDataLength(), true, req);
        byte[] data = file.getData(offset, length);
        // The app is told only after the range check and the read have succeeded, so a rejected
        // request reports nothing.
        transport.readFile(fileId, mainFileId, mainFile, rf.getType(), rf.getDeviceUuid(), offset, length);
        return data;
    }
}
