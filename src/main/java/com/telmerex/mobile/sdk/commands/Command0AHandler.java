/*
 * Reports the selected file's type, data size and K2E key hash in any slot state except ready,
 * with no key authentication needed. The data length is narrowed to int before it is encoded, and
 * a failure to open the file gives STORE_ERROR.
 */
package com.telmerex.mobile.sdk.commands;

import com.telmerex.mobile.sdk.protocol.RfInterface2;
import com.telmerex.mobile.sdk.protocol.SessionStore;
import com.telmerex.mobile.sdk.storage3.FileContainer;
import com.telmerex.mobile.sdk.storage3.FileManager;
import com.telmerex.mobile.sdk.transport.CommandException;
import com.telmerex.mobile.sdk.transport.TlvStream;

/**
 * 0A file info: the selected file's type, data size and K2E key hash.
 */
public final class Command0AHandler {

    private Command0AHandler() {
    }

    public static byte[] handle(RfInterface2 rf, SessionStore store, FileManager fm, byte[] req) throws CommandException {
        FileContainer file = CommandFrames.selectedFile(rf, fm, req);
        return CommandFrames.reply(req, CommandFrames.OK,
                TlvStream.encodeInt(CommandFrames.TAG_FILE_TYPE, file.getFileType()),
                TlvStream.encodeInt(CommandFrames.TAG_DATA_SIZE, (int) file.getDataLength()),
                TlvStream.encode(CommandFrames.TAG_K2E_HASH, file.getKeyK2EHash()));
    }
}
