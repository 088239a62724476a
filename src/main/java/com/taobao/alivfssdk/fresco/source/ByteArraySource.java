/*
 * Exposes an in-memory byte array as a Source. Each openStream call returns a new stream that
 * starts at the first byte, and the length is the array length.
 */
package com.taobao.alivfssdk.fresco.source;

import com.taobao.alivfssdk.fresco.common.util.Preconditions;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ByteArraySource implements Source {
    private byte[] bytes;

    public ByteArraySource(){
    }

    public ByteArraySource(byte[] bytes){
        this.bytes = Preconditions.checkNotNull(bytes);
    }

    @Override
    public long getLength() {
        return bytes.length;
    }

    @Override
    public InputStream openStream() throws IOException {
        return new ByteArrayInputStream(bytes);
    }
}
