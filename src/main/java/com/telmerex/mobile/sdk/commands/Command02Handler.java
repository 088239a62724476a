/*
 * Selects the file a reader names by its 16-byte id, in any slot state. The store's record for
 * that id must exist and have its first flag set, otherwise the reply is NOT_OFFERED. The file is
 * then opened as a main file, and a storage failure gives STORE_ERROR.
 */
package com.telmerex.mobile.sdk.commands;

import com.telmerex.mobile.sdk.error2.FileId;
import com.telmerex.mobile.sdk.protocol.RfInterface2;
import com.telmerex.mobile.sdk.protocol.SessionStore;
import com.telmerex.mobile.sdk.storage3.FileContainer;
import com.telmerex.mobile.sdk.storage3.FileManager;
import com.telmerex.mobile.sdk.transport.CommandException;
import com.telmerex.mobile.sdk.transport.CommandHandler.State;
import com.telmerex.mobile.sdk.transport.TlvStream;
import com.telmerex.mobile.sdk.types.FileSettings;
import com.telmerex.mobile.sdk.types.InterfaceSource;

/**
 * 02 select file: a file the app offers to readers (its settings' first flag), read from the
 * store and meant for this radio.
 */
public final class Command02Handler {

    private Command02Handler() {
    }

    public static byte[] handle(RfInterface2 rf, SessionStore store, FileManager fm, byte[] req) throws CommandException {
        TlvStream in = CommandFrames.payload(req);
        FileId fileId = CommandFrames.fileId(in, req);
        FileSettings settings = store.getRecord(fileId);
        if (settings == null || !settings.isFlagB()) {
            throw CommandFrames.failure(req, CommandFrames.NOT_OFFERED);
        }
        FileContainer file = CommandFrames.open(fm, fileId, true, req);
        // HCE maps to interface bit 2 and any other radio to bit 1. A file whose interface flags
        // are 1 is refused over HCE, because 1 & 2 is 0.
        int radio = (rf.getType() == InterfaceSource.HCE) ? 2 : 1;
        if ((file.getInterfaceFlags() & radio) == 0) {
            throw CommandFrames.failure(req, CommandFrames.REFUSED);
        }
        // The file id is stored before the state moves to file selected, because the later
        // commands open rf.getSelectedFile().
        rf.setSelectedFile(fileId);
        rf.changeState(State.eLC_State_file_selected);
        return CommandFrames.reply(req, CommandFrames.OK);
    }
}
