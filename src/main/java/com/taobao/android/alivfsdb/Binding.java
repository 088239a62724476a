/*
 * Holds one key and its value as a plain mutable pair.
 */
package com.taobao.android.alivfsdb;

public class Binding {
    public String key;
    public Object value;
}
