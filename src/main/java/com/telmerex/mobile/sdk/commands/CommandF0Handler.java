/*
 * Returns the selected file's precondition under its own tag. Like 0A, it needs only a selected
 * file and no authentication; it fails with WRONG_STATE in the ready state, or with STORE_ERROR if
 * the file cannot be opened.
 */
package com.telmerex.mobile.sdk.commands;

import com.telmerex.mobile.sdk.protocol.RfInterface2;
import com.telmerex.mobile.sdk.storage3.FileManager;
import com.telmerex.mobile.sdk.transport.CommandException;
import com.telmerex.mobile.sdk.transport.TlvStream;

/**
 * F0 version: the selected file's precondition, which changes with every write.
 */
public final class CommandF0Handler {

    private CommandF0Handler() {
    }

    public static byte[] handle(RfInterface2 rf, FileManager fm, byte[] req) throws CommandException {
        byte[] precondition = CommandFrames.selectedFile(rf, fm, req).getPrecondition();
        return CommandFrames.reply(req, CommandFrames.OK, TlvStream.encode(CommandFrames.TAG_PRECONDITION, precondition));
    }
}
