package com.telmerex.mobile.sdk.commands;

import com.telmerex.mobile.sdk.protocol.RfInterface2;
import com.telmerex.mobile.sdk.protocol.SessionStore;
import com.telmerex.mobile.sdk.storage3.FileManager;
import com.telmerex.mobile.sdk.transport.CommandHandler.State;

/**
 * 0B deselect: the slot goes back to ready and the file manager drops the files it parsed.
 */
public final class Command0BHandler {

    private Command0BHandler() {
    }

    public static byte[] handle(RfInterface2 rf, SessionStore store, FileManager fm, byte[] req) {
        // Allowed in any state. It ends the selection and its authentication, and later opens
        // start without cached files.
        rf.changeState(State.eLC_State_ready);
        fm.clearCaches();
        return CommandFrames.reply(req, CommandFrames.OK);
    }
}
