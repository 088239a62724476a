/*
 * Carries a request's error, an optional cursor over returned rows, and a row count that starts at
 * 0.
 */
package com.taobao.android.alivfsdb;

public class Result {

    public int rowCount = 0;


    public DbError error;
    public Cursor2 cursor;

    public Result(DbError error) {
        this.error = error;
    }

    public Result(DbError error, Cursor2 cursor) {
        this.error = error;
        this.cursor = cursor;
    }

}
