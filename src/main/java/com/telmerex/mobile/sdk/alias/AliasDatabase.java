package com.telmerex.mobile.sdk.alias;

import android.content.Context;

/**
 * Resolves the names of files in the legacy folder store to file ids. The legacy store names each
 * file by the Base64 form of its 16-byte file id.
 */
public class AliasDatabase {

    /**
     * The context is not used.
     */
    public AliasDatabase(Context context) {
    }

    /**
     * Returns null for a name that is not a legacy file id.
     */
    public AliasRecord findAliasByFilename(String filename) {
        try {
            // 16 bytes encode to 24 characters: ceil(16 / 3) * 4 = 24, ending in "==".
            byte[] id = Base64Util.decode(filename);
            // Valid Base64 of any other length also yields null.
            return (id.length == 16) ? new AliasRecord(id) : null;
        } catch (AliasException e) {
            return null;
        }
    }
}
