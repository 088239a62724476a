/*
 * Writes into the selected file for a reader authenticated with a read-write or write-only key.
 * The handler passes the selected file to write as both the target and the main file, and command
 * 08 reuses write for subfiles. The reply carries only the status.
 */
package com.telmerex.mobile.sdk.commands;

import com.telmerex.mobile.sdk.error2.FileId;
import com.telmerex.mobile.sdk.interfaces.Transport;
import com.telmerex.mobile.sdk.protocol.RfInterface2;
import com.telmerex.mobile.sdk.protocol.SessionStore;
import com.telmerex.mobile.sdk.storage3.FileContainer;
import com.telmerex.mobile.sdk.storage3.FileManager;
import com.telmerex.mobile.sdk.storage3.StorageException;
import com.telmerex.mobile.sdk.transport.CommandException;
import com.telmerex.mobile.sdk.transport.CommandHandler.State;
import com.telmerex.mobile.sdk.transport.TlvStream;

/**
 * 07 write: pages of the selected file's data; the app hears that the reader wrote the file.
 */
public final class Command07Handler {

    private Command07Handler() {
    }

    public static byte[] handle(RfInterface2 rf, SessionStore store, FileManager fm, Transport transport, byte[] req) throws CommandException {
        CommandFrames.requireState(rf, req, State.eLC_State_file_rw_authenticated, State.eLC_State_file_wo_authenticated);
        TlvStream in = CommandFrames.payload(req);
        FileId fileId = rf.getSelectedFile();
        write(rf, fm, transport, fileId, fileId, in, req);
        return CommandFrames.reply(req, CommandFrames.OK);
    }

    /**
     * Writes the request's pages into a main file or one of its subfiles and tells the app.
     */
    static void write(RfInterface2 rf, FileManager fm, Transport transport, FileId fileId, FileId mainFileId,
                      TlvStream in, byte[] req) throws CommandException {
        int offset = CommandFrames.number(in, CommandFrames.TAG_OFFSET, req);
        byte[] data = CommandFrames.value(in, CommandFrames.TAG_DATA, req);
        boolean mainFile = fileId.equals(mainFileId);
        FileContainer file = CommandFrames.open(fm, fileId, mainFile, req);
        // A subfile must belong to the selected file; a file that names another main file gives
        // REFUSED.
        if (!file.getMainFileName().equals(mainFileId)) {
            throw CommandFrames.failure(req, CommandFrames.REFUSED);
        }
        // Unlike a read, a write has no 240-byte cap, so the data length is limited only by the
        // range check against the file size.
        CommandFrames.checkPages(offset, data.length, file.getDataLength(), false, req);
        try {
            // A storage failure becomes STORE_ERROR, and the app notification below is then
            // skipped.
            fm.writeAtOffset(file, offset, data);
        } catch (StorageException e) {
            throw CommandFrames.failure(req, CommandFrames.STORE_ERROR);
        }
        // The app hears of the write only after the data has reached the store; the length it
        // reports is that of the data received.
        transport.writeFile(fileId, mainFileId, mainFile, rf.getType(), rf.getDeviceUuid(), offset, data.length);
    }
}
