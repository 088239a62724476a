// Stand-in for the cipher database engine's query result (com.taobao.android.cipherdb, outside and
// not served): a cursor, or the status of the failure.
package com.taobao.android.cipherdb;

public class CipherQueryResult {
    public CipherStatus status;
    public e cursor;
}
