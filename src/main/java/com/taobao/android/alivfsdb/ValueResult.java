/*
 * A Result that also carries one value, passed to ext result listeners.
 */
package com.taobao.android.alivfsdb;

public class ValueResult extends Result{

    public Object value;

    public ValueResult(DbError error) {
        super(error);
    }

    public ValueResult(DbError error, Object value) {
        super(error);
        this.value = value;
    }
}
