// Stand-in for the cipher database engine's cursor (com.taobao.android.cipherdb.e, outside and not
// served): hands on to an Android SQLite cursor.
package com.taobao.android.cipherdb;

import android.database.Cursor;

public class e {
    private final Cursor cursor;

    e(Cursor cursor) {
        this.cursor = cursor;
    }

    public void a() {
        cursor.close();
    }

    public boolean b() {
        return cursor.moveToNext();
    }

    public long a(int column) {
        return cursor.getLong(column);
    }

    public String b(int column) {
        return cursor.getString(column);
    }

    public byte[] c(int column) {
        return cursor.getBlob(column);
    }
}
