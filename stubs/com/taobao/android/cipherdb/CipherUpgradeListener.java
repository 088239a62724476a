// Stand-in for the cipher database engine's upgrade callback (com.taobao.android.cipherdb, outside
// and not served).
package com.taobao.android.cipherdb;

public interface CipherUpgradeListener {
    void onUpgrade(CipherDatabase database, int oldVersion, int newVersion);
}
