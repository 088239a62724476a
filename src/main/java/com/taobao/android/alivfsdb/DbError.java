/*
 * Carries an error code and message inside Result objects.
 */
package com.taobao.android.alivfsdb;

public class DbError {
    public int code;
    public String message;

    public DbError(int code, String message){
        this.code = code;
        this.message = message;
    }
}
