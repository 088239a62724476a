/*
 * Wraps a cursor delegate and forwards row navigation and column reads to it. On close it notifies
 * an optional listener once the delegate call has returned.
 */
package com.taobao.android.alivfsdb;

public class Cursor2 {
    com.taobao.android.cipherdb.e delegate = null;

    public Cursor2(com.taobao.android.cipherdb.e delegate) {
        this.delegate = delegate;
    }

    /**
     * Runs only after close has forwarded to the delegate, so if that forwarded call throws, the
     * listener is not called.
     */
    private SuccessListener closeListener;

    public void setCloseListener(SuccessListener listener){
        this.closeListener = listener;
    }

    public void close() {
        delegate.a();
        if (closeListener != null){
            closeListener.onSuccess();
        }
    }


    /**
     * Column type codes numbered 1 to 5 for callers.
     */
    public static final int TYPE_INTEGER = 1;
    public static final int TYPE_FLOAT = 2;
    public static final int TYPE_TEXT = 3;
    public static final int TYPE_BLOB = 4;
    public static final int TYPE_NULL = 5;


    public boolean moveToNext() {
        return delegate.b();
    }


    public long getLong(int columnIndex){
        return delegate.a(columnIndex);
    }

    public String getString(int columnIndex){
        return delegate.b(columnIndex);
    }

    public byte[] getBlob(int columnIndex){
        return delegate.c(columnIndex);
    }
}
