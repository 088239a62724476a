// Stand-in for the cipher database engine's update result (com.taobao.android.cipherdb, outside and
// not served): the status of a failure, null on success.
package com.taobao.android.cipherdb;

public class CipherUpdateResult {
    public CipherStatus status;
}
