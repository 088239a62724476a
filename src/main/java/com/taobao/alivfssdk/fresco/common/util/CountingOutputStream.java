/*
 * Wraps an output stream and counts how many bytes pass through its write methods, so a caller can
 * read the written size after copying. close is passed straight to the wrapped stream.
 */
package com.taobao.alivfssdk.fresco.common.util;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 维护在输出流写入的字节数
 */
public class CountingOutputStream extends FilterOutputStream {

    private long count = 0L;

    public CountingOutputStream(OutputStream out) {
        super(out);
    }

    public long getCount() {
        return count;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        out.write(buffer, offset, length);
        // The count rises only after the wrapped write returns, so a write that throws is not
        // counted.
        count += (long) length;
    }

    @Override
    public void write(int oneByte) throws IOException {
        out.write(oneByte);
        count += 1L;
    }

    @Override
    public void close() throws IOException {
        out.close();
    }
}
