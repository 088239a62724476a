package com.taobao.alivfssdk.fresco.source;

import java.io.IOException;
import java.io.InputStream;

/**
 * Interface which enables data to be fetched in a stream fashion.
 */
public interface Source {
    /**
     * 获取数据流
     *
     * @return the data for this Source as a stream，需要被关闭
     * @throws IOException if there was a problem opening the stream
     */
    InputStream openStream() throws IOException;

    /**
     * 返回数据的长度
     *
     * @return 数据流返回的字节数
     */
    long getLength();
}
