/*
 * Extension hooks: parseExt yields SQL plus a value, and processExt turns a result into a value.
 */
package com.taobao.android.alivfsdb;

public interface ExtProcessor {
    Binding parseExt(String extSql);

    Object processExt(Result result, Object obj);
}
